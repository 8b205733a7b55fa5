/*
 * Stand-in for the AMap SDK's Marker: a marker added to the map.
 */
package com.amap.api.maps.model;

public class Marker {
    private final MarkerOptions options;

    public Marker(MarkerOptions options) {
        this.options = options;
    }
}
