/*
 * Fills a grid with a fixed set of cells taken from three parallel static arrays. Index i of
 * ICONS, NAMES and HINTS describes one privilege, and the count comes from NAMES alone. The three
 * arrays must therefore keep the same length and order, or getView and getHint run past the end of
 * a shorter one. getView reuses convert views and sets only the icon and name; getHint serves tap
 * handling.
 */
package com.garderel.jplistensimple.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garderel.jplistensimple.R;

/**
 * The VIP privileges of the VIP centre's grid: an icon and a name per cell; getHint gives the
 * description shown when a cell is tapped.
 */
public class MyGridAdapter extends BaseAdapter {

    /**
     * Entries pair up by index, e.g. index 2 is icon ic_pingce, name 无限评测 and the third hint.
     */
    private static final int[] ICONS = {R.mipmap.ic_off, R.mipmap.ic_danci, R.mipmap.ic_pingce, R.mipmap.ic_tingli,
            R.mipmap.ic_play, R.mipmap.ic_book, R.mipmap.ic_home_excersize, R.mipmap.ic_vip_gold};
    private static final String[] NAMES = {"免广告", "单词闯关", "无限评测", "语音调速",
            "视频下载", "导出PDF", "真题解析", "微课免费"};
    private static final String[] HINTS = {
            "VIP应用内无广告，给您一个安静高效的学习空间。",
            "免费用户单词可以闯1关，VIP用户可以闯所有的单词关卡。",
            "普通用户可以免费评测3句，VIP会员可以全部评测。",
            "VIP用户可享受语音调速功能。",
            "普通用户下载每篇新闻视频花费20积分，VIP用户享受高速无限制下载。",
            "普通用户每篇新闻视频导出PDF花费20积分，VIP用户免费导出PDF。",
            "VIP用户可以学习全部历年真题，并查看真题解析。",
            "黄金VIP可以免费学习全部微课。"};

    private final Context mContext;

    public MyGridAdapter(Context context) {
        mContext = context;
    }

    /**
     * No bounds check: position must be 0 to 7, and anything else throws
     * ArrayIndexOutOfBoundsException.
     */
    public String getHint(int position) {
        return HINTS[position];
    }

    @Override
    public int getCount() {
        return NAMES.length;
    }

    @Override
    public Object getItem(int position) {
        return NAMES[position];
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, which stays stable because the list never changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.grid_item, parent, false);
            // The hint view is hidden once, at inflation; recycled cells keep it hidden because
            // getView never shows it again.
            convertView.findViewById(R.id.tv_item_hint).setVisibility(View.GONE);
        }
        ((ImageView) convertView.findViewById(R.id.iv_item)).setImageResource(ICONS[position]);
        ((TextView) convertView.findViewById(R.id.tv_item)).setText(NAMES[position]);
        return convertView;
    }
}
