package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK (not served here): what BaiduMap.addOverlay turns into an
 * {@link Overlay}.
 */
public abstract class OverlayOptions {

    abstract Overlay createOverlay(BaiduMap map);
}
