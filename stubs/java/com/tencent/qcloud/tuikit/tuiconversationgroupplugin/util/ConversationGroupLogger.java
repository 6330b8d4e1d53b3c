// Stand-in for Tencent TUIKit's conversation group plugin (not served here): its logger.
package com.tencent.qcloud.tuikit.tuiconversationgroupplugin.util;

import android.util.Log;

public class ConversationGroupLogger {
    private static final String PREFIX = "TUIConversationGroup-";

    public static void d(String tag, String msg) {
        Log.d(PREFIX + tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(PREFIX + tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(PREFIX + tag, msg);
    }
}
