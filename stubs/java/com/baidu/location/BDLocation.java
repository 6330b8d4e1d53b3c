package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK (not served here): one fix as {@link LocationClient}
 * builds it from an Android {@link android.location.Location}. Coordinates are the device's own
 * (no bd09ll shift).
 */
public class BDLocation {

    private final double latitude;
    private final double longitude;
    private final float radius;
    private final String time;
    private final String addrStr;

    BDLocation(double latitude, double longitude, float radius, String time, String addrStr) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.time = time;
        this.addrStr = addrStr;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * Accuracy radius in metres.
     */
    public float getRadius() {
        return radius;
    }

    /**
     * Fix time as "yyyy-MM-dd HH:mm:ss".
     */
    public String getTime() {
        return time;
    }

    /**
     * The Geocoder's address of the fix, or "" when there is none.
     */
    public String getAddrStr() {
        return addrStr;
    }
}
