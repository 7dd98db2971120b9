/*
 * Bottom-anchored, full-width dialog for typing a comment or reply of at most LIMIT trimmed
 * characters. A TextWatcher keeps the remaining-count hint, the send button's enabled state and
 * its label current; the label reads as translate while the trimmed text passes
 * StringUtils.isChinese. Clicking send either asks DialogPresenter to translate the text or hands
 * it to the configured senders and dismisses. A translation comes back through onTranslateSuccess,
 * onBadInfo or showMessage, each of which re-enables the button. Callers set senders, sendType and
 * sendID before the user clicks send.
 */
package personal.zaldenix.personalhomelibrary.ui.my.comment.reply;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Objects;

import personal.zaldenix.personalhomelibrary.utils.StringUtils;
import personal.iyuba.personalhomelibrary.utils.ToastFactory;
import personal.zaldenix.presonalhomelibrary.R;

/**
 * 底部弹出的评论输入对话框
 * 参与者：{@link DialogPresenter}
 * 功能：输入并发送评论或回复，中文内容先翻译为英文
 * 布局：dialog_text_comment_personal
 * 方法：
 * 自定义dialog布局
 * translate 实现评论的汉译英
 * sendSend 进行评论的发表并关闭对话框
 * showDialog 显示带有警告信息的对话框
 */
public class CommentInputDialog extends Dialog implements DialogMvpView {

    /**
     * Values for mSendType: SEND_TO_COMMENT routes to CommentSender.send, and any other value
     * routes to CommentSender.sendSend with the stored up id, grade and name.
     */
    public static final int SEND_TO_COMMENT = 201;
    public static final int SEND_TO_SEND = 202;
    /**
     * Upper bound on trimmed length. Longer text is refused in clickSend, while the hint stops at
     * zero rather than going negative.
     */
    private static final int LIMIT = 200;
    private DialogPresenter mPresenter;
    private CommentSender mSender;
    private CommentReplySender mReplySender;
    private int mSendType = SEND_TO_COMMENT;
    /**
     * mUpId, mGrade and mName are set only by sendID and are passed to sendSend as they are, null
     * if sendID was never called.
     */
    private String mUpId;
    private String mGrade;
    private String mName;
    /**
     * mBackId and mVoaId are set by setCommentReplySender and forwarded to
     * CommentReplySender.sendSend.
     */
    private String mBackId;
    private int mVoaId;

    @BindView(R.id.edit_comment)
    EditText mContentEdt;
    @BindView(R.id.button_send)
    Button mSendBtn;
    @BindView(R.id.text_left_hint)
    TextView mLeftHintTv;

    @BindString(R.string.reply_personal)
    String mReplyPrefix;
    //对话框中的监听事件，根据输入内容的变化实时进行文本提示修改
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Counting the trimmed text means whitespace-only input disables the button. For
            // example, 195 characters leave a hint of 5, while 205 would give -5, so the hint
            // shows 0 instead.
            int inputCount = s.toString().trim().length();
            if (inputCount == 0) {
                mSendBtn.setEnabled(false);
                mLeftHintTv.setText(getContext().getString(R.string.comment_left_hint_personal, LIMIT));
            } else {
                mSendBtn.setEnabled(true);
                int left = LIMIT - inputCount;
                final String leftHint;
                if (left > 0) {
                    leftHint = getContext().getString(R.string.comment_left_hint_personal, LIMIT - inputCount);
                } else {
                    leftHint = getContext().getString(R.string.comment_left_hint_personal, 0);
                }
                mLeftHintTv.setText(leftHint);
            }
            // The label follows the same Chinese check that clickSend uses, so the button shows
            // translate exactly when a click will translate instead of send.
            if (!StringUtils.isChinese(s.toString().trim()))
                mSendBtn.setText(getContext().getString(R.string.comment_send_personal));
            else
                mSendBtn.setText(getContext().getString(R.string.comment_translate_personal));
        }
    };

    /**
     * Window layout and the presenter are set up once per dialog instance, before onCreate runs;
     * the presenter stays attached to this view.
     */
    public CommentInputDialog(@NonNull Context context) {
        super(context, R.style.BottomDialog_personal);
        final Window window = getWindow();
        // Bottom gravity, zero decor padding and MATCH_PARENT width together make the dialog span
        // the full width along the bottom edge.
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        final WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        mPresenter = new DialogPresenter();
        mPresenter.attachView(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_text_comment_personal);
        // Binding must follow setContentView because the bound views come from that layout, and
        // the watcher and initial state below need them.
        ButterKnife.bind(this);
        mContentEdt.addTextChangedListener(mTextWatcher);
        // Starts disabled with the full LIMIT hint, because the watcher only runs on later edits.
        mSendBtn.setEnabled(false);
        String leftHint = getContext().getString(R.string.comment_left_hint_personal, LIMIT);
        mLeftHintTv.setText(leftHint);
    }

    public CommentInputDialog setCommentSender(CommentSender sender) {
        mSender = sender;
        return this;
    }

    /**
     * Both senders may be set; clickSend calls every non-null sender with the same text.
     */
    public CommentInputDialog setCommentReplySender(CommentReplySender sender, String backId, int voaId) {
        mReplySender = sender;
        mBackId = backId;
        mVoaId = voaId;
        return this;
    }

    public void sendType(int type) {
        this.mSendType = type;
    }

    public void sendID(String upId, String grade, String name) {
        this.mUpId = upId;
        this.mGrade = grade;
        this.mName = name;
    }

    /**
     * Calls show first so onCreate has bound mContentEdt. It then focuses the field, opens the
     * soft keyboard and pre-fills the reply prefix, who and a colon, with the cursor at the end.
     * The prefix counts toward LIMIT.
     */
    public void replyToSomeone(String who) {
        show();
        mContentEdt.findFocus();
        mContentEdt.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(mContentEdt, 0);
        mContentEdt.setText(mReplyPrefix + who + ":");
        mContentEdt.setSelection(mContentEdt.length());
    }

    //对评论进行发送事件的监听
    @OnClick(R.id.button_send)
    void clickSend(View view) {
        // comment is the trimmed text and is what the senders receive, but the translate branch
        // passes the untrimmed field text.
        String comment = mContentEdt.getText().toString().trim();
        if (TextUtils.isEmpty(comment)) {
            Toast.makeText(getContext(), "评论不可为空!", Toast.LENGTH_SHORT).show();
        } else if (comment.length() > LIMIT) {
            Toast.makeText(getContext(), "评论超出限制,最大长度" + LIMIT + "!", Toast.LENGTH_SHORT).show();
        } else {
            // Chinese text is never sent directly. It goes to translation, and the button ignores
            // clicks until a presenter callback restores them; the user must click again to send
            // the translated result.
            if (StringUtils.isChinese(mContentEdt.getText().toString().trim())) {
                mPresenter.translate(mContentEdt.getText().toString(), "toenglish");
                mSendBtn.setClickable(false);
            } else {
                // The field is cleared before handing off, which also resets the hint and label
                // through the watcher, while the senders get the local copy.
                mContentEdt.setText("");
                if (mSender != null) {
                    if (mSendType == SEND_TO_COMMENT)
                        mSender.send(comment);
                    else
                        mSender.sendSend(comment, mUpId, mGrade, mName);
                }
                if (mReplySender != null) {
                    mReplySender.sendSend(comment, mBackId, mVoaId);
                }
                // Dismisses after handing the text to whichever senders are set, including when
                // neither is set.
                dismiss();
            }
        }
    }

    /**
     * The presenter also reports translation failures here, so this restores the clickability that
     * the translate branch turned off.
     */
    @Override
    public void showMessage(String message) {
        ToastFactory.showShort(getContext(), message);
        mSendBtn.setClickable(true);
    }

    /**
     * setText runs the watcher on the translated text, and the explicit label and clickable calls
     * make the button ready to send it.
     */
    @Override
    public void onTranslateSuccess(String str) {
        mContentEdt.setText(str);
        mSendBtn.setText(getContext().getString(R.string.comment_send_personal));
        mSendBtn.setClickable(true);
    }

    @Override
    public void onBadInfo(String str) {
        showDialog("以下词语属于违禁词:\n" + str);
    }

    //显示警告的对话框
    private void showDialog(String badInfo) {
        AlertDialog alertDialog1 = new AlertDialog.Builder(
                Objects.requireNonNull(getContext()), R.style.Theme_AppCompat_Light_Dialog_Alert)
                .setTitle(getContext().getString(R.string.tips_personal))
                .setMessage(badInfo)
                .setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();
        alertDialog1.show();
        mContentEdt.setText("");
        mSendBtn.setClickable(true);
    }

    /**
     * send receives plain comments, and sendSend receives replies along with the values stored by
     * sendID.
     */
    public interface CommentSender {
        void send(String content);

        void sendSend(String comment, String upId, String grade, String name);
    }

    public interface CommentReplySender {
        /**
         * masterId receives the mVoaId given to setCommentReplySender.
         */
        void sendSend(String comment, String backId, int masterId);
    }

}
