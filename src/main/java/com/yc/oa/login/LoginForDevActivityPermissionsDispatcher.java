/*
 * Gates LoginForDevActivity.startScan behind the camera and external-storage read permissions.
 * startScanWithPermissionCheck starts the scan at once when both are already held; otherwise it
 * asks the system. The activity must forward its permission result to onRequestPermissionsResult,
 * which starts the scan once every permission is granted.
 */
package com.yc.oa.login;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class LoginForDevActivityPermissionsDispatcher {
    /**
     * Tags this request so that its result can be told apart; any other request code falls to the
     * default branch and is ignored.
     */
    private static final int REQUEST_STARTSCAN = 1;
    private static final String[] PERMISSION_STARTSCAN = new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE"};

    private LoginForDevActivityPermissionsDispatcher() {
    }

    static void startScanWithPermissionCheck(LoginForDevActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_STARTSCAN)) {
            target.startScan();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_STARTSCAN, REQUEST_STARTSCAN);
        }
    }

    /**
     * A denial with no rationale to show calls onCameraNeverAskAgain; any other denial does
     * nothing.
     */
    static void onRequestPermissionsResult(LoginForDevActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_STARTSCAN:
                // verifyPermissions passes only when every entry in grantResults is granted.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.startScan();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTSCAN)) {
                    target.onCameraNeverAskAgain();
                }
                break;
            default:
                break;
        }
    }
}
