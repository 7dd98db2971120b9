/*
 * Looks up the item row's views by id, stores them in a DownloadHolder's fields, and wires the
 * checkbox and the row container to the holder's onCheckChanged and click methods. The constructor
 * must run after the row is inflated, because every lookup is required and fails if the id is
 * absent. unbind reverses each step and clears the target, so a second call throws.
 */
package com.zaldenix.imooclib.ui.download;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldenix.imooclib.R;

public class DownloadAdapter$DownloadHolder_ViewBinding<T extends DownloadAdapter.DownloadHolder> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the checked-change listener from the same view.
   */
  private View checkBoxView;

  private View containerView;

  @UiThread
  public DownloadAdapter$DownloadHolder_ViewBinding(final T target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'title'", TextView.class);
    target.tvclassNum = Utils.findRequiredViewAsType(source, R.id.text_lesson_number, "field 'tvclassNum'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.text_description, "field 'content'", TextView.class);
    target.pic = Utils.findRequiredViewAsType(source, R.id.image_class, "field 'pic'", ImageView.class);
    View view;
    // One lookup serves both the field and the listener, so both point at the same checkbox.
    view = Utils.findRequiredView(source, R.id.check_box, "field 'check' and method 'onCheckChanged'");
    target.check = Utils.castView(view, R.id.check_box, "field 'check'", CheckBox.class);
    checkBoxView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckChanged(p0, p1);
      }
    });
    target.oldPrice = Utils.findRequiredViewAsType(source, R.id.text_old_price, "field 'oldPrice'", TextView.class);
    target.newPrice = Utils.findRequiredViewAsType(source, R.id.text_new_price, "field 'newPrice'", TextView.class);
    target.viewCount = Utils.findRequiredViewAsType(source, R.id.text_view_count, "field 'viewCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_container, "method 'click'");
    containerView = view;
    // A debouncing listener ignores a rapid second click, so one tap calls click at most once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, and calling it again fails loudly rather than
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.tvclassNum = null;
    target.content = null;
    target.pic = null;
    target.check = null;
    target.oldPrice = null;
    target.newPrice = null;
    target.viewCount = null;

    ((CompoundButton) checkBoxView).setOnCheckedChangeListener(null);
    checkBoxView = null;
    containerView.setOnClickListener(null);
    containerView = null;

    this.target = null;
  }
}
