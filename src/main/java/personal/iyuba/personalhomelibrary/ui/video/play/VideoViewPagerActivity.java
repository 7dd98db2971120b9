/*
 * Shows a list of video paths as swipeable pages, with one play fragment per path, starting at the
 * given position. Only the page in view has its play switch on. The start page is switched on
 * before the adapter is set, and each page change switches the newly selected page on and the
 * previously selected one off.
 */
package personal.iyuba.personalhomelibrary.ui.video.play;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import java.util.ArrayList;
import java.util.List;

import personal.iyuba.personalhomelibrary.ui.base.BasicActivity;
import personal.iyuba.personalhomelibrary.ui.my.CommonPagerAdapter;
import personal.iyuba.presonalhomelibrary.R;

import timber.log.Timber;

public class VideoViewPagerActivity extends BasicActivity {
	public static String PLAY_LIST_PATH = "play_list_path";
	public static String PLAY_POSITION = "play_list_position";

	private ViewPager mViewPager;
	private ArrayList<String> mPathList;
	private int mPosition;

	FragmentStatePagerAdapter mPagerAdapter;

	/**
	 * Builds the launch intent. position indexes pathList and is read back in onCreate, where it
	 * defaults to 0 when absent.
	 */
	public static Intent getIntent(Context context, ArrayList<String> pathList, int position) {
		Intent intent = new Intent(context, VideoViewPagerActivity.class);
		intent.putStringArrayListExtra(PLAY_LIST_PATH, pathList);
		intent.putExtra(PLAY_POSITION, position);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_video_view_pager);

		mPathList = getIntent().getStringArrayListExtra(PLAY_LIST_PATH);
		mPosition = getIntent().getIntExtra(PLAY_POSITION, 0);
		mViewPager = (ViewPager) findViewById(R.id.vp_video_play);

		initViewPage();
	}

	private void initViewPage() {
		List<Fragment> fragments = new ArrayList<>();
		// Every fragment is created up front, so list indices match the pager positions that the
		// listener below looks up.
		for (String path : mPathList)
			fragments.add(VideoPlayFragment.newInstance(path));
		final List<Fragment> finalFragments = fragments;
		// position must be a valid index into the path list, since it is looked up directly here.
		VideoPlayFragment fragment = (VideoPlayFragment) finalFragments.get(mPosition);
		fragment.setPlaySwitch(true);
		mPagerAdapter = new CommonPagerAdapter(getSupportFragmentManager(), finalFragments, null);
		mViewPager.setAdapter(mPagerAdapter);
		mViewPager.setCurrentItem(mPosition);

		//设置一个缓冲界面，
		mViewPager.setOffscreenPageLimit(5);
		//设置页面切换事件
		mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			// Remembers the last selected page so its fragment can be switched off on the next
			// selection. It starts at the launch position that was switched on above.
			int oldPlayItem = mPosition;
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				Timber.e("视频播放" + position);
				VideoPlayFragment fragment = (VideoPlayFragment) finalFragments.get(position);
				fragment.setPlaySwitch(true);

				VideoPlayFragment fragmentOld = (VideoPlayFragment) finalFragments.get(oldPlayItem);
				fragmentOld.setPlaySwitch(false);

				oldPlayItem = position;
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}

		});
	}
}
