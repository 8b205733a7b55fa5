/*
 * Immutable pair of an address text and its AMap coordinate, both set once in the constructor.
 */
package com.bridario.lib_common.event;

import com.amap.api.maps.model.LatLng;

/**
 * 定位结果：地址和经纬度
 */
public class LocationInfoEvent {
    private final String locationInfo;
    private final LatLng mLatLng;

    public LocationInfoEvent(String locationInfo, LatLng latLng) {
        this.locationInfo = locationInfo;
        this.mLatLng = latLng;
    }

    public String getLocationInfo() {
        return locationInfo;
    }

    /**
     * Callers use getmLatLng, which keeps the field's m prefix.
     */
    public LatLng getmLatLng() {
        return mLatLng;
    }
}
