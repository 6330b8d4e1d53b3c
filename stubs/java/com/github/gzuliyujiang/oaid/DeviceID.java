package com.github.gzuliyujiang.oaid;

import android.content.Context;

/**
 * Stand-in for the OAID library (com.github.gzuliyujiang, not served here). The OAID comes from
 * vendor device services that this device does not have, so it is never supported.
 */
public final class DeviceID {

    private DeviceID() {
    }

    public static boolean supportedOAID(Context context) {
        return false;
    }

    public static void getOAID(Context context, IGetter getter) {
        getter.onOAIDGetError(new UnsupportedOperationException("OAID is not supported on this device"));
    }
}
