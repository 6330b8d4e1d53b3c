package com.yc.oa.net;

/**
 * Body of messageList: the page wanted, from 1.
 */
public class MessageBean {
    private int page;

    public MessageBean(int page) {
        this.page = page;
    }
}
