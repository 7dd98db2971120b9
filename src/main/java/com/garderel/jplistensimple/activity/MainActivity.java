package com.garderel.jplistensimple.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RadioGroup;

import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.event.HomeChangeEvent;
import com.garderel.jplistensimple.fragment.ExerciseWordFragment;
import com.garderel.jplistensimple.fragment.HomeFragment;
import com.garderel.jplistensimple.jps.fragment.HomeLessonFragment;
import com.garderel.jplistensimple.manager.AccountManager;
import com.zaldenix.headlinelibrary.HeadlineType;
import com.zaldenix.headlinelibrary.data.local.HLDBManager;
import com.zaldenix.headlinelibrary.data.model.Headline;
import com.zaldenix.headlinelibrary.event.HeadlineSearchItemEvent;
import com.zaldenix.headlinelibrary.ui.content.AudioContentActivityNew;
import com.zaldenix.headlinelibrary.ui.content.TextContentActivity;
import com.zaldenix.headlinelibrary.ui.content.VideoContentActivityNew;
import com.zaldenix.headlinelibrary.ui.title.DropdownTitleFragment;
import com.zaldenix.headlinelibrary.ui.title.ITitleRefresh;
import com.zaldenix.imooclib.event.ImoocBuyVIPEvent;
import com.zaldenix.imooclib.ui.mobclass.MobClassActivity;
import com.zaldenix.module.dl.BasicDLPart;
import com.zaldenix.module.dl.DLItemEvent;
import com.zaldenix.module.favor.data.model.BasicFavorPart;
import com.zaldenix.module.favor.event.FavorItemEvent;
import com.zaldenix.module.user.LoginEvent;
import com.zaldenix.module.user.LogoutEvent;
import com.zaldenix.pushlib.InitPush;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;
import personal.zaldenix.personalhomelibrary.event.ArtDataSkipEvent;

/**
 * 主页: the bottom tabs 课程 (lessons), 真题 (exams), 单词 (words), 视频 (the headline library's
 * videos and news) and 我的 (me), each showing its fragment in main_content. A fragment is made the
 * first time its tab is chosen and kept after. 微课 in the tab bar opens the course library.
 */
@RuntimePermissions
public class MainActivity extends AppCompatActivity {

    private RadioGroup mTabs;
    private Fragment mCurrent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mTabs = (RadioGroup) findViewById(R.id.main_tabs);
        mTabs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                showTab(checkedId);
            }
        });
        mTabs.check(R.id.tab_lesson);
        findViewById(R.id.tab_class).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(MobClassActivity.buildIntent(MainActivity.this, null));
            }
        });
        // signs in again with the saved account, or sets the signed-out user for the modules
        AccountManager.newInstance().login(false);
        MainActivityPermissionsDispatcher.requestPushWithPermissionCheck(this);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /** A lesson's word progress was tapped: on to the word tab. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HomeChangeEvent event) {
        mTabs.check(R.id.tab_word);
    }

    /** A headline picked in the headline library's search opens as its type shows it. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HeadlineSearchItemEvent event) {
        openHeadline(event.headline);
    }

    /** A favourite headline was tapped: it opens as the list that it was saved from showed it. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FavorItemEvent event) {
        BasicFavorPart part = event.items.get(event.position);
        openHeadline(HLDBManager.getInstance().queryHeadline(part.getId(), part.getType()));
    }

    /** A downloaded headline was tapped: its screen plays the downloaded file. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DLItemEvent event) {
        BasicDLPart part = event.items.get(event.position);
        openHeadline(HLDBManager.getInstance().queryHeadline(part.getId(), part.getType()));
    }

    /**
     * An article of the social library (a feed item, a chat card, 查看原文 of a comment): a voa
     * opens as video or audio by its play type, a news item as text. Lessons and exams (exam) are
     * the lesson and exam tabs' own.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ArtDataSkipEvent event) {
        Headline headline = new Headline();
        if (event.voa != null) {
            headline.id = String.valueOf(event.voa.voaid);
            headline.type = event.name;
            headline.title = event.voa.title;
            headline.titleCn = event.voa.title_cn;
            headline.pic = event.voa.getPic();
            headline.sound = event.voa.sound;
            startActivity("video".equals(event.voa.playType) ? VideoContentActivityNew.getIntent2Me(this, headline)
                    : AudioContentActivityNew.getIntent2Me(this, headline));
        } else if (event.news != null) {
            headline.id = String.valueOf(event.news.NewsId);
            headline.type = HeadlineType.NEWS;
            headline.title = event.news.Title;
            startActivity(TextContentActivity.getIntent2Me(this, headline));
        }
    }

    /** The account changed: the 视频 list takes the ads in or out as the new account's VIP says. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginEvent event) {
        refreshVideoTab();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LogoutEvent event) {
        refreshVideoTab();
    }

    private void refreshVideoTab() {
        Fragment videos = getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.tab_video));
        if (videos instanceof ITitleRefresh) {
            ((ITitleRefresh) videos).refreshTitleContent();
        }
    }

    /** The course library asks for VIP instead of a course: the VIP centre opens on its 黄金VIP. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ImoocBuyVIPEvent event) {
        startActivity(new Intent(this, VipCenter.class).putExtra("from", "imooc"));
    }

    private void openHeadline(Headline headline) {
        if (headline == null) {
            return;
        }
        String type = headline.type;
        startActivity(HeadlineType.isVideo(type) ? VideoContentActivityNew.getIntent2Me(this, headline)
                : HeadlineType.isAudio(type) ? AudioContentActivityNew.getIntent2Me(this, headline)
                : TextContentActivity.getIntent2Me(this, headline));
    }

    private void showTab(int tabId) {
        String tag = String.valueOf(tabId);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mCurrent != null) {
            transaction.hide(mCurrent);
        }
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment == null) {
            fragment = createTab(tabId);
            transaction.add(R.id.main_content, fragment, tag);
        } else {
            transaction.show(fragment);
        }
        transaction.commit();
        mCurrent = fragment;
    }

    private Fragment createTab(int tabId) {
        switch (tabId) {
            case R.id.tab_lesson: return new HomeLessonFragment();
            case R.id.tab_exam: return new HomeFragment();
            case R.id.tab_word: return new ExerciseWordFragment();
            case R.id.tab_video: return DropdownTitleFragment.newInstance(DropdownTitleFragment.buildArguments(10, 10, 0,
                    new String[]{HeadlineType.ALL, HeadlineType.JAPANVIDEOS, HeadlineType.NEWS}, false));
            case R.id.tab_me: return new com.garderel.jplistensimple.fragment.MeFragment();
            default:
                return new Fragment();
        }
    }

    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    public void requestPush() {
        InitPush.getInstance().registerToken(this, AccountManager.newInstance().getUserId());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        MainActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
