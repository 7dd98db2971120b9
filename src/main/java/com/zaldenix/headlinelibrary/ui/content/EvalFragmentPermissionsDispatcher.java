/*
 * Checks and requests the record-audio and external-storage permissions for EvalFragment.
 * initLocationWithPermissionCheck calls initLocation directly when both are held and otherwise
 * asks with request code 1. onRequestPermissionsResult, fed by the fragment's override, sends code
 * 1 to initLocation when every grant succeeded and to locationDenied otherwise, and it ignores
 * other codes.
 */
package com.zaldenix.headlinelibrary.ui.content;

import permissions.dispatcher.PermissionUtils;

final class EvalFragmentPermissionsDispatcher {
    private static final int REQUEST_INITLOCATION = 1;

    private static final String[] PERMISSION_INITLOCATION = new String[]{"android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private EvalFragmentPermissionsDispatcher() {
    }

    static void initLocationWithPermissionCheck(EvalFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_INITLOCATION)) {
            target.initLocation();
        } else {
            target.requestPermissions(PERMISSION_INITLOCATION, REQUEST_INITLOCATION);
        }
    }

    static void onRequestPermissionsResult(EvalFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_INITLOCATION:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.initLocation();
                } else {
                    target.locationDenied();
                }
                break;
            default:
                break;
        }
    }
}
