/*
 * Forwards each of the three View constructors unchanged to the library's circle image view, so
 * layouts can inflate it by this class name with the same attributes.
 */
package com.zaldenix.headlinelibrary.util;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 圆形头像 (hdodenhof's CircleImageView, under the name the library's layouts use).
 */
public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
