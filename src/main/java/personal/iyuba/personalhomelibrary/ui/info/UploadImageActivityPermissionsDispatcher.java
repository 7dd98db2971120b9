/*
 * Checks and requests the three permissions UploadImageActivity needs, and routes the answer to
 * readPermission or readPermissionDenied. readPermissionWithPermissionCheck calls readPermission
 * at once if all three are held; otherwise it asks the system. The activity must then forward
 * onRequestPermissionsResult here, where only request code 11 is acted on.
 */
package personal.iyuba.personalhomelibrary.ui.info;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class UploadImageActivityPermissionsDispatcher {
    private static final String[] PERMISSION_READPERMISSION = new String[]{"android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};

    private static final int REQUEST_READPERMISSION = 11;

    private UploadImageActivityPermissionsDispatcher() {
    }

    static void readPermissionWithPermissionCheck(UploadImageActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_READPERMISSION)) {
            target.readPermission();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_READPERMISSION, REQUEST_READPERMISSION);
        }
    }

    static void onRequestPermissionsResult(UploadImageActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_READPERMISSION:
                // The grant path runs only when every result is granted; otherwise the denial
                // handler runs and closes the activity.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.readPermission();
                } else {
                    target.readPermissionDenied();
                }
                break;
            default:
                break;
        }
    }
}
