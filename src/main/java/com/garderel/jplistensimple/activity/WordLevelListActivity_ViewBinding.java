/*
 * Attaches the level-list screen's RecyclerView, refresh layout and bottom bar to a
 * WordLevelListActivity after the base binding runs. It also routes the exercise and learn buttons
 * to jumpExcerise and jumpLearn through debouncing listeners. The two buttons have no activity
 * field, so their views are kept here for unbind. unbind clears the activity's fields, detaches
 * both listeners, then calls the base unbind, and a second call throws.
 */
package com.garderel.jplistensimple.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garderel.jplistensimple.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WordLevelListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WordLevelListActivity target;

  private View btnExceriseView;

  private View btnLearnView;

  @UiThread
  public WordLevelListActivity_ViewBinding(WordLevelListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WordLevelListActivity_ViewBinding(final WordLevelListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field if the id is absent from the
    // window content. refreshLayout is found by refresh_view, an id that differs from its field
    // name.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnExcerise, "method 'jumpExcerise'");
    btnExceriseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpExcerise();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLearn, "method 'jumpLearn'");
    btnLearnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpLearn();
      }
    });
  }

  @Override
  public void unbind() {
    WordLevelListActivity target = this.target;
    // target doubles as the bound flag: it becomes null after the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.ll_bottom = null;

    // Detaching each listener drops the handler's captured reference to the activity before the
    // view itself is released.
    btnExceriseView.setOnClickListener(null);
    btnExceriseView = null;
    btnLearnView.setOnClickListener(null);
    btnLearnView = null;

    super.unbind();
  }
}
