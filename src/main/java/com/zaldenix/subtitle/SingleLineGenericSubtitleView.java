/*
 * Shows one subtitle at a time as the text of a TextView. The caller sets a list, then
 * syncParagraph or syncProgress picks an index and puts that subtitle's content on screen.
 * syncProgress turns a playback time into an index by scanning start times.
 */
package com.zaldenix.subtitle;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用的单行字幕显示控件
 * 该控件实现可由之继承的基类，一但继承可复用内部控件已实现的功能
 * 继承使用时，直接在xml文件中声明该控件即可，源码声明时需要继承后实现{@link SingleLineGenericSubtitleView}类
 * 在java文件中找到输出控件，使用{@link #setSubtitles(List)}方法传入字幕数据
 * 在音频播放进程中使用{@link #syncParagraph(int)}or[@link {@link #syncProgress(long)}方法
 * 需要更新内容时使用{@link #updateContentViews()}方法
 *
 * @param <S> 字幕类需实现 {@link Subtitleable} 接口
 */
public abstract class SingleLineGenericSubtitleView<S extends Subtitleable> extends TextView {
    @NonNull
    protected List<S> mSubtitles = new ArrayList<>();
    /**
     * Stays -1 until the first sync, so updateContentViews shows nothing before then.
     */
    private int mCurrParagraph = -1;

    public SingleLineGenericSubtitleView(Context context) {
        super(context);
    }

    public SingleLineGenericSubtitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SingleLineGenericSubtitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置字幕数据
     *
     * @param subtitles 传入的字幕必须实现 {@link Subtitleable} 接口
     */
    public void setSubtitles(@NonNull List<S> subtitles) {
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
     * 获取当前播放的行号
     *
     * @return 行号
     */
    public int getCurrentParagraph() {
        return this.mCurrParagraph;
    }

    /**
     * 更新数据
     */
    public void updateContentViews() {
        // Re-reads the current index's content, for example after the list was edited. If the
        // index is -1, or past the end of a shorter list, the text is left unchanged.
        if (mCurrParagraph >= 0 && mCurrParagraph < mSubtitles.size()) {
            setText(mSubtitles.get(mCurrParagraph).getContent());
        }
    }

    /**
     * 同步显示行
     *
     * @param paragraph 播放行
     */
    public void syncParagraph(int paragraph) {
        // Only a new index on a non-empty list updates the text. paragraph must lie in 0..size-1,
        // since get throws IndexOutOfBoundsException otherwise.
        if (mCurrParagraph != paragraph && mSubtitles.size() > 0) {
            mCurrParagraph = paragraph;
            setText(mSubtitles.get(mCurrParagraph).getContent());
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
     * Returns the last index whose start time is at or before time, assuming ascending start
     * times. A time before the first start gives 0.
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
}
