/*
 * Binds the generic single-line subtitle view to ChForeignSubtitle entries. It forwards each of
 * the three View constructors unchanged, so it can be built in code or inflated from a layout,
 * with or without a default style.
 */
package com.zaldenix.headlinelibrary.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.zaldenix.headlinelibrary.ui.content.ChForeignSubtitle;
import com.zaldenix.subtitle.SingleLineGenericSubtitleView;

/**
 * 单行字幕 under the video: the current sentence in the language the subtitles show.
 */
public class HeadlineSingleLineSubtitleView extends SingleLineGenericSubtitleView<ChForeignSubtitle> {

    public HeadlineSingleLineSubtitleView(Context context) {
        super(context);
    }

    public HeadlineSingleLineSubtitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeadlineSingleLineSubtitleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
