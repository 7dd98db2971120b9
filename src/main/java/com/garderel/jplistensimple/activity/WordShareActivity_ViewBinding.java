/*
 * Fills the share card's five display fields and wires the share button and the cancel text to the
 * activity's share() and cancel(). unbind() clears every field and removes both listeners; it
 * works once, and a second call throws.
 */
package com.garderel.jplistensimple.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garderel.jplistensimple.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the share card's texts and head picture, and sends the share and cancel clicks to the
 * activity.
 */
public class WordShareActivity_ViewBinding implements Unbinder {
  private WordShareActivity target;

  /**
   * The clicked views are kept apart from the typed fields so that unbind can still remove their
   * listeners after the fields are nulled.
   */
  private View btnShareView;

  private View txtCancelView;

  @UiThread
  public WordShareActivity_ViewBinding(WordShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WordShareActivity_ViewBinding(final WordShareActivity target, View source) {
    this.target = target;

    View view;
    target.txt_username = Utils.findRequiredViewAsType(source, R.id.txt_username, "field 'txt_username'", TextView.class);
    target.txt_level = Utils.findRequiredViewAsType(source, R.id.txt_level, "field 'txt_level'", TextView.class);
    target.txt_wordNum = Utils.findRequiredViewAsType(source, R.id.txt_wordNum, "field 'txt_wordNum'", TextView.class);
    target.txt_ratio = Utils.findRequiredViewAsType(source, R.id.txt_ratio, "field 'txt_ratio'", TextView.class);
    target.iv_elvator = Utils.findRequiredViewAsType(source, R.id.iv_elvator, "field 'iv_elvator'", CircleImageView.class);
    // One lookup serves as both field and click target: findRequiredView fetches the view and
    // castView checks that it is a Button.
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'btn_share' and method 'share'");
    target.btn_share = Utils.castView(view, R.id.btn_share, "field 'btn_share'", Button.class);
    btnShareView = view;
    // The debouncing listener drops a further click that arrives before the previous one has been
    // handled, so a double tap does not run share() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_cancel, "field 'txt_cancel' and method 'cancel'");
    target.txt_cancel = Utils.castView(view, R.id.txt_cancel, "field 'txt_cancel'", TextView.class);
    txtCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WordShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_username = null;
    target.txt_level = null;
    target.txt_wordNum = null;
    target.txt_ratio = null;
    target.iv_elvator = null;
    target.btn_share = null;
    target.txt_cancel = null;

    // Removing the listeners keeps the views from holding the target through the anonymous
    // listener classes.
    btnShareView.setOnClickListener(null);
    btnShareView = null;
    txtCancelView.setOnClickListener(null);
    txtCancelView = null;
  }
}
