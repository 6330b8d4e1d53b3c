/*
 * Gates camera setup for FaceDetectRGBActivity behind the camera and external-storage read
 * permissions. The check starts the camera at once when both are held and otherwise requests them.
 * The forwarded result starts the camera if all were granted, or shows the settings prompt when
 * the system will no longer ask.
 */
package com.yc.oa.face;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class FaceDetectRGBActivityPermissionsDispatcher {
    /**
     * Request code matched in onRequestPermissionsResult; results with any other code are ignored.
     */
    private static final int REQUEST_SETUPCAMERA = 0;

    private static final String[] PERMISSION_SETUPCAMERA = new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE"};

    private FaceDetectRGBActivityPermissionsDispatcher() {
    }

    static void setUpCameraWithPermissionCheck(@NonNull FaceDetectRGBActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SETUPCAMERA)) {
            target.setUpCamera();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_SETUPCAMERA, REQUEST_SETUPCAMERA);
        }
    }

    static void onRequestPermissionsResult(@NonNull FaceDetectRGBActivity target, int requestCode, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_SETUPCAMERA:
                // A denial while the system may still show the request does nothing further here,
                // leaving the screen without a camera.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.setUpCamera();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SETUPCAMERA)) {
                        target.onNeverAskAgain();
                    }
                }
                break;
            default:
                break;
        }
    }
}
