/*
 * Stand-in for the AMap SDK's Marker: a marker added to the map.
 */
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

public class Marker {
    private final AMap map;
    private final MarkerOptions options;

    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        this.options = options;
    }

    /** Takes it off the map. */
    public void remove() {
        map.getMapScreenMarkers().remove(this);
    }
}
