/*
 * Shows a user's video home: a header with avatar, name, fan, following and work counts and a
 * follow button, above a two-column grid of that user's videos loaded page by page. The presenter
 * is attached in onPostCreate, after the views are bound, and detached in onDestroy. Pull to
 * refresh restarts at page 1 and reaching the end of the list requests the next page. The
 * presenter answers through getVideoList, which replaces or appends data and turns endless loading
 * off on a short page. Follow and unfollow results update the button and fan count in place.
 */
package personal.iyuba.personalhomelibrary.ui.video.videoHome;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ai.biaori.R;
import com.bumptech.glide.Glide;
import com.holybible.widget.recycler.EndlessRecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import personal.zaldenix.personalhomelibrary.data.model.User;
import personal.zaldenix.personalhomelibrary.data.model.VideoData;
import personal.iyuba.personalhomelibrary.manager.account.PersonalManager;
import personal.iyuba.personalhomelibrary.ui.base.BasicActivity;
import personal.iyuba.personalhomelibrary.utils.ToastFactory;

public class VideoHomeActivity extends BasicActivity implements VideoHomeMvpView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv_photo)
    CircleImageView ivPhoto;
    @BindView(R.id.recycler_view)
    EndlessRecyclerView mRecyclerView;
    @BindView(2131493234)
    SwipeRefreshLayout mSwipeRefreshContainer;
    @BindView(2131493350)
    TextView tvUserName;
    @BindView(2131493309)
    TextView tvFollows;
    @BindView(2131493307)
    TextView tvFans;
    @BindView(2131493308)
    TextView tvFollow;
    @BindView(2131493356)
    TextView tvWorks;

    /**
     * Intent extra keys read in onPostCreate. The user id defaults to 0 and the follow flag to
     * false when missing.
     */
    public final static String USER_ID = "user_id";
    public final static String FOLLOW = "is_following";

    /**
     * Page size sent with each request, and also the threshold for deciding that the last page has
     * been reached.
     */
    private final static int PAGE_COUNT = 20;

    VideoHomeAdapter mAdapter;
    VideoHomePresenter mPresenter;
    Context mContext;

    private int mUid;
    private boolean isFollow;
    /**
     * 1-based page number of the most recent request. getVideoList reads it to choose between
     * replacing and appending.
     */
    private int currentPage;

    public static Intent getIntent(Context context, int userId, boolean isFollow){
        Intent intent = new Intent(context, VideoHomeActivity.class);
        intent.putExtra(USER_ID, userId);
        intent.putExtra(FOLLOW, isFollow);
        return intent;
    }

    private SwipeRefreshLayout.OnRefreshListener mRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            refresh();
        }
    };

    private EndlessRecyclerView.OnEndlessListener mEndlessListener = new EndlessRecyclerView.OnEndlessListener() {
        @Override
        public void onEndless() {
            loadMore();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(personal.iyuba.presonalhomelibrary.R.layout.activity_video_home);
        ButterKnife.bind(this);

        mAdapter = new VideoHomeAdapter();
        mPresenter = new VideoHomePresenter();
        currentPage = 0;
        mContext = this;
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        mPresenter.attachView(this);
        mSwipeRefreshContainer.setColorSchemeResources(personal.iyuba.presonalhomelibrary.R.color.blue_personal,
                personal.iyuba.presonalhomelibrary.R.color.purple_personal,
                personal.iyuba.presonalhomelibrary.R.color.orange_personal,
                personal.iyuba.presonalhomelibrary.R.color.red_personal);
        mSwipeRefreshContainer.setOnRefreshListener(mRefreshListener);
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        mRecyclerView.setOnEndlessListener(mEndlessListener);
        mRecyclerView.setAdapter(mAdapter);

        mUid = getIntent().getIntExtra(USER_ID, 0);
        isFollow = getIntent().getBooleanExtra(FOLLOW, false);
        refresh();
    }

    /**
     * Resetting to page 1 makes the response replace the adapter data and redraw the header.
     */
    private void refresh() {
        currentPage = 1;
        mPresenter.getList(mUid, "103", currentPage, PAGE_COUNT);
    }

    /**
     * Increments before requesting, so after a refresh the first end-of-list event asks for page
     * 2.
     */
    private void loadMore() {
        currentPage ++;
        mPresenter.getList(mUid, "103", currentPage, PAGE_COUNT);
    }

    /**
     * Fills the header from the first video item of page 1, which carries the user's name and
     * counts. The avatar is looked up by mUid, not taken from the item.
     */
    private void initView(final VideoData data){
        Glide.with(mContext).load(User.getUserImage(mUid))
                .placeholder(personal.iyuba.presonalhomelibrary.R.drawable.defaultavatar_personal)
                .dontAnimate()
                .into(ivPhoto);
        tvUserName.setText(data.username);
        tvFans.setText(String.valueOf(data.fansNum));
        tvFollows.setText(String.valueOf(data.concernNum));
        tvWorks.setText(String.valueOf(data.opusNum));

        // The follow button is hidden on one's own home, that is, when the logged-in id equals
        // mUid.
        if (mUid == PersonalManager.getInstance().getUserId())
            tvFollow.setVisibility(View.GONE);
        else
            tvFollow.setVisibility(View.VISIBLE);

        tvFollow.setText(isFollow?"取消关注":"+ 关注");
        tvFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isFollow is read at click time, so the action follows the latest success
                // callback, not the value that held when the header was drawn.
                if (isFollow){
                    mPresenter.unFollow(PersonalManager.getInstance().getUserId(), mUid);
                }else {
                    mPresenter.follow(PersonalManager.getInstance().getUserId(), mUid);
                }
            }
        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VideoHomeActivity.this.finish();
            }
        });
    }

    /**
     * The presenter calls this only with a non-empty list, so on page 1 there is always an item at
     * index 0 for the header.
     */
    @Override
    public void getVideoList(List<VideoData> info) {
        if (currentPage == 1){
            mAdapter.setData(info);
            initView(info.get(0));
        }else
            mAdapter.addData(info);
        // A page smaller than PAGE_COUNT means there is no more data. With 20 per page, a response
        // of 13 items stops endless loading, while a full 20 keeps it on even if the next page
        // turns out empty.
        if (info.size()<PAGE_COUNT){
            showMessage("已加载全部数据");
            mRecyclerView.setEndless(false);
        }else
            mRecyclerView.setEndless(true);
    }

    @Override
    public void showMessage(String message) {
        ToastFactory.showShort(mContext, message);
    }

    @Override
    public void showMessage(int resId) {
        ToastFactory.showShort(this, resId);
    }

    @Override
    public void setSwipeRefreshing(boolean isRefreshing) {
        mSwipeRefreshContainer.setRefreshing(isRefreshing);
    }

    @Override
    public void onUnFollowSuccess(int userId, int followId) {
        isFollow = false;
        tvFollow.setText("+ 关注");
        // The fan count is parsed back from the text set in initView and kept at or above 0, so 0
        // stays 0 instead of becoming -1.
        int fans = Integer.valueOf(tvFans.getText().toString());
        if (fans - 1 < 0)
            fans = 0;
        else
            fans = fans - 1;
        tvFans.setText(String.valueOf(fans));
    }

    @Override
    public void onFollowSuccess(int credit, int userId, int followId) {
        isFollow = true;
        tvFollow.setText("取消关注");
        // Adds one to the displayed count without refetching, so 5 becomes 6.
        int fans = Integer.valueOf(tvFans.getText().toString());
        tvFans.setText(String.valueOf(fans + 1));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }
}
