/*
 * Course catalogue screen: category tabs, a strip of recommended packs and a paged list of packs.
 * onCreate wires the three lists and the refresh layout, attaches itself to MobClassPresenter and
 * asks for the categories and the first page of all packs. The presenter answers through the
 * MobClassMvpView callbacks; the screen keeps the chosen category in mOwnerId and mDesc and the
 * last page loaded in mCurrentPage, and every refresh, category click and load-more request is
 * built from them. Tapping a pack or slide opens ContentActivity for its id; the download link
 * opens DownloadActivity.
 */
package com.zaldenix.imooclib.ui.mobclass;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zaldenix.imooclib.R;
import com.zaldenix.imooclib.data.local.IMoocDBManager;
import com.zaldenix.imooclib.data.model.CoursePackDataBean;
import com.zaldenix.imooclib.data.model.CourseTypeDataBean;
import com.zaldenix.imooclib.data.model.SlideShowDataBean;
import com.zaldenix.imooclib.ui.IMoocBaseActivity;
import com.zaldenix.imooclib.ui.content.ContentActivity;
import com.zaldenix.imooclib.ui.download.DownloadActivity;
import com.zaldenix.imooclib.ui.widget.dialog.CustomDialog;
import com.zaldenix.imooclib.ui.widget.dialog.WaittingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 微课: the course catalogue. The categories along the top, the recommended packs (slides) under
 * them, and the packs of the chosen category (all at first), a page at a time. A pack or slide
 * opens the pack's detail screen; "我的下载" opens the downloaded packs.
 */
public class MobClassActivity extends IMoocBaseActivity implements MobClassMvpView {
    /**
     * Extra holding the category id filter as a serializable ArrayList.
     */
    private static final String TYPE_FILTER_KEY = "type_filter";
    /**
     * Packs asked for per request, on a fresh load and on each load-more alike.
     */
    private static final int PAGE_SIZE = 10;

    private MobClassPresenter mPresenter;
    /**
     * Created by WaittingDialog.showDialog as soon as the layout is set; the presenter toggles it
     * through setWaitingDialog.
     */
    private CustomDialog mWaitingDialog;
    private SmartRefreshLayout mRefreshLayout;
    private MobClassTypeAdapter mTypeAdapter;
    private SlideAdapter mSlideAdapter;
    private PackAdapter mPackAdapter;

    /**
     * The category shown, "0" for all, and the name of its slides.
     */
    private String mOwnerId = "0";
    private String mDesc = "all";
    /**
     * Last page loaded: onLatestDataLoaded resets it to 1 and onMoreDataLoaded sets it to the page
     * the presenter reports, so a load-more that never answers leaves it unchanged and the next
     * pull asks for the same page.
     */
    private int mCurrentPage = 1;

    /**
     * @param typeIdFilter the categories to offer (their ids), null for all
     */
    public static Intent buildIntent(Context context, @Nullable ArrayList<Integer> typeIdFilter) {
        Intent intent = new Intent(context, MobClassActivity.class);
        // A null filter is stored as a null extra and read back as null in onCreate.
        intent.putExtra(TYPE_FILTER_KEY, typeIdFilter);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.imooc_activity_mobclass);
        mWaitingDialog = WaittingDialog.showDialog(this);
        mPresenter = new MobClassPresenter(IMoocDBManager.getInstance());

        findViewById(R.id.button_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.text_my_download).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(DownloadActivity.buildIntent(MobClassActivity.this));
            }
        });

        RecyclerView typeRecycler = (RecyclerView) findViewById(R.id.recycler_type);
        typeRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mTypeAdapter = new MobClassTypeAdapter();
        mTypeAdapter.setOnClickListener(new MobClassTypeAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(CourseTypeDataBean model) {
                // The chosen category's id and desc become the state for later refreshes and
                // load-more requests, then its first page is fetched; mCurrentPage is only reset
                // when the answer arrives.
                mOwnerId = String.valueOf(model.id);
                mDesc = model.desc;
                mPresenter.getLatestData(mOwnerId, mDesc, PAGE_SIZE);
            }
        });
        typeRecycler.setAdapter(mTypeAdapter);

        RecyclerView slideRecycler = (RecyclerView) findViewById(R.id.banner);
        slideRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mSlideAdapter = new SlideAdapter();
        slideRecycler.setAdapter(mSlideAdapter);

        RecyclerView packRecycler = (RecyclerView) findViewById(R.id.recycler_pack);
        packRecycler.setLayoutManager(new LinearLayoutManager(this));
        mPackAdapter = new PackAdapter();
        packRecycler.setAdapter(mPackAdapter);

        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_container);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull refreshes the chosen category from its first page.
                mPresenter.getLatestData(mOwnerId, mDesc, PAGE_SIZE);
            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Asks for the page after the last one loaded, e.g. page 3 after pages 1 and 2.
                mPresenter.loadMore(mOwnerId, mCurrentPage + 1, PAGE_SIZE);
            }
        });

        // Attached before the first requests so their answers find the view.
        mPresenter.attachView(this);
        // The extra was put as an ArrayList<Integer>, so the unchecked cast holds; null means no
        // filter.
        @SuppressWarnings("unchecked")
        ArrayList<Integer> typeIdFilter = (ArrayList<Integer>) getIntent().getSerializableExtra(TYPE_FILTER_KEY);
        mPresenter.loadType(typeIdFilter);
        mPresenter.getLatestData(mOwnerId, mDesc, PAGE_SIZE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
        // Dismissed here because the dialog belongs to this activity's window.
        mWaitingDialog.dismiss();
    }

    private void openPack(int packId) {
        startActivity(ContentActivity.buildIntent(this, packId));
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setWaitingDialog(boolean show) {
        if (show) {
            mWaitingDialog.show();
        } else {
            mWaitingDialog.dismiss();
        }
    }

    @Override
    public void finishRefreshLayout(boolean refresh) {
        if (refresh) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadmore();
        }
    }

    @Override
    public void onLatestDataLoaded(List<SlideShowDataBean> slides, List<CoursePackDataBean> packs, boolean fromLocal) {
        mSlideAdapter.setData(slides);
        mPackAdapter.setData(packs);
        mCurrentPage = 1;
        if (fromLocal) {
            showMessage("网络连接失败，显示已保存的课程");
        }
    }

    @Override
    public void onMoreDataLoaded(List<CoursePackDataBean> packs, int pageNumber) {
        mPackAdapter.addData(packs);
        mCurrentPage = pageNumber;
    }

    @Override
    public void onTypeLoaded(List<CourseTypeDataBean> types) {
        mTypeAdapter.setData(types);
    }

    @Override
    public void onLoadTypeFail() {
        // Only a message shows; the category strip stays as it was and the packs still load.
        showMessage("课程分类加载失败!");
    }

    /**
     * The recommended packs, one picture each.
     */
    private class SlideAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<SlideShowDataBean> mData = new ArrayList<>();

        void setData(List<SlideShowDataBean> data) {
            mData = data;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.imooc_item_slide, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final SlideShowDataBean slide = mData.get(position);
            ((TextView) holder.itemView.findViewById(R.id.text_title)).setText(slide.name);
            // The slide's pic is a path appended to the course server's base address; placeholder
            // and error use the same icon.
            Glide.with(MobClassActivity.this)
                    .load("http://static3.courses.example/" + slide.pic)
                    .placeholder(R.drawable.imooc_icon_place_holder)
                    .error(R.drawable.imooc_icon_place_holder)
                    .into((ImageView) holder.itemView.findViewById(R.id.image));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The slide's id is passed as the pack id.
                    openPack(slide.id);
                }
            });
        }
    }

    /**
     * The packs of the category, a row each.
     */
    private class PackAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<CoursePackDataBean> mData = new ArrayList<>();

        /**
         * Keeps the given list itself; addData appends into that same list, so the caller's list
         * grows with later pages.
         */
        void setData(List<CoursePackDataBean> data) {
            mData = data;
            notifyDataSetChanged();
        }

        void addData(List<CoursePackDataBean> data) {
            mData.addAll(data);
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The old price is struck through once here, when the row view is made; rebound rows
            // keep the flag.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.imooc_item_download, parent, false);
            ((TextView) view.findViewById(R.id.text_old_price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Shows name, description, lesson count, old price, new price in 爱语币 and view count;
            // e.g. 12 lessons show as 12小节.
            final CoursePackDataBean pack = mData.get(position);
            View view = holder.itemView;
            ((TextView) view.findViewById(R.id.text_title)).setText(pack.getName());
            ((TextView) view.findViewById(R.id.text_description)).setText(pack.getDesc());
            ((TextView) view.findViewById(R.id.text_lesson_number)).setText(pack.getClassNum() + "小节");
            ((TextView) view.findViewById(R.id.text_old_price)).setText("原:" + pack.getRealPrice());
            ((TextView) view.findViewById(R.id.text_new_price)).setText("现:" + pack.getPrice() + "爱语币");
            ((TextView) view.findViewById(R.id.text_view_count)).setText(String.valueOf(pack.getViewCount()));
            // The icon name from getPic is placed in the pack icon folder with a .jpg ending.
            Glide.with(MobClassActivity.this)
                    .load("http://static3.packs.example/resource/packIcon/" + pack.getPic() + ".jpg")
                    .placeholder(R.drawable.imooc_icon_place_holder)
                    .error(R.drawable.imooc_icon_place_holder)
                    .into((ImageView) view.findViewById(R.id.image_class));
            // The click is set on the row's container and set again on every bind, so a recycled
            // row opens the pack it now shows.
            view.findViewById(R.id.linear_container).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openPack(pack.id);
                }
            });
        }
    }
}
