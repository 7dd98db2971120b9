/*
 * Same permission flow as the TitleFragmentNew dispatcher, for TitleFragment with request code 3.
 * A download runs at once when storage write permission is held; otherwise the holder waits in a
 * static pending request until onRequestPermissionsResult grants it or reports denial to the
 * fragment.
 */
package com.zaldenix.headlinelibrary.ui.title;

import com.zaldenix.headlinelibrary.ui.title.TitleAdapter.TitleHolder;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class TitleFragmentPermissionsDispatcher {
  private static final int REQUEST_REQUESTDOWNLOAD = 3;

  private static final String[] PERMISSION_REQUESTDOWNLOAD = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};

  /**
   * Static and single: a new request overwrites any unanswered one.
   */
  private static GrantableRequest PENDING_REQUESTDOWNLOAD;

  private TitleFragmentPermissionsDispatcher() {
  }

  static void requestDownloadWithPermissionCheck(TitleFragment target,
      TitleHolder holder) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_REQUESTDOWNLOAD)) {
      target.requestDownload(holder);
    } else {
      PENDING_REQUESTDOWNLOAD = new TitleFragmentRequestDownloadPermissionRequest(target, holder);
      target.requestPermissions(PERMISSION_REQUESTDOWNLOAD, REQUEST_REQUESTDOWNLOAD);
    }
  }

  static void onRequestPermissionsResult(TitleFragment target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_REQUESTDOWNLOAD:
      if (PermissionUtils.verifyPermissions(grantResults)) {
      if (PENDING_REQUESTDOWNLOAD != null) {
      PENDING_REQUESTDOWNLOAD.grant();
      }
      } else  {
      target.onRequestDenied();
      }
      // Reset after either outcome, so no stale holder can be granted later.
      PENDING_REQUESTDOWNLOAD = null;
        break;
      default:
        break;
    }
  }

  private static final class TitleFragmentRequestDownloadPermissionRequest implements GrantableRequest {
    /**
     * Weak reference, so a pending request never keeps the fragment alive; proceed, cancel and
     * grant do nothing once it has been collected.
     */
    private final WeakReference<TitleFragment> weakTarget;

    private final TitleHolder holder;

    private TitleFragmentRequestDownloadPermissionRequest(TitleFragment target,
        TitleHolder holder) {
      this.weakTarget = new WeakReference<TitleFragment>(target);
      this.holder = holder;
    }

    @Override
    public void proceed() {
      TitleFragment target = weakTarget.get();
      if (target == null) return;
      target.requestPermissions(PERMISSION_REQUESTDOWNLOAD, REQUEST_REQUESTDOWNLOAD);
    }

    @Override
    public void cancel() {
      TitleFragment target = weakTarget.get();
      if (target == null) return;
      target.onRequestDenied();
    }

    @Override
    public void grant() {
      TitleFragment target = weakTarget.get();
      if (target == null) return;
      target.requestDownload(holder);
    }
  }
}
