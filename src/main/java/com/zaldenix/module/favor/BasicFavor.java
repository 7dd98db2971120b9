/*
 * Starts the favorites feature: it creates the preference and database singletons and records the
 * app id, and must run before either getInstance is called.
 */
package com.zaldenix.module.favor;

import android.content.Context;

import com.zaldenix.module.favor.data.local.BasicFavorDBManager;
import com.zaldenix.module.favor.data.local.BasicFavorInfoHelper;

/**
 * 基础功能模块收藏功能初始化
 *
 */

public class BasicFavor {

    public static void init(Context context, String appId) {
        BasicFavorInfoHelper.init(context);
        BasicFavorDBManager.init(context);
        BasicFavorManager.appId = appId;
    }
}
