/*
 * Draws a download ring: a grey track, an arc in the primary colour of mProgress degrees from the
 * top, and the share of a full turn as a percentage in the middle. setCurrProgress() stores the
 * degrees and requests a redraw.
 */
package com.garderel.jplistensimple.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.garderel.jplistensimple.R;

/**
 * 下载进度圆环: a ring filled clockwise from the top by the progress in degrees (0 to 360), with
 * the percentage in its middle.
 */
public class MyRing1 extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private final float mStrokeWidth;
    private int mProgress;

    public MyRing1(Context context, AttributeSet attrs) {
        super(context, attrs);
        mStrokeWidth = 2 * getResources().getDisplayMetrics().density;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mStrokeWidth);
        mTextPaint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        // 9 sp, so the number follows the user's font scale.
        mTextPaint.setTextSize(9 * getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * progress in degrees, 360 being done.
     */
    public void setCurrProgress(int progress) {
        mProgress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float half = mStrokeWidth / 2;
        mOval.set(half, half, size - half, size - half);
        mPaint.setColor(Color.parseColor("#EAE5DF"));
        canvas.drawArc(mOval, 0, 360, false, mPaint);
        // The arc takes the text paint's colour, so the ring and the number always match.
        mPaint.setColor(mTextPaint.getColor());
        canvas.drawArc(mOval, -90, mProgress, false, mPaint);
        // Centres the text vertically: ascent is negative, so subtracting half of descent plus
        // ascent moves the baseline below the middle by half the glyph height.
        float baseline = size / 2 - (mTextPaint.descent() + mTextPaint.ascent()) / 2;
        // Integer division: 180 degrees gives 18000 / 360 = 50%, and 359 gives 99%, so 100% shows
        // only at a full 360.
        canvas.drawText(mProgress * 100 / 360 + "%", size / 2, baseline, mTextPaint);
    }
}
