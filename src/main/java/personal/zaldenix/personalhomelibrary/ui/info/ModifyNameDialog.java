/*
 * Shows a dialog pre-filled with the old name and sends a rename request through DataManager, with
 * a spinner shown and submit disabled while it runs, then reports the result. The setters return
 * the dialog so they can be chained. They must run before the dialog is first shown, because
 * onCreate reads mOldName only once. The single subscription is dropped when the dialog stops.
 */
package personal.zaldenix.personalhomelibrary.ui.info;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zaldenix.module.toolbox.RxUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import personal.zaldenix.personalhomelibrary.data.DataManager;
import personal.zaldenix.presonalhomelibrary.R;
import personal.zaldenix.presonalhomelibrary.R2;

import timber.log.Timber;

/**
 * Changes the user's name (CnApi protocol 10012); on success the callback gets the new name and
 * the dialog closes.
 */
public class ModifyNameDialog extends Dialog {
    @BindView(R2.id.edit_username)
    EditText mUsernameEdt;
    @BindView(R2.id.button_cancel)
    Button mCancelBtn;
    @BindView(R2.id.button_submit)
    Button mSubmitBtn;
    @BindView(R2.id.progressbar)
    ProgressBar mProgressBar;

    private int mUserId;
    private String mOldName;
    private ModifySuccessCallback mCallback;
    /**
     * The one rename request in flight; it is replaced on each submit and disposed on stop.
     */
    private Disposable mDisposable;

    public ModifyNameDialog(@NonNull Context context) {
        super(context, R.style.DialogTheme_personal);
    }

    public ModifyNameDialog setUserId(int userId) {
        mUserId = userId;
        return this;
    }

    public ModifyNameDialog setOldName(String oldName) {
        mOldName = oldName;
        return this;
    }

    public ModifyNameDialog setModifySuccessCallback(ModifySuccessCallback callback) {
        mCallback = callback;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_modify_name_personal);
        // Binding must follow setContentView, since the @BindView fields are looked up in that
        // layout.
        ButterKnife.bind(this);
        mUsernameEdt.setText(mOldName);
    }

    @OnClick(R2.id.button_cancel)
    void clickCancel() {
        dismiss();
    }

    @OnClick(R2.id.button_submit)
    void clickSubmit() {
        final String newName = mUsernameEdt.getText().toString().trim();
        // Trimming comes first, so input that differs from the old name only by surrounding spaces
        // counts as unchanged. For example, old name Tom and input ' Tom ' trims to Tom, which is
        // equal, so no request is sent.
        if (TextUtils.isEmpty(newName) || newName.equals(mOldName)) {
            Toast.makeText(getContext(), "请输入新的用户名", Toast.LENGTH_SHORT).show();
            return;
        }
        // The spinner and the disabled submit button block a second submit while a request runs;
        // both the success and error paths restore them.
        mProgressBar.setVisibility(View.VISIBLE);
        mSubmitBtn.setEnabled(false);
        // Dropping any earlier subscription first means only the latest request can update the
        // dialog.
        RxUtil.dispose(mDisposable);
        mDisposable = DataManager.getInstance().modifyName(mUserId, mOldName, newName)
                .compose(RxUtil.<Boolean>applySingleIoScheduler())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean success) throws Exception {
                        mProgressBar.setVisibility(View.GONE);
                        mSubmitBtn.setEnabled(true);
                        // A false result keeps the dialog open for another name. mOldName stays
                        // unchanged, so the check above still compares against the original name.
                        if (success) {
                            if (mCallback != null) {
                                mCallback.call(newName);
                            }
                            dismiss();
                        } else {
                            Toast.makeText(getContext(), "用户名已存在或不合规", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Timber.e(throwable);
                        mProgressBar.setVisibility(View.GONE);
                        mSubmitBtn.setEnabled(true);
                        Toast.makeText(getContext(), "修改失败，请稍后再试!", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Disposing here keeps a late result from reaching a dialog that is no longer shown.
        RxUtil.dispose(mDisposable);
    }

    public interface ModifySuccessCallback {
        void call(String newName);
    }
}
