/*
 * A subtitle list whose rows are plain TextViews padded 32 px at the sides and 16 px above and
 * below. The highlight and normal colours come from the app's primary and text colour resources.
 */
package com.zaldenix.imooclib.ui.av;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.TextView;

import com.zaldenix.imooclib.R;
import com.zaldenix.subtitle.SSGView;

/**
 * A lesson's text, one line a row, with the line being read highlighted.
 */
public class SubtitleView extends SSGView<TextView, Subtitle> {

    public SubtitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHighlightColor(ContextCompat.getColor(context, R.color.colorPrimary));
        setNormalColor(ContextCompat.getColor(context, R.color.text_color));
        setTextSize(16);
    }

    @Override
    protected TextView buildUnitView(Context context) {
        TextView textView = new TextView(context);
        textView.setPadding(32, 16, 32, 16);
        return textView;
    }
}
