/*
 * Screen for one audio article with three pages in a ViewPager: the text with its player, the
 * evaluation and the ranking. onCreate rebuilds the Headline from the extras written by
 * getIntent2Me and makes it VideoDataManager's current article before the pages are created. It
 * then wires a TabLayout and three labels to the pager. Choosing a page pauses the other pages'
 * playback, and onArticleChanged updates the title and reloads the evaluation and ranking for a
 * new article.
 */
package com.zaldenix.headlinelibrary.ui.content;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldenix.headlinelibrary.R;
import com.zaldenix.headlinelibrary.data.model.Headline;
import com.zaldenix.headlinelibrary.data.model.TitleType;
import com.zaldenix.headlinelibrary.ui.base.HeadlineBaseActivity;
import com.zaldenix.headlinelibrary.ui.title.TitlePagerAdapter;
import com.zaldenix.headlinelibrary.util.VideoDataManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：音频文章的原文、评测、排行三个页面
 */
public class AudioContentActivityNew extends HeadlineBaseActivity {
    private Toolbar mToolbar;
    private HeadlineMarqueeTextView mTitleTv;
    private ViewPager mViewPager;
    private TextView[] mPageTvs;
    private AudioContentFragment mAudioContentFragment;
    private EvalFragment mEvalFragment;
    private EvalRankFragment mEvalRankFragment;

    /** The article becomes the current one of VideoDataManager when the screen opens. */
    public static Intent getIntent2Me(Context context, Headline headline) {
        // Copies only the fields onCreate reads back, under the same keys; any other Headline
        // field is lost on the way.
        Intent intent = new Intent(context, AudioContentActivityNew.class);
        intent.putExtra("categoryName", headline.categoryName);
        intent.putExtra("title", headline.title);
        intent.putExtra("title_cn", headline.titleCn);
        intent.putExtra("imageUrl", headline.pic);
        intent.putExtra("type", headline.type);
        intent.putExtra("id", headline.id);
        intent.putExtra("sound", headline.sound);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on while this activity is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.headline_activity_audio_content_new);
        // The volume keys adjust the music stream while this screen is in front.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        Intent intent = getIntent();
        // A fresh Headline holding only the seven extras; a missing extra leaves its field null.
        Headline headline = new Headline();
        headline.categoryName = intent.getStringExtra("categoryName");
        headline.title = intent.getStringExtra("title");
        headline.titleCn = intent.getStringExtra("title_cn");
        headline.pic = intent.getStringExtra("imageUrl");
        headline.type = intent.getStringExtra("type");
        headline.id = intent.getStringExtra("id");
        headline.sound = intent.getStringExtra("sound");
        // Set before the pages are made, so VideoDataManager already holds this article when they
        // are created.
        VideoDataManager.instence().setCurrArticle(headline);

        mToolbar = findViewById(R.id.toolbar);
        // Through HeadlineBaseActivity the up arrow is on and the built-in title is off, so the
        // title goes to center_title.
        setSupportActionBar(mToolbar);
        mTitleTv = findViewById(R.id.center_title);
        mTitleTv.setText(headline.title);
        ImageView moreIv = findViewById(R.id.nav_right_button);
        moreIv.setVisibility(View.VISIBLE);
        findViewById(R.id.nav_right_word).setVisibility(View.VISIBLE);
        moreIv.setImageResource(R.drawable.ic_headline_more_bg);
        moreIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The more button is handled by the text page, whichever page is showing.
                mAudioContentFragment.showMoreDialog();
            }
        });

        mAudioContentFragment = new AudioContentFragment();
        mEvalFragment = new EvalFragment();
        mEvalRankFragment = new EvalRankFragment();
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(mAudioContentFragment);
        fragments.add(mEvalFragment);
        fragments.add(mEvalRankFragment);
        List<TitleType> titles = new ArrayList<>();
        titles.add(new TitleType("原文"));
        titles.add(new TitleType("评测"));
        titles.add(new TitleType("排行"));
        mViewPager = findViewById(R.id.viewpager);
        mViewPager.setAdapter(new TitlePagerAdapter(getSupportFragmentManager(), fragments, titles));
        // A limit of 2 keeps all three pages alive, so the three fragment fields stay backed by
        // live pages when another page is shown.
        mViewPager.setOffscreenPageLimit(2);
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(mViewPager);
        // The order matches the fragment list: index 0 is the text, 1 the evaluation and 2 the
        // ranking, and each label switches the pager to its own index.
        mPageTvs = new TextView[]{findViewById(R.id.tv_article), findViewById(R.id.tv_eval), findViewById(R.id.tv_rank)};
        for (int i = 0; i < mPageTvs.length; i++) {
            final int page = i;
            mPageTvs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mViewPager.setCurrentItem(page);
                }
            });
        }
        // Page 0 shows first and onPageSelected is not called for the initial page, so the first
        // label is selected by hand.
        mPageTvs[0].setSelected(true);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < mPageTvs.length; i++) {
                    // Exactly one label, the one at the chosen position, is marked selected.
                    mPageTvs[i].setSelected(i == position);
                }
                // only the page in front plays
                if (position != 0) {
                    mAudioContentFragment.pausePlayer();
                }
                if (position != 1) {
                    // Calls the evaluation fragment's onPause directly, outside the lifecycle,
                    // whenever another page is chosen.
                    mEvalFragment.onPause();
                }
            }
        });
    }

    /** The 原文 page moved to another article: the title, evaluation and ranking follow it. */
    void onArticleChanged(Headline headline) {
        // The text page itself is not refreshed here; only the title and the other two pages are.
        mTitleTv.setText(headline.title);
        mEvalFragment.refreshData();
        mEvalRankFragment.refreshDate();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow closes the screen, and the super call still runs for every item.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
