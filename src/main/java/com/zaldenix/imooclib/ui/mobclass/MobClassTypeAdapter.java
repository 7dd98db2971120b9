/*
 * Shows course categories as a list of round icons with titles. Glide loads each icon from a
 * remote address built from the category id and shows a placeholder drawable if the load fails.
 * setData replaces the whole list and redraws every row. Tapping a row hands that row's current
 * item to the listener set through setOnClickListener, if one is set.
 */
package com.zaldenix.imooclib.ui.mobclass;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zaldenix.imooclib.R;
import com.zaldenix.imooclib.data.model.CourseTypeDataBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class MobClassTypeAdapter extends RecyclerView.Adapter<MobClassTypeAdapter.IconHolder> {

    /**
     * Starts empty, so getItemCount is 0 before setData. setData keeps the caller's list object
     * instead of copying it.
     */
    private List<CourseTypeDataBean> mData = new ArrayList<>();

    @Override
    @NonNull
    public IconHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new IconHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.imooc_item_type, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull IconHolder holder, int position) {
        holder.setItem(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setOnClickListener(OnItemClickListener l) {
        mListener = l;
    }

    public void setData(List<CourseTypeDataBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    class IconHolder extends RecyclerView.ViewHolder {
        public CircleImageView pic;
        public TextView title;
        private CourseTypeDataBean item;

        public IconHolder(View itemView) {
            super(itemView);
            pic = (CircleImageView) itemView.findViewById(R.id.coursePackType_pic);
            title = (TextView) itemView.findViewById(R.id.coursePackType_title);
            // The listener is attached once per holder and reads item at tap time, so after a
            // rebind it reports the newly bound category.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.OnItemClick(item);
                    }
                }
            });
        }

        public void setItem(CourseTypeDataBean item) {
            this.item = item;
            title.setText(item.name);
            // The image name is the category id followed by "b.png"; for example, id 12 gives a
            // name ending in 12b.png.
            String imgurl = "http://static3.coursehost.example/resource/nmicon/" + item.id + "b.png";
            Glide.with(itemView.getContext()).load(imgurl).error(R.drawable.imooc_icon_place_holder).into(pic);
        }

    }

    public interface OnItemClickListener {
        void OnItemClick(CourseTypeDataBean model);
    }

    /**
     * Read on each click, so a listener set after the rows are created still receives taps.
     */
    private OnItemClickListener mListener;
}
