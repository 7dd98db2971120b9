package com.zaldenix.headlinelibrary.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;

import com.zaldenix.headlinelibrary.R;

/**
 * 显示等待对话框.
 */
public class HeadlineWaittingDialog {

    /**
     * Builds the waiting dialog but does not show it; the caller shows and dismisses it. A touch
     * outside does not close it.
     */
    public static HeadlineCustomDialog showDialog(Context context) {
        HeadlineCustomDialog dialog = new HeadlineCustomDialog(context, R.style.HeadlineDialog);
        dialog.setContentView(LayoutInflater.from(context).inflate(R.layout.loading_view, null));
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
