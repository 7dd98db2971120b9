/*
 * Binds the group text editor's views: the constructor looks up each required view by id in source
 * and stores it in the matching field of target, and unbind clears those fields again. The
 * constructor must run before the activity touches any of these fields, and unbind may run only
 * once per binding.
 */
package personal.iyuba.personalhomelibrary.ui.groupChat.EditGroupInfo.editText;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;
import personal.iyuba.presonalhomelibrary.R;

public class EditGroupTextActivity_ViewBinding<T extends EditGroupTextActivity> implements Unbinder {
  protected T target;

  @UiThread
  public EditGroupTextActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the layout lacks the id or holds a
    // view of another type, so the layout and these fields must change together.
    target.buttonCamera = Utils.findRequiredViewAsType(source, R.id.button_camera, "field 'buttonCamera'", Button.class);
    target.imageGroup = Utils.findRequiredViewAsType(source, R.id.image_group, "field 'imageGroup'", CircleImageView.class);
    target.etText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'etText'", EditText.class);
    target.buttonLocal = Utils.findRequiredViewAsType(source, R.id.button_local, "field 'buttonLocal'", Button.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llChangeImage = Utils.findRequiredViewAsType(source, R.id.ll_change_image, "field 'llChangeImage'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call lands here, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.buttonCamera = null;
    target.imageGroup = null;
    target.etText = null;
    target.buttonLocal = null;
    target.ivBack = null;
    target.tvSend = null;
    target.tvTitle = null;
    target.llChangeImage = null;

    this.target = null;
  }
}
