/*
 * Connects UploadImageActivity's image and submit-button fields and its four click handlers to
 * views under a source view. The constructor keeps each clickable view so that unbind can clear
 * its listener, and unbind then nulls the activity's fields. unbind may run only once, and a
 * missing id fails with the given description.
 */
package personal.iyuba.personalhomelibrary.ui.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import personal.iyuba.presonalhomelibrary.R;

public class UploadImageActivity_ViewBinding<T extends UploadImageActivity> implements Unbinder {
  protected T target;

  private View submitView;
  private View backView;
  private View cameraView;
  private View localView;

  @UiThread
  public UploadImageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mUserIv = Utils.findRequiredViewAsType(source, R.id.image_user, "field 'mUserIv'", ImageView.class);
    // One view serves both as mSubmitBtn, whose clickable state the upload callbacks toggle, and
    // as the submit trigger.
    view = Utils.findRequiredView(source, R.id.button_submit, "field 'mSubmitBtn' and method 'clickSubmit'");
    target.mSubmitBtn = Utils.castView(view, R.id.button_submit, "field 'mSubmitBtn'", Button.class);
    submitView = view;
    // Debounced like the others, so a fast double tap does not run clickSubmit twice before the
    // first tap is handled; setClickable(false) then covers the wait for the upload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickSubmit();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_camera, "method 'clickCamera'");
    cameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickCamera();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_local, "method 'clickLocal'");
    localView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickLocal();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mUserIv = null;
    target.mSubmitBtn = null;

    // Listeners are cleared before the references drop, so the views stop calling into the
    // activity after unbind.
    submitView.setOnClickListener(null);
    submitView = null;
    backView.setOnClickListener(null);
    backView = null;
    cameraView.setOnClickListener(null);
    cameraView = null;
    localView.setOnClickListener(null);
    localView = null;

    this.target = null;
  }
}
