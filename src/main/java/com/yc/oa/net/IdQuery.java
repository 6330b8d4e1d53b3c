package com.yc.oa.net;

/**
 * Body of userInfo: the user's id (the tree leaf's id).
 */
public class IdQuery {
    private String id;

    public IdQuery(String id) {
        this.id = id;
    }
}
