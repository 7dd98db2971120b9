/*
 * Connects a DetailHolder's two view fields to the views in its row layout and later clears them.
 * The constructor finds the English sentence page and the translation text view by id and assigns
 * them to the holder. unbind nulls both fields and the stored target so the views can be released,
 * and it may run only once.
 */
package com.zaldenix.headlinelibrary.ui.content;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldenix.headlinelibrary.R;
import com.zaldenix.headlinelibrary.widget.HeadlineTextPage;

public class TextContentAdapter$DetailHolder_ViewBinding implements Unbinder {
  private TextContentAdapter.DetailHolder target;

  @UiThread
  public TextContentAdapter$DetailHolder_ViewBinding(TextContentAdapter.DetailHolder target,
      View source) {
    this.target = target;

    target.mSentenceTv = Utils.findRequiredViewAsType(source, R.id.textpage_sentence_en, "field 'mSentenceTv'", HeadlineTextPage.class);
    target.mSentenceChTv = Utils.findRequiredViewAsType(source, R.id.text_sentence_zh, "field 'mSentenceChTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TextContentAdapter.DetailHolder target = this.target;
    // A second unbind finds the target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSentenceTv = null;
    target.mSentenceChTv = null;
  }
}
