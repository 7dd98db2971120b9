/*
 * Draws a circular progress ring: a full grey track, then a coloured arc of mProgress degrees
 * starting at the top, then the icon from setCurrProgress() scaled into the central half. The
 * setters only store values and call invalidate(), so all drawing happens in onDraw() on the next
 * frame.
 */
package com.garderel.jplistensimple.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.garderel.jplistensimple.R;

/**
 * 进度圆环: a ring filled clockwise from the top by the progress in degrees (0 to 360), with an
 * icon in its middle.
 */
public class MyRing extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private final float mStrokeWidth;
    private int mProgressColor;
    private int mProgress;
    private Drawable mIcon;

    public MyRing(Context context, AttributeSet attrs) {
        super(context, attrs);
        mStrokeWidth = 3 * getResources().getDisplayMetrics().density;
        mProgressColor = ContextCompat.getColor(context, R.color.colorPrimary);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mStrokeWidth);
    }

    /**
     * progress in degrees, 360 being full; iconRes is drawn in the middle.
     */
    public void setCurrProgress(int progress, int iconRes) {
        mProgress = progress;
        mIcon = ContextCompat.getDrawable(getContext(), iconRes);
        invalidate();
    }

    /**
     * colorRes is a colour resource for the filled part.
     */
    public void setProgressColor(int colorRes) {
        mProgressColor = ContextCompat.getColor(getContext(), colorRes);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The ring fits the smaller side, so in a non-square view it sits in the top-left corner.
        float size = Math.min(getWidth(), getHeight());
        float half = mStrokeWidth / 2;
        // Insets by half the stroke so the stroke's outer edge meets the square's edge instead of
        // being clipped; for size 100 and stroke 6 the oval runs from 3 to 97.
        mOval.set(half, half, size - half, size - half);
        mPaint.setColor(Color.parseColor("#EAE5DF"));
        canvas.drawArc(mOval, 0, 360, false, mPaint);
        mPaint.setColor(mProgressColor);
        // Starting at -90 puts the sweep's start at the top; the sweep runs clockwise, so 180
        // fills the right half.
        canvas.drawArc(mOval, -90, mProgress, false, mPaint);
        if (mIcon != null) {
            // Insets the icon by a quarter of the size on each side, e.g. 25 to 75 in a 100 px
            // ring.
            int inset = (int) (size * 0.25f);
            mIcon.setBounds(inset, inset, (int) size - inset, (int) size - inset);
            mIcon.draw(canvas);
        }
    }
}
