package com.yc.oa.net;

/**
 * One item of getTotal: a flow business total shown in the top menu, opened through routeUrl.
 */
public class FlowBusinessData {
    private String title;
    private String routeUrl;
    private int count;

    public String getTitle() {
        return title;
    }

    public String getRouteUrl() {
        return routeUrl;
    }

    public int getCount() {
        return count;
    }
}
