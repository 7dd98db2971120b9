/*
 * Shows study statistics as three swipeable fragments (listen, speak, word) with day, week and
 * month buttons above them. The current range is kept in date as "D", "W" or "M". A button click
 * pushes a new range to every fragment, and selecting a page refreshes that page after a
 * one-second delay. Fragments are created with "D", matching the day button highlighted in
 * onCreate.
 */
package com.garderel.jplistensimple.statistics;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garderel.jplistensimple.R;

import java.util.ArrayList;
import java.util.List;

public class StatisticsActivity extends AppCompatActivity {

    private Context mContext;

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tabs)
    TabLayout tableLayout;

    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_week)
    TextView tvWeek;
    @BindView(R.id.tv_month)
    TextView tvMonth;


    private StatisticsFragment listenFragment,speakFragment,wordFragment,readFragment,courseFragment,testFragment;
    private String type;
    private String date = "D";

    /**
     * Starts the activity and passes the caller's type string as the "type" extra.
     */
    public static void instance(Context context, String type) {
        Intent intent = new Intent(context,StatisticsActivity.class);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistics);
        // On API 21 and above, lets the layout draw under a transparent status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        // Must run before initView, which uses the bound viewPager and tabs.
        ButterKnife.bind(this);
        mContext = this;
        type = getIntent().getStringExtra("type");
        initView();
        initData();
        selectDate(tvDay);
        date = "D";
    }

    private void initView() {
        List<Fragment> list = new ArrayList<>();
        // Fragments are created with the initial range "D"; later range changes reach them through
        // refreshData.
        listenFragment = StatisticsFragment.instance("listen",date); 
        speakFragment = StatisticsFragment.instance("speak",date);
        wordFragment = StatisticsFragment.instance("word",date);

        list.add(listenFragment);
        list.add(speakFragment);
        list.add(wordFragment);

        List<String> listTitle = new ArrayList<>();
        listTitle.add("听力");
        listTitle.add("口语");
        listTitle.add("单词");
        MyPageAdapter adapter = new MyPageAdapter(getSupportFragmentManager(),list,listTitle);
        viewPager.setAdapter(adapter);
        tableLayout.setupWithViewPager(viewPager);
        // A limit of 2 keeps all three pages alive from any position, so getData can refresh every
        // fragment directly.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setPageTransformer(false,new DepthPageTransformer());

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                viewPager.invalidate();
            }

            @Override
            public void onPageSelected(int pPosition) {

                // Refreshes the newly selected page with the current range after 1000 ms;
                // pPosition indexes the same list that was passed to the adapter.
                new Handler().postDelayed(() -> ((StatisticsFragment) list.get(pPosition)).refreshData(date),1000);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    private void initData() {
        Log.e("加载数据","===");
    }



    @OnClick({R.id.iv_back,R.id.tv_day,R.id.tv_week,R.id.tv_month})
    void onclick(View view){
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_day:
                // Each button only acts when the range actually changes, so tapping the active
                // range triggers no reload.
                if (!date.equals("D")) {
                    date="D";
                    selectDate(tvDay);
                    getData("D");
                }
                break;
            case R.id.tv_week:
                if (!date.equals("W")) {
                    date="W";
                    selectDate(tvWeek);
                    getData("W");
                }
                break;
            case R.id.tv_month:
                if (!date.equals("M")) {
                    date="M";
                    selectDate(tvMonth);
                    getData("M");
                }
                break;
        }
    }

    private void getData(String date) {
        // only listen, speak and word fragments are created in initView
        if (readFragment != null) {
            readFragment.refreshData(date);
        }
        // These three are always set in initView, so they need no null check.
        listenFragment.refreshData(date);
        wordFragment.refreshData(date);
        speakFragment.refreshData(date);
        if (courseFragment != null) {
            courseFragment.refreshData(date);
        }
        if (testFragment != null) {
            testFragment.refreshData(date);
        }
    }

    private void selectDate(TextView tv) {
        // Clears all three buttons first so that exactly one ends up highlighted.
        setDefault(tvDay);
        setDefault(tvMonth);
        setDefault(tvWeek);

        tv.setBackground(getResources().getDrawable(R.drawable.bg_white));
        tv.setTextColor(getResources().getColor(R.color.colorPrimary));
    }

    private void setDefault(TextView tv) {
        tv.setBackground(null);
        tv.setTextColor(getResources().getColor(R.color.white));
    }
}
