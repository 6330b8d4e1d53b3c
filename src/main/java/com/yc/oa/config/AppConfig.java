package com.yc.oa.config;

/**
 * Keys of the IM and push services this app signs in to.
 */
public class AppConfig {
    public static final int IM_SDK_APP_ID = 0;

    public static final String PUSH_SDK_APP_KEY = "";

    /**
     * Set from BuildConfig.FLAVOR when the build has one.
     */
    public static String DEMO_FLAVOR_VERSION = "";
}
