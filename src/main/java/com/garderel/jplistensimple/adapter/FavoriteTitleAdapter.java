/*
 * Shows a list of title entries as rows, each with the title name, the right-answer ratio and the
 * sound duration. Clicks and long clicks on a row go to listeners set from outside.
 * onCreateViewHolder inflates a row and binds its views through ButterKnife, and onBindViewHolder
 * fills them from the list entry at that position. The list is the caller's own object, not a
 * copy, so removeItem changes it in place.
 */
package com.garderel.jplistensimple.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.entity.DetailInfoBean;
import com.garderel.jplistensimple.util.CommonUtils;

import java.util.List;

/**
 * @description  RecylerView 适配器
 */
public class FavoriteTitleAdapter extends RecyclerView.Adapter{
    private List<DetailInfoBean.ItemListBean.TitleInfoBean> mTitleInfos;
    private Context mContext;
    /**
     * Both listeners stay null until their setters run, and clicks are ignored while they are
     * null.
     */
    private OnRecyclerViewItemClickListener mOnItenClickListener = null;
    private OnRecyclerViewItemLongClickListener mOnItemLongClickListener = null;

    public FavoriteTitleAdapter(Context context, List<DetailInfoBean.ItemListBean.TitleInfoBean> titleInfos) {
        this.mContext = context;
        this.mTitleInfos = titleInfos;
    }

    /**
     * position must lie within the list, or List.remove throws IndexOutOfBoundsException. The full
     * notifyDataSetChanged after notifyItemRemoved rebinds every row, so the position each row's
     * listeners captured at bind time matches the shifted list again.
     */
    public void removeItem(int position){
        mTitleInfos.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }

    /**
     * 创建ViewHolder
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false, so the row gets layout params from parent while RecyclerView
        // attaches it itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.test_itemlayout, parent, false);
        RecyclerView.ViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    /**
     * 设置值
     */
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // The ratio shows right over total, e.g. 3 right of 10 questions gives 正确比例：3/10. The
        // duration text is whatever CommonUtils.transTime returns for the sound time.
        DetailInfoBean.ItemListBean.TitleInfoBean titleInfo = mTitleInfos.get(position);
        ((MyViewHolder) holder).tv.setText(titleInfo.getTitleName());
        ((MyViewHolder) holder).txtRatio.setText("正确比例："+titleInfo.getRightNum()+"/"+titleInfo.getQuesNum());
        ((MyViewHolder) holder).txtTime.setText("时长："+CommonUtils.transTime(titleInfo.getSoundTime()));
        ((MyViewHolder) holder).llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read at click time, so a listener set after binding still
                // gets clicks. The position passed is the one captured at the last bind.
                if (mOnItenClickListener != null){
                    mOnItenClickListener.onItemClickListener(v, position);
                }
            }
        });

        ((MyViewHolder) holder).llItem.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnItemLongClickListener != null){
                    mOnItemLongClickListener.onItemLongClickListener(v, position);
                    return true;
                }
                //表示是否捕捉长按事件  false表示不捕捉  这样的话长按时背景会变色，长按后还会触发点击事件  所以最好返回true，捕捉长按事件
                return false;
            }
        });
    }

    /**
     * 获取数据总数
     */
    @Override
    public int getItemCount() {
        return mTitleInfos.size();
    }

    /**
     * 自定义ViewHolder
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.test_tv)
        TextView tv;
        @BindView(R.id.txt_ratio)
        TextView txtRatio;
        @BindView(R.id.ll_item)
        LinearLayout llItem;
        @BindView(R.id.txt_time)
        TextView txtTime;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * 声明单击监听器
     */
    public interface  OnRecyclerViewItemClickListener{
        void onItemClickListener(View view, int position);
    }

    /**
     * 声明长按监听器
     */
    public interface  OnRecyclerViewItemLongClickListener{
        void onItemLongClickListener(View view, int position);
    }

    /**
     * 设置监听器
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener){
        // The field is read on every click, so replacing the listener takes effect without
        // rebinding. Passing null turns click handling off.
        mOnItenClickListener = listener;
    }

    public void setOnItemLongClickListener(OnRecyclerViewItemLongClickListener listener){
        mOnItemLongClickListener = listener;
    }
}
