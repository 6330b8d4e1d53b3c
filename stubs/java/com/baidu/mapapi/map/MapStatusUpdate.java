package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK (not served here): a change of the map status.
 */
public final class MapStatusUpdate {

    final MapStatus status;

    MapStatusUpdate(MapStatus status) {
        this.status = status;
    }
}
