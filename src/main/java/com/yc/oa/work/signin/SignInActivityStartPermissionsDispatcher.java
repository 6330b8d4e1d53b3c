/*
 * Gates SignInActivityStart.preSignIn behind camera, storage-read and fine-location permissions.
 * When all are held, preSignIn runs at once. Otherwise the enCode is kept in a static pending
 * request and the system is asked. The result then either grants that request, which calls
 * preSignIn if the activity still exists, or, on a denial with no rationale left, shows the
 * settings dialog. The pending request is cleared after every result for code 4.
 */
package com.yc.oa.work.signin;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class SignInActivityStartPermissionsDispatcher {
  private static final int REQUEST_PRESIGNIN = 4;

  private static final String[] PERMISSION_PRESIGNIN = new String[] {"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.ACCESS_FINE_LOCATION"};

  private SignInActivityStartPermissionsDispatcher() {
  }

  static void preSignInWithPermissionCheck(@NonNull SignInActivityStart target, String enCode) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_PRESIGNIN)) {
      target.preSignIn(enCode);
    } else {
      PENDING_PRESIGNIN = new SignInActivityStartPreSignInPermissionRequest(target, enCode);
      ActivityCompat.requestPermissions(target, PERMISSION_PRESIGNIN, REQUEST_PRESIGNIN);
    }
  }

  /**
   * Holds the activity through a WeakReference, so the static field does not keep it reachable;
   * grant does nothing once the activity has been collected.
   */
  private static final class SignInActivityStartPreSignInPermissionRequest implements GrantableRequest {
    private final WeakReference<SignInActivityStart> weakTarget;

    private final String enCode;

    private SignInActivityStartPreSignInPermissionRequest(@NonNull SignInActivityStart target, String enCode) {
      this.weakTarget = new WeakReference<SignInActivityStart>(target);
      this.enCode = enCode;
    }

    @Override
    public void proceed() {
      SignInActivityStart target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_PRESIGNIN, REQUEST_PRESIGNIN);
    }

    @Override
    public void grant() {
      SignInActivityStart target = weakTarget.get();
      if (target == null) return;
      target.preSignIn(enCode);
    }

    @Override
    public void cancel() {
    }
  }

  private static GrantableRequest PENDING_PRESIGNIN;

  static void onRequestPermissionsResult(@NonNull SignInActivityStart target, int requestCode,
      @NonNull int[] grantResults) {
    switch (requestCode) {
      case REQUEST_PRESIGNIN:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        if (PENDING_PRESIGNIN != null) {
          PENDING_PRESIGNIN.grant();
        }
      } else {
        // A denial that may still be asked again does nothing here, so pressing the button asks
        // again.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_PRESIGNIN)) {
          target.onLocationNeverAskAgain();
        }
      }
      // Cleared on both outcomes, so a later result cannot replay an earlier request.
      PENDING_PRESIGNIN = null;
      break;
      default:
      break;
    }
  }
}
