package com.zaldenix.headlinelibrary.ui.content;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;

/**
 * 跑马灯标题: a one-line title that scrolls when it is too long.
 */
public class HeadlineMarqueeTextView extends AppCompatTextView {

    public HeadlineMarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
    }

    /** Always focused, so the marquee runs. */
    @Override
    public boolean isFocused() {
        return true;
    }
}
