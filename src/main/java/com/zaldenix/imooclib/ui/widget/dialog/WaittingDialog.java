/*
 * Inflates the imooc_dialog_waiting layout, wraps it in a dialog through CustomDialog.Builder and
 * returns the dialog without showing it, so the caller must show and later dismiss it.
 */
package com.zaldenix.imooclib.ui.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.zaldenix.imooclib.R;

/**
 * 
 * @introduction 显示等待对话框
 */
public class WaittingDialog {
	
	public static CustomDialog showDialog(Context mContext){
		LayoutInflater inflater1 = LayoutInflater.from(mContext);
		final View layout1 = inflater1.inflate(
				R.layout.imooc_dialog_waiting, null);
		CustomDialog.Builder customBuilder = new CustomDialog.Builder(mContext);
		CustomDialog cDialog = customBuilder.setContentView(layout1).create();
		// Touches outside the dialog do not cancel it.
		cDialog.setCanceledOnTouchOutside(false);
		return cDialog;
	}
}
