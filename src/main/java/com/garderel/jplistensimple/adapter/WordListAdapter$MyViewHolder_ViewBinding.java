/*
 * Copies the six views of a WordListAdapter row into its MyViewHolder fields, and clears them
 * again on unbind. Every lookup is required, so the row layout must hold all six ids.
 */
package com.garderel.jplistensimple.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garderel.jplistensimple.R;

public class WordListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private WordListAdapter.MyViewHolder target;

  @UiThread
  public WordListAdapter$MyViewHolder_ViewBinding(WordListAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.txt_jp = Utils.findRequiredViewAsType(source, R.id.txt_jp, "field 'txt_jp'", TextView.class);
    target.txt_ch = Utils.findRequiredViewAsType(source, R.id.txt_ch, "field 'txt_ch'", TextView.class);
    target.llJp = Utils.findRequiredViewAsType(source, R.id.ll_jp, "field 'llJp'", LinearLayout.class);
    target.llCh = Utils.findRequiredViewAsType(source, R.id.ll_ch, "field 'llCh'", LinearLayout.class);
    target.txtPron = Utils.findRequiredViewAsType(source, R.id.txt_pron, "field 'txtPron'", TextView.class);
    // The ImageView with id img_detail goes into the field wordDetail; binding goes by id, not by
    // field name.
    target.wordDetail = Utils.findRequiredViewAsType(source, R.id.img_detail, "field 'wordDetail'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WordListAdapter.MyViewHolder target = this.target;
    // target doubles as the bound flag: after the first unbind it is null, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_jp = null;
    target.txt_ch = null;
    target.llJp = null;
    target.llCh = null;
    target.txtPron = null;
    target.wordDetail = null;
  }
}
