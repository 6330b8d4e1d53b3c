/*
 * Static logging wrappers over IMLog that prefix each tag with "TUIKitDemo-" and forward the
 * message at the same level, so tag "Chat" is logged as "TUIKitDemo-Chat".
 */
package com.yc.oa.utils;

import com.tencent.imsdk.common.IMLog;

public class DemoLog extends IMLog {

    private static final String PRE = "TUIKitDemo-";

    private static String mixTag(String tag) {
        return PRE + tag;
    }

    public static void v(String tag, String s) {
        IMLog.v(mixTag(tag), s);
    }

    public static void d(String tag, String s) {
        IMLog.d(mixTag(tag), s);
    }

    public static void i(String tag, String s) {
        IMLog.i(mixTag(tag), s);
    }

    public static void w(String tag, String s) {
        IMLog.w(mixTag(tag), s);
    }

    public static void e(String tag, String s) {
        IMLog.e(mixTag(tag), s);
    }
}
