/*
 * Shows a paged list of group notices for the signed-in user and lets the user accept or refuse
 * join requests from that list. The activity keeps the page counter and asks
 * GroupNoticeListPresenter for pages of 20 items. The presenter answers through
 * GroupNoticeListMVPView to fill the adapter, stop the refresh spinner or switch off endless
 * loading. The first load, pull-to-refresh and a confirmed request all restart at page 1, while
 * scrolling to the end asks for the next page.
 */
package personal.iyuba.personalhomelibrary.ui.message.groupNotice;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ai.biaori.R;
import com.holybible.widget.recycler.EndlessListRecyclerView;

import java.util.List;

import personal.zaldenix.personalhomelibrary.data.model.NoticeBean;
import personal.iyuba.personalhomelibrary.helper.PersonalSPHelper;
import personal.iyuba.personalhomelibrary.manager.account.PersonalManager;
import personal.iyuba.personalhomelibrary.ui.base.BasicActivity;
import personal.iyuba.personalhomelibrary.utils.ToastFactory;

public class GroupNoticeListActivity extends BasicActivity implements GroupNoticeListMVPView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.recycler_view)
    EndlessListRecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh_container)
    SwipeRefreshLayout mSwipeRefreshContainer;

    private Context mContext;
    private GroupNoticeListPresenter mPresenter;

    /**
     * Current 1-based page. getNoticeList reads it to choose between replacing and appending, so
     * it must be set before each request is sent.
     */
    private int pages = 1;
    private final int pageNum = 20;

    private GroupNoticeListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(personal.iyuba.presonalhomelibrary.R.layout.activity_group_notice_list_personal);
        ButterKnife.bind(this);
        mContext = this;
        mPresenter = new GroupNoticeListPresenter();
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The view is attached here, before the first getMessageList call below, because the
        // presenter drops any result that arrives while no view is attached.
        mPresenter.attachView(this);
        mSwipeRefreshContainer.setColorSchemeResources(personal.iyuba.presonalhomelibrary.R.color.blue_personal, personal.iyuba.presonalhomelibrary.R.color.purple_personal,
                personal.iyuba.presonalhomelibrary.R.color.orange_personal, personal.iyuba.presonalhomelibrary.R.color.red_personal);
        mSwipeRefreshContainer.setOnRefreshListener(orl);
        mRecyclerView.setOnEndlessListener(mEndlessListener);
        mRecyclerView.setEndless(true);
        mAdapter = new GroupNoticeListAdapter();
        mAdapter.setOnItemClickListener(srl);
        mRecyclerView.setAdapter(mAdapter);
        int uid = PersonalManager.getInstance().getUserId();
        mPresenter.getMessageList(uid, pages, pageNum);
        initListener();
    }

    private void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Restarts at page 1 and turns endless loading back on, since the presenter switches it off
     * once an empty page comes back.
     */
    private SwipeRefreshLayout.OnRefreshListener orl = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            int uid = PersonalManager.getInstance().getUserId();
            pages = 1;
            mRecyclerView.setEndless(true);
            mPresenter.getMessageList(uid, pages, pageNum);
        }
    };

    /**
     * Raises the page before requesting. After the first load (pages is 1), the next scroll asks
     * for page 2, which getNoticeList then appends.
     */
    private EndlessListRecyclerView.OnEndlessListener mEndlessListener = new EndlessListRecyclerView.OnEndlessListener() {
        @Override
        public void onEndless() {
            int uid = PersonalManager.getInstance().getUserId();
            ++pages;
            mPresenter.getMessageList(uid, pages, pageNum);
        }
    };

    /**
     * Sends the adapter's accept or refuse choice to the presenter, with the signed-in user as the
     * sender and one of two fixed validation strings picked by isAgree.
     */
    private GroupNoticeListAdapter.SetUserRequestListener srl = new GroupNoticeListAdapter.SetUserRequestListener() {
        @Override
        public void onSetRequest(boolean isAgree, int toUid, int groupId) {
            String validation;
            if (isAgree) {
                validation = "同意";
            } else {
                validation = "拒绝";
            }
            mPresenter.setUserRequest(toUid, PersonalManager.getInstance().getUserId()
                    , groupId, validation, isAgree);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching also disposes the presenter's pending request, so no callback reaches this
        // activity after it is destroyed.
        mPresenter.detachView();
    }

    @Override
    public void showMessage(String message) {
        ToastFactory.showShort(mContext, message);
    }

    @Override
    public void getNoticeList(List<NoticeBean> list) {
        PersonalSPHelper.getInstance().putSystemMessageTime(list.get(0).updatetime);
        if (pages == 1) {
            mAdapter.setData(list);
        } else {
            mAdapter.addData(list);
        }
    }

    @Override
    public void setRequest(boolean isAgree) {
        ToastFactory.showShort(mContext, isAgree ? "已同意请求" : "已拒绝请求");
        int uid = PersonalManager.getInstance().getUserId();
        pages = 1;
        mRecyclerView.setEndless(true);
        mPresenter.getMessageList(uid, 1, pageNum);
    }

    @Override
    public void setSwipeRefreshing(boolean isRefreshing) {
        mSwipeRefreshContainer.setRefreshing(isRefreshing);
    }

    @Override
    public void setEndless(boolean endless) {
        mRecyclerView.setEndless(endless);
    }
}
