/*
 * Runs LoginActivity.getPermission once fine location is granted. It calls the method immediately
 * if location is already held, otherwise requests it with code 4. onRequestPermissionsResult, fed
 * by the activity, calls getPermission on grant or showDeniedForGps when any result is not
 * granted.
 */
package com.garderel.jplistensimple.activity;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class LoginActivityPermissionsDispatcher {
  private static final int REQUEST_GETPERMISSION = 4;

  private static final String[] PERMISSION_GETPERMISSION = new String[] {"android.permission.ACCESS_FINE_LOCATION"};

  private LoginActivityPermissionsDispatcher() {
  }

  static void getPermissionWithPermissionCheck(LoginActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_GETPERMISSION)) {
      target.getPermission();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_GETPERMISSION, REQUEST_GETPERMISSION);
    }
  }

  static void onRequestPermissionsResult(LoginActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      // The code must match the one used in requestPermissions above, or the result is silently
      // ignored.
      case REQUEST_GETPERMISSION:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.getPermission();
      } else {
        target.showDeniedForGps();
      }
      break;
      default:
      break;
    }
  }
}
