package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK (not served here): something drawn on the map.
 */
public abstract class Overlay {

    final BaiduMap map;
    final int zIndex;

    Overlay(BaiduMap map, int zIndex) {
        this.map = map;
        this.zIndex = zIndex;
    }

    public void remove() {
        map.removeOverlay(this);
    }
}
