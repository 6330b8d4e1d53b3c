package com.yc.oa.net;

/**
 * Body of positionReport, also kept as JSON under the "location" storage key.
 */
public class LocationBean {
    private String address;
    private String latitude;
    private String longitude;

    public LocationBean(String address, String latitude, String longitude) {
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
