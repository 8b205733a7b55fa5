/*
 * Plain stand-in for the AMap 3D map SDK (a renderer, not rebuilt here): it keeps the markers and
 * circles that are added and asks its MapView to draw them.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    private final MapView mapView;
    private final List<Marker> markers = new ArrayList<>();
    private final List<Circle> circles = new ArrayList<>();

    AMap(MapView mapView) {
        this.mapView = mapView;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        mapView.invalidate();
        return marker;
    }

    public Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(this, options);
        circles.add(circle);
        mapView.invalidate();
        return circle;
    }

    public List<Marker> getMapScreenMarkers() {
        return markers;
    }

    public List<Circle> getCircles() {
        return circles;
    }
}
