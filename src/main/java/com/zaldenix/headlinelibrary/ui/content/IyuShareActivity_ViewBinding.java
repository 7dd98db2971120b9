/*
 * Binds IyuShareActivity's annotated view fields to the views with matching ids, and sets them
 * back to null on unbind.
 */
package com.zaldenix.headlinelibrary.ui.content;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldenix.headlinelibrary.R;

public class IyuShareActivity_ViewBinding implements Unbinder {
  private IyuShareActivity target;

  @UiThread
  public IyuShareActivity_ViewBinding(IyuShareActivity target) {
    // The one-argument form searches the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IyuShareActivity_ViewBinding(IyuShareActivity target, View source) {
    this.target = target;

    // Each lookup requires a view with the given id and type; the quoted field name is used in the
    // failure message.
    target.editComment = Utils.findRequiredViewAsType(source, R.id.edit_comment, "field 'editComment'", EditText.class);
    target.imgArticle = Utils.findRequiredViewAsType(source, R.id.img_article, "field 'imgArticle'", ImageView.class);
    target.tvTitleCn = Utils.findRequiredViewAsType(source, R.id.tv_title_cn, "field 'tvTitleCn'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
    target.imgTranslate = Utils.findRequiredViewAsType(source, R.id.img_translate, "field 'imgTranslate'", ImageView.class);
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IyuShareActivity target = this.target;
    // unbind may be called only once, because a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target marks the binding as released; then each field is set to null so the
    // activity no longer holds its views.
    this.target = null;

    target.editComment = null;
    target.imgArticle = null;
    target.tvTitleCn = null;
    target.tvTitle = null;
    target.tvSend = null;
    target.imgTranslate = null;
    target.centerTitle = null;
    target.toolbar = null;
  }
}
