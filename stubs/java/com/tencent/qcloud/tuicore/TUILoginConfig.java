// Stand-in for Tencent TUICore (not served here): the options of TUILogin.login.
package com.tencent.qcloud.tuicore;

public class TUILoginConfig {
    private boolean initLocalStorageOnly;

    public void setInitLocalStorageOnly(boolean initLocalStorageOnly) {
        this.initLocalStorageOnly = initLocalStorageOnly;
    }
}
