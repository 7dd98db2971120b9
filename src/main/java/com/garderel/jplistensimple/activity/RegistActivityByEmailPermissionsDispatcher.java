/*
 * Routes the fine-location check for RegistActivityByEmail. getPermissionWithPermissionCheck calls
 * getPermission() at once when the permission is already granted, and otherwise requests it under
 * code 9. onRequestPermissionsResult matches that code and calls getPermission() or
 * showDeniedForGps().
 */
package com.garderel.jplistensimple.activity;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class RegistActivityByEmailPermissionsDispatcher {
  private static final int REQUEST_GETPERMISSION = 9;

  private static final String[] PERMISSION_GETPERMISSION = {"android.permission.ACCESS_FINE_LOCATION"};

  private RegistActivityByEmailPermissionsDispatcher() {
  }

  static void getPermissionWithPermissionCheck(RegistActivityByEmail target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_GETPERMISSION)) {
      target.getPermission();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_GETPERMISSION, REQUEST_GETPERMISSION);
    }
  }

  static void onRequestPermissionsResult(RegistActivityByEmail target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_GETPERMISSION:
      // The decision rests on grantResults alone. Results for other request codes are ignored.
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
