package com.yc.oa.login;

import android.content.Context;

import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.TUILoginConfig;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;

/**
 * Signs the user in to the IM service with the user id and signature the OA server issued.
 */
public class LoginWrapper {
    private static final LoginWrapper instance = new LoginWrapper();

    public static LoginWrapper getInstance() {
        return instance;
    }

    public void loginIMSDK(Context context, int sdkAppId, String userId, String userSig, TUILoginConfig config, TUICallback callback) {
        TUILogin.login(context, sdkAppId, userId, userSig, config, callback);
    }
}
