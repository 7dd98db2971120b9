/*
 * A wrap-content dialog that cannot be closed by touching outside it and shows an optional
 * message. setContent works before or after onCreate, and the text is shown once both the view and
 * a non-empty message exist.
 */
package personal.zaldenix.personalhomelibrary.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import personal.zaldenix.presonalhomelibrary.R;
import personal.zaldenix.presonalhomelibrary.R2;

public class WaitDialog extends Dialog {

    private String mContent;

    @BindView(R2.id.text_content)
    TextView mContentTv;

    public WaitDialog(@NonNull Context context) {
        super(context, R.style.DialogTheme_personal);
        setCanceledOnTouchOutside(false);
        getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_wait_personal);
        ButterKnife.bind(this);
        // A null or empty message leaves the layout's own text in place.
        if (!TextUtils.isEmpty(mContent)) {
            mContentTv.setText(mContent);
        }
    }

    public WaitDialog setContent(String content) {
        mContent = content;
        // Before onCreate the view is null, so the message is only stored; an empty string is
        // ignored, so this cannot clear a message already shown.
        if (mContentTv != null && !TextUtils.isEmpty(content)) {
            mContentTv.setText(mContent);
        }
        return this;
    }
}
