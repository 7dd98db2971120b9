/*
 * Checks and requests the three share permissions for VideoListFragment and routes the outcome
 * back to it. requestShareWithPermissionCheck either calls requestShare at once or stores a
 * pending request and asks the system. onRequestPermissionsResult, forwarded by the fragment, then
 * grants or denies that pending request. Only one pending request is kept at a time, in a static
 * field.
 */
package personal.iyuba.personalhomelibrary.ui.video.list;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class VideoListFragmentPermissionsDispatcher {

  /**
   * Request code matched in onRequestPermissionsResult; results with any other code are ignored.
   */
  private static final int REQUEST_REQUESTSHARE = 12;

  private static final String[] PERMISSION_REQUESTSHARE = new String[]{"android.permission.READ_PHONE_STATE", "android.permission.GET_ACCOUNTS", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private static GrantableRequest PENDING_REQUESTSHARE;

  private VideoListFragmentPermissionsDispatcher() {
  }

  static void requestShareWithPermissionCheck(VideoListFragment target, VideoListAdapter.VideoListHolder holder) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_REQUESTSHARE)) {
      target.requestShare(holder);
    } else {
      // Overwrites any earlier pending request, so only the latest holder is served when the
      // result comes back.
      PENDING_REQUESTSHARE = new VideoListFragmentRequestSharePermissionRequest(target, holder);
      target.requestPermissions(PERMISSION_REQUESTSHARE, REQUEST_REQUESTSHARE);
    }
  }

  static void onRequestPermissionsResult(VideoListFragment target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_REQUESTSHARE:
        // verifyPermissions needs every entry granted; a single refusal takes the denied branch.
        if (PermissionUtils.verifyPermissions(grantResults)) {
          if (PENDING_REQUESTSHARE != null) {
            PENDING_REQUESTSHARE.grant();
          }
        } else {
          target.requestShareDenied();
        }

        // Cleared in both branches so a later result with the same code cannot replay the request.
        PENDING_REQUESTSHARE = null;
        break;
      default:
        break;
    }
  }

  private static final class VideoListFragmentRequestSharePermissionRequest implements GrantableRequest {

    /**
     * Held weakly so the pending request does not keep the fragment alive; each callback does
     * nothing once the fragment is gone.
     */
    private final WeakReference<VideoListFragment> weakTarget;

    private final VideoListAdapter.VideoListHolder holder;

    private VideoListFragmentRequestSharePermissionRequest(VideoListFragment target,
                                                           VideoListAdapter.VideoListHolder holder) {
      this.weakTarget = new WeakReference<VideoListFragment>(target);
      this.holder = holder;
    }

    @Override
    public void proceed() {
      VideoListFragment target = weakTarget.get();
      if (target == null) return;
      target.requestPermissions(VideoListFragmentPermissionsDispatcher.PERMISSION_REQUESTSHARE, REQUEST_REQUESTSHARE);
    }

    @Override
    public void cancel() {
      VideoListFragment target = weakTarget.get();
      if (target == null) return;
      target.requestShareDenied();
    }

    @Override
    public void grant() {
      VideoListFragment target = weakTarget.get();
      if (target == null) return;
      target.requestShare(holder);
    }
  }
}
