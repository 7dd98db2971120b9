/*
 * Runs WordSentenceActivity.requestEvaluate only when both RECORD_AUDIO and WRITE_EXTERNAL_STORAGE
 * are granted. The check method calls it at once if both are held, or otherwise asks the system
 * under REQUEST_REQUESTEVALUATE. The activity forwards the answer to onRequestPermissionsResult,
 * which matches that code and calls requestEvaluate, showInfo or requestEvaluateDenied.
 */
package com.garderel.jplistensimple.activity;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class WordSentenceActivityPermissionsDispatcher {
  private static final int REQUEST_REQUESTEVALUATE = 13;

  private static final String[] PERMISSION_REQUESTEVALUATE = new String[] {"android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private WordSentenceActivityPermissionsDispatcher() {
  }

  static void requestEvaluateWithPermissionCheck(WordSentenceActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_REQUESTEVALUATE)) {
      target.requestEvaluate();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_REQUESTEVALUATE, REQUEST_REQUESTEVALUATE);
    }
  }

  static void onRequestPermissionsResult(WordSentenceActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_REQUESTEVALUATE:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.requestEvaluate();
      } else {
        // Having no rationale to show after a refusal means asking again is blocked, so the user
        // is pointed to settings.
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
