package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the Baidu map SDK (not served here): a marker on the map.
 */
public final class Marker extends Overlay {

    private final LatLng position;
    final BitmapDescriptor icon;

    Marker(BaiduMap map, int zIndex, LatLng position, BitmapDescriptor icon) {
        super(map, zIndex);
        this.position = position;
        this.icon = icon;
    }

    public LatLng getPosition() {
        return position;
    }
}
