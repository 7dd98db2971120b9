/*
 * Gates sharing from MyCommentFragment behind three runtime permissions. If all three are held,
 * requestShare runs now with the comment holder. Otherwise a pending request is stored and the
 * system is asked. The fragment forwards the result to onRequestPermissionsResult, which grants or
 * reports denial and then clears the stored request.
 */
package personal.iyuba.personalhomelibrary.ui.my;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

import personal.zaldenix.personalhomelibrary.ui.my.comment.CommentListAdapter;

final class MyCommentFragmentPermissionsDispatcher {

  /**
   * Code 7, distinct from codes 5 and 6, so results for different requests do not mix.
   */
  private static final int REQUEST_REQUESTSHARE = 7;

  private static final String[] PERMISSION_REQUESTSHARE = new String[] {"android.permission.READ_PHONE_STATE", "android.permission.GET_ACCOUNTS", "android.permission.WRITE_EXTERNAL_STORAGE"};

  /**
   * One pending share for all instances; a newer request replaces an older one before its result
   * arrives.
   */
  private static GrantableRequest PENDING_REQUESTSHARE;

  private MyCommentFragmentPermissionsDispatcher() {
  }

  static void requestShareWithPermissionCheck(MyCommentFragment target, CommentListAdapter.CommentHolder holder) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_REQUESTSHARE)) {
      target.requestShare(holder);
    } else {
      PENDING_REQUESTSHARE = new MyCommentFragmentRequestSharePermissionRequest(target, holder);
      target.requestPermissions(PERMISSION_REQUESTSHARE, REQUEST_REQUESTSHARE);
    }
  }

  /**
   * Only code 7 is handled. A grant runs the stored holder's share, and any refused entry calls
   * requestShareDenied instead.
   */
  static void onRequestPermissionsResult(MyCommentFragment target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_REQUESTSHARE:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        if (PENDING_REQUESTSHARE != null) {
          PENDING_REQUESTSHARE.grant();
        }
      } else {
        target.requestShareDenied();
      }
      // Cleared after any result, so the holder is released and a duplicate result grants nothing.
      PENDING_REQUESTSHARE = null;
      break;
      default:
      break;
    }
  }

  private static final class MyCommentFragmentRequestSharePermissionRequest implements GrantableRequest {

    /**
     * Weak, so a waiting request does not keep the fragment alive; every callback does nothing
     * once the fragment is gone.
     */
    private final WeakReference<MyCommentFragment> weakTarget;

    private final CommentListAdapter.CommentHolder holder;

    private MyCommentFragmentRequestSharePermissionRequest(MyCommentFragment target, CommentListAdapter.CommentHolder holder) {
      this.weakTarget = new WeakReference<MyCommentFragment>(target);
      this.holder = holder;
    }

    @Override
    public void proceed() {
      MyCommentFragment target = weakTarget.get();
      if (target == null) return;
      target.requestPermissions(PERMISSION_REQUESTSHARE, REQUEST_REQUESTSHARE);
    }

    @Override
    public void cancel() {
      MyCommentFragment target = weakTarget.get();
      if (target == null) return;
      target.requestShareDenied();
    }

    @Override
    public void grant() {
      MyCommentFragment target = weakTarget.get();
      if (target == null) return;
      target.requestShare(holder);
    }
  }
}
