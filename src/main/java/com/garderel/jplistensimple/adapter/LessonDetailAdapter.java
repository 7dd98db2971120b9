/*
 * Lists the sentences of a lesson detail screen, one row per LessonDetailBean, showing its text,
 * its Chinese translation and its announcer. The row at mCurrentSentence is drawn in teal; all
 * other rows are black with a hint-colored translation. setShowCh toggles the translation line and
 * redraws at once, while setCurrentsetence only records the index, so the caller must refresh rows
 * to see the new highlight. Row taps are forwarded by position to the OnItemClickListener.
 */
package com.garderel.jplistensimple.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.entity.LessonDetailBean;
import com.garderel.jplistensimple.listener.OnWordClickCallBack;

import java.util.List;

/**
 * TextView适配器
 */
public class LessonDetailAdapter extends RecyclerView.Adapter<LessonDetailAdapter.ViewHolder> {
    /**
     * Kept by reference, not copied, so changes the caller makes to this list show up after a
     * notify call.
     */
    private List<LessonDetailBean> textList;
    private int currentTime;
    /**
     * Index of the highlighted sentence. It starts at 0, so the first row is highlighted until
     * another index is set.
     */
    private int mCurrentSentence;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;
    private OnWordClickCallBack mWordClickCallback;
    /**
     * The translation line is shown by default.
     */
    private boolean isShowCh = true;

    public LessonDetailAdapter(Context context, List<LessonDetailBean> textList) {
        mContext = context;
        this.textList = textList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.text_layout, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    public void setShowCh(boolean showCh) {
        isShowCh = showCh;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Both views are made visible on every bind, so a recycled row cannot keep a hidden state.
        holder.tvAnnouncer.setVisibility(View.VISIBLE);
        holder.tvSign.setVisibility(View.VISIBLE);
        if (isShowCh) {
            holder.tvCh.setVisibility(View.VISIBLE);
        }else {
            holder.tvCh.setVisibility(View.GONE);
        }
        if (position == mCurrentSentence) {
            holder.tv.setTextColor(Color.parseColor("#00a490"));
            holder.tvCh.setTextColor(Color.parseColor("#00a490"));
        } else {
            holder.tv.setTextColor(Color.BLACK);
            holder.tvCh.setTextColor(mContext.getResources().getColor(R.color.text_hint));
        }

        holder.tvCh.setText(textList.get(position).getSentencech());
        holder.tvAnnouncer.setText(textList.get(position).getAnnouncer());
        holder.tv.setText(textList.get(position).getSentence());
        holder.rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener must be set through setItemOnClickListener before a row is tapped,
                // because it is called without a null check.
                mOnItemClickListener.onItemClick(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return textList.size();
    }

    /**
     * 设置当前播放句子
     */
    public void setCurrentsetence(int posSentence) {
        this.mCurrentSentence = posSentence;
    }

    /**
     * 设置单词回调点击
     */
    public void setWordClickCallBack(OnWordClickCallBack callBack) {
        mWordClickCallback = callBack;
    }

    public void setItemOnClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv;
        TextView tvCh;
        TextView tvAnnouncer;
        TextView tvSign;
        RelativeLayout rl_item ;

        /**
         * Looks up the views once per holder, so binding only sets text and colors.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.tv_text);
            tvCh = (TextView) itemView.findViewById(R.id.tv_textch);
            tvAnnouncer = (TextView) itemView.findViewById(R.id.tv_announcer);
            tvSign = (TextView) itemView.findViewById(R.id.tv_sign);
            rl_item = (RelativeLayout) itemView.findViewById(R.id.rl_item);
        }
    }

}
