/*
 * Checks and requests fine location for RegisterActivityByPhone and routes the answer back to it.
 * getPermissionWithPermissionCheck calls getPermission at once when the permission is held, and
 * otherwise asks the system using request code 10.
 */
package com.garderel.jplistensimple.activity;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class RegisterActivityByPhonePermissionsDispatcher {
    private static final int REQUEST_GETPERMISSION = 10;
    
    private static final String[] PERMISSION_GETPERMISSION = new String[] {"android.permission.ACCESS_FINE_LOCATION"};
    
    private RegisterActivityByPhonePermissionsDispatcher() {
    }
    
    static void getPermissionWithPermissionCheck(RegisterActivityByPhone target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_GETPERMISSION)) {
            target.getPermission();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_GETPERMISSION, REQUEST_GETPERMISSION);
        }
    }
    
    /**
     * Only request code 10 is handled. getPermission runs when verifyPermissions accepts
     * grantResults; otherwise showDeniedForGps runs.
     */
    static void onRequestPermissionsResult(RegisterActivityByPhone target, int requestCode, int[] grantResults) {
        switch (requestCode) {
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
