/*
 * Binds the member management screen's back and delete icons, title and accomplish texts, and
 * RecyclerView to the activity's fields, and sets all five to null on unbind.
 */
package personal.iyuba.personalhomelibrary.ui.groupChat.EditGroupInfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import personal.iyuba.presonalhomelibrary.R;

public class MemberManageActivity_ViewBinding<T extends MemberManageActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MemberManageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup fails at once if the layout lacks that id or the view has another type, so the
    // layout and these fields must change together.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAccomplish = Utils.findRequiredViewAsType(source, R.id.tv_accomplish, "field 'tvAccomplish'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.ivDelete = null;
    target.tvTitle = null;
    target.tvAccomplish = null;
    target.mRecyclerView = null;

    this.target = null;
  }
}
