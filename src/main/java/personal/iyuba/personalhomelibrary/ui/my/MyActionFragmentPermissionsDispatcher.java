/*
 * Gates MyActionFragment's write and share actions behind runtime permission checks. Each check
 * either runs the action at once, when every listed permission is already held, or stores a
 * pending request carrying both holders and asks the system. The fragment must forward its
 * permission result to onRequestPermissionsResult. That method uses the request code to find the
 * pending request, then grants it or reports denial and clears it. Pending requests live in static
 * fields, so all fragment instances share them.
 */
package personal.iyuba.personalhomelibrary.ui.my;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

import personal.iyuba.personalhomelibrary.ui.my.doing.DoingAdapter;
import personal.zaldenix.personalhomelibrary.ui.my.doing.DoingNewAdapter;

final class MyActionFragmentPermissionsDispatcher {

  /**
   * Request code that routes the storage result in onRequestPermissionsResult; it must differ from
   * REQUEST_REQUESTSHARE (5), or both results would land in the same case.
   */
  private static final int REQUEST_REQUESTWRITE = 6;

  private static final String[] PERMISSION_REQUESTWRITE = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  /**
   * Holds one pending write at a time; a second call made before the result arrives replaces the
   * first, so only the latest pair of holders is granted.
   */
  private static GrantableRequest PENDING_REQUESTWRITE;

  private static final int REQUEST_REQUESTSHARE = 5;

  private static final String[] PERMISSION_REQUESTSHARE = new String[] {"android.permission.READ_PHONE_STATE", "android.permission.GET_ACCOUNTS", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private static GrantableRequest PENDING_REQUESTSHARE;

  private MyActionFragmentPermissionsDispatcher() {
  }

  /**
   * When both storage permissions are held, requestWrite runs now. Otherwise the holders are saved
   * and the system prompt starts, and requestWrite runs later from onRequestPermissionsResult, or
   * requestWriteDenied runs instead.
   */
  static void requestWriteWithPermissionCheck(MyActionFragment target, DoingAdapter.DoingHolder holder, DoingNewAdapter.DoingHolder newHolder) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_REQUESTWRITE)) {
      target.requestWrite(holder, newHolder);
    } else {
      PENDING_REQUESTWRITE = new MyActionFragmentRequestWritePermissionRequest(target, holder, newHolder);
      target.requestPermissions(PERMISSION_REQUESTWRITE, REQUEST_REQUESTWRITE);
    }
  }

  static void requestShareWithPermissionCheck(MyActionFragment target, DoingAdapter.DoingHolder holder, DoingNewAdapter.DoingHolder newHolder) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_REQUESTSHARE)) {
      target.requestShare(holder, newHolder);
    } else {
      PENDING_REQUESTSHARE = new MyActionFragmentRequestSharePermissionRequest(target, holder, newHolder);
      target.requestPermissions(PERMISSION_REQUESTSHARE, REQUEST_REQUESTSHARE);
    }
  }

  /**
   * The fragment must call this from its own onRequestPermissionsResult; codes other than 5 and 6
   * fall to default and are ignored. A result counts as granted only if verifyPermissions accepts
   * every entry; any refusal calls the denied method, which receives no holders.
   */
  static void onRequestPermissionsResult(MyActionFragment target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_REQUESTWRITE:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        if (PENDING_REQUESTWRITE != null) {
          PENDING_REQUESTWRITE.grant();
        }
      } else {
        target.requestWriteDenied();
      }
      // Cleared after every result, granted or not, so a repeated result for the same code finds
      // null and grants nothing.
      PENDING_REQUESTWRITE = null;
      break;
      case REQUEST_REQUESTSHARE:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        if (PENDING_REQUESTSHARE != null) {
          PENDING_REQUESTSHARE.grant();
        }
      } else {
        target.requestShareDenied();
      }
      PENDING_REQUESTSHARE = null;
      break;
      default:
      break;
    }
  }

  /**
   * Keeps the fragment through a WeakReference so a waiting request does not hold it in memory;
   * each callback returns silently once the fragment has been collected. The holders are held
   * strongly and handed back unchanged.
   */
  private static final class MyActionFragmentRequestWritePermissionRequest implements GrantableRequest {

    private final WeakReference<MyActionFragment> weakTarget;

    private final DoingAdapter.DoingHolder holder;
    private final DoingNewAdapter.DoingHolder newHolder;

    private MyActionFragmentRequestWritePermissionRequest(MyActionFragment target, DoingAdapter.DoingHolder holder, DoingNewAdapter.DoingHolder newHolder) {
      this.weakTarget = new WeakReference<MyActionFragment>(target);
      this.holder = holder;
      this.newHolder = newHolder;
    }

    @Override
    public void proceed() {
      MyActionFragment target = weakTarget.get();
      if (target == null) return;
      // Re-issues the same permissions with the same code, so the answer returns through the
      // REQUEST_REQUESTWRITE case.
      target.requestPermissions(PERMISSION_REQUESTWRITE, REQUEST_REQUESTWRITE);
    }

    @Override
    public void cancel() {
      MyActionFragment target = weakTarget.get();
      if (target == null) return;
      target.requestWriteDenied();
    }

    @Override
    public void grant() {
      MyActionFragment target = weakTarget.get();
      if (target == null) return;
      target.requestWrite(holder, newHolder);
    }
  }

  /**
   * Same pattern as the write request, but proceed asks for the three share permissions with code
   * 5, cancel calls requestShareDenied and grant calls requestShare.
   */
  private static final class MyActionFragmentRequestSharePermissionRequest implements GrantableRequest {

    private final WeakReference<MyActionFragment> weakTarget;

    private final DoingAdapter.DoingHolder holder;
    private final DoingNewAdapter.DoingHolder newHolder;

    private MyActionFragmentRequestSharePermissionRequest(MyActionFragment target, DoingAdapter.DoingHolder holder, DoingNewAdapter.DoingHolder newHolder) {
      this.weakTarget = new WeakReference<MyActionFragment>(target);
      this.holder = holder;
      this.newHolder = newHolder;
    }

    @Override
    public void proceed() {
      MyActionFragment target = weakTarget.get();
      if (target == null) return;
      target.requestPermissions(PERMISSION_REQUESTSHARE, REQUEST_REQUESTSHARE);
    }

    @Override
    public void cancel() {
      MyActionFragment target = weakTarget.get();
      if (target == null) return;
      target.requestShareDenied();
    }

    @Override
    public void grant() {
      MyActionFragment target = weakTarget.get();
      if (target == null) return;
      target.requestShare(holder, newHolder);
    }
  }
}
