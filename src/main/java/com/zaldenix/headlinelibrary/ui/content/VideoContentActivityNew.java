/*
 * Shows one headline item on three swipeable pages (original text, evaluation and ranking), with
 * the item carried in as seven string intent extras. Either factory method builds such an Intent.
 * onCreate and onNewIntent read the extras into fields, rebuild a Headline from them and store it
 * with VideoDataManager.instence().setCurrArticle. onPostCreate then creates the three fragments,
 * attaches them to the ViewPager and TabLayout, and keeps the three text tabs' highlight in step
 * with the visible page through selectBtn. Leaving a page pauses playback or evaluation work in
 * the pages not shown, and a new intent refreshes all three pages in place.
 */
package com.zaldenix.headlinelibrary.ui.content;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zaldenix.headlinelibrary.R;
import com.zaldenix.headlinelibrary.R2;
import com.zaldenix.headlinelibrary.data.model.Headline;
import com.zaldenix.headlinelibrary.data.model.TitleType;
import com.zaldenix.headlinelibrary.ui.base.HeadlineBaseActivity;
import com.zaldenix.headlinelibrary.ui.title.TitlePagerAdapter;
import com.zaldenix.headlinelibrary.util.VideoDataManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：原文、评测、排行三个页面的显示的activity
 */
public class VideoContentActivityNew extends HeadlineBaseActivity {


    /**
     * Filled by ButterKnife.bind(this) in onCreate from the inflated layout, so none of these
     * views may be used before that call.
     */
    @BindView(R2.id.tabs)
    TabLayout tabs;
    @BindView(R2.id.viewpager)
    ViewPager viewpager;
    @BindView(R2.id.tv_article)
    TextView tvArticle;
    @BindView(R2.id.tv_eval)
    TextView tvEval;
    @BindView(R2.id.tv_rank)
    TextView tvRank;
    @BindView(R2.id.center_title)
    HeadlineMarqueeTextView mTitleTv;
    @BindView(R2.id.nav_right_button)
    ImageView mMoreIv;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    // 分类名
    String categoryName;
    // 原文名
    String title;
    // 中文名
    String titleCn;
    //图片
    String imageUrl;
    //类型
    String type;
    //id
    String id;
    //音频链接
    String sound;
    /**
     * Both lists are in page order: index 0, 1 and 2 are also the cases in onPageSelected and the
     * values passed to setCurrentItem by the three click handlers, so reordering one place means
     * reordering all.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<TitleType> titles = new ArrayList<>();
    private TitlePagerAdapter adapter;

    /**
     * The keys written here must match the ones read in onCreate and onNewIntent. The Chinese
     * title travels under "title_cn" even though the field is titleCn.
     */
    public static Intent getIntent2Me(Context mContext, String categoryName, String title, String titleCn,
                                      String imageUrl, String type, String id, String sound) {
        Intent intent = new Intent(mContext, VideoContentActivityNew.class);
        intent.putExtra("categoryName", categoryName);
        intent.putExtra("title", title);
        intent.putExtra("title_cn", titleCn);
        intent.putExtra("imageUrl", imageUrl);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        intent.putExtra("sound", sound);
        return intent;
    }

    /**
     * Writes the same seven extras as the other factory, taken from a Headline. The image goes
     * from its pic field to the "imageUrl" key.
     */
    public static Intent getIntent2Me(Context mContext, Headline article) {
        Intent intent = new Intent(mContext, VideoContentActivityNew.class);
        intent.putExtra("categoryName", article.categoryName);
        intent.putExtra("title", article.title);
        intent.putExtra("title_cn", article.titleCn);
        intent.putExtra("imageUrl", article.pic);
        intent.putExtra("type", article.type);
        intent.putExtra("id", article.id);
        intent.putExtra("sound", article.sound);
        return intent;
    }

    /**
     * Created only in onPostCreate, so they are null before it runs. evalFragment is public,
     * unlike the other two.
     */
    private VideoContentFragment videoContentFragment;
    public EvalFragment evalFragment;
    private EvalRankFragment evalRankFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display from timing out while this activity's window is showing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.headline_activity_audio_content_new);
        // Must follow setContentView, because the bound views are looked up in the layout it
        // inflates.
        ButterKnife.bind(this);

        // Makes the hardware volume keys change the music stream while this activity is in front.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        // Any extra the intent lacks leaves its field null.
        categoryName = getIntent().getStringExtra("categoryName");
        title = getIntent().getStringExtra("title");
        titleCn = getIntent().getStringExtra("title_cn");
        imageUrl = getIntent().getStringExtra("imageUrl");
        type = getIntent().getStringExtra("type");
        id = getIntent().getStringExtra("id");
        sound = getIntent().getStringExtra("sound");

        // Registers the item as the current article in the shared VideoDataManager before any
        // fragment exists, since the fragments are created later, in onPostCreate.
        Headline bean = new Headline();
        bean.categoryName = categoryName;
        bean.titleCn = titleCn;
        bean.title = title;
        bean.pic = imageUrl;
        bean.type = type;
        bean.id = id;
        bean.sound = sound;

        VideoDataManager.instence().setCurrArticle(bean);

    }


    /**
     * Runs after onCreate and onStart, so the views bound in onCreate are ready here.
     */
    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        setSupportActionBar(mToolbar);
        mTitleTv.setText(title);

        // Shows the more button with its image, and also shows the word label beside it.
        mMoreIv.setVisibility(View.VISIBLE);
        mMoreIv.setImageResource(R.drawable.ic_headline_more_bg);
        mMoreIv.setVisibility(View.VISIBLE);
        findViewById(R.id.nav_right_word).setVisibility(View.VISIBLE);

        videoContentFragment = new VideoContentFragment();
        evalFragment = new EvalFragment();
        evalRankFragment = new EvalRankFragment();
        fragmentList.add(videoContentFragment);
        fragmentList.add(evalFragment);
        fragmentList.add(evalRankFragment);

        titles.add(new TitleType("原文"));
        titles.add(new TitleType("评测"));
        titles.add(new TitleType("排行"));
        // Highlights the first tab to match page 0, which the pager shows first.
        selectBtn(tvArticle);

        adapter = new TitlePagerAdapter(getSupportFragmentManager(), fragmentList, titles);
        viewpager.setAdapter(adapter);
        //设置超过一个界面不销毁。
        viewpager.setOffscreenPageLimit(2);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            // Pauses what belongs to the pages not shown. Page 0 pauses evaluation, page 1 pauses
            // the video player, and page 2 pauses both. These calls invoke the fragments' methods
            // directly and do not move them through their lifecycle.
            @Override
            public void onPageSelected(int i) {
                switch (i) {
                    case 0:
                        selectBtn(tvArticle);
                        if (evalFragment != null) {
                            evalFragment.onPause();
                        }
                        break;
                    case 1:
                        selectBtn(tvEval);
                        if (videoContentFragment != null) {
                            videoContentFragment.pausePlayer();
                        }
                        break;
                    case 2:
                        selectBtn(tvRank);
                        if (videoContentFragment != null) {
                            videoContentFragment.pausePlayer();
                        }
                        if (evalFragment != null) {
                            evalFragment.onPause();
                        }
                        break;

                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Links the TabLayout to the pager, so tab taps and swipes stay in step.
        tabs.setupWithViewPager(viewpager);
    }

    /**
     * Resets all three tabs to unselected with colorPrimary text, then marks tv selected in white,
     * so exactly one tab shows as selected afterwards.
     */
    private void selectBtn(TextView tv) {
        tvArticle.setSelected(false);
        tvEval.setSelected(false);
        tvRank.setSelected(false);

        tvArticle.setTextColor(getResources().getColor(R.color.colorPrimary));
        tvRank.setTextColor(getResources().getColor(R.color.colorPrimary));
        tvEval.setTextColor(getResources().getColor(R.color.colorPrimary));

        tv.setSelected(true);
        tv.setTextColor(Color.WHITE);
    }

    /**
     * Forwards the toolbar's more button to the video page. The null check covers clicks that
     * arrive before onPostCreate has created the fragment.
     */
    @OnClick(R2.id.nav_right_button)
    void showMoreFunction() {
        if (videoContentFragment != null) {
            videoContentFragment.clickMore();
        }
    }


    /**
     * When the page actually changes, setCurrentItem also fires onPageSelected. That repeats the
     * highlight and pauses the other pages.
     */
    @OnClick(R2.id.tv_article)
    void articleClick() {
        selectBtn(tvArticle);
        viewpager.setCurrentItem(0);
    }

    @OnClick(R2.id.tv_eval)
    void evalClick() {
        selectBtn(tvEval);
        viewpager.setCurrentItem(1);
    }

    @OnClick(R2.id.tv_rank)
    void rankClick() {
        selectBtn(tvRank);
        viewpager.setCurrentItem(2);
    }

    /**
     * The home button finishes the activity. The result of super is returned in every case.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * In landscape, back does not leave the activity. It restores the toolbar and asks for
     * portrait orientation.
     */
    @Override
    public void onBackPressed() {
        if (videoContentFragment.isLandscape()) {
            mToolbar.setVisibility(View.VISIBLE);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Called when an intent is delivered to this running instance instead of creating a new one.
     * The fields and the shared current article are replaced before any page refreshes, so code
     * reading the current article afterwards sees the new item.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        Log.e("onNewIntent", "onNewIntent");

        categoryName = intent.getStringExtra("categoryName");
        title = intent.getStringExtra("title");
        titleCn = intent.getStringExtra("title_cn");
        imageUrl = intent.getStringExtra("imageUrl");
        type = intent.getStringExtra("type");
        id = intent.getStringExtra("id");
        sound = intent.getStringExtra("sound");

        Headline bean = new Headline();
        bean.categoryName = categoryName;
        bean.titleCn = titleCn;
        bean.title = title;
        bean.pic = imageUrl;
        bean.type = type;
        bean.id = id;
        bean.sound = sound;

        VideoDataManager.instence().setCurrArticle(bean);

        // Assumes onPostCreate has already run, since videoContentFragment is dereferenced without
        // a check.
        mTitleTv.setText(title);
        // The video page receives the raw intent, while the other two pages refresh through
        // refreshData with no arguments.
        videoContentFragment.refreshData(intent);
        refreshData();
    }

    /**
     * The null checks allow calls before onPostCreate has created the fragments.
     */
    public void refreshData() {
        if (evalFragment != null) {
            evalFragment.refreshData();
        }
        if (evalRankFragment != null) {
            evalRankFragment.refreshDate();
        }
    }

}
