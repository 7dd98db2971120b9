/*
 * Routes a share request from a work item through a runtime-permission check before calling
 * SpeakWorkFragment.requestShare. If both permissions are already held, the share runs at once.
 * Otherwise the fragment and the holder are stored as a pending request and the fragment asks for
 * the permissions. The fragment must forward its permission result to onRequestPermissionsResult.
 * That method either grants the pending request or calls requestShareDenied, then clears the
 * pending request.
 */
package com.garderel.jplistensimple.rank;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class SpeakWorkFragmentPermissionsDispatcher {

    /**
     * Must match the case in onRequestPermissionsResult, otherwise results for this request are
     * ignored.
     */
    private static final int REQUEST_REQUESTSHARE = 11;

    /**
     * Both entries are checked and requested together; holding only one of them still triggers a
     * request.
     */
    private static final String[] PERMISSION_REQUESTSHARE = new String[]{"android.permission.GET_ACCOUNTS", "android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * Static and single-slot: a second request made before a result arrives replaces the first
     * one's holder.
     */
    private static GrantableRequest PENDING_REQUESTSHARE;

    private SpeakWorkFragmentPermissionsDispatcher() {
    }

    static void requestShareWithPermissionCheck(com.garderel.jplistensimple.rank.SpeakWorkFragment target, com.garderel.jplistensimple.rank.WorkAdapter.WorkViewHolder holder) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_REQUESTSHARE)) {
            target.requestShare(holder);
        } else {
            // The holder is captured here so the share can run on the same item after the user
            // grants.
            PENDING_REQUESTSHARE = new SpeakWorkFragmentRequestSharePermissionRequest(target, holder);
            target.requestPermissions(PERMISSION_REQUESTSHARE, REQUEST_REQUESTSHARE);
        }

    }

    static void onRequestPermissionsResult(com.garderel.jplistensimple.rank.SpeakWorkFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_REQUESTSHARE:
                // True only when every entry of grantResults reports granted, so a partial grant
                // takes the denied branch.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    // The null check covers a result that arrives when no pending request is
                    // stored.
                    if (PENDING_REQUESTSHARE != null) {
                        PENDING_REQUESTSHARE.grant();
                    }
                } else {
                    target.requestShareDenied();
                }
                // Cleared on both outcomes so a later result cannot replay an old share.
                PENDING_REQUESTSHARE = null;
                break;
            default:
                break;
        }
    }

    /**
     * Holds the fragment weakly, so the static pending slot does not keep it alive. The holder is
     * held strongly.
     */
    private static final class SpeakWorkFragmentRequestSharePermissionRequest implements GrantableRequest {

        private final WeakReference<com.garderel.jplistensimple.rank.SpeakWorkFragment> weakTarget;

        private final WorkAdapter.WorkViewHolder holder;

        private SpeakWorkFragmentRequestSharePermissionRequest(com.garderel.jplistensimple.rank.SpeakWorkFragment target, WorkAdapter.WorkViewHolder holder) {
            this.weakTarget = new WeakReference<>(target);
            this.holder = holder;
        }

        @Override
        public void proceed() {
            com.garderel.jplistensimple.rank.SpeakWorkFragment target = weakTarget.get();
            // Each callback does nothing if the fragment has already been collected.
            if (target == null) return;
            target.requestPermissions(PERMISSION_REQUESTSHARE, REQUEST_REQUESTSHARE);
        }

        @Override
        public void cancel() {
            com.garderel.jplistensimple.rank.SpeakWorkFragment target = weakTarget.get();
            if (target == null) return;
            target.requestShareDenied();
        }

        @Override
        public void grant() {
            com.garderel.jplistensimple.rank.SpeakWorkFragment target = weakTarget.get();
            if (target == null) return;
            target.requestShare(holder);
        }
    }
}
