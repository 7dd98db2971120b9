/*
 * Connects UniversityPickerDialog's fields and handlers to views found under a source view, and
 * later disconnects them. The constructor looks up each required id and stores the field views in
 * the dialog. It also keeps its own references to the views that got listeners, so unbind can
 * remove exactly those listeners. unbind clears both the dialog's fields and those references, and
 * may run only once.
 */
package personal.iyuba.personalhomelibrary.ui.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.holybible.widget.recycler.ListRecyclerView;

import personal.iyuba.presonalhomelibrary.R;

public class UniversityPickerDialog_ViewBinding<T extends UniversityPickerDialog> implements Unbinder {
  protected T target;

  private View editUniversityView;
  private TextWatcher universityTextWatcher;
  private View confirmView;
  private View clearView;
  private View cancelView;

  @UiThread
  public UniversityPickerDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The same view serves as the field and as the text-watcher source; a missing id fails at once
    // with this description in the error.
    view = Utils.findRequiredView(source, R.id.edit_university, "field 'mUniversityEdt' and method 'afterUniversityChanged'");
    target.mUniversityEdt = Utils.castView(view, R.id.edit_university, "field 'mUniversityEdt'", EditText.class);
    editUniversityView = view;
    // Only afterTextChanged forwards, so the dialog sees the finished text once per edit,
    // including edits made in code such as clickClear.
    universityTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.afterUniversityChanged(editable);
      }
    };
    ((TextView) view).addTextChangedListener(universityTextWatcher);
    target.mUniversityRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_university, "field 'mUniversityRecyclerView'", ListRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.round_text_confirm, "method 'clickConfirm'");
    confirmView = view;
    // Debounced: further taps on debounced views are ignored until the main thread has run a
    // reset, so a double tap does not confirm twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickConfirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_clear, "method 'clickClear'");
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickClear();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_cancel, "method 'clickCancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mUniversityEdt = null;
    target.mUniversityRecyclerView = null;

    ((TextView) editUniversityView).removeTextChangedListener(universityTextWatcher);
    universityTextWatcher = null;
    editUniversityView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    clearView.setOnClickListener(null);
    clearView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;

    this.target = null;
  }
}
