/*
 * Shows subtitles as rows of a ListView, one per subtitle, with the current row in the highlight
 * color and the rest in the normal color. Style fields come from XML attributes at construction,
 * and the setters only update them; every row rereads them in getView. The adapter is created in
 * the constructors but attached only by refreshContentViews, so callers set the list and then call
 * that method before any rows show. syncParagraph, or syncProgress through a start-time scan,
 * moves the highlight, rebinds the rows and posts a scroll that centers the row.
 */
package com.zaldenix.subtitle;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个简单的多行字幕显示控件
 * 1.该类中子类需继承的是抽象类，若需自定义样式请使用{@link #settingUnitView(TextView, int)}方法
 * 2.继承使用时，直接在xml文件中声明该控件即可，源码声明时需要继承后实现{@link SubtitleSyncGenericView}类
 * 3.在java文件中找到输出控件，使用{@link #setSubtitles(List)}方法传入字幕数据
 * 4.在音频播放进程中使用{@link #syncParagraph(int)}or[@link {@link #syncProgress(long)}方法
 * 5.需要更新内容时使用{@link #updateContentViews()}方法
 *
 * @param <T> 自定义子类必须继承 {@link TextView}
 * @param <S> 字幕类需实现 {@link Subtitleable} 接口
 */
public abstract class SubtitleSyncGenericView<T extends TextView, S extends Subtitleable> extends ListView {
    @NonNull
    protected List<S> mSubtitles = new ArrayList<>();
    private int mCurrParagraph = -1;
    /**
     * Used to create row views in getView.
     */
    private Context mContext;
    private Typeface mTypeface = Typeface.SERIF;
    private int mBackgroundColor;
    private int mHighlightColor;
    private int mNormalColor;
    private float mTextSize;
    private float mLineSpacingMulti;
    private boolean mIsSyncScroll = true;
    private SubtitleAdapter mAdapter;

    /**
     * This constructor reads no XML attributes, so both colors, text size and line spacing take
     * their defaults. Line spacing has no setter.
     */
    public SubtitleSyncGenericView(Context context) {
        super(context);
        initTypedArray(context, null);
        initWidget(context);
    }

    public SubtitleSyncGenericView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTypedArray(context, attrs);
        initWidget(context);
    }

    public SubtitleSyncGenericView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initTypedArray(context, attrs);
        initWidget(context);
    }

    private void initTypedArray(Context context, AttributeSet attrs) {
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SubtitleSyncGenericView);
        // Defaults are a transparent background, opaque black highlight, dark gray normal text,
        // size 14 and line spacing 1.2.
        mBackgroundColor = typedArray.getColor(R.styleable.SubtitleSyncGenericView_sub_background_color, 0x0);
        mHighlightColor = typedArray.getColor(R.styleable.SubtitleSyncGenericView_sub_highlight_color, 0xFF000000);
        mNormalColor = typedArray.getColor(R.styleable.SubtitleSyncGenericView_sub_normal_color, 0xFF444444);
        // TextView.setTextSize treats this float as scaled pixels.
        mTextSize = typedArray.getFloat(R.styleable.SubtitleSyncGenericView_sub_text_size, 14f);
        mLineSpacingMulti = typedArray.getFloat(R.styleable.SubtitleSyncGenericView_sub_line_spacing_multi, 1.2f);
        typedArray.recycle();
    }

    private void initWidget(Context context) {
        this.mContext = context;
        this.mAdapter = new SubtitleAdapter();
        setDivider(null);
    }

    /**
     * 设置字体
     *
     * @param tf {@link Typeface}
     */
    public void setTypeface(Typeface tf) {
        this.mTypeface = tf;
    }

    /**
     * 设置背景颜色
     *
     * @param color {@link Color}
     */
    @Override
    public void setBackgroundColor(int color) {
        // Only stores the color for rows; the ListView's own background is untouched, and rows
        // change on their next getView.
        mBackgroundColor = color;
    }

    /**
     * 设置当前行字幕颜色
     *
     * @param color {@link Color}
     */
    public void setHighlightColor(int color) {
        mHighlightColor = color;
    }

    /**
     * 设置普通行字幕颜色
     *
     * @param color {@link Color}
     */
    public void setNormalColor(int color) {
        mNormalColor = color;
    }

    /**
     * 设置字体大小
     *
     * @param size 字体大小
     */
    public void setTextSize(float size) {
        mTextSize = size;
    }

    /**
     * 是否需要同步滚动
     *
     * @param value true: 自动滚动到正在播放字幕行
     */
    public void setIsSyncScroll(boolean value) {
        mIsSyncScroll = value;
    }

    /**
     * 获取是否需要同步滚动
     *
     * @return true: 自动滚动到正在播放字幕行
     */
    public boolean getIsSyncScroll() {
        return mIsSyncScroll;
    }

    /**
     * 设置字幕数据
     *
     * @param subtitles 传入的字幕必须实现 {@link Subtitleable} 接口
     */
    public void setSubtitles(@NonNull List<S> subtitles) {
        // Keeps the caller's list itself. Rows and the highlight index are not updated until
        // updateContentViews or refreshContentViews.
        mSubtitles = subtitles;
    }

    /**
     * 获取字幕数据
     *
     * @return 字幕数据
     */
    @NonNull
    public List<S> getSubtitles() {
        return mSubtitles;
    }

    /**
     * 强制刷新控件
     */
    public void refreshContentViews() {
        // Clears the highlight, then attaches the adapter on the first call or reattaches it
        // later, so visible rows are rebuilt from the current data and style.
        mCurrParagraph = -1;
        setAdapter(mAdapter);
    }

    /**
     * 更新数据
     */
    public void updateContentViews() {
        // Has no visible effect until refreshContentViews has attached the adapter.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Runs last in getView, so styling set here overrides the defaults; it does nothing by
     * default.
     */
    protected void settingUnitView(T unitview, int index) {
        // 用于特殊自定义
    }

    /**
     * 同步显示行
     *
     * @param paragraph 播放行
     */
    public void syncParagraph(int paragraph) {
        // Repeated indexes and an empty list are ignored, so calling this on each progress tick
        // only rebinds when the row changes.
        if (mCurrParagraph != paragraph && mSubtitles.size() > 0) {
            mCurrParagraph = paragraph;
            mAdapter.notifyDataSetChanged();
            // Needs at least one laid-out child, because the offset below reads a child's height.
            if (mIsSyncScroll && getChildCount() > 0) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        // This offset from the top centers a row as tall as the middle visible
                        // child. A 1000-pixel list with 100-pixel rows gives (1000 - 100) / 2 =
                        // 450. The Runnable reads mCurrParagraph when it runs, so the latest sync
                        // wins.
                        int offset = (getHeight() - getChildAt(getChildCount() / 2).getHeight()) / 2;
                        smoothScrollToPositionFromTop(mCurrParagraph, offset);
                    }
                });
            }
        }
    }

    /**
     * 同步显示进度
     *
     * @param time 播放时间
     */
    public void syncProgress(long time) {
        syncParagraph(getParagraph(time));
    }

    /**
     * 获取当前行字幕位置
     *
     * @return 当前行字幕位置
     */
    public int getCurrParagraph() {
        return mCurrParagraph;
    }

    /**
     * 获取字幕总数
     *
     * @return 字幕总数
     */
    public int getSubtitleCount() {
        return mSubtitles.size();
    }

    /**
     * 获取字幕
     *
     * @param paragraph 字幕位置
     * @return 字幕
     */
    @Nullable
    public S getSubtitle(int paragraph) {
        // Returns null outside 0..size-1, including for the -1 start value.
        if (paragraph >= 0 && paragraph < mSubtitles.size()) {
            return mSubtitles.get(paragraph);
        }
        return null;
    }

    /**
     * Scans for the last subtitle whose start time is at or before time and stops at the first
     * later one, so start times must be ascending. With starts 0, 2000 and 5000, time 3000 gives
     * 1. A time before the first start, or an empty list, gives 0.
     */
    private int getParagraph(long time) {
        int result = 0;
        if (mSubtitles.size() > 0) {
            for (int i = 0; i < mSubtitles.size(); i++) {
                Subtitleable t = mSubtitles.get(i);
                if (time >= t.getStartTime()) {
                    result = i;
                } else {
                    break;
                }
            }
        }
        return result;
    }

    protected abstract T buildUnitView(Context context);

    private class SubtitleAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mSubtitles.size();
        }

        @Override
        public Object getItem(int position) {
            return mSubtitles.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are positions, so an id does not follow its subtitle when the list changes.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // convertView is a row this adapter built earlier, so the cast to T holds.
            T unitView = (T) convertView;
            if (unitView == null) {
                unitView = buildUnitView(mContext);
                // Rows are full width and as tall as their content. The params are set only when a
                // view is created, and recycled views keep them.
                AbsListView.LayoutParams lp = new AbsListView.LayoutParams(ListView.LayoutParams.MATCH_PARENT,
                                                                           ListView.LayoutParams.WRAP_CONTENT);
                unitView.setLayoutParams(lp);
            }
            // Each style field is set on every call because a recycled view still carries the
            // previous row's values. The else branch also resets a row that was highlighted
            // before.
            unitView.setBackgroundColor(mBackgroundColor);
            unitView.setTextSize(mTextSize);
            unitView.setTypeface(mTypeface);
            unitView.setLineSpacing(0f, mLineSpacingMulti);
            if (mCurrParagraph == position) {
                unitView.setTextColor(mHighlightColor);
            } else {
                unitView.setTextColor(mNormalColor);
            }
            unitView.setText(mSubtitles.get(position).getContent());
            settingUnitView(unitView, position);
            return unitView;
        }
    }
}
