/*
 * Shows each TitleTypeItem of a list as one text cell in a RecyclerView and passes taps on to an
 * optional listener. The adapter keeps the caller's list by reference, so the count and the bound
 * text follow whatever that list holds. After changing the list, the caller has to notify the
 * adapter. The item layout's root view must itself be a TextView, because the holder casts it
 * directly.
 */
package com.garderel.jplistensimple.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.entity.TitleTypeItem;

import java.util.List;

/**
 * Desc: 真题包里的题型 (306-310), one cell each; a tap hands the type on to the listener.
 */
public class HomeQuestionAdapter extends RecyclerView.Adapter<HomeQuestionAdapter.QuestionHolder> {
    private Context mContext;
    private List<TitleTypeItem> mList;
    /**
     * May stay null; taps are then ignored, not queued.
     */
    private OnItemClickListener mListener;

    public HomeQuestionAdapter(Context context, List<TitleTypeItem> list) {
        mContext = context;
        mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public QuestionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new QuestionHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_question, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull QuestionHolder holder, final int position) {
        holder.tvType.setText(mList.get(position).getTypeName());
        // A fresh click listener replaces the old one on every bind, so a recycled cell reports
        // the item it shows now. The position it reports is the one captured at bind time.
        holder.tvType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // The TitleTypeItem goes out as Object, so the receiver has to cast it back to
                    // use its part type or titles.
                    mListener.onQuestionItemClick(v, position, mList.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public interface OnItemClickListener {
        void onQuestionItemClick(View v, int pos, Object data);
    }

    static class QuestionHolder extends RecyclerView.ViewHolder {
        TextView tvType;

        QuestionHolder(View itemView) {
            super(itemView);
            // Throws ClassCastException if item_home_question's root is not a TextView.
            tvType = (TextView) itemView;
        }
    }
}
