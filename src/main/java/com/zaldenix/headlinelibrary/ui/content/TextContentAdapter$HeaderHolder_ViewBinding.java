/*
 * Binds a HeaderHolder's image and three text fields to the views in the header layout and clears
 * them on unbind. Each field is assigned by id and checked against its expected view type. unbind
 * copies the target into a local, marks the binding as cleared, and then nulls every field.
 * Calling unbind a second time throws.
 */
package com.zaldenix.headlinelibrary.ui.content;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldenix.headlinelibrary.R;

public class TextContentAdapter$HeaderHolder_ViewBinding implements Unbinder {
  private TextContentAdapter.HeaderHolder target;

  @UiThread
  public TextContentAdapter$HeaderHolder_ViewBinding(TextContentAdapter.HeaderHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view has a different type. The
    // message names the field, so a layout mismatch shows up as soon as the header row is created.
    target.iv_headview_headlines = Utils.findRequiredViewAsType(source, R.id.iv_headview_headlines, "field 'iv_headview_headlines'", ImageView.class);
    target.tv_headview_source = Utils.findRequiredViewAsType(source, R.id.tv_headview_source, "field 'tv_headview_source'", TextView.class);
    target.tv_headview_createtime = Utils.findRequiredViewAsType(source, R.id.tv_headview_createtime, "field 'tv_headview_createtime'", TextView.class);
    target.tv_headview_title = Utils.findRequiredViewAsType(source, R.id.tv_headview_title, "field 'tv_headview_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TextContentAdapter.HeaderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_headview_headlines = null;
    target.tv_headview_source = null;
    target.tv_headview_createtime = null;
    target.tv_headview_title = null;
  }
}
