/*
 * Runs enterDelete only when the storage write permission is held; otherwise it requests the
 * permission and completes the choice when the result arrives. Request code 1 ties the request to
 * its result, and any other code is ignored.
 */
package com.zaldenix.imooclib.ui.download;

import permissions.dispatcher.PermissionUtils;

final class DownloadFragmentPermissionsDispatcher {
  private static final int REQUEST_ENTERDELETE = 1;

  private static final String[] PERMISSION_ENTERDELETE = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};

  private DownloadFragmentPermissionsDispatcher() {
  }

  static void enterDeleteWithPermissionCheck(DownloadFragment target) {
    // The check is made against the host activity, so the fragment must be attached.
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_ENTERDELETE)) {
      target.enterDelete();
    } else {
      target.requestPermissions(PERMISSION_ENTERDELETE, REQUEST_ENTERDELETE);
    }
  }

  static void onRequestPermissionsResult(DownloadFragment target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_ENTERDELETE:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.enterDelete();
      } else {
        target.denied();
      }
      break;
      default:
      break;
    }
  }
}
