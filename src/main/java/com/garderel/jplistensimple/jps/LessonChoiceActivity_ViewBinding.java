/*
 * Attaches the activity's RecyclerView (id recycleview) to its recyclerView field after the base
 * class has bound its own views, and on unbind clears that field before the base class clears the
 * rest.
 */
package com.garderel.jplistensimple.jps;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.activity.BaseActivity_ViewBinding;

/**
 * Binds the book list on top of the bindings the base class makes.
 */
public class LessonChoiceActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LessonChoiceActivity target;

  @UiThread
  public LessonChoiceActivity_ViewBinding(LessonChoiceActivity target) {
    // The one-argument form searches the window's decor view, so any view in the whole activity
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LessonChoiceActivity_ViewBinding(LessonChoiceActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LessonChoiceActivity target = this.target;
    // unbind may run once only; the first call sets target to null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
