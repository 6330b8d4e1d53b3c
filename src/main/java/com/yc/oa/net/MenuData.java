package com.yc.oa.net;

/**
 * One workbench menu. id "5" schedule, "6" locations, "8" meetings, "9" work log; a menu with a
 * routeUrl opens that page instead. unReadNumber is a plain int, so a missing or null value reads
 * as 0.
 */
public class MenuData {
    private String id;
    private String name;
    private String iconUrl;
    private String routeUrl;
    private int unReadNumber;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getRouteUrl() {
        return routeUrl;
    }

    public int getUnReadNumber() {
        return unReadNumber;
    }

    public void setUnReadNumber(Integer unReadNumber) {
        this.unReadNumber = unReadNumber == null ? 0 : unReadNumber;
    }
}
