/*
 * Wires each view field of an EvalAdapter.MyViewHolder to the matching child of its item layout,
 * and clears those fields again. The constructor looks up every id inside source, and each view
 * must exist with the given type. unbind nulls every field, and a second unbind throws
 * IllegalStateException.
 */
package com.zaldenix.headlinelibrary.ui.content;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldenix.headlinelibrary.R;
import com.zaldenix.headlinelibrary.widget.RoundProgressBar;

public class EvalAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private EvalAdapter.MyViewHolder target;

  @UiThread
  public EvalAdapter$MyViewHolder_ViewBinding(EvalAdapter.MyViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is absent or has another type, and the string names
    // the field in that error. senReadShare is bound to the sen_read_collect view.
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'bottomView'", LinearLayout.class);
    target.senEn = Utils.findRequiredViewAsType(source, R.id.sen_en, "field 'senEn'", TextView.class);
    target.senIRead = Utils.findRequiredViewAsType(source, R.id.sen_i_read, "field 'senIRead'", RoundProgressBar.class);
    target.senPlay = Utils.findRequiredViewAsType(source, R.id.sen_play, "field 'senPlay'", RoundProgressBar.class);
    target.senReadPlay = Utils.findRequiredViewAsType(source, R.id.sen_read_playing, "field 'senReadPlay'", RoundProgressBar.class);
    target.senReadResult = Utils.findRequiredViewAsType(source, R.id.sen_read_result, "field 'senReadResult'", TextView.class);
    target.senReadSend = Utils.findRequiredViewAsType(source, R.id.sen_read_send, "field 'senReadSend'", ImageView.class);
    target.senReadShare = Utils.findRequiredViewAsType(source, R.id.sen_read_collect, "field 'senReadShare'", ImageView.class);
    target.senZh = Utils.findRequiredViewAsType(source, R.id.sen_zh, "field 'senZh'", TextView.class);
    target.sepLine = Utils.findRequiredViewAsType(source, R.id.sep_line, "field 'sepLine'", ImageView.class);
    target.textIndex = Utils.findRequiredViewAsType(source, R.id.sen_index, "field 'textIndex'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvalAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call fail the check above.
    this.target = null;

    target.bottomView = null;
    target.senEn = null;
    target.senIRead = null;
    target.senPlay = null;
    target.senReadPlay = null;
    target.senReadResult = null;
    target.senReadSend = null;
    target.senReadShare = null;
    target.senZh = null;
    target.sepLine = null;
    target.textIndex = null;
  }
}
