/*
 * Shows one text article and turns a finished reading into a study record. getIntent2Me packs a
 * headline into extras, and onCreate rebuilds it from the same keys, so the two must change
 * together. onCreate wires up the adapter, the more menu and a TextPresenter, then asks for the
 * text and the like count. onDetailsLoaded fills the adapter, and setLikeCount feeds the menu.
 * When the adapter reports the end of the text, finishReading completes the record, uploads it and
 * starts a new one; onStudyRecordUploaded then shows the result.
 */
package com.zaldenix.headlinelibrary.ui.content;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.zaldenix.headlinelibrary.IHeadlineManager;
import com.zaldenix.headlinelibrary.R;
import com.zaldenix.headlinelibrary.data.local.HLDBManager;
import com.zaldenix.headlinelibrary.data.model.ComplexAdInfo;
import com.zaldenix.headlinelibrary.data.model.Headline;
import com.zaldenix.headlinelibrary.data.model.HeadlineDetail;
import com.zaldenix.headlinelibrary.data.model.StudyRecord;
import com.zaldenix.headlinelibrary.ui.base.HeadlineBaseActivity;
import com.zaldenix.headlinelibrary.widget.HeadlineTextPage;
import com.zaldenix.headlinelibrary.widget.dialog.HeadlineCustomDialog;
import com.zaldenix.headlinelibrary.widget.dialog.HeadlineWaittingDialog;
import com.zaldenix.module.user.IyuUserManager;

import java.util.List;

/**
 * 文章 (news): the text with its translation on demand; a tap on a word looks it up, and "读完"
 * records the reading (words, speed) for the user's study record and credits.
 */
public class TextContentActivity extends HeadlineBaseActivity implements TextMvpView {
    Toolbar mToolbar;
    HeadlineMarqueeTextView mTitleTv;
    ImageView mMoreIv;
    LinearLayout mContainer;
    RecyclerView recyclerView;
    /**
     * Made visible with the selected word whenever a word in the text is selected.
     */
    HeadlineWordCard card;

    private TextPresenter mPresenter;
    private TextContentAdapter mAdapter;
    private ContentMore mMore;
    private HeadlineCustomDialog mWaitingDialog;
    private Headline mHeadline;
    /**
     * The reading in progress; it is started when the page opens and again after each upload.
     */
    private StudyRecord mStudyRecord;

    public static Intent getIntent2Me(Context context, Headline headline) {
        Intent intent = new Intent(context, TextContentActivity.class);
        intent.putExtra("id", headline.id);
        intent.putExtra("type", headline.type);
        intent.putExtra("title", headline.title);
        intent.putExtra("title_cn", headline.titleCn);
        intent.putExtra("imageUrl", headline.pic);
        intent.putExtra("source", headline.source);
        intent.putExtra("createTime", headline.createTime);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.headline_activity_text_content);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // A fresh Headline holds only the seven values from the extras; every other field keeps
        // its default.
        mHeadline = new Headline();
        mHeadline.id = intent.getStringExtra("id");
        mHeadline.type = intent.getStringExtra("type");
        mHeadline.title = intent.getStringExtra("title");
        mHeadline.titleCn = intent.getStringExtra("title_cn");
        mHeadline.pic = intent.getStringExtra("imageUrl");
        mHeadline.source = intent.getStringExtra("source");
        mHeadline.createTime = intent.getStringExtra("createTime");

        setSupportActionBar(mToolbar);
        // The bar shows the Chinese title, while the adapter's header gets the original one.
        mTitleTv.setText(mHeadline.titleCn);
        mMoreIv.setVisibility(View.VISIBLE);
        findViewById(R.id.nav_right_word).setVisibility(View.VISIBLE);
        mMoreIv.setImageResource(R.drawable.ic_headline_more_bg);
        mWaitingDialog = HeadlineWaittingDialog.showDialog(this);
        mPresenter = new TextPresenter(HLDBManager.getInstance());
        // Attached before the requests below, so their answers have a view to reach.
        mPresenter.attachView(this);
        // Likes and credits chosen in the menu are answered through this activity's setLikeCount
        // and onAddCreditFinish.
        mMore = new ContentMore(this, mPresenter);

        mAdapter = new TextContentAdapter();
        mAdapter.setHeadInfo(mHeadline.title, mHeadline.pic, mHeadline.source, mHeadline.createTime);
        mAdapter.setTextPageOnSelectListener(new HeadlineTextPage.OnSelectListener() {
            @Override
            public void onSelect(String selectText) {
                card.setVisibility(View.VISIBLE);
                card.searchWord(selectText);
            }
        });
        mAdapter.setOnFinishListener(new TextContentAdapter.OnFinishListener() {
            @Override
            public void onFinish(int wordCount) {
                // The adapter calls this with the article's word count once the user finishes the
                // text.
                finishReading(wordCount);
            }
        });
        recyclerView.setAdapter(mAdapter);

        mStudyRecord = Util.initialize(mHeadline.id);
        mPresenter.getHeadlineDetail(IyuUserManager.getInstance().getUserId(), IHeadlineManager.appId,
                mHeadline.type, mHeadline.id);
        mPresenter.getLikeInfo(mHeadline.id, mHeadline.type);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMore.detach();
        mPresenter.detachView();
    }

    /** Records the reading; without an account there is nothing to record it for. */
    private void finishReading(int wordCount) {
        // Without a login nothing is sent and the running record is kept, so a later finish after
        // logging in still uses it.
        if (!IyuUserManager.getInstance().checkUserLogin()) {
            showMessage("请先登录~");
            return;
        }
        int uid = IyuUserManager.getInstance().getUserId();
        // Runs before calculateSpeed, which reads the completed record.
        Util.accomplish(mStudyRecord, mHeadline.type, "1", "1", wordCount, uid);
        mPresenter.uploadStudyRecord(mStudyRecord, Util.calculateSpeed(mStudyRecord),
                Util.getMacAddress(this), IHeadlineManager.appId, IHeadlineManager.appName);
        // Replaced after the upload is sent, so a second finish does not send the same record
        // again.
        mStudyRecord = Util.initialize(mHeadline.id);
    }

    void clickMore(View view) {
        // Null leaves the comment item out of the menu.
        mMore.show(mHeadline, null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Both branches still fall through to super, whose result is returned.
            finish();
        } else if (item.getItemId() == R.id.menu_translation) {
            mAdapter.toggleMode();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        // Added in code under the translation id that onOptionsItemSelected checks.
        menu.add(0, R.id.menu_translation, 0, R.string.headline_translation);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onStudyRecordUploaded(int wordCount, int speed, int credit) {
        // Answer to uploadStudyRecord, with the words counted, the speed and the credits earned.
        showMessage(getString(R.string.headline_study_record_hint, wordCount, speed, credit));
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMessage(int messageId) {
        Toast.makeText(this, messageId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setWaitingDialog(boolean isShow) {
        if (isShow) {
            mWaitingDialog.show();
        } else {
            mWaitingDialog.dismiss();
        }
    }

    @Override
    public void onDetailsLoaded(List<HeadlineDetail> list) {
        // Answer to the getHeadlineDetail call made in onCreate.
        mAdapter.setData(list);
    }

    @Override
    public void onBannerAdInfoLoaded(ComplexAdInfo info) {
    }

    @Override
    public void onLoadBannerFailed() {
    }

    @Override
    public void onAddCreditFinish(int credit, int totalCredit) {
        // Runs after a share from the menu earns credits; the stored total becomes the server's.
        showMessage(getString(R.string.headline_share_credit_hint, credit, totalCredit));
        IyuUserManager.getInstance().updateUserCredit(totalCredit);
    }

    @Override
    public void setLikeCount(String likeCount) {
        mMore.setLikeCount(likeCount);
    }
}
