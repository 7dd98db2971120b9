/*
 * Gates the fragment's requestRecord behind the record and storage permissions.
 * requestRecordWithPermissionCheck runs it at once when both are held. Otherwise it stores a
 * pending request holding the view holder and asks the system using request code 3. The fragment
 * forwards the result to onRequestPermissionsResult, which either grants the pending request or
 * picks one of two denial handlers, and then clears the pending slot.
 */
package com.garderel.jplistensimple.jps.fragment;

import com.garderel.jplistensimple.adapter.LessonEvaluteAdapter;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class LessonAudioEvaluteFragmentPermissionsDispatcher {
  private static final int REQUEST_REQUESTRECORD = 3;

  private static final String[] PERMISSION_REQUESTRECORD = new String[] {"android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE"};

  /**
   * A single static slot, so a newer request replaces one still unanswered; it is cleared after
   * any result for this request code.
   */
  private static GrantableRequest PENDING_REQUESTRECORD;

  private LessonAudioEvaluteFragmentPermissionsDispatcher() {
  }

  static void requestRecordWithPermissionCheck(LessonAudioEvaluteFragment target,
      LessonEvaluteAdapter.SentenceViewHolder holder) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_REQUESTRECORD)) {
      target.requestRecord(holder);
    } else {
      PENDING_REQUESTRECORD = new LessonAudioEvaluteFragmentRequestRecordPermissionRequest(target, holder);
      target.requestPermissions(PERMISSION_REQUESTRECORD, REQUEST_REQUESTRECORD);
    }
  }

  static void onRequestPermissionsResult(LessonAudioEvaluteFragment target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_REQUESTRECORD:
        // Succeeds only if every grant result is granted; with no stored request, nothing runs.
        if (PermissionUtils.verifyPermissions(grantResults)) {
          if (PENDING_REQUESTRECORD != null) {
            PENDING_REQUESTRECORD.grant();
          }
        } else {
          // After a denial, no rationale means the user chose never to be asked again, so showInfo
          // runs; otherwise requestEvaluateDenied runs.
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

  private static final class LessonAudioEvaluteFragmentRequestRecordPermissionRequest implements GrantableRequest {
    /**
     * Weak, so the static pending request does not keep the fragment alive; each method returns
     * silently once the fragment has been collected.
     */
    private final WeakReference<LessonAudioEvaluteFragment> weakTarget;

    private final LessonEvaluteAdapter.SentenceViewHolder holder;

    private LessonAudioEvaluteFragmentRequestRecordPermissionRequest(LessonAudioEvaluteFragment target,
        LessonEvaluteAdapter.SentenceViewHolder holder) {
      this.weakTarget = new WeakReference<LessonAudioEvaluteFragment>(target);
      this.holder = holder;
    }

    @Override
    public void proceed() {
      LessonAudioEvaluteFragment target = weakTarget.get();
      if (target == null) return;
      // Asks again with the same permissions and request code, so the result comes back through
      // the same switch case.
      target.requestPermissions(PERMISSION_REQUESTRECORD, REQUEST_REQUESTRECORD);
    }

    @Override
    public void cancel() {
      LessonAudioEvaluteFragment target = weakTarget.get();
      if (target == null) return;
      target.requestEvaluateDenied();
    }

    @Override
    public void grant() {
      LessonAudioEvaluteFragment target = weakTarget.get();
      if (target == null) return;
      target.requestRecord(this.holder);
    }
  }
}
