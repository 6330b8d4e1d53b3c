// Stand-in for Tencent TUIKit timcommon (not served here): screen sizes.
package com.tencent.qcloud.tuikit.timcommon.util;

import android.content.Context;

public class ScreenUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
