/*
 * Binds the extra views of the middle-sized title row onto a MiddleTitleHolder and releases them
 * again. The constructor first lets the base binding fill and wire the shared fields, then looks
 * up five more views. unbind clears these five before handing over to the base unbind.
 */
package com.zaldenix.headlinelibrary.ui.title;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zaldenix.headlinelibrary.R;

public class TitleAdapter$MiddleTitleHolder_ViewBinding extends TitleAdapter$TitleHolder_ViewBinding {
  private TitleAdapter.MiddleTitleHolder target;

  @UiThread
  public TitleAdapter$MiddleTitleHolder_ViewBinding(TitleAdapter.MiddleTitleHolder target,
      View source) {
    // This must run first so that the shared title, image, download and collect views are bound,
    // and their click handlers set, before the middle-only views.
    super(target, source);

    this.target = target;

    target.mTypeSignIv = Utils.findRequiredViewAsType(source, R.id.iv_type_sign, "field 'mTypeSignIv'", ImageView.class);
    target.mHeadlinesTypeTv = Utils.findRequiredViewAsType(source, R.id.tv_headlines_type, "field 'mHeadlinesTypeTv'", TextView.class);
    target.mMediaTypeIv = Utils.findRequiredViewAsType(source, R.id.iv_headlines_media_type, "field 'mMediaTypeIv'", ImageView.class);
    target.mTitleEnTv = Utils.findRequiredViewAsType(source, R.id.tv_headlines_title_en, "field 'mTitleEnTv'", TextView.class);
    target.mCreateTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'mCreateTimeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    TitleAdapter.MiddleTitleHolder target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTypeSignIv = null;
    target.mHeadlinesTypeTv = null;
    target.mMediaTypeIv = null;
    target.mTitleEnTv = null;
    target.mCreateTimeTv = null;

    super.unbind();
  }
}
