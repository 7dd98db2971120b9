/*
 * Lets the user post a comment about an article. instance starts it with id, type, titles and
 * image URL as extras; onCreate binds views, attaches an IyuCirclePresenter and fills the header
 * from those extras. Sending is refused with a tip dialog when the comment contains a CJK
 * character; otherwise the waiting dialog shows, the presenter posts the comment, and success
 * closes the screen. The translate icon acts only on such comments, and a successful translation
 * replaces the comment text. The presenter is detached in onDestroy.
 */
package com.zaldenix.headlinelibrary.ui.content;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zaldenix.headlinelibrary.R;
import com.zaldenix.headlinelibrary.R2;
import com.zaldenix.headlinelibrary.ui.base.HeadlineBaseActivity;
import com.zaldenix.headlinelibrary.util.ToastUtil;
import com.zaldenix.headlinelibrary.widget.dialog.HeadlineWaittingDialog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class IyuShareActivity extends HeadlineBaseActivity implements IyuCircleMvpView {
    @BindView(R2.id.edit_comment)
    EditText editComment;
    @BindView(R2.id.img_article)
    ImageView imgArticle;
    @BindView(R2.id.tv_title_cn)
    TextView tvTitleCn;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_send)
    TextView tvSend;
    @BindView(R2.id.img_translate)
    ImageView imgTranslate;
    @BindView(R2.id.center_title)
    TextView centerTitle;
    @BindView(R2.id.toolbar)
    Toolbar toolbar;
    private Context mContext;

    private String id;
    private String title;
    private String titleCn;
    private String type;
    private String imgUrl;

    private IyuCirclePresenter presenter;
    private Dialog mWaittingDialog;

    /**
     * The extra keys here must match the ones read in init.
     */
    public static void instance(Context context, String id, String type, String title,
                                String titleCn, String imgUrl) {
        Intent mIntent = new Intent(context, IyuShareActivity.class);
        mIntent.putExtra("id", id);
        mIntent.putExtra("type", type);
        mIntent.putExtra("title", title);
        mIntent.putExtra("titleCn", titleCn);
        mIntent.putExtra("imgUrl", imgUrl);
        context.startActivity(mIntent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.headline_activity_iyu_share);
        ButterKnife.bind(this);

        mContext = this;

        // Attached before init sets the click listeners, so every request has a view to report to.
        presenter = new IyuCirclePresenter<>();
        presenter.attachView(this);

        // The returned dialog is kept and shown before each send; success and fail dismiss it.
        mWaittingDialog = HeadlineWaittingDialog.showDialog(mContext);

        init();

        centerTitle.setText("发送爱语圈");
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    private void init() {
        id = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        titleCn = getIntent().getStringExtra("titleCn");
        type = getIntent().getStringExtra("type");
        imgUrl = getIntent().getStringExtra("imgUrl");

        tvTitle.setText(title);
        tvTitleCn.setText(titleCn);
        imgTranslate.setColorFilter(getResources().getColor(R.color.colorPrimary));
        Glide.with(mContext).load(imgUrl).into(imgArticle);

        // The check uses the trimmed comment, and empty text contains no CJK character, so it goes
        // to the presenter and is sent.
        tvSend.setOnClickListener(v -> {
            if (isContainChinese(editComment.getText().toString().trim())) {
                showTip();
            } else {
                mWaittingDialog.show();
                presenter.sendIyuCircle(type, id, title, editComment.getText().toString().trim()
                        , imgUrl);
            }
        });

        // When the comment has no CJK character, a tap does nothing.
        imgTranslate.setOnClickListener(v -> {
            if (isContainChinese(editComment.getText().toString().trim())) {
                ToastUtil.showToast(mContext, "正在翻译中，请稍后...");
                presenter.getTranslate(editComment.getText().toString().trim(), "toenglish");
            }
        });
    }

    @Override
    public void success() {
        try {
            mWaittingDialog.dismiss();
            ToastUtil.showToast(mContext, "发送成功");
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void fail() {
        try {
            mWaittingDialog.dismiss();
            ToastUtil.showToast(mContext, "发送失败，请稍后再试");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void successL(String sentence) {
        try {
            editComment.setText(sentence);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void failL() {
        try {
            ToastUtil.showToast(mContext, "翻译失败，请稍后再试");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Single-button dialog; its null listener means the button only dismisses it.
     */
    private void showTip() {
        new AlertDialog.Builder(mContext)
                .setTitle("提示")
                .setMessage("为了营造良好的英语学习环境，建议发送英文评论，谢谢")
                .setNegativeButton("OK", null)
                .create().show();
    }

    //判断是否包含中文
    public boolean isContainChinese(String str) {
        // Matches any one character from U+4E00 to U+9FA5, and find stops at the first match; for
        // example "hi 你好" returns true and "hi" returns false.
        Pattern p = Pattern.compile("[\\u4e00-\\u9fa5]");
        Matcher m = p.matcher(str);
        return m.find();
    }
}
