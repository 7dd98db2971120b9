/*
 * Serves each pager position from a list of fragments handed in at construction, with an optional
 * parallel list of titles; the page count follows the fragment list alone.
 */
package personal.iyuba.personalhomelibrary.ui.my;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pages a fixed list of fragments; titles may be null when the pager shows none.
 */
public class CommonPagerAdapter extends FragmentStatePagerAdapter {
    private final List<Fragment> mFragments;
    private final List<String> mTitles;

    public CommonPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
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
        // When titles are given, they need at least as many entries as there are fragments, since
        // a position past the end of the titles throws.
        return mTitles == null ? null : mTitles.get(position);
    }
}
