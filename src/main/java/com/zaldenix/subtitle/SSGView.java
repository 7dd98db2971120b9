/*
 * Shows subtitles in a vertical RecyclerView, one row per subtitle, with the current row in the
 * highlight color. Colors, text size and line spacing come from XML attributes at construction,
 * and the style setters only change fields that rows read when next bound. Callers set the list,
 * then drive it with syncParagraph or syncProgress. syncProgress turns a playback time into an
 * index and passes it to syncParagraph, which rebinds all rows and, when sync scrolling is on,
 * posts a scroll toward that row. Subclasses supply each row view through buildUnitView and may
 * restyle it in settingUnitView.
 */
package com.zaldenix.subtitle;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个便利的多行字幕显示控件
 * 显示字幕同步进度，点击等功能全部由调用者实现，该控件尽可能地隐藏内部代码，只提供简洁的接口
 *
 * 1. 该类为抽象类，需继承后使用 {@link #buildUnitView(Context)} 返回自定义子类即可，该特性方便一些特殊需求的实现
 * 2. 使用时直接在xml文件中声明该控件即可
 * 3. 在java文件中找到输出控件，使用 {@link #setSubtitles(List)} 方法传入字幕数据
 * 4. 在音频播放进程中使用 {@link #syncParagraph(int)} or {@link #syncProgress(long)} 方法 （二选一）
 * 5. 需要更新内容时使用 {@link #updateContentViews()} 方法
 *
 * @param <T> 自定义子类必须继 {@link TextView}
 * @param <S> 字幕类需实现 {@link Subtitleable} 接口
 */
public abstract class SSGView<T extends TextView, S extends Subtitleable> extends RecyclerView {
    @NonNull
    protected List<S> mSubtitles = new ArrayList<>();
    /**
     * Index of the highlighted row. It starts at -1, meaning no row, and refreshContentViews sets
     * it back to -1, so the next syncParagraph with any index from 0 up counts as a change.
     */
    private int mCurrParagraph = -1;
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
    public SSGView(Context context) {
        super(context);
        initTypedArray(context, null);
        initWidget(context);
    }

    public SSGView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTypedArray(context, attrs);
        initWidget(context);
    }

    public SSGView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initTypedArray(context, attrs);
        initWidget(context);
    }

    private void initTypedArray(Context context, AttributeSet attrs) {
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SubtitleSyncGenericView);
        // Defaults are a transparent background, opaque black highlight, opaque dark gray normal
        // text, size 14 and line spacing 1.
        mBackgroundColor = typedArray.getColor(R.styleable.SubtitleSyncGenericView_sub_background_color, 0x0);
        mHighlightColor = typedArray.getColor(R.styleable.SubtitleSyncGenericView_sub_highlight_color, 0xFF000000);
        mNormalColor = typedArray.getColor(R.styleable.SubtitleSyncGenericView_sub_normal_color, 0xFF444444);
        // Read as a plain float, not a dimension; TextView.setTextSize later treats it as scaled
        // pixels.
        mTextSize = typedArray.getFloat(R.styleable.SubtitleSyncGenericView_sub_text_size, 14f);
        mLineSpacingMulti = typedArray.getFloat(R.styleable.SubtitleSyncGenericView_sub_line_spacing_multi, 1f);
        typedArray.recycle();
    }

    private void initWidget(Context context) {
        // The centering layout manager makes smoothScrollToPosition in syncParagraph stop with the
        // row in the middle of the view.
        setLayoutManager(new SSLLayoutManager(context));
        mAdapter = new SubtitleAdapter();
        setAdapter(mAdapter);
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
        // Only stores the color for rows; this view's own background is left as is, and rows
        // change on their next bind.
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
     * @param value true：自动滚动到正在播放字幕行
     */
    public void setIsSyncScroll(boolean value) {
        mIsSyncScroll = value;
    }

    /**
     * 获取是否需要同步滚动
     *
     * @return true：自动滚动到正在播放字幕行
     */
    public boolean getIsSyncScroll() {
        return mIsSyncScroll;
    }

    /**
     * 设置字幕数据
     *
     * @param subtitles 传入的字幕必须实现吐{@link Subtitleable}接口
     */
    public void setSubtitles(@NonNull List<S> subtitles) {
        // Keeps the caller's list itself. Nothing is redrawn until updateContentViews or
        // refreshContentViews, and the highlight index is kept across the swap.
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
        // Clears the highlight and reattaches the same adapter, so every row is bound again from
        // the current data and style fields.
        mCurrParagraph = -1;
        setAdapter(mAdapter);
    }

    /**
     * 更新数据
     */
    public void updateContentViews() {
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Called at the end of each bind, after the default styling and text, so whatever is set here
     * wins; the default does nothing.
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
        // Repeated indexes and an empty list are ignored, so calling this on every progress tick
        // only rebinds when the row changes.
        if (mCurrParagraph != paragraph && mSubtitles.size() > 0) {
            int old = mCurrParagraph;
            mCurrParagraph = paragraph;
            // Final copy for the posted Runnables, so each scroll uses this call's index even if
            // mCurrParagraph changes before it runs.
            final int target = mCurrParagraph;
            mAdapter.notifyDataSetChanged();
            if (mIsSyncScroll && getChildCount() > 0) {
                int distance = Math.abs(target - old);
                // Long jumps snap and short ones animate. With 20 subtitles, 3 to 15 (distance 12,
                // at least 10) jumps, while 3 to 4 scrolls smoothly. From -1 to 0 the distance is
                // 1. With one subtitle, size/2 is 0, so every change jumps.
                if (distance >= mSubtitles.size()/2) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            scrollToPosition(target);
                        }
                    });
                } else {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            smoothScrollToPosition(target);
                        }
                    });
                }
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
     * later one, so start times must be ascending. With starts 0, 2000 and 5000, time 3000 gives 1
     * and 9000 gives 2. A time before the first start, or an empty list, gives 0.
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

    private class SubtitleAdapter extends RecyclerView.Adapter<SubtitleAdapter.SubtitleHolder> {
        @NonNull
        @Override
        public SubtitleHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new SubtitleHolder(buildUnitView(viewGroup.getContext()));
        }

        @Override
        public void onBindViewHolder(@NonNull SubtitleHolder subtitleHolder, int i) {
            subtitleHolder.setItem(i);
        }

        @Override
        public int getItemCount() {
            return mSubtitles.size();
        }

        class SubtitleHolder extends RecyclerView.ViewHolder {
            T unitView;
            SubtitleHolder(View itemView) {
                super(itemView);
                // The cast holds because every item view comes from buildUnitView, which returns
                // T.
                this.unitView = (T) itemView;
            }

            void setItem(int position) {
                // Every style field is set on each bind because holders are recycled and would
                // otherwise keep the previous row's values.
                unitView.setBackgroundColor(mBackgroundColor);
                unitView.setTextSize(mTextSize);
                unitView.setTypeface(mTypeface);
                unitView.setLineSpacing(0f, mLineSpacingMulti);
                // Both branches are needed: a recycled view that was highlighted must go back to
                // the normal color.
                if (mCurrParagraph == position) {
                    unitView.setTextColor(mHighlightColor);
                } else {
                    unitView.setTextColor(mNormalColor);
                }
                unitView.setText(mSubtitles.get(position).getContent());
                settingUnitView(unitView, position);
            }
        }
    }
}
