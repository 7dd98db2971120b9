/*
 * Shows one page-by-page list of either the followers or the followed users of a user id, with the
 * list type and id taken from the launching intent. A SimpleListPresenter fetches the data and
 * reports back through the SimpleListMVPView callbacks, and a SimpleListAdapter holds the rows.
 * Pull-to-refresh and the first load call refresh(). Reaching the end of the list calls loadMore()
 * with currentPage + 1. onLatestLoaded and onMoreLoaded keep currentPage in step with what was
 * actually loaded. The presenter is attached in onPostCreate before the first refresh and detached
 * in onDestroy.
 */
package personal.iyuba.personalhomelibrary.ui.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ai.biaori.R;
import com.holybible.widget.recycler.EndlessRecyclerView;

import java.util.List;

import personal.iyuba.personalhomelibrary.ui.base.BasicActivity;
import personal.iyuba.personalhomelibrary.utils.ToastFactory;
import personal.iyuba.presonalhomelibrary.R2;

public class SimpleListActivity extends BasicActivity implements SimpleListMVPView {
  Context mContext;

  /**
   * Compared against the Type constants; any other value gives the fans title and makes refresh()
   * and loadMore() do nothing.
   */
  private int mType;
  private int mUid;
  /**
   * Stays 0 until the first page arrives, becomes 1 in onLatestLoaded, then takes whatever page
   * onMoreLoaded reports.
   */
  private int currentPage;

  private static final String TYPE_KEY = "type";
  /**
   * Used both as the extra key in buildIntent and to read it back in onCreate, so the two must
   * stay the same.
   */
  public static String UID = "currentUserId";

  SimpleListAdapter mAdapter;
  SimpleListPresenter mPresenter;

  @BindView(R.id.iv_back) ImageView mIvBack;
  @BindView(R.id.recycler_view) EndlessRecyclerView mRecyclerView;
  @BindView(R2.id.swipe_refresh_container) SwipeRefreshLayout mSwipeRefreshContainer;
  @BindView(R2.id.tv_title) TextView mTvTitle;

  /**
   * Page size sent with every request, first page and later pages alike.
   */
  private static final int PAGE_COUNT = 20;

  public static Intent buildIntent(Context context, int type, int uId) {
    Intent intent = new Intent(context, SimpleListActivity.class);
    intent.putExtra(TYPE_KEY, type);
    intent.putExtra(UID, uId);
    return intent;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(personal.iyuba.presonalhomelibrary.R.layout.activity_simple_list_personal);
    ButterKnife.bind(this);

    mContext = this;
    // A missing extra reads as 0, which is Type.FOLLOWER, and a missing uid reads as 0.
    mType = getIntent().getIntExtra(TYPE_KEY, 0);
    mUid = getIntent().getIntExtra(UID, 0);
    mAdapter = new SimpleListAdapter();
    mPresenter = new SimpleListPresenter();
    currentPage = 0;
  }

  /**
   * Runs after onCreate has bound the views and built the presenter. The view is attached before
   * refresh() so the presenter's callbacks have a target.
   */
  @Override protected void onPostCreate(@Nullable Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);

    mPresenter.attachView(this);

    // Only Type.FOLLOWING gets the follow title; every other value, including unknown ones, shows
    // the fans title.
    mTvTitle.setText(getString(mType == Type.FOLLOWING
        ? personal.iyuba.presonalhomelibrary.R.string.follow_title_personal
        : personal.iyuba.presonalhomelibrary.R.string.fans_title_personal));

    mSwipeRefreshContainer.setColorSchemeResources(
        personal.iyuba.presonalhomelibrary.R.color.blue_personal,
        personal.iyuba.presonalhomelibrary.R.color.purple_personal,
        personal.iyuba.presonalhomelibrary.R.color.orange_personal,
        personal.iyuba.presonalhomelibrary.R.color.red_personal);
    mSwipeRefreshContainer.setOnRefreshListener(mRefreshListener);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    mRecyclerView.setOnEndlessListener(mEndlessListener);
    mRecyclerView.setAdapter(mAdapter);

    refresh();

    mIvBack.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        finish();
      }
    });
  }

  @Override public void onDestroy() {
    super.onDestroy();
    mPresenter.detachView();
  }

  private SwipeRefreshLayout.OnRefreshListener mRefreshListener =
      new SwipeRefreshLayout.OnRefreshListener() {
        @Override public void onRefresh() {
          refresh();
        }
      };

  private EndlessRecyclerView.OnEndlessListener mEndlessListener =
      new EndlessRecyclerView.OnEndlessListener() {
        @Override public void onEndless() {
          loadMore();
        }
      };

  /**
   * Passes the recycler's current endless flag along with the page size; the result comes back
   * through onLatestLoaded.
   */
  private void refresh() {
    switch (mType) {
      case Type.FOLLOWER:
        mPresenter.getLatestFollower(mUid, PAGE_COUNT, mRecyclerView.getEndless());
        break;
      case Type.FOLLOWING:
        mPresenter.getLatestFollowing(mUid, PAGE_COUNT, mRecyclerView.getEndless());
        break;
      default:
        break;
    }
  }

  /**
   * Example: after the first load currentPage is 1, so page 2 is requested, and onMoreLoaded then
   * stores 2.
   */
  private void loadMore() {
    switch (mType) {
      case Type.FOLLOWER:
        mPresenter.loadMoreFollower(mUid, currentPage + 1, PAGE_COUNT);
        break;
      case Type.FOLLOWING:
        mPresenter.loadMoreFollowing(mUid, currentPage + 1, PAGE_COUNT);
        break;
      default:
        break;
    }
  }

  @Override public void showMessage(String message) {
    ToastFactory.showShort(mContext, message);
  }

  @Override public void setSwipeRefreshing(boolean isRefreshing) {
    mSwipeRefreshContainer.setRefreshing(isRefreshing);
  }

  @Override public void setRecyclerEndless(boolean isEndless) {
    mRecyclerView.setEndless(isEndless);
  }

  /**
   * Resets currentPage to 1 so that the next loadMore asks for page 2, whatever was loaded before.
   */
  @Override public void onLatestLoaded(List<FollowItem> data) {
    mAdapter.setData(data);
    currentPage = 1;
  }

  /**
   * Stores the page the presenter reports instead of adding one, so a failed or repeated request
   * does not move the counter.
   */
  @Override public void onMoreLoaded(List<FollowItem> data, int page) {
    mAdapter.addData(data);
    currentPage = page;
  }

  /**
   * Values that buildIntent callers pass as type and that mType is compared against.
   */
  public interface Type {
    int FOLLOWER = 0;
    int FOLLOWING = 1;
  }
}
