/*
 * Binds twelve views of the publish screen to the activity's fields by resource id: the back and
 * submit icons, the text input, the article preview parts, the picture and the translate icon.
 * unbind nulls every one of them before clearing the target. Each lookup fails at bind time if the
 * id is missing from the layout or names a view of another type, so a layout change must keep
 * these ids and types in step.
 */
package personal.zaldenix.personalhomelibrary.ui.publish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import personal.zaldenix.presonalhomelibrary.R;

public class PublishRepeatActivity_ViewBinding<T extends PublishRepeatActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PublishRepeatActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivSubmit = Utils.findRequiredViewAsType(source, R.id.iv_submit, "field 'ivSubmit'", ImageView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.ivArtType = Utils.findRequiredViewAsType(source, R.id.iv_art_type, "field 'ivArtType'", ImageView.class);
    target.ivTitleImage = Utils.findRequiredViewAsType(source, R.id.iv_title_image, "field 'ivTitleImage'", ImageView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    // The field ivImage is bound to the id image_pic, whose name does not follow the field name as
    // the others do.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.image_pic, "field 'ivImage'", ImageView.class);
    target.tvFormerContent = Utils.findRequiredViewAsType(source, R.id.tv_former_content, "field 'tvFormerContent'", TextView.class);
    target.lLShadow = Utils.findRequiredViewAsType(source, R.id.ll_shadow, "field 'lLShadow'", LinearLayout.class);
    target.mIvTranslate = Utils.findRequiredViewAsType(source, R.id.iv_translate, "field 'mIvTranslate'", ImageView.class);
    target.rlArt = Utils.findRequiredViewAsType(source, R.id.rl_art, "field 'rlArt'", RelativeLayout.class);
    target.rlImageDoing = Utils.findRequiredViewAsType(source, R.id.rl_image_doing, "field 'rlImageDoing'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding a second time throws, since target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Adding a bound view means adding a lookup above and a matching null here, or the activity
    // keeps holding that view after unbind.
    target.ivBack = null;
    target.ivSubmit = null;
    target.etInput = null;
    target.ivArtType = null;
    target.ivTitleImage = null;
    target.tvText = null;
    target.ivImage = null;
    target.tvFormerContent = null;
    target.lLShadow = null;
    target.mIvTranslate = null;
    target.rlArt = null;
    target.rlImageDoing = null;

    this.target = null;
  }
}
