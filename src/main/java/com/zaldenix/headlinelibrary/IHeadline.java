/*
 * Entry point an app calls at startup. It initializes the local database manager, then replaces
 * the default app id and name held in IHeadlineManager.
 */
package com.zaldenix.headlinelibrary;

import android.content.Context;

import com.zaldenix.headlinelibrary.data.local.HLDBManager;

public class IHeadline {
    /**
     * IHeadlineSDK初始化方法。
     *
     * <p>应用启动时调用。
     *
     * @param appId 产品id
     * @param appName 产品名称
     */
    public static void init(Context context, String appId, String appName) {
        HLDBManager.init(context);
        IHeadlineManager.appId = appId;
        IHeadlineManager.appName = appName;
    }

}
