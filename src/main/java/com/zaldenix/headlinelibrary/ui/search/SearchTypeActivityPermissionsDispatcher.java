/*
 * Guards a row download behind WRITE_EXTERNAL_STORAGE. If the permission is held, requestDownload
 * runs at once. Otherwise a pending request is stored, holding the activity weakly and the row
 * holder, and the system permission prompt is shown. When the activity forwards the result for
 * this request code, the dispatcher either grants the pending request, which calls
 * requestDownload, or calls onDownloadDenied, and then clears the pending slot. Only one request
 * is kept, so a second request before the result replaces the first holder.
 */
package com.zaldenix.headlinelibrary.ui.search;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class SearchTypeActivityPermissionsDispatcher {

  /**
   * onRequestPermissionsResult only acts on this code; other codes fall through untouched.
   */
  private static final int REQUEST_REQUESTDOWNLOAD = 2;

  private static final String[] PERMISSION_REQUESTDOWNLOAD = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};

  /**
   * Single static slot; each new request overwrites it, and any result for this code nulls it.
   */
  private static GrantableRequest PENDING_REQUESTDOWNLOAD;

  private SearchTypeActivityPermissionsDispatcher() {
  }

  static void requestDownloadWithPermissionCheck(SearchTypeActivity target, SearchTypeAdapter.SearchHolder holder) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_REQUESTDOWNLOAD)) {
      target.requestDownload(holder);
    } else {
      PENDING_REQUESTDOWNLOAD = new SearchTypeActivityRequestDownloadPermissionRequest(target, holder);
      ActivityCompat.requestPermissions(target, PERMISSION_REQUESTDOWNLOAD, REQUEST_REQUESTDOWNLOAD);
    }
  }

  static void onRequestPermissionsResult(SearchTypeActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_REQUESTDOWNLOAD:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          if (PENDING_REQUESTDOWNLOAD != null) {
            PENDING_REQUESTDOWNLOAD.grant();
          }
        } else {
          target.onDownloadDenied();
        }
        // Cleared on both grant and denial, so a later result cannot grant a stale holder.
        PENDING_REQUESTDOWNLOAD = null;
        break;
      default:
        break;
    }
  }

  private static final class SearchTypeActivityRequestDownloadPermissionRequest implements GrantableRequest {

    /**
     * The weak reference keeps a pending request from holding on to a destroyed activity; each
     * callback returns quietly if the activity is gone.
     */
    private final WeakReference<SearchTypeActivity> weakTarget;

    private final SearchTypeAdapter.SearchHolder holder;

    private SearchTypeActivityRequestDownloadPermissionRequest(SearchTypeActivity target, SearchTypeAdapter.SearchHolder holder) {
      this.weakTarget = new WeakReference<>(target);
      this.holder = holder;
    }

    /**
     * proceed asks again, cancel reports a denial and grant runs the download; within this class,
     * only grant is called.
     */
    @Override
    public void proceed() {
      SearchTypeActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_REQUESTDOWNLOAD, REQUEST_REQUESTDOWNLOAD);
    }

    @Override
    public void cancel() {
      SearchTypeActivity target = weakTarget.get();
      if (target == null) return;
      target.onDownloadDenied();
    }

    @Override
    public void grant() {
      SearchTypeActivity target = weakTarget.get();
      if (target == null) return;
      target.requestDownload(holder);
    }
  }
}
