package com.github.gzuliyujiang.oaid;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Stand-in for the OAID library (com.github.gzuliyujiang, not served here): device ids that an
 * app may read without special permission.
 */
public final class DeviceIdentifier {

    private static final String PREFS = "gzuliyujiang_oaid";

    private DeviceIdentifier() {
    }

    /**
     * Nothing to prepare: no OAID service is looked up.
     */
    public static void register(Application application) {
    }

    /**
     * Apps may not read the IMEI: always "".
     */
    public static String getIMEI(Context context) {
        return "";
    }

    /**
     * Settings.Secure.ANDROID_ID, or "" when there is none.
     */
    public static String getAndroidID(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * A hex id made from the build fields, the same on every device of one build.
     */
    public static String getPseudoID() {
        String build = Build.BOARD + Build.BRAND + Build.DEVICE + Build.HARDWARE + Build.MANUFACTURER
                + Build.MODEL + Build.PRODUCT;
        return UUID.nameUUIDFromBytes(build.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
    }

    /**
     * A random UUID made on first call and kept in the app's preferences.
     */
    public static String getGUID(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String guid = prefs.getString("guid", null);
        if (guid == null) {
            guid = UUID.randomUUID().toString();
            prefs.edit().putString("guid", guid).apply();
        }
        return guid;
    }
}
