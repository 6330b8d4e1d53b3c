/*
 * Runs MainActivity's location action only behind a fine-location runtime permission check. If the
 * permission is already held, the action runs at once. Otherwise it is requested under code 2, and
 * onRequestPermissionsResult, called from the activity's own permission callback, picks one of
 * three outcomes: run the action, call the never-ask-again handler, or call the denied handler.
 */
package com.yc.oa.main;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class MainActivityPermissionsDispatcher {
    private static final int REQUEST_ANDROIDLOCATION = 2;

    private static final String[] PERMISSION_ANDROIDLOCATION = new String[] {"android.permission.ACCESS_FINE_LOCATION"};

    private MainActivityPermissionsDispatcher() {
    }

    static void androidLocationWithPermissionCheck(MainActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_ANDROIDLOCATION)) {
            target.androidLocation();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_ANDROIDLOCATION, REQUEST_ANDROIDLOCATION);
        }
    }

    static void onRequestPermissionsResult(MainActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_ANDROIDLOCATION:
                // Every entry in grantResults has to be a grant before the action runs.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.androidLocation();
                } else {
                    // After a denial, no rationale to show means the system will not ask again, so
                    // the never-ask-again handler is used instead of the plain denied one.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_ANDROIDLOCATION)) {
                        target.onLocationNeverAskAgain();
                    } else {
                        target.onLocationDenied();
                    }
                }
                break;
            default:
                break;
        }
    }
}
