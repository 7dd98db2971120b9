/*
 * Keeps one boolean, "local_change", in a private preferences file; it reads false until something
 * is stored. init must run before getInstance, which throws otherwise. apply updates the in-memory
 * value at once and writes to disk in the background, so a getLocalChange that follows a
 * putLocalChange already sees the new value.
 */
package com.zaldenix.module.favor.data.local;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 基础模块收藏功能辅助信息存储
 *
 */

public final class BasicFavorInfoHelper {

    private static final String PREF_NAME = "basic_favor_info";

    private static BasicFavorInfoHelper sInstance;

    public static void init(Context applicationContext) {
        if (sInstance == null) {
            sInstance = new BasicFavorInfoHelper(applicationContext);
        }
    }

    public static BasicFavorInfoHelper getInstance() {
        if (sInstance != null)
            return sInstance;
        throw new NullPointerException("not init");
    }

    private final SharedPreferences mPref;

    private BasicFavorInfoHelper(Context applicationContext) {
        mPref = applicationContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public boolean getLocalChange() {
        return mPref.getBoolean("local_change", false);
    }

    public void putLocalChange(boolean flag) {
        mPref.edit().putBoolean("local_change", flag).apply();
    }
}
