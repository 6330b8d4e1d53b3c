package com.yc.oa.bean;

/**
 * The ext JSON of a push notification: which screen to open, and the page for type 4.
 */
public class SmsTypeBean {
    private int smsType;
    private String url;

    public int getSmsType() {
        return smsType;
    }

    public String getUrl() {
        return url;
    }
}
