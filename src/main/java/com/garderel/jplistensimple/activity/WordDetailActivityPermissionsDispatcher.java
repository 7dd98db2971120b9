/*
 * Runs WordDetailActivity.requestEvaluate only when the record-audio and write-external-storage
 * permissions are held; otherwise it asks for them and settles the outcome when the activity
 * forwards the permission result here.
 */
package com.garderel.jplistensimple.activity;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class WordDetailActivityPermissionsDispatcher {
  /**
   * Request code that ties the permission result back to this request; the activity must pass its
   * results to onRequestPermissionsResult for the dispatch to happen.
   */
  private static final int REQUEST_REQUESTEVALUATE = 12;

  private static final String[] PERMISSION_REQUESTEVALUATE = new String[] {"android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private WordDetailActivityPermissionsDispatcher() {
  }

  static void requestEvaluateWithPermissionCheck(WordDetailActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_REQUESTEVALUATE)) {
      target.requestEvaluate();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_REQUESTEVALUATE, REQUEST_REQUESTEVALUATE);
    }
  }

  static void onRequestPermissionsResult(WordDetailActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_REQUESTEVALUATE:
      // Proceeds only when every requested permission was granted.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.requestEvaluate();
      } else {
        // After a denial, no rationale flag means the system will not show the prompt again, so
        // showInfo is called; otherwise the user simply refused this time and
        // requestEvaluateDenied runs.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_REQUESTEVALUATE)) {
          target.showInfo();
        } else {
          target.requestEvaluateDenied();
        }
      }
      break;
      default:
      break;
    }
  }
}
