/*
 * Returns the device model name from the system build properties.
 */
package com.yc.oa.utils;

import android.os.Build;

public class BrandUtil {

    public static String getBuildModel() {
        return Build.MODEL;
    }
}
