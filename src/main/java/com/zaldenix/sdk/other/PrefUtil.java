/*
 * Opens the ad SDK's private preferences file under one fixed name, so every caller shares the
 * same settings.
 */
package com.zaldenix.sdk.other;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The ad SDK's own settings file.
 */
public class PrefUtil {
    private static final String SETTINGS = "zaldenixAdSettings";

    public static SharedPreferences getSettings(Context context) {
        return context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
    }
}
