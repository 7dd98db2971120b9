/*
 * Lets the fragment's share action run only once three runtime permissions are held.
 * requestShareWithPermissionCheck runs the share at once when all three are held. Otherwise it
 * stores a pending request that holds the fragment weakly along with the list holder, then asks
 * the system for the permissions. The fragment must pass its permission results to
 * onRequestPermissionsResult here. That method grants the pending request when all results are
 * granted, reports the denial otherwise, and then clears the request.
 */
package personal.iyuba.personalhomelibrary.ui.my;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

import personal.iyuba.personalhomelibrary.ui.my.speechList.SpeechListAdapter;

final class MySpeechFragmentPermissionsDispatcher {
  /**
   * Request code used in onRequestPermissionsResult to pick out the results of this request.
   */
  private static final int REQUEST_REQUESTSHARE = 8;

  private static final String[] PERMISSION_REQUESTSHARE = new String[] {"android.permission.READ_PHONE_STATE", "android.permission.GET_ACCOUNTS", "android.permission.WRITE_EXTERNAL_STORAGE"};

  /**
   * Only one pending share is kept, so a second request made before the result arrives replaces
   * the first.
   */
  private static GrantableRequest PENDING_REQUESTSHARE;

  private MySpeechFragmentPermissionsDispatcher() {
  }

  static void requestShareWithPermissionCheck(MySpeechFragment target,
      SpeechListAdapter.SpeechHolder holder) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_REQUESTSHARE)) {
      target.requestShare(holder);
    } else {
      PENDING_REQUESTSHARE = new MySpeechFragmentRequestSharePermissionRequest(target, holder);
      target.requestPermissions(PERMISSION_REQUESTSHARE, REQUEST_REQUESTSHARE);
    }
  }

  static void onRequestPermissionsResult(MySpeechFragment target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_REQUESTSHARE:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        if (PENDING_REQUESTSHARE != null) {
          PENDING_REQUESTSHARE.grant();
        }
      } else {

          target.requestShareDenied();
      }
      // Cleared after either outcome, so a later result cannot replay an old share.
      PENDING_REQUESTSHARE = null;
        break;
      default:
        break;
    }
  }

  private static final class MySpeechFragmentRequestSharePermissionRequest implements GrantableRequest {
    /**
     * Held weakly so a waiting request does not keep a destroyed fragment alive; each action below
     * does nothing once the fragment is gone.
     */
    private final WeakReference<MySpeechFragment> weakTarget;

    private final SpeechListAdapter.SpeechHolder holder;

    private MySpeechFragmentRequestSharePermissionRequest(MySpeechFragment target,
         SpeechListAdapter.SpeechHolder holder) {
      this.weakTarget = new WeakReference<>(target);
      this.holder = holder;
    }

    @Override
    public void proceed() {
      MySpeechFragment target = weakTarget.get();
      if (target == null) return;
      target.requestPermissions(MySpeechFragmentPermissionsDispatcher.PERMISSION_REQUESTSHARE, REQUEST_REQUESTSHARE);
    }

    @Override
    public void cancel() {
      MySpeechFragment target = weakTarget.get();
      if (target == null) return;
      target.requestShareDenied();
    }

    @Override
    public void grant() {
      MySpeechFragment target = weakTarget.get();
      if (target == null) return;
      target.requestShare(holder);
    }
  }
}
