/*
 * Binds a list row's province and school-name text views into a holder's fields, and nulls them
 * again on unbind. A second unbind throws because `target` is already null.
 */
package personal.zaldenix.personalhomelibrary.ui.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import personal.zaldenix.presonalhomelibrary.R;

public class UniversityAdapter$UniversityHolder_ViewBinding<T extends UniversityAdapter.UniversityHolder> implements Unbinder {
  protected T target;

  @UiThread
  public UniversityAdapter$UniversityHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Both ids are required; a row layout missing either one throws while the holder is being
    // built.
    target.mProvincetv = Utils.findRequiredViewAsType(source, R.id.province, "field 'mProvincetv'", TextView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.schoolname, "field 'mNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mProvincetv = null;
    target.mNameTv = null;

    this.target = null;
  }
}
