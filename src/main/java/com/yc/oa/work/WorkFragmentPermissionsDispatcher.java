package com.yc.oa.work;

import androidx.annotation.NonNull;

import permissions.dispatcher.PermissionUtils;

@SuppressWarnings({"unused", "deprecation"})
final class WorkFragmentPermissionsDispatcher {

    private static final String[] PERMISSION_DOGETLOCATION = new String[]{"android.permission.ACCESS_FINE_LOCATION"};

    private static final int REQUEST_DOGETLOCATION = 5;

    private WorkFragmentPermissionsDispatcher() {
    }

    static void doGetLocationWithPermissionCheck(@NonNull WorkFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_DOGETLOCATION)) {
            target.doGetLocation();
            return;
        }
        target.requestPermissions( PERMISSION_DOGETLOCATION,REQUEST_DOGETLOCATION);
    }

    static void onRequestPermissionsResult(@NonNull WorkFragment target, int requestCode, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_DOGETLOCATION:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.doGetLocation();
                    return;
                }
                if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_DOGETLOCATION)) {
                    target.onLocationNeverAskAgain();
                    return;
                } else {
                    target.onLocationDenied();
                    return;
                }
            default:
                break;
        }
    }
}
