/*
 * Stand-in for the AMap SDK's Circle: a circle added to the map.
 */
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

public class Circle {
    private final AMap map;
    private final CircleOptions options;

    public Circle(AMap map, CircleOptions options) {
        this.map = map;
        this.options = options;
    }

    /** Takes it off the map. */
    public void remove() {
        map.getCircles().remove(this);
    }

    public CircleOptions getOptions() {
        return options;
    }
}
