/*
 * Gates VideoActivity.playLocalVideo behind the storage permission. If the permission is already
 * held the video plays at once. Otherwise the call and its path are saved in
 * PENDING_PLAYLOCALVIDEO and the system permission request is opened. VideoActivity forwards the
 * answer to onRequestPermissionsResult, which replays the saved call on grant, calls denied() on
 * refusal and clears the pending request either way. The saved request holds the activity only
 * through a WeakReference.
 */
package com.zaldenix.imooclib.ui.av;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class VideoActivityPermissionsDispatcher {

    /**
     * Ties the permission answer back to this request; onRequestPermissionsResult ignores any
     * other code.
     */
    private static final int REQUEST_PLAYLOCALVIDEO = 4;

    private static final String[] PERMISSION_PLAYLOCALVIDEO = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};


    private VideoActivityPermissionsDispatcher() {
    }

    static void playLocalVideoWithPermissionCheck(VideoActivity target, String videoPath) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_PLAYLOCALVIDEO)) {
            target.playLocalVideo(videoPath);
        } else {
            PENDING_PLAYLOCALVIDEO = new VideoActivityPlayLocalVideoPermissionRequest(target, videoPath);
            ActivityCompat.requestPermissions(target, PERMISSION_PLAYLOCALVIDEO, REQUEST_PLAYLOCALVIDEO);
        }
    }

    static void onRequestPermissionsResult(VideoActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {

            case REQUEST_PLAYLOCALVIDEO:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (PENDING_PLAYLOCALVIDEO != null) {
                        PENDING_PLAYLOCALVIDEO.grant();
                    }
                } else   {
                    target.denied();
                }
                // Cleared after both grant and refusal, so a saved request never runs twice.
                PENDING_PLAYLOCALVIDEO = null;
                break;
            default:
                break;
        }
    }

    /**
     * Only one pending request is kept, so a second check made before the answer arrives replaces
     * the first.
     */
    private static GrantableRequest PENDING_PLAYLOCALVIDEO;

    private static final class VideoActivityPlayLocalVideoPermissionRequest implements GrantableRequest {

        private final WeakReference<VideoActivity> weakTarget;

        private final String videoPath;

        private VideoActivityPlayLocalVideoPermissionRequest(VideoActivity target, String videoPath) {
            this.weakTarget = new WeakReference<VideoActivity>(target);
            this.videoPath = videoPath;
        }

        @Override
        public void proceed() {
            // Asks again with the same request code, so the answer comes back through
            // onRequestPermissionsResult.
            VideoActivity target = weakTarget.get();
            // Each callback does nothing once the activity has been garbage-collected.
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_PLAYLOCALVIDEO, REQUEST_PLAYLOCALVIDEO);
        }

        @Override
        public void cancel() {
            VideoActivity target = weakTarget.get();
            if (target == null) return;

            target.denied();
        }

        @Override
        public void grant() {
            VideoActivity target = weakTarget.get();
            if (target == null) return;

            // Replays the original call with the path saved when permission was requested.
            target.playLocalVideo(videoPath);
        }
    }
}
