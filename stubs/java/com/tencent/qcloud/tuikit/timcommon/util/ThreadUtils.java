// Stand-in for Tencent TUIKit timcommon (not served here): main-thread helpers.
package com.tencent.qcloud.tuikit.timcommon.util;

import android.os.Handler;
import android.os.Looper;

public class ThreadUtils {

    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    public static void postOnUiThreadDelayed(Runnable runnable, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }
}
