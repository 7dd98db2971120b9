/*
 * Runs IniActivity.getPermission only once external storage write access is held.
 * getPermissionWithPermissionCheck calls it at once if already granted, otherwise asks the system
 * with request code 2. The activity must forward its result to onRequestPermissionsResult, which
 * calls getPermission on grant or requestEvaluateDenied on refusal.
 */
package com.garderel.jplistensimple.activity;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class IniActivityPermissionsDispatcher {
  private static final int REQUEST_GETPERMISSION = 2;

  private static final String[] PERMISSION_GETPERMISSION = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};

  private IniActivityPermissionsDispatcher() {
  }

  static void getPermissionWithPermissionCheck(IniActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_GETPERMISSION)) {
      target.getPermission();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_GETPERMISSION, REQUEST_GETPERMISSION);
    }
  }

  static void onRequestPermissionsResult(IniActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_GETPERMISSION:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.getPermission();
      } else {
        target.requestEvaluateDenied();
      }
      break;
      // Other request codes are ignored, so the activity can route its single callback through
      // here.
      default:
      break;
    }
  }
}
