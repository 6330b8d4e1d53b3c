package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK (not served here): makes map status updates.
 */
public final class MapStatusUpdateFactory {

    private MapStatusUpdateFactory() {
    }

    public static MapStatusUpdate newMapStatus(MapStatus status) {
        return new MapStatusUpdate(status);
    }
}
