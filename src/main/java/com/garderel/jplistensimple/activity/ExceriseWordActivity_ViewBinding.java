/*
 * Connects ExceriseWordActivity's fields to its layout views and routes their clicks to the
 * activity's methods. The constructor looks up each view under source, and Utils fails if a
 * required id is missing or has the wrong type. Each clickable view is also stored in a private
 * field so unbind can detach its listener later. Clicks go through DebouncingOnClickListener,
 * which drops a repeat click that arrives before the previous one has been handled. unbind clears
 * every field and listener and may run only once.
 */
package com.garderel.jplistensimple.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garderel.jplistensimple.R;

public class ExceriseWordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ExceriseWordActivity target;

  /**
   * These fields exist only so unbind can remove the listeners. There is one for each option, each
   * button, the checkbox and the two views bound by method only.
   */
  private View rb1View;
  private View rb2View;
  private View rb3View;
  private View rb4View;
  private View btnExplainView;
  private View btnNextView;
  private View cbCollectView;
  private View viewTranspantView;
  private View icCloseView;

  @UiThread
  public ExceriseWordActivity_ViewBinding(ExceriseWordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExceriseWordActivity_ViewBinding(final ExceriseWordActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The view is looked up once as a plain View and then cast, so one lookup serves both the
    // field and the listener. The description string names both in any error message.
    view = Utils.findRequiredView(source, R.id.rb_1, "field 'rb_1' and method 'clickOption1'");
    target.rb_1 = Utils.castView(view, R.id.rb_1, "field 'rb_1'", TextView.class);
    rb1View = view;
    // The listener captures target, which is why the constructor parameter is final.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOption1();
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_2, "field 'rb_2' and method 'clickOption2'");
    target.rb_2 = Utils.castView(view, R.id.rb_2, "field 'rb_2'", TextView.class);
    rb2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOption2();
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_3, "field 'rb_3' and method 'clickOption3'");
    target.rb_3 = Utils.castView(view, R.id.rb_3, "field 'rb_3'", TextView.class);
    rb3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOption3();
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_4, "field 'rb_4' and method 'clickOption4'");
    target.rb_4 = Utils.castView(view, R.id.rb_4, "field 'rb_4'", TextView.class);
    rb4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOption4();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_explain, "field 'btn_explain' and method 'seeExplain'");
    target.btn_explain = Utils.castView(view, R.id.btn_explain, "field 'btn_explain'", Button.class);
    btnExplainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seeExplain();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'nextWord'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextWord();
      }
    });
    // Display-only views get a field but no listener, so unbind only nulls them.
    target.txt_word = Utils.findRequiredViewAsType(source, R.id.txt_word, "field 'txt_word'", TextView.class);
    target.ll_see_explain = Utils.findRequiredViewAsType(source, R.id.ll_see_explain, "field 'll_see_explain'", LinearLayout.class);
    target.txt_word_bottom = Utils.findRequiredViewAsType(source, R.id.txt_word_bottom, "field 'txt_word_bottom'", TextView.class);
    target.txt_pron_bottom = Utils.findRequiredViewAsType(source, R.id.txt_pron_bottom, "field 'txt_pron_bottom'", TextView.class);
    target.txt_explain_bottom = Utils.findRequiredViewAsType(source, R.id.txt_explain_bottom, "field 'txt_explain_bottom'", TextView.class);
    target.txt_sentence_bottom = Utils.findRequiredViewAsType(source, R.id.txt_sentence_bottom, "field 'txt_sentence_bottom'", TextView.class);
    target.txt_sentence_ch_bottom = Utils.findRequiredViewAsType(source, R.id.txt_sentence_ch_bottom, "field 'txt_sentence_ch_bottom'", TextView.class);
    target.ll_option = Utils.findRequiredViewAsType(source, R.id.ll_option, "field 'll_option'", LinearLayout.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    // collect runs after the CheckBox has already toggled its checked state, because
    // CompoundButton toggles before it calls the click listener.
    view = Utils.findRequiredView(source, R.id.cb_collect, "field 'cb_collect' and method 'collect'");
    target.cb_collect = Utils.castView(view, R.id.cb_collect, "field 'cb_collect'", CheckBox.class);
    cbCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.collect();
      }
    });
    // Bound by method only: no activity field receives this view, so unbind has nothing to null
    // for it.
    view = Utils.findRequiredView(source, R.id.view_transpant, "method 'disapperBottom'");
    viewTranspantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.disapperBottom();
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_close, "method 'close'");
    icCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    ExceriseWordActivity target = this.target;
    // this.target is cleared first, so a second call throws instead of working on a half-cleared
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rb_1 = null;
    target.rb_2 = null;
    target.rb_3 = null;
    target.rb_4 = null;
    target.btn_explain = null;
    target.btn_next = null;
    target.txt_word = null;
    target.ll_see_explain = null;
    target.txt_word_bottom = null;
    target.txt_pron_bottom = null;
    target.txt_explain_bottom = null;
    target.txt_sentence_bottom = null;
    target.txt_sentence_ch_bottom = null;
    target.ll_option = null;
    target.ll_bottom = null;
    target.cb_collect = null;

    // Removing each listener drops the activity reference held by its anonymous listener, so the
    // views no longer keep the activity reachable.
    rb1View.setOnClickListener(null);
    rb1View = null;
    rb2View.setOnClickListener(null);
    rb2View = null;
    rb3View.setOnClickListener(null);
    rb3View = null;
    rb4View.setOnClickListener(null);
    rb4View = null;
    btnExplainView.setOnClickListener(null);
    btnExplainView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    cbCollectView.setOnClickListener(null);
    cbCollectView = null;
    viewTranspantView.setOnClickListener(null);
    viewTranspantView = null;
    icCloseView.setOnClickListener(null);
    icCloseView = null;

    // The base binding is released last, after this class's own views.
    super.unbind();
  }
}
