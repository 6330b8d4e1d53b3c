package com.yc.oa.net;

import java.util.List;

/**
 * Body of setSmsReadStatus: ids of the messages to mark read.
 */
public class IdListQuery {
    private List<String> ids;

    public IdListQuery(List<String> ids) {
        this.ids = ids;
    }
}
