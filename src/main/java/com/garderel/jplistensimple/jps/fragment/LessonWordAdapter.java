/*
 * Lists a lesson's words, one row each, showing the word, its pronunciation in brackets and its
 * Chinese meaning. Each word is coloured by the user's recorded answer. Rows are bound straight
 * from the list passed in, and tapping one opens WordDetailActivity with the whole list and the
 * tapped position.
 */
package com.garderel.jplistensimple.jps.fragment;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaldenix.play.IJKPlayer;
import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.activity.WordDetailActivity;
import com.garderel.jplistensimple.entity.Word;

import java.io.Serializable;
import java.util.List;

/**
 * @title: 单词Adapter
 */
public class LessonWordAdapter extends RecyclerView.Adapter<LessonWordAdapter.ViewHolder> {
    private Context mContext;

    /**
     * Kept by reference, so item count and contents follow any changes the caller makes once the
     * adapter is notified.
     */
    private final List<Word> mValues;
    private int mClickPos = -1;
    private IJKPlayer mIJKPlayer;

    public LessonWordAdapter(Context context, List<Word> items) {
        mContext = context;
        mValues = items;
        mIJKPlayer = new IJKPlayer();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_lesson_word, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.mItem = mValues.get(position);
        holder.txt_word.setText(mValues.get(position).getWord());
        // Pronunciation is shown only when non-empty and not the literal text "null", e.g. "abc"
        // becomes "[abc]". Otherwise it is cleared so a recycled row keeps no old text.
        if (!TextUtils.isEmpty(mValues.get(position).getPron()) && !mValues.get(position).getPron().equals("null")) {
            holder.txt_pron.setText("[" + mValues.get(position).getPron() + "]");
        } else {
            holder.txt_pron.setText("");
        }
        holder.txt_ch.setText(mValues.get(position).getWord_ch());
        // Colours are reset on every bind because holders are reused for other rows.
        holder.txt_word.setTextColor(mContext.getResources().getColor(R.color.text_color));
        holder.txt_pron.setTextColor(mContext.getResources().getColor(R.color.text_color));
        holder.txt_ch.setTextColor(mContext.getResources().getColor(R.color.text_color));

        // userAnswer 0 gives black, 1 gives the primary colour, and any other value, such as 2 or
        // -1, gives the error red.
        if (mValues.get(position).getUserAnswer() == 0) {
            holder.txt_word.setTextColor(mContext.getResources().getColor(R.color.text_black));
        } else if (mValues.get(position).getUserAnswer() == 1) {
            holder.txt_word.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
        } else {
            holder.txt_word.setTextColor(mContext.getResources().getColor(R.color.red_error));
        }

        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, WordDetailActivity.class);
                // The cast requires the passed list to be Serializable, as ArrayList is, with
                // Serializable Word elements. The position sent is the one captured at bind time.
                intent.putExtra("WordDetailActivity_LIST", (Serializable) mValues);
                intent.putExtra("WordDetailActivity_POSITION", position);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView txt_word;
        public final TextView txt_pron;
        public final TextView txt_ch;
        public Word mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            txt_word = (TextView) view.findViewById(R.id.txt_word);
            txt_pron = (TextView) view.findViewById(R.id.txt_pron);
            txt_ch = (TextView) view.findViewById(R.id.txt_ch);
        }
    }
}
