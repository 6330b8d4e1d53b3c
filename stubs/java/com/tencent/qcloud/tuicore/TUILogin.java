// Stand-in for Tencent TUICore (not served here): IM login, against the in-memory IM (InMemoryIM),
// since the IM service can't be had. The first login fires the IM SDK's start-of-init event, as the
// SDK does when it initialises (init, also run by the first login).
package com.tencent.qcloud.tuicore;

import android.content.Context;

import com.tencent.imsdk.v2.InMemoryIM;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;

public class TUILogin {
    private static boolean sdkStarted;

    /** Starts the IM SDK once, firing its start-of-init event. */
    public static void init(Context context, int sdkAppId, TUILoginConfig config) {
        if (!sdkStarted) {
            sdkStarted = true;
            TUICore.notifyEvent("eventIMSDKInitStateChanged", "eventSubKeyStartInit", null);
        }
    }

    /** An empty userId or userSig fails with onError; otherwise the user is logged in. */
    public static void login(Context context, int sdkAppId, String userId, String userSig, TUILoginConfig config,
        TUICallback callback) {
        init(context, sdkAppId, config);
        try {
            InMemoryIM.getInstance().login(context, userId, userSig);
        } catch (InMemoryIM.IMError e) {
            if (callback != null) {
                callback.onError(e.code, e.getMessage());
            }
            return;
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public static boolean isUserLogined() {
        return InMemoryIM.getInstance().isLoggedIn();
    }

    public static String getLoginUser() {
        return InMemoryIM.getInstance().getLoginUser();
    }

    public static void logout(TUICallback callback) {
        InMemoryIM.getInstance().logout();
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
