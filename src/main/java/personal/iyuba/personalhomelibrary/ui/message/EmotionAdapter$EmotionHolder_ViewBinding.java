/*
 * Binds an EmotionHolder's image view and click handler to its item view, and undoes that binding.
 * The constructor finds the required view by id, casts it into mEmotionIv and attaches a
 * debouncing click listener that calls clickEmotion. unbind clears the field and the listener, and
 * a second call throws because target is already null.
 */
package personal.iyuba.personalhomelibrary.ui.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import personal.iyuba.presonalhomelibrary.R;

public class EmotionAdapter$EmotionHolder_ViewBinding<T extends EmotionAdapter.EmotionHolder> implements Unbinder {
  protected T target;

  private View emotionView;

  @UiThread
  public EmotionAdapter$EmotionHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.image_emotion, "field 'mEmotionIv' and method 'clickEmotion'");
    target.mEmotionIv = Utils.castView(view, R.id.image_emotion, "field 'mEmotionIv'", ImageView.class);
    // Kept so that unbind can remove the click listener from the same view.
    emotionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEmotion();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEmotionIv = null;

    emotionView.setOnClickListener(null);
    emotionView = null;

    this.target = null;
  }
}
