/*
 * Screen for reposting an item with a comment. The intent sets one of two modes: an article
 * (isArt) or an image or video post. onCreate reads the extras written by getImageIntent or
 * getArtIntent, shows the matching preview block and wires the buttons. Submit prefixes the
 * comment with "@" and the original author's name and asks PublishRepeatPresenter to send it. If
 * the typed text is Chinese, a dialog points to the translate button instead. Translating disables
 * both buttons until the presenter reports back, and a successful send shows a toast and closes
 * the screen.
 */
package personal.zaldenix.personalhomelibrary.ui.publish;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import personal.zaldenix.presonalhomelibrary.R;
import personal.zaldenix.presonalhomelibrary.R2;
import com.bumptech.glide.Glide;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import personal.iyuba.personalhomelibrary.manager.account.PersonalManager;
import personal.iyuba.personalhomelibrary.utils.ArtTypeImageUtil;
import personal.zaldenix.personalhomelibrary.utils.StringUtils;
import personal.iyuba.personalhomelibrary.utils.ToastFactory;

public class PublishRepeatActivity extends AppCompatActivity implements PublishRepeatMvpView {
    /**
     * Extra keys shared by the two intent builders and onCreate.
     */
    private static String ART_TYPE = "art_type";

    private static String ART_ID = "art_id";
    private static String ART_TITLE = "art_title";
    private static String ART_IMAGE = "art_image";
    private static String THUMB_IMAGE = "thumb_image";
    private static String IS_ART = "is_art";
    private static String FORMER_NAME = "former_name";
    private static String FEED_ID = "feed_id";

    /**
     * artId is set only by getArtIntent and halfImage only by getImageIntent, so each stays null
     * in the other mode.
     */
    String artType, artId, artTitle, artImage, authorName, halfImage, feedId;//传递过来的值
    boolean isArt;

    @BindView(R2.id.iv_back)
    ImageView ivBack;
    @BindView(R2.id.iv_submit)
    ImageView ivSubmit;
    @BindView(R2.id.et_input)
    EditText etInput;//写入的评论
    @BindView(R2.id.iv_art_type)
    ImageView ivArtType;
    @BindView(R2.id.iv_title_image)
    ImageView ivTitleImage;
    @BindView(R2.id.tv_text)
    TextView tvText;
    @BindView(R2.id.image_pic)
    ImageView ivImage;//上面的图片
    @BindView(R2.id.tv_former_content)
    TextView tvFormerContent;//上面的图片下面的信息
    @BindView(R2.id.ll_shadow)
    LinearLayout lLShadow;
    @BindView(R2.id.iv_translate)
    ImageView mIvTranslate;
    @BindView(R2.id.rl_art)
    RelativeLayout rlArt;//美文转发，上面的内容
    @BindView(R2.id.rl_image_doing)
    RelativeLayout rlImageDoing;


    private Context mContext;
    private PublishRepeatPresenter mPresenter;

    /**
     * Image or video mode: no ART_ID is put, and IS_ART is false.
     */
    public static Intent getImageIntent(Context context, String artType, String artTitle,
                                        String artImage, String thumb, String former, String feedId) {
        Intent intent = new Intent(context, PublishRepeatActivity.class);
        intent.putExtra(ART_TYPE, artType);
        intent.putExtra(ART_TITLE, artTitle);
        intent.putExtra(ART_IMAGE, artImage);
        intent.putExtra(THUMB_IMAGE, thumb);
        intent.putExtra(FORMER_NAME, former);
        intent.putExtra(FEED_ID, feedId);
        intent.putExtra(IS_ART, false);
        return intent;
    }

    /**
     * Article mode: no THUMB_IMAGE is put, and IS_ART is true.
     */
    public static Intent getArtIntent(Context context, String artType, String artTitle, String artId,
                                      String artImage, String former, String feedId) {
        Intent intent = new Intent(context, PublishRepeatActivity.class);
        intent.putExtra(ART_TYPE, artType);
        intent.putExtra(ART_ID, artId);
        intent.putExtra(ART_TITLE, artTitle);
        intent.putExtra(ART_IMAGE, artImage);
        intent.putExtra(FORMER_NAME, former);
        intent.putExtra(FEED_ID, feedId);
        intent.putExtra(IS_ART, true);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_repeat);
        ButterKnife.bind(this);
        mContext = this;
        // A presenter is created and attached for each activity instance and detached in
        // onDestroy.
        mPresenter = new PublishRepeatPresenter();
        mPresenter.attachView(this);
        feedId = getIntent().getStringExtra(FEED_ID);
        artType = getIntent().getStringExtra(ART_TYPE);
        artId = getIntent().getStringExtra(ART_ID);
        artTitle = getIntent().getStringExtra(ART_TITLE);
        artImage = getIntent().getStringExtra(ART_IMAGE);
        authorName = getIntent().getStringExtra(FORMER_NAME);
        halfImage = getIntent().getStringExtra(THUMB_IMAGE);
        // Defaults to false, so an intent without IS_ART opens in image mode.
        isArt = getIntent().getBooleanExtra(IS_ART, false);
        // initView and initListener rely on the fields read above.
        initView();
        initListener();
    }

    private void initView() {
        //根据isArt确定 是转发美文还是图片/口语
        if (isArt) {

            rlImageDoing.setVisibility(View.GONE);
            rlArt.setVisibility(View.VISIBLE);

            tvText.setText("查看原文: " + artTitle);
            // Rounds only the left corners with radius 30 and no margin; the loading drawable
            // shows until the image arrives.
            Glide.with(mContext).load(artImage).bitmapTransform(new RoundedCornersTransformation(mContext, 30, 0, RoundedCornersTransformation.CornerType.LEFT)).placeholder(mContext.getResources().getDrawable(R.drawable.loading_personal)).dontAnimate().into(ivTitleImage);

            // The badge for the article type comes from ArtTypeImageUtil.
            Drawable artTypeDrawable = ArtTypeImageUtil.getArtImage(mContext, artType);
            ivArtType.setImageDrawable(artTypeDrawable);

        } else {
            rlArt.setVisibility(View.GONE);
            rlImageDoing.setVisibility(View.VISIBLE);

            tvFormerContent.setText(artTitle);
            Glide.with(mContext).load(artImage).placeholder(mContext.getResources().getDrawable(R.drawable.loading_personal)).dontAnimate().into(ivImage);
            // In image mode artType must be non-null, because equals is called on it.
            if (artType.equals("video")) {
                //视频时显示阴影
                lLShadow.setVisibility(View.VISIBLE);
            } else {
                lLShadow.setVisibility(View.GONE);
            }
        }

    }

    private void initListener() {

        ivSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // User id and name are read at click time, not when the screen opens.
                int uId = PersonalManager.getInstance().getUserId();
                String name = PersonalManager.getInstance().getUsername();

                String content = etInput.getText().toString();
                //评论-----@附件人
                content = "@" + authorName + " " + content;

                //对内容进行中文判断
                if (StringUtils.isChinese(etInput.getText().toString().trim())) {
                    showTransDialog();
                } else {
                    if (isArt) {
                        mPresenter.sendRepeat(uId, name,
                                artType, artId,
                                artTitle, content, artImage);
                    } else {
                        // Image mode sends the literal id type "feedid" with feedId, and the
                        // thumbnail halfImage instead of artImage.
                        mPresenter.sendRepeat(uId, name,
                                "feedid", feedId,
                                artTitle, content, halfImage);
                    }
                }

            }
        });

        //翻译按钮
        mIvTranslate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = etInput.getText().toString();
                // Translates the raw input without the prefix; onTranslateSuccess replaces the
                // input, and the prefix is added again at submit.
                mPresenter.translate(content, "toenglish");
                // Both buttons stay disabled until the translation succeeds (onTranslateSuccess) or
                // fails (showMessage) and enables them again.
                ivSubmit.setEnabled(false);
                mIvTranslate.setEnabled(false);
            }
        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Has only an OK button; its null listener just dismisses the dialog.
     */
    private void showTransDialog() {
        new AlertDialog.Builder(mContext)
                .setTitle(mContext.getString(R.string.hint_personal))
                .setMessage("为了营建良好的英语学习交流圈，请发送英语评论，点击下方的翻译按钮可以将内容翻译成英文")
                .setPositiveButton(
                        getString(R.string.alert_btn_ok_personal),
                        null).create().show();
    }


    @Override
    public void showMessage(String message) {
        ToastFactory.showShort(mContext, message);
        // The buttons are re-enabled only for the translation failure text, so this string must
        // stay identical to the one PublishRepeatPresenter sends.
        if (message.equals("翻译失败，请稍后再试!")) {
            ivSubmit.setEnabled(true);
            mIvTranslate.setEnabled(true);
        }
    }

    @Override
    public void sendSuccess(String message) {
        // The toast is shown before finish closes the screen.
        showMessage("发布成功！");
        finish();
    }

    @Override
    public void onTranslateSuccess(String str) {
        etInput.setText(str);
        ivSubmit.setEnabled(true);
        mIvTranslate.setEnabled(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching stops the pending send from calling back into this destroyed activity.
        mPresenter.detachView();
    }
}
