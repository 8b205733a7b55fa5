/*
 * Builds an AMap MapView in code as the fragment's whole view and exposes its map through the
 * public aMap field.
 */
package com.bridario.lib_common.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;

/**
 * 地图，aMap 在返回视图前设置
 */
public class MapFragment extends Fragment {
    /**
     * Null until onCreateView runs, so a host must wait for the view to exist before using the
     * map.
     */
    public AMap aMap;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        MapView mapView = new MapView(getContext());
        aMap = mapView.getMap();
        return mapView;
    }
}
