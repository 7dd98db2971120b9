/*
 * Stand-in for LabelView's LabelTextView (com.lid.lib, not served by Maven Central): a TextView
 * with a triangular label across its top-left corner.
 */
package com.lid.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Draws a filled triangle in the top-left corner with a short label (a number, a word) written
 * diagonally across it; the text starts right of the triangle. No label is drawn while the label
 * text is empty.
 */
public class LabelTextView extends TextView {

    private final Paint mLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLabelTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mLabelPath = new Path();
    private final float mLabelSize;
    private String mLabelText = "";

    public LabelTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mLabelSize = 32 * density;
        mLabelPaint.setColor(0xFF03A9F4);
        mLabelTextPaint.setColor(Color.WHITE);
        mLabelTextPaint.setTextSize(10 * density);
        mLabelTextPaint.setTextAlign(Paint.Align.CENTER);
        mLabelPath.moveTo(0, 0);
        mLabelPath.lineTo(mLabelSize, 0);
        mLabelPath.lineTo(0, mLabelSize);
        mLabelPath.close();
        setPadding(getPaddingLeft() + (int) mLabelSize, getPaddingTop(), getPaddingRight(), getPaddingBottom());
    }

    public void setLabelText(String text) {
        mLabelText = text;
        invalidate();
    }

    public void setLabelBackgroundColor(int color) {
        mLabelPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mLabelText.isEmpty()) {
            return;
        }
        canvas.drawPath(mLabelPath, mLabelPaint);
        // The text runs parallel to the triangle's long side, centred a third of the way in.
        float centre = mLabelSize / 3;
        canvas.save();
        canvas.rotate(-45, centre, centre);
        canvas.drawText(mLabelText, centre, centre - (mLabelTextPaint.ascent() + mLabelTextPaint.descent()) / 2,
                mLabelTextPaint);
        canvas.restore();
    }
}
