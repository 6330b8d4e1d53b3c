// Stand-in for Tencent TIM push (not served here; push is a device service): registration gives a
// registration id made on this install and kept in SharedPreferences. Since no push service can
// deliver a notification here, a run delivers a notification click through
// notifyNotificationClicked(ext), which reaches the registered listeners on the main thread.
package com.tencent.qcloud.tim.push;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class TIMPushManager {
    public static final int ERR_NOT_REGISTERED = 800001;
    private static final TIMPushManager INSTANCE = new TIMPushManager();

    private final List<TIMPushListener> listeners = new CopyOnWriteArrayList<>();
    private String registrationId;

    public static TIMPushManager getInstance() {
        return INSTANCE;
    }

    public void addPushListener(TIMPushListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void registerPush(Context context, int sdkAppId, String appKey, TIMPushCallback callback) {
        SharedPreferences prefs = context.getSharedPreferences("tim_push_standin", Context.MODE_PRIVATE);
        String id = prefs.getString("registrationId", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("registrationId", id).apply();
        }
        registrationId = id;
        if (callback != null) {
            callback.onSuccess(null);
        }
    }

    public void getRegistrationID(TIMPushCallback<String> callback) {
        if (registrationId == null) {
            callback.onError(ERR_NOT_REGISTERED, "push is not registered", null);
        } else {
            callback.onSuccess(registrationId);
        }
    }

    /** Delivers the click on a notification sent with this extension text. */
    public void notifyNotificationClicked(String ext) {
        Runnable deliver = () -> {
            for (TIMPushListener listener : listeners) {
                listener.onNotificationClicked(ext);
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver.run();
        } else {
            new Handler(Looper.getMainLooper()).post(deliver);
        }
    }
}
