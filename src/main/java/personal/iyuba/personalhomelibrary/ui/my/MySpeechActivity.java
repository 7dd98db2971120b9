/*
 * Shows three speech-list pages in a ViewPager, one MySpeechFragment each for types 0, 1 and 2,
 * all for the current user id, and keeps three header tabs in step with the visible page. Views
 * are bound and tab clicks are wired in onCreate. The pager and its fragments are built in
 * onPostCreate, which runs after onCreate, so every bound view exists by then. A tab click
 * highlights its own tab and moves the pager. A swipe reaches onPageSelected, which applies the
 * same highlight, so both paths end with exactly one tab checked.
 */
package personal.iyuba.personalhomelibrary.ui.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ai.biaori.R;

import java.util.ArrayList;
import java.util.List;

import personal.iyuba.personalhomelibrary.manager.account.PersonalManager;
import personal.iyuba.personalhomelibrary.ui.base.BasicActivity;

/**
 * 说说页面（分为我的，好友，最新）
 */

public class MySpeechActivity extends BasicActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_me_content)
    TextView tvMeContent;
    @BindView(R.id.tv_friend_content)
    TextView tvFriendContent;
    @BindView(R.id.tv_new_content)
    TextView tvNewContent;
    @BindView(R.id.ll_tab_layout)
    LinearLayout llTabLayout;
    @BindView(R.id.view_page)
    ViewPager viewPage;


    /**
     * Holds the adapter built in onPostCreate and stays null until then.
     */
    FragmentStatePagerAdapter mPagerAdapter;

    /**
     * The intent carries no extras, so the pages take their user id from PersonalManager rather
     * than from the caller.
     */
    public static Intent buildIntent(Context context){
        return new Intent(context,MySpeechActivity.class);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(personal.iyuba.presonalhomelibrary.R.layout.activity_my_speech_personal);
        ButterKnife.bind(this);
        initListener();

    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Read once when the pages are built, so each fragment keeps this user id even if the
        // login changes while the screen is open.
        int uId = PersonalManager.getInstance().getUserId();
        List<Fragment> fragments = new ArrayList<>();
        // List order fixes the page index: type 0 is page 0 and the me tab, type 1 is the friend
        // tab, and type 2 is the new tab. The positions in onPageSelected and in the click
        // listeners rely on this order.
        fragments.add(MySpeechFragment.newInstance(0,uId));
        fragments.add(MySpeechFragment.newInstance(1,uId));
        fragments.add(MySpeechFragment.newInstance(2,uId));
        mPagerAdapter = new CommonPagerAdapter(getSupportFragmentManager(),
                fragments,null);
        viewPage.setAdapter(mPagerAdapter);
        viewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A position outside 0 to 2 matches no case and changes nothing; with three
                // fragments no such position occurs.
                switch (position) {
                    case 0:
                        setButtonNoCheck(tvNewContent);
                        setButtonNoCheck(tvFriendContent);
                        setButtonCheck(tvMeContent);
                        break;
                    case 1:
                        setButtonNoCheck(tvNewContent);
                        setButtonNoCheck(tvMeContent);
                        setButtonCheck(tvFriendContent);
                        break;
                    case 2:
                        setButtonNoCheck(tvMeContent);
                        setButtonNoCheck(tvFriendContent);
                        setButtonCheck(tvNewContent);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewPage.setCurrentItem(0);
        // A limit of 3 covers both neighbours of any page, so all three fragments stay alive while
        // swiping and keep their loaded lists and players.
        viewPage.setOffscreenPageLimit(3);
    }

    /**
     * Called from onCreate right after binding, because the listeners need the bound views. The
     * pager has no adapter yet, but the clicks only act later.
     */
    private void initListener() {
        tvMeContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setButtonNoCheck(tvNewContent);
                setButtonNoCheck(tvFriendContent);
                setButtonCheck(tvMeContent);
                viewPage.setCurrentItem(0);
            }
        });
        tvFriendContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setButtonNoCheck(tvNewContent);
                setButtonNoCheck(tvMeContent);
                setButtonCheck(tvFriendContent);
                viewPage.setCurrentItem(1);
            }
        });
        tvNewContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setButtonNoCheck(tvMeContent);
                setButtonNoCheck(tvFriendContent);
                setButtonCheck(tvNewContent);
                viewPage.setCurrentItem(2);
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Picks the checked look by comparing the tab's shown text with string resources. The new-tab
     * text gets the left-rounded blue shape, the friend-tab text gets the right-rounded one, and
     * any other text, such as the me tab, gets a plain primary-colour fill. The text always turns
     * white.
     */
    private void setButtonCheck(TextView textView){
        if(textView.getText().equals(getString(personal.iyuba.presonalhomelibrary.R.string.speech_new_personal))){
            textView.setBackground(getResources().getDrawable(personal.iyuba.presonalhomelibrary.R.drawable.shape_button_blue_left_personal));
        }else if(textView.getText().equals(getString(personal.iyuba.presonalhomelibrary.R.string.speech_friend_personal))){
            textView.setBackground(getResources().getDrawable(personal.iyuba.presonalhomelibrary.R.drawable.shape_button_blue_right_personal));
        }else {
            textView.setBackgroundColor(getResources().getColor(personal.iyuba.presonalhomelibrary.R.color.colorPrimary));
        }
        textView.setTextColor(getResources().getColor(personal.iyuba.presonalhomelibrary.R.color.white_personal));
    }
    /**
     * The unchecked look is the white outlined shape with primary-colour text, the reverse of
     * setButtonCheck's colours.
     */
    private void setButtonNoCheck(TextView textView){
        textView.setBackground(getResources().getDrawable(personal.iyuba.presonalhomelibrary.R.drawable.shape_button_line_white_personal));
        textView.setTextColor(getResources().getColor(personal.iyuba.presonalhomelibrary.R.color.colorPrimary));
    }
}
