/*
 * Runs three ChattingActivity actions behind Android runtime permissions: reading (phone state,
 * storage, camera), audio recording and location. Each ...WithPermissionCheck method runs its
 * action at once when every permission in its group is already held. Otherwise it stores a
 * GrantableRequest carrying the call's argument in a static slot and asks the system for the whole
 * group. The activity must forward its permission result to onRequestPermissionsResult, which
 * matches the request code, runs the stored request or the matching ...Denied callback, and then
 * empties that slot.
 */
package personal.iyuba.personalhomelibrary.ui.message;

import android.support.v4.app.ActivityCompat;
import android.view.View;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class ChattingActivityPermissionsDispatcher {
    /**
     * Request code sent with the group and matched in onRequestPermissionsResult; the three codes
     * 0, 1 and 2 must stay distinct or results would be routed to the wrong action.
     */
    private static final int REQUEST_READPERMISSION = 0;

    /**
     * Deferred readPermission call waiting for the system answer. It is static, so it is shared by
     * every activity instance, and a second request made before the answer arrives overwrites the
     * first.
     */
    private static GrantableRequest PENDING_READPERMISSION;

    private static final int REQUEST_REQUESTAUDIO = 1;

    private static GrantableRequest PENDING_REQUESTAUDIO;

    private static final int REQUEST_REQUESTLOCAL = 2;

    private static GrantableRequest PENDING_REQUESTLOCAL;

    /**
     * Every permission in a group must be granted before the guarded action runs; one denial sends
     * the whole group to the denied path.
     */
    private static final String[] PERMISSION_READPERMISSION = new String[] {"android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};

    private static final String[] PERMISSION_REQUESTAUDIO = new String[] {"android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private static final String[] PERMISSION_REQUESTLOCAL = new String[] {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
    /**
     * Only static entry points are used, so no instance is ever created.
     */
    private ChattingActivityPermissionsDispatcher() {
    }

    static void readPermissionWithPermissionCheck(ChattingActivity target, int type) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_READPERMISSION)) {
            target.readPermission(type);
        } else {
            // Stored before the system dialog opens so the result handler can find the captured
            // type, e.g. type 3 is later replayed as readPermission(3).
            PENDING_READPERMISSION = new ChattingActivityReadPermissionPermissionRequest(target, type);
            ActivityCompat.requestPermissions(target, PERMISSION_READPERMISSION, REQUEST_READPERMISSION);
        }
    }

    static void requestAudioWithPermissionCheck(ChattingActivity target, View v) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_REQUESTAUDIO)) {
            target.requestAudio(v);
        } else {
            PENDING_REQUESTAUDIO = new ChattingActivityRequestAudioPermissionRequest(target, v);
            ActivityCompat.requestPermissions(target, PERMISSION_REQUESTAUDIO, REQUEST_REQUESTAUDIO);
        }
    }

    static void requestLocalWithPermissionCheck(ChattingActivity target,
            boolean isOnCreat) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_REQUESTLOCAL)) {
            target.requestLocal(isOnCreat);
        } else {
            PENDING_REQUESTLOCAL = new ChattingActivityRequestLocalPermissionRequest(target, isOnCreat);
            ActivityCompat.requestPermissions(target, PERMISSION_REQUESTLOCAL, REQUEST_REQUESTLOCAL);
        }
    }

    /**
     * Only grantResults is inspected, not which permissions they belong to. An unknown requestCode
     * falls to default and changes nothing.
     */
    static void onRequestPermissionsResult(ChattingActivity target, int requestCode,
            int[] grantResults) {
        switch (requestCode) {
            case REQUEST_READPERMISSION:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    // A result can arrive with no stored request, for example after the slot was
                    // already cleared; then success runs nothing.
                    if (PENDING_READPERMISSION != null) {
                     PENDING_READPERMISSION.grant();
                    }
                } else {
                    target.readPermissionDenied();
                }
                // Cleared on both outcomes so a later result cannot replay an old request, and so
                // the captured argument is released.
                PENDING_READPERMISSION = null;
                break;
            case REQUEST_REQUESTAUDIO:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (PENDING_REQUESTAUDIO != null) {
                     PENDING_REQUESTAUDIO.grant();
                    }
                } else {
                    target.requestAudioDenied();
                }
                PENDING_REQUESTAUDIO = null;
                break;
            case REQUEST_REQUESTLOCAL:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (PENDING_REQUESTLOCAL != null) {
                        PENDING_REQUESTLOCAL.grant();
                    }
                } else {
                    target.requestLocalDenied();
                }
                PENDING_REQUESTLOCAL = null;
                break;
            default:
                break;
        }
    }

    /**
     * Replays readPermission with the captured type. proceed re-asks for the same group, cancel
     * reports denial and grant runs the action. Each method does nothing once the activity has
     * been collected, because it is held only weakly.
     */
    private static final class ChattingActivityReadPermissionPermissionRequest implements GrantableRequest {
        private final WeakReference<ChattingActivity> weakTarget;

        private final int type;

        private ChattingActivityReadPermissionPermissionRequest(ChattingActivity target, int type) {
            this.weakTarget = new WeakReference<ChattingActivity>(target);
            this.type = type;
        }

        @Override
        public void proceed() {
            ChattingActivity target = weakTarget.get();
            // The activity may have been destroyed while the system dialog was showing; the weak
            // reference then yields null.
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_READPERMISSION, REQUEST_READPERMISSION);
        }

        @Override
        public void cancel() {
            ChattingActivity target = weakTarget.get();
            if (target == null) return;
            target.readPermissionDenied();
        }

        @Override
        public void grant() {
            ChattingActivity target = weakTarget.get();
            if (target == null) return;
            target.readPermission(type);
        }
    }

    /**
     * Same pattern for audio recording. The View argument is held by a normal reference, while
     * only the activity is held weakly.
     */
    private static final class ChattingActivityRequestAudioPermissionRequest implements GrantableRequest {
        private final WeakReference<ChattingActivity> weakTarget;

        private final View v;

        private ChattingActivityRequestAudioPermissionRequest(ChattingActivity target, View v) {
            this.weakTarget = new WeakReference<ChattingActivity>(target);
            this.v = v;
        }

        @Override
        public void proceed() {
            ChattingActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_REQUESTAUDIO, REQUEST_REQUESTAUDIO);
        }

        @Override
        public void cancel() {
            ChattingActivity target = weakTarget.get();
            if (target == null) return;
            target.requestAudioDenied();
        }

        @Override
        public void grant() {
            ChattingActivity target = weakTarget.get();
            if (target == null) return;
            target.requestAudio(v);
        }
    }

    /**
     * Same pattern for location, carrying the isOnCreat flag through to requestLocal.
     */
    private static final class ChattingActivityRequestLocalPermissionRequest implements GrantableRequest {
        private final WeakReference<ChattingActivity> weakTarget;

        private final boolean isOnCreat;

        private ChattingActivityRequestLocalPermissionRequest(ChattingActivity target,
                boolean isOnCreat) {
            this.weakTarget = new WeakReference<ChattingActivity>(target);
            this.isOnCreat = isOnCreat;
        }

        @Override
        public void proceed() {
            ChattingActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_REQUESTLOCAL, REQUEST_REQUESTLOCAL);
        }

        @Override
        public void cancel() {
            ChattingActivity target = weakTarget.get();
            if (target == null) return;
            target.requestLocalDenied();
        }

        @Override
        public void grant() {
            ChattingActivity target = weakTarget.get();
            if (target == null) return;
            target.requestLocal(isOnCreat);
        }
    }
}
