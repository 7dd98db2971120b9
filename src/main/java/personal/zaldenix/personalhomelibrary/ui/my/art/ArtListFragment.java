/*
 * Shows one content type's headline list with pull-to-refresh and endless scrolling, and forwards
 * a tapped item as an ArtSendEvent on the default EventBus. onCreate builds the presenter and
 * adapter. onViewCreated then reads the type from the arguments set by newInstance, attaches the
 * view and asks for the first page. Refresh, scroll-to-end and the presenter's getArtList callback
 * all share mPages as the paging cursor.
 */
package personal.zaldenix.personalhomelibrary.ui.my.art;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ai.biaori.R;
import com.holybible.widget.recycler.EndlessRecyclerView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import personal.zaldenix.personalhomelibrary.data.model.HeadlineCategory;
import personal.iyuba.personalhomelibrary.event.ArtSendEvent;
import personal.iyuba.personalhomelibrary.utils.ToastFactory;

public class ArtListFragment extends Fragment implements ArtListMVPView {

    @BindView(R.id.recycler_view)
    EndlessRecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh_container)
    SwipeRefreshLayout mSwipeRefreshContainer;
    private ArtListPresenter mPresenter;
    private ArtAdapter mAdapter;
    /**
     * The empty default keeps the comparisons with "news" working when no arguments were set.
     */
    private String type = "";
    private int mPages;
    private static final int PAGE_COUNT = 10;
    public static final String ART_TYPE = "art_type";

    public ArtListFragment() {

    }

    public static ArtListFragment newInstance(String type) {
        ArtListFragment fragment = new ArtListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ART_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mPresenter = new ArtListPresenter();
        mAdapter = new ArtAdapter();
        // mGetArtInfo is a field initializer, which runs before onCreate, so the adapter gets a
        // non-null listener here.
        mAdapter.setGetArtInfo(mGetArtInfo);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(personal.zaldenix.presonalhomelibrary.R.layout.fragment_art_list_personal, container,
                false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getArguments() != null) {
            type = getArguments().getString(ART_TYPE);
        }

        // The view is attached before the first request so the presenter can deliver the result
        // and the refresh state to it.
        mPresenter.attachView(this);

        // news is paged from 0 by the last NewsId, other types by page number from 1
        mPages = 1;
        if (type.equals("news")) {
            mPages = 0;
        }
        mPresenter.getLatest(type, mPages, PAGE_COUNT);

        mSwipeRefreshContainer.setColorSchemeResources(
                personal.zaldenix.presonalhomelibrary.R.color.blue_personal,
                personal.zaldenix.presonalhomelibrary.R.color.purple_personal,
                personal.zaldenix.presonalhomelibrary.R.color.orange_personal,
                personal.zaldenix.presonalhomelibrary.R.color.red_personal);
        mSwipeRefreshContainer.setOnRefreshListener(mRefreshListener);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setOnEndlessListener(mEndlessListener);
        mRecyclerView.setEndless(true);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * A refresh resets the cursor to the type's first page. The next getArtList then sees 0 or 1
     * and replaces the adapter data instead of appending.
     */
    private SwipeRefreshLayout.OnRefreshListener mRefreshListener =
            new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    mPages = 1;
                    if (type.equals("news")) {
                        mPages = 0;
                    }
                    mPresenter.getLatest(type, mPages, PAGE_COUNT);
                }
            };

    private EndlessRecyclerView.OnEndlessListener mEndlessListener =
            new EndlessRecyclerView.OnEndlessListener() {
                @Override
                public void onEndless() {
                    // Scrolling to the end requests with the cursor left by the last getArtList,
                    // for example page 3 after page 2 loaded, or the last NewsId seen.
                    mPresenter.getLatest(type, mPages, PAGE_COUNT);
                }
            };

    private ArtAdapter.GetArtInfo mGetArtInfo = new ArtAdapter.GetArtInfo() {
        @Override
        public void getArt(int id, String type, String title, String pic, String desc) {
            EventBus.getDefault().post(new ArtSendEvent(id, type, title, pic, desc));
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Detaching also disposes any running request, so no later result is delivered to this
        // fragment.
        mPresenter.detachView();
    }

    @Override
    public void getArtList(List<HeadlineCategory> headLines, int page) {
        // The first-page value differs by type, 1 for most types and 0 for news, and that value
        // alone decides between replacing and appending.
        if (!type.equals("news")) {
            if (page == 1) {
                mAdapter.setData(headLines, type);
            } else {
                mAdapter.addData(headLines);
            }
        } else {
            if (page == 0) {
                mAdapter.setData(headLines, type);
            } else {
                mAdapter.addData(headLines);
            }
        }

        if (type.equals("news")) {
            // For news the next request continues from this page's last item: a page ending with
            // NewsId 4810 sets mPages to 4810. headLines is not empty here, because the presenter
            // shows a message for an empty page instead of calling this method.
            mPages = headLines.get(headLines.size() -1).NewsId;
        } else {
            // Other types step by one, so loading page 1 sets mPages to 2 for the next scroll.
            mPages = page +1;
        }
    }

    @Override
    public void showMessage(String msg) {
        ToastFactory.showShort(getContext(), msg);
    }

    @Override
    public void setSwipe(boolean b) {
        mSwipeRefreshContainer.setRefreshing(b);
    }
}
