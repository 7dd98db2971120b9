/*
 * Runs MainActivity.requestPush only with external storage write access. It calls it immediately
 * when granted, otherwise requests the permission with code 5. The activity forwards its result to
 * onRequestPermissionsResult, which calls requestPush on grant.
 */
package com.garderel.jplistensimple.activity;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class MainActivityPermissionsDispatcher {
  private static final int REQUEST_REQUESTPUSH = 5;

  private static final String[] PERMISSION_REQUESTPUSH = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};

  private MainActivityPermissionsDispatcher() {
  }

  static void requestPushWithPermissionCheck(MainActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_REQUESTPUSH)) {
      target.requestPush();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_REQUESTPUSH, REQUEST_REQUESTPUSH);
    }
  }

  static void onRequestPermissionsResult(MainActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_REQUESTPUSH:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.requestPush();
      }
      break;
      default:
      break;
    }
  }
}
