/*
 * Routes TextActivity.play() through the storage-write permission. If the permission is already
 * held, it plays at once. Otherwise it requests the permission with code 3, and the activity's
 * permission-result callback sends the answer back here to call play() or denied().
 */
package com.zaldenix.imooclib.ui.av;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class TextActivityPermissionsDispatcher {
    private static final int REQUEST_PLAY = 3;

    private static final String[] PERMISSION_PLAY = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};

    private TextActivityPermissionsDispatcher() {
    }

    static void playWithPermissionCheck(TextActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_PLAY)) {
            target.play();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_PLAY, REQUEST_PLAY);
        }
    }

    static void onRequestPermissionsResult(TextActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_PLAY:
                // Any denied entry in grantResults leads to denied(). Results carrying other
                // request codes are ignored.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.play();
                } else {
                    target.denied();
                }
                break;
            default:
                break;
        }
    }
}
