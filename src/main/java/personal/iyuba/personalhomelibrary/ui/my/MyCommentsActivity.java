/*
 * Hosts three MyCommentFragment pages for the current user in a ViewPager, with three text tabs
 * above it. Tapping a tab restyles the tabs and moves the pager. Swiping fires onPageSelected,
 * which applies the same styling, so tabs and page match either way. Positions 0, 1 and 2 pair
 * with tvMeContent, tvFriendContent and tvNewContent and with fragment types 0, 1 and 2.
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

public class MyCommentsActivity extends BasicActivity {

    @BindView(R.id.tv_me_content)
    TextView tvMeContent;

    @BindView(R.id.tv_friend_content)
    TextView tvFriendContent;
    @BindView(R.id.tv_new_content)
    TextView tvNewContent;

    @BindView(R.id.view_page)
    ViewPager viewPage;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.ll_tab_layout)
    LinearLayout llTabLayout;

    FragmentStatePagerAdapter mPagerAdapter;

    /**
     * Carries no extras; the user id is read from PersonalManager in onPostCreate.
     */
    public static Intent buildIntent(Context context) {
        return new Intent(context, MyCommentsActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(personal.iyuba.presonalhomelibrary.R.layout.activity_my_comments_personal);
        ButterKnife.bind(this);

        // Only listeners are wired here; the pager and its pages are built in onPostCreate, after
        // the views are bound.
        initListener();

    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // All three pages get the same user id; only the type differs, and type 1 needs a login to
        // load.
        int uId = PersonalManager.getInstance().getUserId();
        final List<Fragment> fragments = new ArrayList<>();
        fragments.add(MyCommentFragment.newInstance(0, uId));
        fragments.add(MyCommentFragment.newInstance(1, uId));
        fragments.add(MyCommentFragment.newInstance(2, uId));
        mPagerAdapter = new CommonPagerAdapter(getSupportFragmentManager(), fragments, null);

        viewPage.setAdapter(mPagerAdapter);
        viewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each case highlights one tab and clears the other two; any other position leaves
                // the tabs as they are.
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
        // With three pages, a limit of 3 keeps every fragment alive, so switching tabs does not
        // recreate a page and reload it.
        viewPage.setOffscreenPageLimit(3);

    }

    private void initListener() {

        tvMeContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setButtonNoCheck(tvNewContent);
                setButtonNoCheck(tvFriendContent);
                setButtonCheck(tvMeContent);
                // Moving to a different item also fires onPageSelected, which repeats the same
                // styling, so the result is the same.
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
     * Picks the highlight by comparing the label with string resources. A label equal to
     * comment_new_personal gets the blue left shape, comment_friend_personal gets the blue right
     * shape, and any other label gets a flat primary colour. The text turns white in every case.
     */
    private void setButtonCheck(TextView textView) {


        if (textView.getText().equals(getString(personal.iyuba.presonalhomelibrary.R.string.comment_new_personal))) {
            textView.setBackground(getResources()
                    .getDrawable(personal.iyuba.presonalhomelibrary.R.drawable.shape_button_blue_left_personal));
        } else if (textView.getText()
                .equals(getString(personal.iyuba.presonalhomelibrary.R.string.comment_friend_personal))) {
            textView.setBackground(getResources()
                    .getDrawable(personal.iyuba.presonalhomelibrary.R.drawable.shape_button_blue_right_personal));
        } else {
            textView.setBackgroundColor(getResources().getColor(personal.iyuba.presonalhomelibrary.R.color.colorPrimary));
        }

        textView.setTextColor(getResources().getColor(personal.iyuba.presonalhomelibrary.R.color.white_personal));

    }

    /**
     * Unselected look: the white outlined shape with primary-coloured text, the reverse of
     * setButtonCheck's colours.
     */
    private void setButtonNoCheck(TextView textView) {
        textView.setBackground(getResources()
                .getDrawable(personal.iyuba.presonalhomelibrary.R.drawable.shape_button_line_white_personal));

        textView.setTextColor(getResources().getColor(personal.iyuba.presonalhomelibrary.R.color.colorPrimary));
    }
}
