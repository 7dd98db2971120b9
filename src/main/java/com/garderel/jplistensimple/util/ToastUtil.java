package com.garderel.jplistensimple.util;

import android.content.Context;
import android.widget.Toast;

/**
 * 提示工具: shows a short toast on the application context.
 */
public class ToastUtil {

    public static void showToast(Context context, String msg) {
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
