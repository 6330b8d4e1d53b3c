/*
 * Camera error callback that only logs the numeric error code it receives and takes no other
 * action.
 */
package com.yc.oa.face;

import android.hardware.Camera;
import android.util.Log;

public class CameraErrorCallback implements Camera.ErrorCallback {
    private static final String TAG = "CameraErrorCallback";

    @Override
    public void onError(int error, Camera camera) {
        Log.e(TAG, "Encountered an unexpected camera error: " + error);
    }
}
