/*
 * Converts sp to pixels with the App instance's display metrics, so both density and font scale
 * apply.
 */
package com.yc.oa.utils;

import android.util.TypedValue;

import com.yc.oa.App;

public class ConvertUtils {
    public static float spToPx(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, App.getInstance().getResources().getDisplayMetrics());
    }
}
