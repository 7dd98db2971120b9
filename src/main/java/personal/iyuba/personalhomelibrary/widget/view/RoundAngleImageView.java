/*
 * Clips the image view's drawing to a rounded rectangle the size of the view before the image view
 * draws, so the picture's corners are cut off.
 */
package personal.iyuba.personalhomelibrary.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * An image view whose corners are rounded (10 dp).
 */
public class RoundAngleImageView extends AppCompatImageView {
    private final Path mPath = new Path();
    private final RectF mRect = new RectF();
    private final float mRadius;

    public RoundAngleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Converts 10 dp to pixels, so at density 3.0 the radius is 30 px.
        mRadius = 10 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Rebuilt on every draw, so the clip follows any change in the view's size.
        mRect.set(0, 0, getWidth(), getHeight());
        mPath.reset();
        mPath.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CW);
        canvas.clipPath(mPath);
        super.onDraw(canvas);
    }
}
