// Stand-in for Tencent TUIKit timcommon (not served here): process helpers.
package com.tencent.qcloud.tuikit.timcommon.util;

import android.app.Application;

public class TUIUtil {

    /** The name of the current process; the app's main process is named after its package. */
    public static String getProcessName() {
        return Application.getProcessName();
    }
}
