/*
 * Guards a lesson row's download behind the external-storage write permission.
 * requestWithPermissionCheck runs CourseFragment.request at once when the permission is already
 * held; otherwise it parks the row in the static PENDING_REQUEST and has the fragment ask for the
 * permission. The fragment must pass its permission answer to onRequestPermissionsResult, which
 * either grants the parked request or calls onDenied, and then clears it. Only one row can wait: a
 * second request before the answer replaces the first.
 */
package com.zaldenix.imooclib.ui.content;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * Runs request(holder) behind a WRITE_EXTERNAL_STORAGE check. At most one request waits in a
 * static field.
 */
final class CourseFragmentPermissionsDispatcher {
    /**
     * Request code that ties the system's answer back to this dispatcher;
     * onRequestPermissionsResult ignores every other code.
     */
    private static final int REQUEST_REQUEST = 2;

    private static final String[] PERMISSION_REQUEST = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * Shared by every fragment instance; holds the row waiting for an answer, null when none
     * waits.
     */
    private static GrantableRequest PENDING_REQUEST;

    private CourseFragmentPermissionsDispatcher() {
    }

    static void requestWithPermissionCheck(CourseFragment target, CourseAdapter.CourseHolder holder) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_REQUEST)) {
            target.request(holder);
        } else {
            // The row waits here until the user answers.
            PENDING_REQUEST = new CourseFragmentRequestPermissionRequest(target, holder);
            target.requestPermissions(PERMISSION_REQUEST, REQUEST_REQUEST);
        }
    }

    static void onRequestPermissionsResult(CourseFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_REQUEST:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    // Null when no row is parked, in which case a grant does nothing.
                    if (PENDING_REQUEST != null) {
                        PENDING_REQUEST.grant();
                    }
                } else {
                    target.onDenied();
                }
                // Cleared on both outcomes so a later answer cannot start a stale row.
                PENDING_REQUEST = null;
                break;
            default:
                break;
        }
    }

    private static final class CourseFragmentRequestPermissionRequest implements GrantableRequest {
        /**
         * Weak so a parked request does not keep a closed fragment alive; every callback below
         * does nothing once the fragment is gone. The holder itself is held strongly.
         */
        private final WeakReference<CourseFragment> weakTarget;

        private final CourseAdapter.CourseHolder holder;

        private CourseFragmentRequestPermissionRequest(CourseFragment target, CourseAdapter.CourseHolder holder) {
            this.weakTarget = new WeakReference<CourseFragment>(target);
            this.holder = holder;
        }

        @Override
        public void proceed() {
            CourseFragment target = weakTarget.get();
            if (target == null) return;
            // Asks again with the same code, so the answer comes back through
            // onRequestPermissionsResult.
            target.requestPermissions(PERMISSION_REQUEST, REQUEST_REQUEST);
        }

        @Override
        public void cancel() {
            CourseFragment target = weakTarget.get();
            if (target == null) return;
            target.onDenied();
        }

        @Override
        public void grant() {
            CourseFragment target = weakTarget.get();
            if (target == null) return;
            target.request(holder);
        }
    }
}
