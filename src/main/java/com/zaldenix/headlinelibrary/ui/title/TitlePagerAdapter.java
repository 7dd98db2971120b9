/*
 * Feeds a pager a fixed list of fragments and their tab titles. The page count comes from the
 * fragment list, and each title is read from the TitleType at the same position.
 */
package com.zaldenix.headlinelibrary.ui.title;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zaldenix.headlinelibrary.data.model.TitleType;

import java.util.List;

/**
 * Pages of fixed fragments, each titled by the TitleType at the same index.
 */
public class TitlePagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> mFragments;
    private final List<TitleType> mTitles;

    public TitlePagerAdapter(FragmentManager fm, List<Fragment> fragments, List<TitleType> titles) {
        super(fm);
        mFragments = fragments;
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The titles list must be at least as long as the fragments list, or this throws for the
        // last pages.
        return mTitles.get(position).title;
    }
}
