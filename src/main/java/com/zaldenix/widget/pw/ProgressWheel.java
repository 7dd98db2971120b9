/*
 * Draws a circular progress indicator: a light grey ring, a blue arc sweeping clockwise from the
 * top by the progress in degrees, and text centred inside. The setters store their value and
 * invalidate, and onDraw rebuilds the bounds from the current size and padding on every draw.
 */
package com.zaldenix.widget.pw;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆形进度轮：灰色圆环上从顶部顺时针画出进度弧，中间显示一段文字
 */
public class ProgressWheel extends View {
    private final Paint mRimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mBounds = new RectF();
    /**
     * 进度，单位为度 0-360
     */
    private int mProgress;
    private String mText = "";

    public ProgressWheel(Context context) {
        this(context, null);
    }

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The strokes are 2 dp and the text 10 sp, converted to pixels by the display density.
        float density = getResources().getDisplayMetrics().density;
        mRimPaint.setStyle(Paint.Style.STROKE);
        mRimPaint.setStrokeWidth(2 * density);
        mRimPaint.setColor(Color.LTGRAY);
        mBarPaint.setStyle(Paint.Style.STROKE);
        mBarPaint.setStrokeWidth(2 * density);
        mBarPaint.setColor(0xFF2196F3);
        mTextPaint.setColor(Color.DKGRAY);
        mTextPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * @param progress 0-360 度
     */
    public void setProgress(int progress) {
        mProgress = progress;
        invalidate();
    }

    public void setText(String text) {
        mText = text;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is centred on the oval's edge, so insetting by its full width keeps it inside
        // the padded area.
        float inset = mRimPaint.getStrokeWidth();
        mBounds.set(getPaddingLeft() + inset, getPaddingTop() + inset,
                getWidth() - getPaddingRight() - inset, getHeight() - getPaddingBottom() - inset);
        canvas.drawArc(mBounds, 0, 360, false, mRimPaint);
        // Angle -90 is the top, and the sweep is the raw progress, so 90 fills a quarter
        // clockwise.
        canvas.drawArc(mBounds, -90, mProgress, false, mBarPaint);
        // ascent is negative, so with ascent -10 and descent 3 the baseline sits 3.5 px below
        // centre, which centres the glyph box.
        float baseline = mBounds.centerY() - (mTextPaint.descent() + mTextPaint.ascent()) / 2;
        canvas.drawText(mText, mBounds.centerX(), baseline, mTextPaint);
    }
}
