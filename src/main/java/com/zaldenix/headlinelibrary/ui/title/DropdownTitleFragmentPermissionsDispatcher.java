/*
 * Starts a title list's download only once storage write permission is held: with it,
 * requestDownload runs at once; without it, a pending request keeps the fragment and holder, and
 * the fragment asks for the permission. The fragment must forward its permission results to
 * onRequestPermissionsResult, which grants the pending request or calls onRequestDenied and then
 * clears it. The pending request holds the fragment only weakly, so a fragment that is gone is
 * skipped.
 */
package com.zaldenix.headlinelibrary.ui.title;

import com.zaldenix.headlinelibrary.ui.title.TitleAdapter.TitleHolder;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * Routes storage-permission checks for downloads started from DropdownTitleFragment. At most one
 * request is kept pending at a time, and it is shared by all instances.
 */
final class DropdownTitleFragmentPermissionsDispatcher {
  /**
   * This differs from the 3 and 4 used for TitleFragment and TitleFragmentNew, so each fragment's
   * results match only its own request.
   */
  private static final int REQUEST_REQUESTDOWNLOAD = 5;

  private static final String[] PERMISSION_REQUESTDOWNLOAD = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};

  private static GrantableRequest PENDING_REQUESTDOWNLOAD;

  private DropdownTitleFragmentPermissionsDispatcher() {
  }

  static void requestDownloadWithPermissionCheck(DropdownTitleFragment target,
      TitleHolder holder) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_REQUESTDOWNLOAD)) {
      target.requestDownload(holder);
    } else {
      // A second request made before the result replaces the first, so only the latest holder is
      // downloaded.
      PENDING_REQUESTDOWNLOAD = new DropdownTitleFragmentRequestDownloadPermissionRequest(target, holder);
      target.requestPermissions(PERMISSION_REQUESTDOWNLOAD, REQUEST_REQUESTDOWNLOAD);
    }
  }

  static void onRequestPermissionsResult(DropdownTitleFragment target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_REQUESTDOWNLOAD:
      if (PermissionUtils.verifyPermissions(grantResults)) {
      // Null when the result comes with no pending request, e.g. a second result after one was
      // handled; then a grant starts nothing.
      if (PENDING_REQUESTDOWNLOAD != null) {
      PENDING_REQUESTDOWNLOAD.grant();
      }
      } else  {
      target.onRequestDenied();
      }
      // Cleared after a grant and after a denial, so a repeated result cannot start the same
      // download twice.
      PENDING_REQUESTDOWNLOAD = null;
        break;
      default:
        break;
    }
  }

  private static final class DropdownTitleFragmentRequestDownloadPermissionRequest implements GrantableRequest {
    private final WeakReference<DropdownTitleFragment> weakTarget;

    private final TitleHolder holder;

    private DropdownTitleFragmentRequestDownloadPermissionRequest(DropdownTitleFragment target,
        TitleHolder holder) {
      this.weakTarget = new WeakReference<DropdownTitleFragment>(target);
      this.holder = holder;
    }

    @Override
    public void proceed() {
      DropdownTitleFragment target = weakTarget.get();
      if (target == null) return;
      // Asks again under the same code, so the answer comes back through
      // onRequestPermissionsResult.
      target.requestPermissions(PERMISSION_REQUESTDOWNLOAD, REQUEST_REQUESTDOWNLOAD);
    }

    @Override
    public void cancel() {
      DropdownTitleFragment target = weakTarget.get();
      if (target == null) return;
      target.onRequestDenied();
    }

    @Override
    public void grant() {
      DropdownTitleFragment target = weakTarget.get();
      if (target == null) return;
      target.requestDownload(holder);
    }
  }
}
