package com.garderel.jplistensimple.activity;

import android.Manifest;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.widget.RadioGroup;

import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.event.HomeChangeEvent;
import com.garderel.jplistensimple.fragment.ExerciseWordFragment;
import com.garderel.jplistensimple.fragment.HomeFragment;
import com.garderel.jplistensimple.jps.fragment.HomeLessonFragment;
import com.garderel.jplistensimple.manager.AccountManager;
import com.zaldenix.headlinelibrary.HeadlineType;
import com.zaldenix.headlinelibrary.event.HeadlineSearchItemEvent;
import com.zaldenix.headlinelibrary.ui.content.AudioContentActivityNew;
import com.zaldenix.headlinelibrary.ui.content.TextContentActivity;
import com.zaldenix.headlinelibrary.ui.content.VideoContentActivityNew;
import com.zaldenix.pushlib.InitPush;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

/**
 * 主页: the bottom tabs 课程 (lessons), 真题 (exams), 单词 (words) and 我的 (me), each showing its
 * fragment in main_content. A fragment is made the first time its tab is chosen and kept after.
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
        String type = event.headline.type;
        startActivity(HeadlineType.isVideo(type) ? VideoContentActivityNew.getIntent2Me(this, event.headline)
                : HeadlineType.isAudio(type) ? AudioContentActivityNew.getIntent2Me(this, event.headline)
                : TextContentActivity.getIntent2Me(this, event.headline));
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
