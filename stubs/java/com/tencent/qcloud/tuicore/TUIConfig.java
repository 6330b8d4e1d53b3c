// Stand-in for Tencent TUICore (not served here): its global settings, and the application
// context the other TUICore stand-ins use.
package com.tencent.qcloud.tuicore;

import android.content.Context;

public class TUIConfig {
    private static int tuiHostType;

    public static void setTUIHostType(int type) {
        tuiHostType = type;
    }

    /** The running application, as the framework's ActivityThread knows it. */
    public static Context getAppContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no application context", e);
        }
    }
}
