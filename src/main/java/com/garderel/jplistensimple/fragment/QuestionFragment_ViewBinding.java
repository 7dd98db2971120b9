/*
 * Binds QuestionFragment's four view fields from its layout and forwards clicks on txt_explain to
 * explain(). unbind clears all four fields and detaches that listener, and throws if it is called
 * a second time.
 */
package com.garderel.jplistensimple.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garderel.jplistensimple.R;

public class QuestionFragment_ViewBinding implements Unbinder {
  private QuestionFragment target;

  /**
   * Only txt_explain has a click handler, so it is the only view this object keeps for unbind.
   */
  private View txtExplainView;

  @UiThread
  public QuestionFragment_ViewBinding(final QuestionFragment target, View source) {
    this.target = target;

    View view;
    target.recycleQestion = Utils.findRequiredViewAsType(source, R.id.recycleQestion, "field 'recycleQestion'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.txt_explain, "field 'txt_explain' and method 'explain'");
    target.txt_explain = Utils.castView(view, R.id.txt_explain, "field 'txt_explain'", TextView.class);
    txtExplainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.explain();
      }
    });
    target.txt_explain_detail = Utils.findRequiredViewAsType(source, R.id.txt_explain_detail, "field 'txt_explain_detail'", TextView.class);
    target.scrollViewExplain = Utils.findRequiredViewAsType(source, R.id.scrollViewExplain, "field 'scrollViewExplain'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulls target first, so a repeated call fails on the check above instead of clearing twice.
    this.target = null;

    target.recycleQestion = null;
    target.txt_explain = null;
    target.txt_explain_detail = null;
    target.scrollViewExplain = null;

    // The listener captures the fragment, so it is removed from the view; otherwise the view would
    // keep the fragment reachable.
    txtExplainView.setOnClickListener(null);
    txtExplainView = null;
  }
}
