/*
 * Binds the blog viewer's back and photo images, page title, article title and time, and web view
 * into the activity's fields; unbind clears them again.
 */
package personal.iyuba.personalhomelibrary.ui.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import personal.iyuba.presonalhomelibrary.R;

public class WebBlogActivity_ViewBinding<T extends WebBlogActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WebBlogActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // A missing id or a view of another class makes this lookup throw, so the layout must hold all
    // six views.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mIvPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'mIvPhoto'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvArtTitle = Utils.findRequiredViewAsType(source, R.id.tv_art_title, "field 'mTvArtTitle'", TextView.class);
    target.mTvArtTime = Utils.findRequiredViewAsType(source, R.id.tv_art_time, "field 'mTvArtTime'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvBack = null;
    target.mIvPhoto = null;
    target.mTvTitle = null;
    target.mTvArtTitle = null;
    target.mTvArtTime = null;
    target.mWebView = null;

    // Clearing target releases the activity.
    this.target = null;
  }
}
