package com.garderel.jplistensimple.listener;

import android.view.View;

/**
 * Clicks on an exam pack row (onItemClick) and on one of its question types (onQuesItemClick).
 */
public interface OnItemClickListener {
    void onItemClick(View v, int position, Object data);

    void onQuesItemClick(View v, int position, Object data);
}
