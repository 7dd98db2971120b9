/*
 * Runs an audio-evaluation fragment's file-play and record actions only after the needed Android
 * runtime permissions are held. Each request method calls the fragment directly when the
 * permissions are already granted. Otherwise it stores a pending request in a static field and
 * asks the fragment to request the permissions. The fragment must forward its permission result to
 * onRequestPermissionsResult, which uses the request code to pick the pending request. On approval
 * it grants that request, on denial it tells the fragment which kind of refusal occurred, and in
 * both cases it clears the pending slot.
 */
package com.garderel.jplistensimple.fragment;

import com.garderel.jplistensimple.adapter.SearchWordAdapter;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class AudioEvaluteFragmentPermissionsDispatcher {

    /**
     * Request codes 0 and 1 are the only way onRequestPermissionsResult tells the two flows apart,
     * so they must stay distinct.
     */
    private static final int REQUEST_REQUESTFILEPLAY = 0;

    private static final int REQUEST_REQUESTRECORD = 1;

    private static final String[] PERMISSION_REQUESTFILEPLAY = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * Recording needs both microphone and storage access, and the self-check passes only when
     * every listed permission is already held.
     */
    private static final String[] PERMISSION_REQUESTRECORD = new String[] {"android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * Only one pending request of each kind is remembered because these fields are static; a
     * second request made before the result arrives replaces the first.
     */
    private static GrantableRequest PENDING_REQUESTFILEPLAY;

    private static GrantableRequest PENDING_REQUESTRECORD;

    private AudioEvaluteFragmentPermissionsDispatcher() {
    }

    static void requestFilePlayWithPermissionCheck(AudioEvaluteFragment target, SearchWordAdapter.SentenceViewHolder holder) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_REQUESTFILEPLAY)) {
            target.requestFilePlay(holder);
        } else {
            // The holder is saved with the request so the same row can be played once the user
            // approves.
            PENDING_REQUESTFILEPLAY = new AudioEvaluteFragmentRequestFilePlayPermissionRequest(target, holder);
            target.requestPermissions(PERMISSION_REQUESTFILEPLAY, REQUEST_REQUESTFILEPLAY);
        }
    }

    static void requestRecordWithPermissionCheck(AudioEvaluteFragment target, SearchWordAdapter.SentenceViewHolder holder) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_REQUESTRECORD)) {
            target.requestRecord(holder);
        } else {
            PENDING_REQUESTRECORD = new AudioEvaluteFragmentRequestRecordPermissionRequest(target, holder);
            target.requestPermissions(PERMISSION_REQUESTRECORD, REQUEST_REQUESTRECORD);
        }
    }

    /**
     * An unknown request code falls to default and is ignored.
     */
    static void onRequestPermissionsResult(AudioEvaluteFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_REQUESTFILEPLAY:
                // Approval requires every entry in grantResults to be granted.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (PENDING_REQUESTFILEPLAY != null) {
                        PENDING_REQUESTFILEPLAY.grant();
                    }
                } else {
                    // After a denial, a false rationale flag typically means the user chose not to
                    // be asked again, so a separate notice is shown instead of the plain denial
                    // callback.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_REQUESTFILEPLAY)) {
                        target.showInfo1();
                    } else {
                        target.requestFileDenied();
                    }
                }
                // The pending request is cleared on both approval and denial, so a late or
                // repeated result cannot grant it twice.
                PENDING_REQUESTFILEPLAY = null;
                break;
            case REQUEST_REQUESTRECORD:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (PENDING_REQUESTRECORD != null) {
                        PENDING_REQUESTRECORD.grant();
                    }
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_REQUESTRECORD)) {
                        target.showInfo();
                    } else {
                        target.requestEvaluateDenied();
                    }
                }
                PENDING_REQUESTRECORD = null;
                break;
            default:
                break;
        }
    }

    /**
     * Holds the fragment only weakly so a waiting request does not keep a destroyed fragment
     * alive; each callback returns silently once the fragment has been collected.
     */
    private static final class AudioEvaluteFragmentRequestFilePlayPermissionRequest implements GrantableRequest {

        private final WeakReference<AudioEvaluteFragment> weakTarget;

        private final SearchWordAdapter.SentenceViewHolder holder;

        private AudioEvaluteFragmentRequestFilePlayPermissionRequest(AudioEvaluteFragment target, SearchWordAdapter.SentenceViewHolder holder) {
            this.weakTarget = new WeakReference<AudioEvaluteFragment>(target);
            this.holder = holder;
        }

        @Override
        public void proceed() {
            AudioEvaluteFragment target = weakTarget.get();
            if (target == null) return;
            // Re-asks with the same request code so the answer comes back through the file-play
            // case.
            target.requestPermissions(PERMISSION_REQUESTFILEPLAY, REQUEST_REQUESTFILEPLAY);
        }

        @Override
        public void cancel() {
            AudioEvaluteFragment target = weakTarget.get();
            if (target == null) return;
            target.requestFileDenied();
        }

        @Override
        public void grant() {
            AudioEvaluteFragment target = weakTarget.get();
            if (target == null) return;
            target.requestFilePlay(holder);
        }
    }

    /**
     * Mirrors the file-play request but targets the record action and reports denial through
     * requestEvaluateDenied.
     */
    private static final class AudioEvaluteFragmentRequestRecordPermissionRequest implements GrantableRequest {

        private final WeakReference<AudioEvaluteFragment> weakTarget;

        private final SearchWordAdapter.SentenceViewHolder holder;

        private AudioEvaluteFragmentRequestRecordPermissionRequest(AudioEvaluteFragment target, SearchWordAdapter.SentenceViewHolder holder) {
            this.weakTarget = new WeakReference<AudioEvaluteFragment>(target);
            this.holder = holder;
        }

        @Override
        public void proceed() {
            AudioEvaluteFragment target = weakTarget.get();
            if (target == null) return;
            target.requestPermissions(PERMISSION_REQUESTRECORD, REQUEST_REQUESTRECORD);
        }

        @Override
        public void cancel() {
            AudioEvaluteFragment target = weakTarget.get();
            if (target == null) return;
            target.requestEvaluateDenied();
        }

        @Override
        public void grant() {
            AudioEvaluteFragment target = weakTarget.get();
            if (target == null) return;
            target.requestRecord(holder);
        }
    }
}
