/*
 * Runtime-permission glue for saving a photo from ReplyActivity. requestWriteWithPermissionCheck
 * calls requestWrite at once when both storage permissions are held; otherwise it stores a pending
 * request holding the URL and asks the system under code 10. ReplyActivity forwards its permission
 * result to onRequestPermissionsResult, which runs the pending request on grant or
 * requestWriteDenied on refusal, then clears it.
 */
package personal.iyuba.personalhomelibrary.ui.my.comment.reply;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class ReplyActivityPermissionsDispatcher {
    private static final int REQUEST_REQUESTWRITE = 10;

    private static final String[] PERMISSION_REQUESTWRITE = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * A single static slot, so a second request made before the result arrives replaces the first
     * one's URL.
     */
    private static GrantableRequest PENDING_REQUESTWRITE;

    private ReplyActivityPermissionsDispatcher() {
    }

    static void requestWriteWithPermissionCheck(ReplyActivity target, String url) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_REQUESTWRITE)) {
            target.requestWrite(url);
        } else {
            PENDING_REQUESTWRITE = new ReplyActivityRequestWritePermissionRequest(target, url);
            ActivityCompat.requestPermissions(target, PERMISSION_REQUESTWRITE, REQUEST_REQUESTWRITE);
        }
    }

    static void onRequestPermissionsResult(ReplyActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_REQUESTWRITE:
                // verifyPermissions succeeds only when every entry in grantResults is granted; one
                // refusal counts as denial.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (PENDING_REQUESTWRITE != null) {
                        PENDING_REQUESTWRITE.grant();
                    }
                } else {
                    target.requestWriteDenied();
                }
                PENDING_REQUESTWRITE = null;
                break;
            // Results for other request codes are ignored, and the pending slot is left as it is.
            default:
                break;
        }
    }

    private static final class ReplyActivityRequestWritePermissionRequest implements GrantableRequest {
        /**
         * Held weakly so the static pending slot does not keep the activity alive; each method
         * below does nothing if it has been collected.
         */
        private final WeakReference<ReplyActivity> weakTarget;

        private final String url;

        private ReplyActivityRequestWritePermissionRequest(ReplyActivity target, String url) {
            this.weakTarget = new WeakReference<ReplyActivity>(target);
            this.url = url;
        }

        @Override
        public void proceed() {
            ReplyActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_REQUESTWRITE, REQUEST_REQUESTWRITE);
        }

        @Override
        public void cancel() {
            ReplyActivity target = weakTarget.get();
            if (target == null) return;
            target.requestWriteDenied();
        }

        @Override
        public void grant() {
            ReplyActivity target = weakTarget.get();
            if (target == null) return;
            target.requestWrite(url);
        }
    }
}
