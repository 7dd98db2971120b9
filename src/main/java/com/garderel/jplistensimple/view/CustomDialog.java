package com.garderel.jplistensimple.view;

import android.app.Dialog;
import android.content.Context;

/**
 * 自定义对话框: a dialog in the given theme whose content the caller sets.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context, int theme) {
        super(context, theme);
    }
}
