/*
 * Runs the activity's runtime permission check for phone state, external storage and camera.
 * readPermissionWithPermissionCheck calls readPermission directly when all are already held,
 * otherwise it requests them with code 3. The activity forwards the result to
 * onRequestPermissionsResult, which calls readPermission only if every result is granted and
 * readPermissionDenied otherwise.
 */
package personal.iyuba.personalhomelibrary.ui.groupChat.EditGroupInfo.editText;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class EditGroupTextActivityPermissionsDispatcher {
    private static final int REQUEST_READPERMISSION = 3;
    private static final String[] PERMISSION_READPERMISSION = new String[]{"android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};

    private EditGroupTextActivityPermissionsDispatcher() {
    }

    static void readPermissionWithPermissionCheck(EditGroupTextActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_READPERMISSION)) {
            target.readPermission();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_READPERMISSION, 3);
        }

    }

    static void onRequestPermissionsResult(EditGroupTextActivity target, int requestCode, int[] grantResults) {
        switch(requestCode) {
            // Matches the code 3 used in the request; other codes are ignored.
            case 3:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.readPermission();
                } else {
                    target.readPermissionDenied();
                }
            default:
        }
    }
}
