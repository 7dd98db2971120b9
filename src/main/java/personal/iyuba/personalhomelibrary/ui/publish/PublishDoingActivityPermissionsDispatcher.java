/*
 * Gates PublishDoingActivity.request behind the storage-write and camera permissions and asks the
 * system for both when either is missing. requestWithPermissionCheck calls request directly when
 * both are held. Otherwise it stores a pending request in a static field and either shows a
 * rationale or opens the system dialog. onRequestPermissionsResult, which the activity has to call
 * for results to be handled, grants that pending request or routes a denial to onNeverAskAgain or
 * onWritePermissionDenied, then clears it. The pending request holds the activity weakly, so its
 * callbacks do nothing once the activity is gone.
 */
package personal.iyuba.personalhomelibrary.ui.publish;

import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;
import personal.iyuba.personalhomelibrary.ui.publish.PublishDoingActivity;

final class PublishDoingActivityPermissionsDispatcher {
    /**
     * Marks this dispatcher's system prompt; onRequestPermissionsResult ignores results that carry
     * any other code.
     */
    private static final int REQUEST_PERMISSION_CODE = 9;
    private PublishDoingActivityPermissionsDispatcher() {
    }
    private static final String[] PERMISSIONS = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};
    /**
     * Shared by both static methods: it holds the request awaiting the user's answer, is replaced
     * on each new check, and is cleared after each result for code 9.
     */
    private static GrantableRequest PENDING_REQUEST;
    static void requestWithPermissionCheck(@NonNull PublishDoingActivity target, int requestCode) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSIONS)) {
            target.request(requestCode);
        } else {
            PENDING_REQUEST = new PublishDoingActivityRequestPermissionRequest(target, requestCode);
            // True when the user denied before without choosing never ask again; the activity then
            // decides, through the pending request, whether to proceed or cancel.
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSIONS)) {
                target.showRationale(PENDING_REQUEST);
            } else {
                ActivityCompat.requestPermissions(target, PERMISSIONS, REQUEST_PERMISSION_CODE);
            }
        }
    }

    static void onRequestPermissionsResult(@NonNull PublishDoingActivity target, int requestCode, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_PERMISSION_CODE:
                // Every entry must be granted, so denying either of the two permissions fails the
                // whole request.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (PENDING_REQUEST != null) {
                        PENDING_REQUEST.grant();
                    }
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSIONS)) {
                    target.onNeverAskAgain();
                } else {
                    target.onWritePermissionDenied();
                }
                // Cleared on every outcome, so a later result cannot grant an old request.
                PENDING_REQUEST = null;
                break;
            default:
                break;
        }
    }
    /**
     * The weak reference keeps the static PENDING_REQUEST from holding the activity alive.
     */
    private static final class PublishDoingActivityRequestPermissionRequest implements GrantableRequest {
        private final WeakReference<PublishDoingActivity> weakTarget;
        private final int requestCode;
        private PublishDoingActivityRequestPermissionRequest(PublishDoingActivity target, int requestCode) {
            this.weakTarget = new WeakReference<>(target);
            this.requestCode = requestCode;
        }
        @Override
        public void proceed() {
            PublishDoingActivity target = weakTarget.get();
            if (target == null) return;
            // Uses the same request code so the answer is routed back through
            // onRequestPermissionsResult.
            ActivityCompat.requestPermissions(target, PERMISSIONS, REQUEST_PERMISSION_CODE);
        }
        @Override
        public void cancel() {
            PublishDoingActivity target = weakTarget.get();
            if (target == null) return;
            target.onWritePermissionDenied();
        }
        @Override
        public void grant() {
            PublishDoingActivity target = weakTarget.get();
            if (target == null) return;
            target.request(requestCode);
        }
    }
}
