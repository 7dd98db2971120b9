/*
 * A full-width dialog pinned to the bottom of the screen, where the user writes a new comment or a
 * reply to commentToReply. send rejects empty text and text containing Chinese ideographs.
 * Otherwise it dismisses the dialog and passes the trimmed text and the reply target to the
 * Sender. The translate button sends Chinese text to TranslateApi for English and puts the result
 * in the field. Tapping it again while the field still holds exactly that result restores the
 * Chinese text. onCreate reads commentToReply for the hint, so setCommentToReply should be called
 * before the dialog is first shown.
 */
package com.zaldenix.headlinelibrary.ui.comment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zaldenix.headlinelibrary.R;
import com.zaldenix.headlinelibrary.R2;
import com.zaldenix.headlinelibrary.data.model.Comment;
import com.zaldenix.headlinelibrary.data.model.TranslateBean;
import com.zaldenix.headlinelibrary.data.remote.ApiRetrofit;
import com.zaldenix.headlinelibrary.data.remote.TranslateApi;
import com.zaldenix.headlinelibrary.util.ToastUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InputCommentDialog extends Dialog {

    @BindView(R2.id.edit_comment)
    EditText mCommentEdt;
    @BindView(R2.id.iv_trans)
    ImageView ivTrans;

    /**
     * Shown as the field's error when send finds no text after trimming.
     */
    @BindString(R2.string.headline_comment_empty_warn)
    String emptyWarnStr;

    @BindString(R2.string.headline_comment_short_warn)
    String shortWarnStr;

    @BindString(R2.string.headline_comment_long_warn)
    String longWarnStr;
    private TranslateApi translateApi;
    /**
     * These three fields remember the last translation, so translate can switch the field back to
     * the Chinese original.
     */
    private boolean isTranslate;
    private String contentCH, contentEnglish;

    private Comment commentToReply;

    private Sender mSender;

    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            editable.toString().trim().length();
        }
    };

    public InputCommentDialog(@NonNull Context context) {
        super(context, R.style.HeadlineDialog);
        // The window is set up in the constructor, before onCreate: pinned to the bottom, no decor
        // padding, full width, height fitted to the content.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    public InputCommentDialog setSender(Sender sender) {
        mSender = sender;
        return this;
    }

    public InputCommentDialog setCommentToReply(Comment comment) {
        this.commentToReply = comment;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.headline_dialog_input_comment);
        ButterKnife.bind(this);
        mCommentEdt.addTextChangedListener(mTextWatcher);
        translateApi = ApiRetrofit.getInstance().getTranslateApi();
        // A null commentToReply means a top-level comment, and the default hint is kept.
        if (commentToReply != null) {
            mCommentEdt.setHint("reply to " + commentToReply.getUsername());
        }
    }

    @OnClick(R2.id.button_send)
    void send() {
        // The trimmed text is what gets both validated and sent.
        String content = mCommentEdt.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            mCommentEdt.setError(emptyWarnStr);
        } else if (isContainChinese(content)) {
            ToastUtil.showLongToast(getContext(), "推荐输入英文评论");
        } else {
            // The dialog closes before the sender is called. With no Sender set, the text is
            // dropped.
            dismiss();
            if (mSender != null) {
                mSender.send(content, commentToReply);
            }
        }
    }

    @OnClick(R2.id.iv_trans)
    void trans() {
        translate();
    }

    private void translate() {
        String content = mCommentEdt.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            return;
        }
        // Chinese text is sent for translation. Text that exactly matches the last English result
        // is switched back. Any other text is left as is.
        if (isContainChinese(content)) {
            // The original text and the flag are stored before the request, so the switch back
            // works once the response has filled contentEnglish.
            isTranslate = true;
            contentCH = content;
            translateApi.getTranslate("https://translate.example/test/translate", content, "toenglish").
                    enqueue(new Callback<TranslateBean>() {
                        @Override
                        public void onResponse(@NonNull Call<TranslateBean> call,
                                               @NonNull Response<TranslateBean> response) {
                            TranslateBean translateBean = response.body();
                            // Only result "1" counts as success. Any other reply, or an empty
                            // body, leaves the field and icon unchanged without a message.
                            if (translateBean != null && "1".equals(translateBean.getResult())) {
                                contentEnglish = translateBean.getSen();
                                mCommentEdt.setText(contentEnglish);
                                ivTrans.setImageResource(R.drawable.headline_ic_en_ch);
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<TranslateBean> call, @NonNull Throwable t) {
                            ToastUtil.showToast(getContext(), "翻译失败");
                        }
                    });
        } else if (isTranslate && content.equals(contentEnglish)) {
            mCommentEdt.setText(contentCH);
            ivTrans.setImageResource(R.drawable.headline_ic_ch_en);
        }
    }

    public static boolean isContainChinese(String str) {
        // Matches the CJK Unified Ideographs range U+4E00 to U+9FA5, and find() succeeds on the
        // first such character anywhere in the string.
        Pattern p = Pattern.compile("[\u4e00-\u9fa5]");
        Matcher m = p.matcher(str);
        if (m.find()) {
            return true;
        }
        return false;
    }

    /**
     * Receives the trimmed text and the comment being replied to, which is null for a top-level
     * comment.
     */
    interface Sender {
        void send(String comment, Comment comment1);
    }

}
