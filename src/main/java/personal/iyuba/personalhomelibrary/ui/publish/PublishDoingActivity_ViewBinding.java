/*
 * Binds six views from an inflated layout onto PublishDoingActivity's fields and later clears
 * them. The constructor looks up each view by id and casts it to the expected type. unbind nulls
 * the same fields and drops the target, so it can succeed only once.
 */
package personal.iyuba.personalhomelibrary.ui.publish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import personal.zaldenix.presonalhomelibrary.R;
import personal.iyuba.personalhomelibrary.ui.publish.PublishDoingActivity;

public class PublishDoingActivity_ViewBinding<T extends PublishDoingActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PublishDoingActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws when the id is missing or the view has another type; the quoted field name is used in
    // that error.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mEtInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'mEtInput'", EditText.class);
    target.mImagePic = Utils.findRequiredViewAsType(source, R.id.image_pic, "field 'mImagePic'", ImageView.class);
    target.mIvSubmit = Utils.findRequiredViewAsType(source, R.id.iv_submit, "field 'mIvSubmit'", ImageView.class);
    target.mIvTranslate = Utils.findRequiredViewAsType(source, R.id.iv_translate, "field 'mIvTranslate'", ImageView.class);
    target.mLlShadow = Utils.findRequiredViewAsType(source, R.id.ll_shadow, "field 'mLlShadow'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of a successful unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvBack = null;
    target.mEtInput = null;
    target.mImagePic = null;
    target.mIvSubmit = null;
    target.mIvTranslate = null;
    target.mLlShadow = null;

    this.target = null;
  }
}
