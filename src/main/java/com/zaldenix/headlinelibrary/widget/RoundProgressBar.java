/*
 * Draws a progress ring. setProgress stores the value and asks for a redraw, and onDraw sweeps an
 * arc in proportion to progress out of max, using the paint set up in the constructor.
 */
package com.zaldenix.headlinelibrary.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.zaldenix.headlinelibrary.R;

/**
 * 圆形进度条: a ring drawn over the view's background (the play / record icon), filled clockwise
 * from the top by progress out of max (100 unless set).
 */
public class RoundProgressBar extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private final float mStrokeWidth;
    private int mMax = 100;
    private int mProgress;

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The stroke is 2dp, converted to pixels with the screen density.
        mStrokeWidth = 2 * getResources().getDisplayMetrics().density;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mStrokeWidth);
        mPaint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
    }

    public void setCricleProgressColor(int color) {
        mPaint.setColor(color);
    }

    public void setMax(int max) {
        mMax = max;
    }

    /**
     * May be called from any thread.
     */
    public void setProgress(int progress) {
        mProgress = progress;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A max of zero or less would divide by zero in the sweep, so nothing is drawn.
        if (mMax <= 0) {
            return;
        }
        float size = Math.min(getWidth(), getHeight());
        float half = mStrokeWidth / 2;
        // Insetting by half the stroke keeps the ring inside the smaller side's square, which is
        // anchored at the top left.
        mOval.set(half, half, size - half, size - half);
        // The arc starts at -90 degrees, the top. Example: progress 25 of 100 sweeps 90 degrees, a
        // quarter of the ring.
        canvas.drawArc(mOval, -90, 360f * mProgress / mMax, false, mPaint);
    }
}
