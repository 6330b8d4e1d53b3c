/*
 * Converts dp to pixels by multiplying by the display density and adding 0.5; for example, 10 dp
 * at density 2.75 gives 28.0.
 */
package com.yc.oa.work.signin;

import android.content.Context;

public class CommonUtils {
    private static final String TAG = "CommonUtils";

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static float dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return dpValue * scale + 0.5F;
    }

}
