/*
 * Connects an activity's layout to the activity's view fields and click handlers, and later takes
 * those links apart again. The constructor looks up each view by id in `source`, casts it to the
 * field's type and stores it on `target`. For each of the nine clickable views it also keeps the
 * raw view in a private field and attaches a listener that calls one method on `target`.
 * `unbind()` then nulls every target field, removes those nine listeners and clears `target`. It
 * can run only once per binding.
 */
package personal.iyuba.personalhomelibrary.ui.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import personal.zaldenix.presonalhomelibrary.R;
import personal.iyuba.personalhomelibrary.ui.info.InfoFullFillActivity;

/**
 * The type bound lets the same binding serve any subclass of the activity; `target` stays
 * referenced until `unbind()` runs.
 */
public class InfoFullFillActivity_ViewBinding<T extends InfoFullFillActivity> implements Unbinder {
  /**
   * `unbind()` sets this to null, and that null is what makes a second `unbind()` call throw.
   */
  protected T target;

  /**
   * Each clickable view is kept in a private field like this one so that `unbind()` can detach its
   * listener after the matching target field has already been nulled.
   */
  private View ivBackView;

  private View buttonCommitView;

  private View relativeNameContainerView;

  private View relativeSexContainerView;

  private View relativeBirthContainerView;

  private View relativeProvinceContainerView;

  private View relativeIdentityContainerView;

  private View relativeEducationContainerView;

  private View relativeSchoolContainerView;

  @UiThread
  public InfoFullFillActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // This one local is reused for each clickable view: the raw view is needed both for the cast
    // into the field and for attaching the listener.
    View view;
    // `findRequiredViewAsType` does lookup and cast in one step. It is used for views that get no
    // listener, so no raw view has to be kept.
    target.mUsernameTv = Utils.findRequiredViewAsType(source, R.id.text_username, "field 'mUsernameTv'", TextView.class);
    target.mSexTv = Utils.findRequiredViewAsType(source, R.id.text_sex, "field 'mSexTv'", TextView.class);
    target.mBirthTv = Utils.findRequiredViewAsType(source, R.id.text_birth, "field 'mBirthTv'", TextView.class);
    target.mProvinceTv = Utils.findRequiredViewAsType(source, R.id.text_province, "field 'mProvinceTv'", TextView.class);
    target.mIdentityTv = Utils.findRequiredViewAsType(source, R.id.text_identity, "field 'mIdentityTv'", TextView.class);
    target.mEducationTv = Utils.findRequiredViewAsType(source, R.id.text_education, "field 'mEducationTv'", TextView.class);
    target.mSchoolTv = Utils.findRequiredViewAsType(source, R.id.text_school, "field 'mSchoolTv'", TextView.class);
    target.mUserImage = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'mUserImage'", CircleImageView.class);
    // Lookup and cast are split for clickable views. The uncast view is what gets stored in
    // `ivBackView` and receives the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'back'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous click has
    // been re-enabled on the main thread, so a fast double tap calls `back()` once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // `target` is the final constructor parameter captured by the listener. The listener
        // therefore keeps a reference to the activity until `unbind()` removes it.
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_commit, "field 'mBtnCommit' and method 'clickCommit'");
    target.mBtnCommit = Utils.castView(view, R.id.button_commit, "field 'mBtnCommit'", Button.class);
    buttonCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCommit();
      }
    });
    // The row containers themselves take the taps, so the whole row calls the handler, not just
    // its text.
    view = Utils.findRequiredView(source, R.id.relative_name_container, "field 'mRlName' and method 'clickName'");
    target.mRlName = Utils.castView(view, R.id.relative_name_container, "field 'mRlName'", RelativeLayout.class);
    relativeNameContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickName();
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_sex_container, "field 'mRlSex' and method 'clickSex'");
    target.mRlSex = Utils.castView(view, R.id.relative_sex_container, "field 'mRlSex'", RelativeLayout.class);
    relativeSexContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSex();
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_birth_container, "field 'mRlBirth' and method 'clickBirth'");
    target.mRlBirth = Utils.castView(view, R.id.relative_birth_container, "field 'mRlBirth'", RelativeLayout.class);
    relativeBirthContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBirth();
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_province_container, "field 'mRlProvince' and method 'clickProvince'");
    target.mRlProvince = Utils.castView(view, R.id.relative_province_container, "field 'mRlProvince'", RelativeLayout.class);
    relativeProvinceContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickProvince();
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_identity_container, "field 'mRlIdentity' and method 'clickIdentity'");
    target.mRlIdentity = Utils.castView(view, R.id.relative_identity_container, "field 'mRlIdentity'", RelativeLayout.class);
    relativeIdentityContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickIdentity();
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_education_container, "field 'mRlEducation' and method 'clickEducation'");
    target.mRlEducation = Utils.castView(view, R.id.relative_education_container, "field 'mRlEducation'", RelativeLayout.class);
    relativeEducationContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEducation();
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_school_container, "field 'mRlSchool' and method 'clickSchool'");
    target.mRlSchool = Utils.castView(view, R.id.relative_school_container, "field 'mRlSchool'", RelativeLayout.class);
    relativeSchoolContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSchool();
      }
    });
    // The six arrow images get no listener, so they need no private view field and only their
    // target fields are cleared in `unbind()`.
    target.mIvArrow1 = Utils.findRequiredViewAsType(source, R.id.iv_arrow1, "field 'mIvArrow1'", ImageView.class);
    target.mIvArrow2 = Utils.findRequiredViewAsType(source, R.id.iv_arrow2, "field 'mIvArrow2'", ImageView.class);
    target.mIvArrow3 = Utils.findRequiredViewAsType(source, R.id.iv_arrow3, "field 'mIvArrow3'", ImageView.class);
    target.mIvArrow4 = Utils.findRequiredViewAsType(source, R.id.iv_arrow4, "field 'mIvArrow4'", ImageView.class);
    target.mIvArrow5 = Utils.findRequiredViewAsType(source, R.id.iv_arrow5, "field 'mIvArrow5'", ImageView.class);
    target.mIvArrow6 = Utils.findRequiredViewAsType(source, R.id.iv_arrow6, "field 'mIvArrow6'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local lets the guard and the nulling below work on one snapshot of the field.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target fields drops the activity's references to the views, so the view tree can
    // be collected even if the activity object outlives it.
    target.mUsernameTv = null;
    target.mSexTv = null;
    target.mBirthTv = null;
    target.mProvinceTv = null;
    target.mIdentityTv = null;
    target.mEducationTv = null;
    target.mSchoolTv = null;
    target.mUserImage = null;
    target.mIvBack = null;
    target.mBtnCommit = null;
    target.mRlName = null;
    target.mRlSex = null;
    target.mRlBirth = null;
    target.mRlProvince = null;
    target.mRlIdentity = null;
    target.mRlEducation = null;
    target.mRlSchool = null;
    target.mIvArrow1 = null;
    target.mIvArrow2 = null;
    target.mIvArrow3 = null;
    target.mIvArrow4 = null;
    target.mIvArrow5 = null;
    target.mIvArrow6 = null;

    // Each listener holds the captured `target`. Removing it before dropping the view reference
    // cuts the link from the views back to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    buttonCommitView.setOnClickListener(null);
    buttonCommitView = null;
    relativeNameContainerView.setOnClickListener(null);
    relativeNameContainerView = null;
    relativeSexContainerView.setOnClickListener(null);
    relativeSexContainerView = null;
    relativeBirthContainerView.setOnClickListener(null);
    relativeBirthContainerView = null;
    relativeProvinceContainerView.setOnClickListener(null);
    relativeProvinceContainerView = null;
    relativeIdentityContainerView.setOnClickListener(null);
    relativeIdentityContainerView = null;
    relativeEducationContainerView.setOnClickListener(null);
    relativeEducationContainerView = null;
    relativeSchoolContainerView.setOnClickListener(null);
    relativeSchoolContainerView = null;

    // Cleared last, so any later call hits the "already cleared" guard instead of dereferencing
    // fields that are now null.
    this.target = null;
  }
}
