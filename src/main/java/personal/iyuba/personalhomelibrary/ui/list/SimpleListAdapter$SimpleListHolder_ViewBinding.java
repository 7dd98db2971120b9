/*
 * Attaches the three row views of a SimpleListHolder from its inflated item view, and clears them
 * again. The constructor looks each view up by id and expected type. unbind nulls the fields and
 * the stored target, so it works once per binding.
 */
package personal.iyuba.personalhomelibrary.ui.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import personal.iyuba.presonalhomelibrary.R;

public class SimpleListAdapter$SimpleListHolder_ViewBinding<T extends SimpleListAdapter.SimpleListHolder>
    implements Unbinder {
  protected T target;

  /**
   * findRequiredViewAsType throws if the id is absent or of another type; the quoted field name is
   * used in that error.
   */
  @UiThread public SimpleListAdapter$SimpleListHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mImageUserRound =
        Utils.findRequiredViewAsType(source, R.id.image_user_round, "field 'mImageUserRound'",
            CircleImageView.class);
    target.mTextUsername =
        Utils.findRequiredViewAsType(source, R.id.text_username, "field 'mTextUsername'",
            TextView.class);
    target.mIvVipStatues =
        Utils.findRequiredViewAsType(source, R.id.iv_vip_statues, "field 'mIvVipStatues'",
            ImageView.class);
  }

  @CallSuper @Override public void unbind() {
    T target = this.target;
    // A second unbind finds target already null, because the last step clears it, and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImageUserRound = null;
    target.mTextUsername = null;
    target.mIvVipStatues = null;

    this.target = null;
  }
}
