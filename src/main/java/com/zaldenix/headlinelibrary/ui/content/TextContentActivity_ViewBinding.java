/*
 * Connects a TextContentActivity to its views and to the more-button click. Each field is looked
 * up by id in the source view and cast to its type, throwing an exception if a view is absent.
 * unbind nulls the fields and detaches the click listener, and it may be called only once.
 */
package com.zaldenix.headlinelibrary.ui.content;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldenix.headlinelibrary.R;

public class TextContentActivity_ViewBinding implements Unbinder {
  private TextContentActivity target;

  private View navRightButtonView;

  @UiThread
  public TextContentActivity_ViewBinding(TextContentActivity target) {
    // Without an explicit source, the window's whole decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TextContentActivity_ViewBinding(final TextContentActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'mTitleTv'", HeadlineMarqueeTextView.class);
    view = Utils.findRequiredView(source, R.id.nav_right_button, "field 'mMoreIv' and method 'clickMore'");
    target.mMoreIv = Utils.castView(view, R.id.nav_right_button, "field 'mMoreIv'", ImageView.class);
    // Kept so unbind can remove the listener from this button.
    navRightButtonView = view;
    // The debouncing listener drops rapid repeated clicks before passing a click on to clickMore.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMore(p0);
      }
    });
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.linear_container, "field 'mContainer'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.card = Utils.findRequiredViewAsType(source, R.id.word, "field 'card'", HeadlineWordCard.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TextContentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTitleTv = null;
    target.mMoreIv = null;
    target.mContainer = null;
    target.recyclerView = null;
    target.card = null;

    // Removing the listener also drops the reference to the activity that the listener holds.
    navRightButtonView.setOnClickListener(null);
    navRightButtonView = null;
  }
}
