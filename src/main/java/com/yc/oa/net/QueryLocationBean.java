package com.yc.oa.net;

/**
 * Body of getUserPositionList: part of a user's name, empty for everyone.
 */
public class QueryLocationBean {
    private String key;

    public QueryLocationBean(String key) {
        this.key = key;
    }
}
