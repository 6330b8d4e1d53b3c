/*
 * Holds one row of the position list as the server sends it. No constructor or setter assigns the
 * fields, so they are only filled when a reply is read into this type, and screens read them
 * through the getters.
 */
package com.yc.oa.net;

/**
 * One row of getUserPositionList: a user's latest reported position. Coordinates are decimal strings.
 */
public class LocationShowBean {
    private String accountId;
    private String name;
    private String levelName;
    private String updateTime;
    private String address;
    /**
     * Latitude and longitude stay strings, so a map or distance caller has to parse them to
     * numbers first.
     */
    private String latitude;
    private String longitude;

    public String getAccountId() {
        return accountId;
    }

    public String getName() {
        return name;
    }

    public String getLevelName() {
        return levelName;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getAddress() {
        return address;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}
