/*
 * Stand-in for the AMap SDK's CircleOptions: centre, radius in metres and colours.
 */
package com.amap.api.maps.model;

public class CircleOptions {
    private double radius;
    private int fillColor;
    private int strokeColor;
    private float strokeWidth;

    /**
     * This stub ignores the centre, unlike the AMap SDK, which keeps it for getCenter.
     */
    public CircleOptions center(LatLng center) {
        return this;
    }

    public CircleOptions radius(double radius) {
        this.radius = radius;
        return this;
    }

    public CircleOptions fillColor(int color) {
        this.fillColor = color;
        return this;
    }

    public CircleOptions strokeColor(int color) {
        this.strokeColor = color;
        return this;
    }

    public CircleOptions strokeWidth(float width) {
        this.strokeWidth = width;
        return this;
    }

    public double getRadius() {
        return radius;
    }

    public int getFillColor() {
        return fillColor;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }
}
