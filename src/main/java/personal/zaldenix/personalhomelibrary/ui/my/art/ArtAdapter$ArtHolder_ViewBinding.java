/*
 * Fills an ArtHolder's four view fields with the views found by id in a given item view, and
 * clears them again in unbind. The constructor must run first. unbind nulls every field and the
 * target, so a second call throws IllegalStateException.
 */
package personal.zaldenix.personalhomelibrary.ui.my.art;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import personal.zaldenix.presonalhomelibrary.R;

public class ArtAdapter$ArtHolder_ViewBinding<T extends ArtAdapter.ArtHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ArtAdapter$ArtHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view is not of the requested type, and the
    // quoted field name is the one the lookup reports.
    target.mIvArtImage = Utils.findRequiredViewAsType(source, R.id.iv_art_image, "field 'mIvArtImage'", ImageView.class);
    target.mTvArtTitle = Utils.findRequiredViewAsType(source, R.id.tv_art_title, "field 'mTvArtTitle'", TextView.class);
    target.mTextTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'mTextTime'", TextView.class);
    target.mTvViewCount = Utils.findRequiredViewAsType(source, R.id.tv_view_count, "field 'mTvViewCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvArtImage = null;
    target.mTvArtTitle = null;
    target.mTextTime = null;
    target.mTvViewCount = null;

    this.target = null;
  }
}
