/*
 * Copies the views of a TitleQuestionAdapter row into the fields of its ViewHolder, and later
 * clears them again. The constructor must run on a row view that holds all thirteen ids, because
 * every lookup is required. unbind releases the holder's view references exactly once.
 */
package com.garderel.jplistensimple.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garderel.jplistensimple.R;

public class TitleQuestionAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields get filled. unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private TitleQuestionAdapter.ViewHolder target;

  @UiThread
  public TitleQuestionAdapter$ViewHolder_ViewBinding(TitleQuestionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each findRequiredViewAsType call looks up the id under source and casts the view to the
    // given class. A missing id, or a view of another class, makes it throw, and the quoted field
    // name appears in the message.
    target.txt_answer = Utils.findRequiredViewAsType(source, R.id.txt_answer, "field 'txt_answer'", TextView.class);
    target.llQuestionText = Utils.findRequiredViewAsType(source, R.id.title_question_content_option, "field 'llQuestionText'", LinearLayout.class);
    target.llQuestionImage = Utils.findRequiredViewAsType(source, R.id.question_content_image, "field 'llQuestionImage'", LinearLayout.class);
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.btn_A = Utils.findRequiredViewAsType(source, R.id.btn_A, "field 'btn_A'", RadioButton.class);
    target.btn_B = Utils.findRequiredViewAsType(source, R.id.btn_B, "field 'btn_B'", RadioButton.class);
    target.btn_C = Utils.findRequiredViewAsType(source, R.id.btn_C, "field 'btn_C'", RadioButton.class);
    target.btn_D = Utils.findRequiredViewAsType(source, R.id.btn_D, "field 'btn_D'", RadioButton.class);
    target.img_answer_hint1 = Utils.findRequiredViewAsType(source, R.id.img_answer_hint1, "field 'img_answer_hint1'", ImageView.class);
    target.img_answer_hint2 = Utils.findRequiredViewAsType(source, R.id.img_answer_hint2, "field 'img_answer_hint2'", ImageView.class);
    target.img_answer_hint3 = Utils.findRequiredViewAsType(source, R.id.img_answer_hint3, "field 'img_answer_hint3'", ImageView.class);
    target.img_answer_hint4 = Utils.findRequiredViewAsType(source, R.id.img_answer_hint4, "field 'img_answer_hint4'", ImageView.class);
  }

  /**
   * Marked CallSuper, so a subclass that overrides this must still call it to clear the fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    TitleQuestionAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field means the holder no longer keeps the row's views reachable through these
    // fields.
    target.txt_answer = null;
    target.llQuestionText = null;
    target.llQuestionImage = null;
    target.txt_title = null;
    target.radioGroup = null;
    target.btn_A = null;
    target.btn_B = null;
    target.btn_C = null;
    target.btn_D = null;
    target.img_answer_hint1 = null;
    target.img_answer_hint2 = null;
    target.img_answer_hint3 = null;
    target.img_answer_hint4 = null;
  }
}
