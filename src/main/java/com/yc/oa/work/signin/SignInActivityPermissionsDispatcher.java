/*
 * Checks and requests fine-location permission for SignInActivity and routes the outcome. Granted
 * runs doGetLocation. A denial runs onLocationNeverAskAgain when the system will no longer show a
 * rationale, and onLocationDenied otherwise.
 */
package com.yc.oa.work.signin;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class SignInActivityPermissionsDispatcher {
  /**
   * Request code 3 ties the system's answer to this request; any other code is ignored below.
   */
  private static final int REQUEST_DOGETLOCATION = 3;

  private static final String[] PERMISSION_DOGETLOCATION = new String[] {"android.permission.ACCESS_FINE_LOCATION"};

  private SignInActivityPermissionsDispatcher() {
  }

  static void doGetLocationWithPermissionCheck(@NonNull SignInActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_DOGETLOCATION)) {
      target.doGetLocation();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_DOGETLOCATION, REQUEST_DOGETLOCATION);
    }
  }

  static void onRequestPermissionsResult(@NonNull SignInActivity target, int requestCode,
      @NonNull int[] grantResults) {
    switch (requestCode) {
      case REQUEST_DOGETLOCATION:
      // Succeeds only when the results report every requested permission as granted.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.doGetLocation();
      } else {
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_DOGETLOCATION)) {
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
