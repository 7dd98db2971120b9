package com.garderel.jplistensimple.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.garderel.jplistensimple.R;

/**
 * 显示等待对话框.
 */
public class WaittingDialog {

    /**
     * Builds the waiting dialog but does not show it; the caller shows and dismisses it. A touch
     * outside does not close it.
     */
    public static CustomDialog showDialog(Context context) {
        View layout = LayoutInflater.from(context).inflate(R.layout.loading_view, null);
        CustomDialog dialog = new CustomDialog(context, R.style.dialog_style);
        dialog.setContentView(layout);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
