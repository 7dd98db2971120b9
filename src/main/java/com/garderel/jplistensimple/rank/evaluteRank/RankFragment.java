/*
 * Shows a speaking rank page by page through RankPresenter. refresh asks for the first SIZE rows,
 * and the endless recycler asks for more using the current row count as the offset. The presenter
 * answers through RankMvpView: onLatestLoaded replaces the list and onMoreLoaded appends to it.
 * The lesson id comes from the arguments when they are set, otherwise from the first title in the
 * application's text list. A load runs when the view is made while visible, and again each time
 * the fragment becomes visible.
 */
package com.garderel.jplistensimple.rank.evaluteRank;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.holybible.widget.recycler.EndlessListRecyclerView;
import com.garderel.jplistensimple.MyApplication;
import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.manager.AccountManager;
import com.garderel.jplistensimple.rank.bean.SpeakRank;
import com.garderel.jplistensimple.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 排行: today's speaking rank of one lesson (newInstance with its record-server id) or, made
 * without arguments, of the exam title on show. The signed-in user's own place is shown above
 * the list. Reloaded each time the tab is shown.
 */
public class RankFragment extends Fragment implements RankMvpView {
    private static final String KEY_VOA_ID = "voa_id";
    /**
     * This is the page size of every request, both the first page and each further one.
     */
    private static final int SIZE = 20;

    private SwipeRefreshLayout mRefreshLayout;
    private EndlessListRecyclerView mRankRv;
    private TextView mMineTv;
    private TextView mNoDataTv;

    /**
     * The presenter and adapter are made with the fragment and kept across view rebuilds. The
     * presenter is attached per view in onViewCreated and detached in onDestroyView.
     */
    private final RankPresenter mPresenter = new RankPresenter();
    private final SpeakRankAdapter mAdapter = new SpeakRankAdapter();

    public static RankFragment newInstance(String voaId) {
        RankFragment fragment = new RankFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_VOA_ID, voaId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rank, container, false);
        mRefreshLayout = view.findViewById(R.id.swipe_refresh_container);
        mRankRv = view.findViewById(R.id.recycler_rank);
        mMineTv = view.findViewById(R.id.text_info_rank);
        mNoDataTv = view.findViewById(R.id.txt_empty_hint);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter.attachView(this);
        mRankRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mRankRv.setAdapter(mAdapter);
        mRankRv.setOnEndlessListener(new EndlessListRecyclerView.OnEndlessListener() {
            @Override
            public void onEndless() {
                // The offset is the number of rows already shown. For example, after two pages of
                // 20, the next request starts at 40.
                mPresenter.loadMore(AccountManager.newInstance().getUserId(), getVoaId(), mAdapter.getItemCount(), SIZE);
            }
        });
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        // setUserVisibleHint can arrive before the view exists. This check covers a fragment that
        // is already visible when its view is made, while setUserVisibleHint covers later tab
        // switches.
        if (getUserVisibleHint()) {
            refresh();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // getView is null before onCreateView, so a visibility change at that point is left to
        // onViewCreated.
        if (isVisibleToUser && getView() != null) {
            refresh();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching with the view keeps late answers from reaching views that are gone.
        mPresenter.detachView();
    }

    private void refresh() {
        // Passes the recycler's current endless state along with the user, the lesson and the page
        // size.
        mPresenter.refresh(AccountManager.newInstance().getUserId(), getVoaId(), SIZE, mRankRv.getEndless());
    }

    private int getVoaId() {
        if (getArguments() != null) {
            // The id is stored as a string, so it must be numeric or parseInt throws
            // NumberFormatException.
            return Integer.parseInt(getArguments().getString(KEY_VOA_ID));
        }
        // Without arguments, the rank is for the first title in the application's list, so that
        // list must hold at least one entry.
        return MyApplication.getInstance().getTextList().get(0).getTitleNum();
    }

    @Override
    public void setRecyclerEndless(boolean isEndless) {
        mRankRv.setEndless(isEndless);
    }

    @Override
    public void setSwipeRefreshing(boolean isRefreshing) {
        mRefreshLayout.setRefreshing(isRefreshing);
    }

    @Override
    public void setRecyclerVisible(boolean isVisible) {
        mRankRv.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setNoDataVisible(boolean isVisible) {
        mNoDataTv.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        // The user's own line is hidden along with the empty hint, and onLatestLoaded shows it
        // again.
        if (isVisible) {
            mMineTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLatestLoaded(List<SpeakRank> data, SpeakRank mine) {
        mAdapter.mData.clear();
        mAdapter.mData.addAll(data);
        mAdapter.notifyDataSetChanged();
        // A signed-in user needs a non-null mine, and a ranking of 0 or below means no entry for
        // this lesson. For example, ranking 3, count 10 and score 850 show place 3, 10 sentences
        // and an average of 85.
        if (AccountManager.newInstance().isLogin()) {
            mMineTv.setText(mine.ranking > 0
                    ? "我的排名：第" + mine.ranking + "名  句子数：" + mine.count + "  平均分：" + mine.getAverageScore()
                    : "我还没有评测过这一课");
        } else {
            mMineTv.setText("登录后可查看我的排名");
        }
        mMineTv.setVisibility(View.VISIBLE);
    }

    @Override
    public void onMoreLoaded(List<SpeakRank> data) {
        // Inserting at the old size tells the recycler only the new rows changed. For example, 20
        // rows plus 20 more notifies insertions at positions 20 to 39.
        int start = mAdapter.mData.size();
        mAdapter.mData.addAll(data);
        mAdapter.notifyItemRangeInserted(start, data.size());
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.showToast(getContext(), message);
    }

    /**
     * Rows of the rank: place, name, evaluated sentences and average score.
     */
    private static class SpeakRankAdapter extends RecyclerView.Adapter<SpeakRankAdapter.Holder> {
        /**
         * The fragment's callbacks fill this list directly and send the matching change
         * notifications themselves.
         */
        final List<SpeakRank> mData = new ArrayList<>();

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_speak_rank, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            SpeakRank item = mData.get(position);
            // Shows the server's ranking value, not the row position.
            holder.orderTv.setText(String.valueOf(item.ranking));
            holder.nameTv.setText(item.name);
            holder.infoTv.setText("句子数：" + item.count + "  平均分：" + item.getAverageScore());
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        static class Holder extends RecyclerView.ViewHolder {
            final TextView orderTv;
            final TextView nameTv;
            final TextView infoTv;

            Holder(View itemView) {
                super(itemView);
                orderTv = itemView.findViewById(R.id.text_order);
                nameTv = itemView.findViewById(R.id.text_user_name);
                infoTv = itemView.findViewById(R.id.text_info_one);
            }
        }
    }
}
