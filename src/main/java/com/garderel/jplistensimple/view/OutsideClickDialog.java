/*
 * A dialog base class that closes itself when a touch lands outside its window and then calls the
 * subclass hook onTouchOutside(); other touches go to the normal Dialog handling.
 */
package com.garderel.jplistensimple.view;

import android.app.Dialog;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

/**
 * A dialog that closes on a touch outside it and tells the subclass through onTouchOutside().
 */
public abstract class OutsideClickDialog extends Dialog {

    public OutsideClickDialog(Context context, int theme) {
        super(context, theme);
    }

    protected abstract void onTouchOutside();

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View decor = getWindow().getDecorView();
        // A down event beyond the decor view's bounds counts as outside, as does ACTION_OUTSIDE.
        boolean outside = event.getAction() == MotionEvent.ACTION_OUTSIDE
                || event.getAction() == MotionEvent.ACTION_DOWN && (event.getX() < 0 || event.getY() < 0
                || event.getX() > decor.getWidth() || event.getY() > decor.getHeight());
        if (outside) {
            dismiss();
            onTouchOutside();
            return true;
        }
        return super.onTouchEvent(event);
    }
}
