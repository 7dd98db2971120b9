/*
 * Shows each downloaded course pack as a row and tracks which rows the user ticks while a
 * selection mode is on. Each item is a pair of pack data and one of its download tasks. Rows read
 * the shared mIsShowCheck flag and the mSelectedData list held by the adapter, and the holder's
 * checkbox callback is the only place that list changes. Switching the flag does not redraw rows
 * by itself; it reports the change to a listener, which must refresh the list for checkboxes to
 * appear or hide.
 */
package com.zaldenix.imooclib.ui.download;

import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zaldenix.dlex.bizs.DLTaskInfo;
import com.zaldenix.imooclib.R;
import com.zaldenix.imooclib.data.model.CoursePackDataBean;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

class DownloadAdapter extends RecyclerView.Adapter<DownloadAdapter.DownloadHolder> {
    private boolean mIsShowCheck = false;
    private List<Pair<CoursePackDataBean, DLTaskInfo>> mData = new ArrayList<>();
    /**
     * Ticked rows, in tick order with no duplicates. getSelectedData returns this same list
     * object, so callers see later changes.
     */
    private List<Pair<CoursePackDataBean, DLTaskInfo>> mSelectedData = new ArrayList<>();
    private OnItemClickListener mItemClickListener;
    private OnShowCheckChangedListener mShowCheckListener;

    public DownloadAdapter() {}

    /**
     * Keeps the given list itself, so getData later returns the caller's own list object.
     */
    public void setData(List<Pair<CoursePackDataBean, DLTaskInfo>> data) {
        mData = data;
        notifyDataSetChanged();
    }

    public List<Pair<CoursePackDataBean, DLTaskInfo>> getSelectedData() {
        return mSelectedData;
    }

    public List<Pair<CoursePackDataBean, DLTaskInfo>> getData() {
        return mData;
    }

    /**
     * Acts only on a real change, so repeated calls with the same value do not fire the listener
     * twice.
     */
    public void setIsShowCheck(boolean value) {
        if (mIsShowCheck != value) {
            mIsShowCheck = value;
            if (mShowCheckListener != null) {
                mShowCheckListener.onChanged(mIsShowCheck);
            }
        }
    }

    public void setOnShowCheckChangedListener(OnShowCheckChangedListener l) {
        mShowCheckListener = l;
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        mItemClickListener = l;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    @NonNull
    public DownloadHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DownloadHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.imooc_item_download, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DownloadHolder holder, int position) {
        holder.setItem(mData.get(position));
    }

    public class DownloadHolder extends RecyclerView.ViewHolder {
        private Pair<CoursePackDataBean, DLTaskInfo> pair;
        @BindView(R.id.text_title)
        TextView title;
        @BindView(R.id.text_lesson_number)
        TextView tvclassNum;
        @BindView(R.id.text_description)
        TextView content;
        @BindView(R.id.image_class)
        ImageView pic;
        @BindView(R.id.check_box)
        CheckBox check;
        @BindView(R.id.text_old_price)
        TextView oldPrice;
        @BindView(R.id.text_new_price)
        TextView newPrice;
        @BindView(R.id.text_view_count)
        TextView viewCount;

        public DownloadHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Striking through the old price is done once here, because it does not vary per item.
            oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }

        @OnCheckedChanged(R.id.check_box)
        void onCheckChanged(CompoundButton compoundButton, boolean isChecked) {
            if (isChecked) {
                if (!mSelectedData.contains(pair)) {
                    mSelectedData.add(pair);
                }
            } else {
                mSelectedData.remove(pair);
            }
        }

        @OnClick(R.id.linear_container)
        void click() {
            // In selection mode a tap on the row flips the checkbox, which runs onCheckChanged and
            // updates the selection. Outside that mode the tap goes to the item listener.
            if (mIsShowCheck) {
                check.toggle();
            } else {
                // 进入内容界面
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(pair);
                }
            }
        }

        public void setItem(Pair<CoursePackDataBean, DLTaskInfo> pair) {
            // Stored first so that setChecked below, which can trigger onCheckChanged, updates the
            // selection for this item and not for the row's previous one.
            this.pair = pair;
            CoursePackDataBean pack = pair.first;
            title.setText(pack.getName());
            content.setText(pack.getDesc());
            tvclassNum.setText(pack.getClassNum() + "小节");
            oldPrice.setText("原:" + pack.getRealPrice());
            newPrice.setText("现:" + pack.getPrice() + "爱语币");
            DecimalFormat df = new DecimalFormat("#.0");
            // Counts above 10000 are shown in ten-thousands with one decimal and the suffix below.
            // For example, 12345 gives 1.2345, which is formatted as 1.2. Exactly 10000 is not
            // above the limit and prints as 10000.
            if (pack.getViewCount() > 10000) {
                viewCount.setText(df.format((float) (pack.getViewCount() / 10000.)) + "万");
            } else {
                viewCount.setText(String.valueOf(pack.getViewCount()));
            }
            // The box state is re-derived from mSelectedData on each bind, so a recycled row shows
            // this item's tick state and not the previous item's.
            if (mIsShowCheck) {
                check.setVisibility(View.VISIBLE);
                check.setChecked(mSelectedData.contains(pair));
            } else {
                check.setVisibility(View.GONE);
            }
            Glide.with(itemView.getContext())
                    .load("http://static3.packs.example/resource/packIcon/" + pack.getPic() + ".jpg")
                    .placeholder(R.drawable.imooc_icon_place_holder)
                    .error(R.drawable.imooc_icon_place_holder)
                    .into(pic);
        }
    }

    public interface OnShowCheckChangedListener {
        void onChanged(boolean isShow);
    }

    public interface OnItemClickListener {
        void onItemClick(Pair<CoursePackDataBean, DLTaskInfo> pair);
    }
}
