package com.yc.oa.net.signIn;

import java.io.Serializable;

/**
 * One of today's three clock-in slots. status 0 is normal or not yet due (statusText "待打卡" /
 * "未打卡" / "正常"); any other value is an exception such as late. Serializable because it travels
 * inside SignInData.
 */
public class TodayAttend implements Serializable {
    private int status;
    private String statusText;

    public int getStatus() {
        return status;
    }

    public String getStatusText() {
        return statusText;
    }
}
