package com.garderel.jplistensimple.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garderel.jplistensimple.R;

/**
 * 闯关地图: the stages of a word level as cells "第N关", lineColumns to a row. Stages up to the
 * current one (nowPosition) are open and the current one carries the user's head picture (or the
 * itemHeadSrc picture); later stages are locked. A tap reports the stage (1-based) and whether it
 * is locked.
 */
public class GameStageView extends LinearLayout {
    private int mTotalColumns;
    private int mLineColumns = 3;
    private int mNowPosition = 1;
    private Bitmap mHeadBitmap;
    private int mItemHeadSrc = R.mipmap.ic_elvator;
    private OnGameItemClickListener mListener;

    public interface OnGameItemClickListener {
        void onGameItemClick(int position, boolean isLock);
    }

    public GameStageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnGameItemClickListener(OnGameItemClickListener listener) {
        mListener = listener;
    }

    public void setTotalColumns(int totalColumns) {
        mTotalColumns = totalColumns;
        build();
    }

    public void setLineColumns(int lineColumns) {
        mLineColumns = lineColumns;
        build();
    }

    public void setNowPosition(int nowPosition) {
        mNowPosition = nowPosition;
        build();
    }

    public void setItemHeadSrc(int itemHeadSrc) {
        mItemHeadSrc = itemHeadSrc;
        build();
    }

    /**
     * May be called off the main thread (the picture is loaded there); the cells are redrawn on
     * the main thread.
     */
    public void setHeadBitmap(Bitmap headBitmap) {
        mHeadBitmap = headBitmap;
        post(new Runnable() {
            @Override
            public void run() {
                build();
            }
        });
    }

    private void build() {
        removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        LinearLayout row = null;
        for (int i = 1; i <= mTotalColumns; i++) {
            if ((i - 1) % mLineColumns == 0) {
                row = new LinearLayout(getContext());
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            final int position = i;
            TextView cell = new TextView(getContext());
            cell.setText("第" + i + "关");
            cell.setGravity(Gravity.CENTER);
            cell.setBackgroundResource(i > mNowPosition ? R.drawable.word_stage_lock : R.drawable.word_stage_open);
            if (i == mNowPosition) {
                Drawable head = mHeadBitmap != null ? new BitmapDrawable(getResources(), mHeadBitmap)
                        : getResources().getDrawable(mItemHeadSrc);
                head.setBounds(0, 0, (int) (36 * density), (int) (36 * density));
                cell.setCompoundDrawables(null, head, null, null);
            }
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onGameItemClick(position, position > mNowPosition);
                }
            });
            LayoutParams params = new LayoutParams(0, (int) (80 * density), 1);
            params.setMargins((int) (6 * density), (int) (6 * density), (int) (6 * density), (int) (6 * density));
            row.addView(cell, params);
        }
    }
}
