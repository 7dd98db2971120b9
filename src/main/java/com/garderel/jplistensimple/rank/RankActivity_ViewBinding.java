/*
 * Binds the rank screen's views to a RankActivity and wires click handlers for the five tab-like
 * text views. Each clickable view is kept in a field so that unbind() can detach its listener. The
 * range spinner and the rank list are bound to the activity's fields without a handler. The base
 * binding is set up before any of these fields, and it is torn down only after them.
 */
package com.garderel.jplistensimple.rank;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.holybible.widget.recycler.EndlessListRecyclerView;
import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.activity.BaseActivity_ViewBinding;

public class RankActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Nulled by unbind(), which is how a second unbind() is detected.
   */
  private RankActivity target;

  /**
   * Kept only so unbind() can remove the click listener from the view.
   */
  private View listenView;

  private View speakView;

  private View readView;

  private View studyView;

  private View testView;

  @UiThread
  public RankActivity_ViewBinding(RankActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RankActivity_ViewBinding(final RankActivity target, View source) {
    // Runs first, so the fields bound by the base binding are set before this class binds its own.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails with an exception naming this description if the id is absent from
    // the layout.
    view = Utils.findRequiredView(source, R.id.text_listen, "field 'mListenTv' and method 'clickListen'");
    target.mListenTv = Utils.castView(view, R.id.text_listen, "field 'mListenTv'", TextView.class);
    listenView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a fast double tap
    // runs clickListen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListen();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_speak, "field 'mSpeakTv' and method 'clickSpeak'");
    target.mSpeakTv = Utils.castView(view, R.id.text_speak, "field 'mSpeakTv'", TextView.class);
    speakView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSpeak();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_read, "field 'mReadTv' and method 'clickRead'");
    target.mReadTv = Utils.castView(view, R.id.text_read, "field 'mReadTv'", TextView.class);
    readView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRead();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_study, "field 'mStudyTv' and method 'clickStudy'");
    target.mStudyTv = Utils.castView(view, R.id.text_study, "field 'mStudyTv'", TextView.class);
    studyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickStudy();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_test, "field 'mTestTv' and method 'clickTest'");
    target.mTestTv = Utils.castView(view, R.id.text_test, "field 'mTestTv'", TextView.class);
    testView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTest();
      }
    });
    // These two views are bound only; neither gets a click handler.
    target.mRangeSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_range, "field 'mRangeSpinner'", Spinner.class);
    target.mRankRv = Utils.findRequiredViewAsType(source, R.id.recycler_rank, "field 'mRankRv'", EndlessListRecyclerView.class);
  }

  @Override
  public void unbind() {
    RankActivity target = this.target;
    // A second call throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListenTv = null;
    target.mSpeakTv = null;
    target.mReadTv = null;
    target.mStudyTv = null;
    target.mTestTv = null;
    target.mRangeSpinner = null;
    target.mRankRv = null;

    // Removing the listeners drops the anonymous handlers, which keep a reference to the activity.
    listenView.setOnClickListener(null);
    listenView = null;
    speakView.setOnClickListener(null);
    speakView = null;
    readView.setOnClickListener(null);
    readView = null;
    studyView.setOnClickListener(null);
    studyView = null;
    testView.setOnClickListener(null);
    testView = null;

    // The base class's bindings are cleared last, which mirrors the constructor order.
    super.unbind();
  }
}
