package com.huawei.hms.hmsscankit;

/**
 * Stand-in for the Huawei scan kit (not served here): told whether the flashlight switch should
 * be offered.
 */
public interface OnLightVisibleCallBack {
    void onVisibleChanged(boolean visible);
}
