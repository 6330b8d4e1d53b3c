package com.yc.oa;

import com.tencent.qcloud.tuicore.TUILogin;
import com.yc.oa.config.AppConfig;
import com.yc.oa.utils.TUIUtils;

/**
 * The app's side of the IM service.
 */
public class TIMAppService {
    private static final TIMAppService instance = new TIMAppService();

    public static TIMAppService getInstance() {
        return instance;
    }

    /**
     * Starts the IM SDK with the shared login config, so a setting made on that config first (such
     * as setInitLocalStorageOnly) applies to the SDK's start as well as to the login.
     */
    public void initBeforeLogin() {
        TUILogin.init(App.getInstance(), AppConfig.IM_SDK_APP_ID, TUIUtils.getLoginConfig());
    }
}
