/*
 * Connects ContentActivity's annotated view fields and click handlers to the views of an inflated
 * layout, and later disconnects them. The constructor looks up each view in source by id, casts it
 * into the target's package-private field and, for clickable views, installs a listener that calls
 * the matching handler. Clickable views are also kept in this object's fields so unbind can reach
 * them. unbind clears the target's fields, removes each listener it set and drops the target, so
 * it can run only once.
 */
package com.zaldenix.imooclib.ui.content;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldenix.imooclib.R;

public class ContentActivity_ViewBinding<T extends ContentActivity> implements Unbinder {
  /**
   * Held until unbind; null afterwards is how a second unbind is detected.
   */
  protected T target;

  /**
   * Each of these keeps a view that got a click listener, so unbind can remove it after the
   * target's fields are cleared.
   */
  private View view2131493132;

  private View view2131493140;

  private View view2131493133;

  private View view2131493145;

  private View view2131492988;

  private View view2131492910;

  private View view2131493139;

  private View view2131492963;

  @UiThread
  public ContentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Butter Knife's lookup helpers throw IllegalStateException when the id is missing from source
    // or the view has the wrong type; the quoted text names the field or method in that message.
    target.mTopIv = Utils.findRequiredViewAsType(source, R.id.image_top, "field 'mTopIv'", ImageView.class);
    // One lookup serves both the field and the click handler: the view is cast for the field, then
    // stored for unbind.
    view = Utils.findRequiredView(source, R.id.text_catalog, "field 'mCatalogTv' and method 'clickCatalog'");
    target.mCatalogTv = Utils.castView(view, R.id.text_catalog, "field 'mCatalogTv'", TextView.class);
    view2131493132 = view;
    // DebouncingOnClickListener ignores a click that arrives before it re-enables clicks, so a
    // fast double tap runs clickCatalog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCatalog();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_introduction, "field 'mIntroductionTv' and method 'clickIntroduction'");
    target.mIntroductionTv = Utils.castView(view, R.id.text_introduction, "field 'mIntroductionTv'", TextView.class);
    view2131493140 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickIntroduction();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_comment, "field 'mCommentTv' and method 'clickComment'");
    target.mCommentTv = Utils.castView(view, R.id.text_comment, "field 'mCommentTv'", TextView.class);
    view2131493133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickComment();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_pdf, "field 'mPDFTv' and method 'clickPDF'");
    target.mPDFTv = Utils.castView(view, R.id.text_pdf, "field 'mPDFTv'", TextView.class);
    view2131493145 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPDF();
      }
    });
    target.mPackNameTv = Utils.findRequiredViewAsType(source, R.id.text_pack_name, "field 'mPackNameTv'", TextView.class);
    target.mViewCountsTv = Utils.findRequiredViewAsType(source, R.id.text_view_count, "field 'mViewCountsTv'", TextView.class);
    target.mRatingTv = Utils.findRequiredViewAsType(source, R.id.text_rating, "field 'mRatingTv'", TextView.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'mRatingBar'", RatingBar.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.image_pdf, "field 'mPDFIv' and method 'clickPdfImage'");
    target.mPDFIv = Utils.castView(view, R.id.image_pdf, "field 'mPDFIv'", ImageView.class);
    view2131492988 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPdfImage();
      }
    });
    // The back, FAQ and chat views have only click handlers, so no target field is set for them.
    view = Utils.findRequiredView(source, R.id.button_back, "method 'clickBack'");
    view2131492910 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_faq, "method 'clickFAQ'");
    view2131493139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFAQ();
      }
    });
    view = Utils.findRequiredView(source, R.id.frame_qq_consult_container, "method 'clickQQConsultation'");
    view2131492963 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickQQConsultation();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the target is cleared at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopIv = null;
    target.mCatalogTv = null;
    target.mIntroductionTv = null;
    target.mCommentTv = null;
    target.mPDFTv = null;
    target.mPackNameTv = null;
    target.mViewCountsTv = null;
    target.mRatingTv = null;
    target.mRatingBar = null;
    target.mViewPager = null;
    target.mPDFIv = null;

    // Removing each listener stops the views from reaching the target through the anonymous
    // listeners.
    view2131493132.setOnClickListener(null);
    view2131493132 = null;
    view2131493140.setOnClickListener(null);
    view2131493140 = null;
    view2131493133.setOnClickListener(null);
    view2131493133 = null;
    view2131493145.setOnClickListener(null);
    view2131493145 = null;
    view2131492988.setOnClickListener(null);
    view2131492988 = null;
    view2131492910.setOnClickListener(null);
    view2131492910 = null;
    view2131493139.setOnClickListener(null);
    view2131493139 = null;
    view2131492963.setOnClickListener(null);
    view2131492963 = null;

    this.target = null;
  }
}
