/*
 * Gates GalleryActivity.requestWrite behind the read and write storage permissions.
 * requestWriteWithPermissionCheck runs the save at once when both are held; otherwise it keeps the
 * URL in a static pending request and asks the system, and onRequestPermissionsResult later grants
 * or denies that pending request and then clears it. The pending request holds the activity only
 * weakly, so a destroyed activity is skipped instead of called.
 */
package personal.iyuba.personalhomelibrary.ui.gallery;

import android.Manifest;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class GalleryActivityPermissionsDispatcher {

    /**
     * This request code ties the system result back to this request; results with other codes are
     * ignored.
     */
    private static final int REQUEST_REQUESTWRITE = 4;

    private static final String[] PERMISSION_REQUESTWRITE = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private static GrantableRequest PENDING_REQUESTWRITE;

    private GalleryActivityPermissionsDispatcher() {
    }

    static void requestWriteWithPermissionCheck(@NonNull GalleryActivity target, String url) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_REQUESTWRITE)) {
            target.requestWrite(url);
        } else {
            // A newer request replaces an older pending one, so only the latest URL is saved after
            // a grant.
            PENDING_REQUESTWRITE = new GalleryActivityRequestWritePermissionRequest(target, url);
            ActivityCompat.requestPermissions(target, PERMISSION_REQUESTWRITE, REQUEST_REQUESTWRITE);
        }
    }

    static void onRequestPermissionsResult(@NonNull GalleryActivity target, int requestCode, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_REQUESTWRITE:
                // Every entry in the result must be granted; a single refusal reports denial for
                // the whole request.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (PENDING_REQUESTWRITE != null) {
                        PENDING_REQUESTWRITE.grant();
                    }
                } else {
                    target.requestWriteDenied();
                }
                // Clearing after either outcome stops a later result from replaying an old save.
                PENDING_REQUESTWRITE = null;
                break;
            default:
                break;
        }
    }

    private static final class GalleryActivityRequestWritePermissionRequest implements GrantableRequest {

        private final WeakReference<GalleryActivity> weakTarget;
        private final String url;

        private GalleryActivityRequestWritePermissionRequest(@NonNull GalleryActivity target, String url) {
            this.weakTarget = new WeakReference<>(target);
            this.url = url;
        }

        @Override
        public void proceed() {
            GalleryActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_REQUESTWRITE, REQUEST_REQUESTWRITE);
        }

        @Override
        public void cancel() {
            GalleryActivity target = weakTarget.get();
            if (target == null) return;
            target.requestWriteDenied();
        }

        @Override
        public void grant() {
            GalleryActivity target = weakTarget.get();
            if (target == null) return;
            target.requestWrite(url);
        }
    }
}
