/*
 * Shows three MyCommentFragment pages for the current user in a swipeable ViewPager. The layout is
 * inflated and views are bound in onCreate, and the pager is filled in onPostCreate, which runs
 * after onCreate, so the bound view is ready by then.
 */
package personal.zaldenix.personalhomelibrary.ui.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import personal.iyuba.personalhomelibrary.manager.account.PersonalManager;
import personal.iyuba.personalhomelibrary.ui.my.CommonPagerAdapter;
import personal.iyuba.personalhomelibrary.ui.my.MyCommentFragment;
import personal.zaldenix.presonalhomelibrary.R;
import personal.zaldenix.presonalhomelibrary.R2;

public class MainHomeActivity extends AppCompatActivity {

    /**
     * ButterKnife fills this field in onCreate, so it stays null until ButterKnife.bind has run.
     */
    @BindView(R2.id.viewpager)
    ViewPager viewPage;

    FragmentStatePagerAdapter mPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_home);

        ButterKnife.bind(this);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The user id is read once, so each page is built for whoever is logged in at creation.
        int uId = PersonalManager.getInstance().getUserId();
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(MyCommentFragment.newInstance(0, uId));
        fragments.add(MyCommentFragment.newInstance(1, uId));
        fragments.add(MyCommentFragment.newInstance(2, uId));
        mPagerAdapter = new CommonPagerAdapter(getSupportFragmentManager(), fragments, null);
        viewPage.setAdapter(mPagerAdapter);
        viewPage.setCurrentItem(0);
        // With three pages, a limit of three keeps every page alive while swiping, so no page is
        // rebuilt.
        viewPage.setOffscreenPageLimit(3);
    }
}
