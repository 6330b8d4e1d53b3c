package com.yc.oa.utils;

import com.tencent.qcloud.tuicore.TUILoginConfig;

public class TUIUtils {
    /**
     * One config for every IM login, so a setting made before the login is the one it uses.
     */
    private static final TUILoginConfig loginConfig = new TUILoginConfig();

    public static TUILoginConfig getLoginConfig() {
        return loginConfig;
    }
}
