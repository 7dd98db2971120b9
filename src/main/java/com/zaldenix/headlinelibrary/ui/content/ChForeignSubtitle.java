package com.zaldenix.headlinelibrary.ui.content;

import com.zaldenix.subtitle.Subtitleable;

/**
 * 中外文字幕: one sentence of an article in the foreign language and in Chinese, shown as the
 * mode asks.
 */
public class ChForeignSubtitle implements Subtitleable {
    /** 关闭, 中文, 外文, 中外文 */
    public static final int MODE_NONE = 0;
    public static final int MODE_CHINESE = 1;
    public static final int MODE_FOREIGN = 2;
    public static final int MODE_BOTH = 3;

    /** Milliseconds. */
    public long mStartTime;
    public String mForeignContent;
    public String mChContent;
    public int wordCount;
    private int mMode = MODE_BOTH;

    public void setMode(int mode) {
        mMode = mode;
    }

    @Override
    public long getStartTime() {
        return mStartTime;
    }

    @Override
    public CharSequence getContent() {
        switch (mMode) {
            case MODE_NONE:
                return "";
            case MODE_CHINESE:
                return mChContent;
            case MODE_FOREIGN:
                return mForeignContent;
            default:
                return mForeignContent + "\n" + mChContent;
        }
    }
}
