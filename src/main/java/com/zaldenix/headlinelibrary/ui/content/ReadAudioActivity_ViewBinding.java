/*
 * Connects ReadAudioActivity's four view fields to the views in its layout and clears them again
 * on unbind.
 */
package com.zaldenix.headlinelibrary.ui.content;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldenix.headlinelibrary.R;

/**
 * Binds ReadAudioActivity's title bar and the list of recordings.
 */
public class ReadAudioActivity_ViewBinding implements Unbinder {
  private ReadAudioActivity target;

  @UiThread
  public ReadAudioActivity_ViewBinding(ReadAudioActivity target) {
    // Looks up the views under the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReadAudioActivity_ViewBinding(ReadAudioActivity target, View source) {
    this.target = target;

    // Butter Knife's helper throws if the id is missing or the view is not of the given class, and
    // names the field in the message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.mRightButton = Utils.findRequiredViewAsType(source, R.id.nav_right_button, "field 'mRightButton'", ImageView.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'title_tv'", HeadlineMarqueeTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadAudioActivity target = this.target;
    // A second unbind throws. The target is cleared first, which is what makes that check work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.recyclerView = null;
    target.mRightButton = null;
    target.title_tv = null;
  }
}
