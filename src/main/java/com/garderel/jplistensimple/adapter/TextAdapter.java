/*
 * Shows a list of sentences, each as an original line with an optional translation below it, and
 * tints the row whose index was last passed to setCurrentsetence. The list is held by reference,
 * so changes to it, and a new current index, only appear once the affected rows are rebound.
 */
package com.garderel.jplistensimple.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.entity.DetailInfoBean;
import com.garderel.jplistensimple.listener.OnWordClickCallBack;

import java.util.List;

public class TextAdapter extends RecyclerView.Adapter<TextAdapter.ViewHolder> {
    private List<DetailInfoBean.ItemListBean.TextListBean> textList;
    /**
     * Index of the highlighted row; it starts at 0, so the first sentence is tinted until another
     * index is set.
     */
    private int mCurrentSentence;
    private OnWordClickCallBack mWordClickCallback;
    private int currentTime;

    public TextAdapter(List<DetailInfoBean.ItemListBean.TextListBean> text) {
        this.textList = text;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.text_layout, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        //放音段落的文字会变长颜色，注意这里调用了holder.tv的setTextColor方法，而不是new了一个TextView
        if(position == mCurrentSentence){
            holder.tv.setTextColor(Color.parseColor("#00a490"));
            holder.tvch.setTextColor(Color.parseColor("#00a490"));
        }else {
            holder.tv.setTextColor(Color.parseColor("#000000"));
            holder.tvch.setTextColor(Color.parseColor("#979797"));
        }
        holder.tv.setText(textList.get(position).getSentence());

        //没有中文文本的就隐藏
        if (!TextUtils.isEmpty(textList.get(position).getSentenceCn())) {
            holder.tvch.setVisibility(View.VISIBLE);
            holder.tvch.setText(textList.get(position).getSentenceCn());
        } else {
            holder.tvch.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return textList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv, tvch;

        public ViewHolder(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.tv_text);
            tvch = (TextView) itemView.findViewById(R.id.tv_textch);
        }
    }

    //记录当前的放音段落
    public void setCurrentsetence(int posSentence) {
        this.mCurrentSentence = posSentence;
    }

    //设置单词选择回调
    public void setWordClickCallBack(OnWordClickCallBack callBack) {
         mWordClickCallback = callBack;
    }
}
