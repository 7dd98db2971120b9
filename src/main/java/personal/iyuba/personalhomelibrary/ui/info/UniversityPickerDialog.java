/*
 * Shows a searchable list of universities in a dialog and hands one chosen name to a listener.
 * Each edit of the text field reruns a fuzzy database lookup and replaces the adapter's data, and
 * the list starts out filled from a fixed seed term. A tap on a list item or the confirm button
 * dismisses the dialog and then passes a name to OnPickerResultListener. The item path sends the
 * row's name, while confirm sends whatever text is in the field. The listener can be set any time
 * before a choice, since it is read only when the choice happens.
 */
package personal.iyuba.personalhomelibrary.ui.info;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.holybible.widget.recycler.ListRecyclerView;

import java.util.List;

import personal.zaldenix.personalhomelibrary.data.local.HLDBManager;
import personal.zaldenix.personalhomelibrary.data.model.University;
import personal.iyuba.personalhomelibrary.utils.ToastFactory;
import personal.iyuba.presonalhomelibrary.R;
import personal.zaldenix.personalhomelibrary.ui.info.UniversityAdapter;

/**
 * 大学选择对话框
 */
public class UniversityPickerDialog extends Dialog {

    @BindView(R.id.edit_university)
    EditText mUniversityEdt;
    @BindView(R.id.recycler_university)
    ListRecyclerView mUniversityRecyclerView;

    private OnPickerResultListener mListener;

    /**
     * Returns the row's name directly without copying it into the text field; with no listener
     * set, the choice is dropped after the dialog closes.
     */
    private UniversityAdapter.OnItemClickListener mItemClickListener = new UniversityAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(University university) {
            dismiss();
            if (mListener != null) {
                mListener.onResult(university.name);
            }
        }
    };

    private final HLDBManager mDBManager = HLDBManager.getInstance();
    private UniversityAdapter mAdapter = new UniversityAdapter();

    public UniversityPickerDialog(@NonNull Context context) {
        super(context, R.style.DialogTheme_personal);
        // Wired in the constructor so the adapter already reports clicks when onCreate attaches
        // it.
        mAdapter.setOnItemClickListener(mItemClickListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_university_personal);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Binding must follow setContentView, since the views are looked up in the content just
        // set.
        ButterKnife.bind(this);

        mUniversityRecyclerView.setAdapter(mAdapter);
        List<University> universities = mDBManager.findUniversitiesByFuzzy("北京");
        mAdapter.setData(universities);
    }

    public UniversityPickerDialog setOnPickerResultListener(OnPickerResultListener l) {
        mListener = l;
        return this;
    }

    @OnClick(R.id.round_text_confirm)
    void clickConfirm() {
        String universityName = mUniversityEdt.getText().toString();
        // Only an empty field is rejected: TextUtils.isEmpty treats a field of spaces as
        // non-empty, so such text reaches the listener.
        if (TextUtils.isEmpty(universityName)) {
            ToastFactory.showShort(getContext(), "请选择或输入正确的学校名称!");
        } else {
            dismiss();
            if (mListener != null) {
                mListener.onResult(universityName);
            }
        }
    }

    @OnClick(R.id.image_clear)
    void clickClear() {
        // Clearing also fires afterUniversityChanged, so the list is searched again with an empty
        // query.
        mUniversityEdt.setText("");
    }

    @OnClick(R.id.text_cancel)
    void clickCancel() {
        dismiss();
    }

    @OnTextChanged(value = R.id.edit_university, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterUniversityChanged(Editable editable) {
        String input = editable.toString();
        List<University> universities = mDBManager.findUniversitiesByFuzzy(input);
        mAdapter.setData(universities);
    }

    public interface OnPickerResultListener {
        void onResult(String university);
    }
}
