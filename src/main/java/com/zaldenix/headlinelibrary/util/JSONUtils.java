package com.zaldenix.headlinelibrary.util;

import android.content.Context;

import com.google.gson.Gson;
import com.zaldenix.headlinelibrary.data.local.HLDBManager;

/**
 * JSON of the headline data kept on the device.
 */
public class JSONUtils {

    /** The saved headlines of every list, as a JSON array. */
    public static String getOriginalFundData(Context context) {
        return new Gson().toJson(HLDBManager.getInstance().queryAllHeadlines());
    }
}
