/*
 * Runs three MeFragment actions only when their runtime permissions are granted. Each
 * WithPermissionCheck method calls its action directly when the permissions are already held, and
 * otherwise asks for them under its own request code. The fragment must forward its permission
 * result to onRequestPermissionsResult, which maps the code back to the action on grant or to a
 * denial handler otherwise.
 */
package com.garderel.jplistensimple.fragment;

import permissions.dispatcher.PermissionUtils;

final class MeFragmentPermissionsDispatcher {
    private static final String[] PERMISSION_OPENALBUM = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
    private static final int REQUEST_OPENALBUM = 6;
    /**
     * The camera action needs both camera and storage access; verifyPermissions requires every
     * entry to be granted, so a denial of either one leads to showDeniedForCamera.
     */
    private static final String[] PERMISSION_OPENCARMER = new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};
    private static final int REQUEST_OPENCARMER = 7;
    private static final String[] PERMISSION_SAVELAUNCHERTOSD = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
    private static final int REQUEST_SAVELAUNCHERTOSD = 8;

    private MeFragmentPermissionsDispatcher() {
    }

    static void saveLauncherToSDWithPermissionCheck(MeFragment target) {
        if(PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_SAVELAUNCHERTOSD)) {
            target.saveLauncherToSD();
        } else {
            // Requesting through the fragment rather than its activity routes the result to the
            // fragment's own callback.
            target.requestPermissions(PERMISSION_SAVELAUNCHERTOSD, REQUEST_SAVELAUNCHERTOSD);
        }

    }

    static void openAlbumWithPermissionCheck(MeFragment target) {
        if(PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_OPENALBUM)) {
            target.openAlbum();
        } else {
            target.requestPermissions(PERMISSION_OPENALBUM, REQUEST_OPENALBUM);
        }
    }

    static void openCarmerWithPermissionCheck(MeFragment target) {
        if(PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_OPENCARMER)) {
            target.openCarmer();
        } else {
            target.requestPermissions(PERMISSION_OPENCARMER, REQUEST_OPENCARMER);
        }
    }

    static void onRequestPermissionsResult(MeFragment target, int requestCode, int[] grantResults) {
        // Request codes other than 6, 7 and 8 match no case and are ignored.
        switch(requestCode) {
            case REQUEST_OPENALBUM:
                if(PermissionUtils.verifyPermissions(grantResults)) {
                    target.openAlbum();
                } else {
                    // Opening the album and saving to SD share the storage permission and this
                    // same denial handler.
                    target.showDeniedSD();
                }
                break;
            case REQUEST_OPENCARMER:
                if(PermissionUtils.verifyPermissions(grantResults)) {
                    target.openCarmer();
                } else {
                    target.showDeniedForCamera();
                }
                break;
            case REQUEST_SAVELAUNCHERTOSD:
                if(PermissionUtils.verifyPermissions(grantResults)) {
                    target.saveLauncherToSD();
                } else {
                    target.showDeniedSD();
                }
        }

    }
}
