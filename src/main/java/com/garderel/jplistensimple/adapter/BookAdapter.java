/*
 * Shows each book in the list with its name, its description and a check box whose state comes
 * from the bean. Tapping a book stores its source, parsed as an int, under SPUtil.SP_LESSON_WHICH
 * and finishes the hosting screen. The list itself is not changed.
 */
package com.garderel.jplistensimple.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.entity.ShowKeben;
import com.garderel.jplistensimple.util.SPUtil;

import java.util.List;

/**
 * 教材列表: the chosen book is ticked; tapping a book makes it the chosen one (setting "1") and
 * closes the screen.
 */
public class BookAdapter extends RecyclerView.Adapter<BookAdapter.BookHolder> {
    /**
     * Must be an Activity: the click handler casts it to finish the screen, and a plain Context
     * would throw ClassCastException.
     */
    private Context mContext;
    private List<ShowKeben.DataBean> mList;

    public BookAdapter(Context context, List<ShowKeben.DataBean> list) {
        mContext = context;
        mList = list;
    }

    @NonNull
    @Override
    public BookHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BookHolder(LayoutInflater.from(mContext).inflate(R.layout.item_book, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BookHolder holder, int position) {
        final ShowKeben.DataBean bean = mList.get(position);
        holder.tvTitle.setText(bean.getBook());
        holder.tvDesc.setText(bean.getDesc());
        // Set on every bind because holders are reused; otherwise a recycled box would keep the
        // previous book's tick.
        holder.cbChoice.setChecked(bean.isCheck());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The source must be numeric text; otherwise parseInt throws NumberFormatException
                // before anything is stored.
                SPUtil.Instance().putInt(SPUtil.SP_LESSON_WHICH, Integer.parseInt(bean.getSource()));
                ((Activity) mContext).finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class BookHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvDesc;
        CheckBox cbChoice;

        BookHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvDesc = itemView.findViewById(R.id.tv_desc);
            cbChoice = itemView.findViewById(R.id.cb_choice);
        }
    }
}
