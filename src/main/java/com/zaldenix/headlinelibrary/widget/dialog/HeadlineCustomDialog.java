package com.zaldenix.headlinelibrary.widget.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * 自定义对话框: a dialog in the given theme whose content the caller sets.
 */
public class HeadlineCustomDialog extends Dialog {

    public HeadlineCustomDialog(Context context, int theme) {
        super(context, theme);
    }
}
