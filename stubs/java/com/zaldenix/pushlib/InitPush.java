/*
 * Stand-in for the push library com.zaldenix.pushlib (outside code, no artifact): binds the
 * signed-in user to the device's push token. There is no push service here, so it only logs.
 */
package com.zaldenix.pushlib;

import android.content.Context;
import android.util.Log;

public class InitPush {

    private static final String TAG = "InitPush";
    private static InitPush sInstance;

    private InitPush() {
    }

    public static synchronized InitPush getInstance() {
        if (sInstance == null) {
            sInstance = new InitPush();
        }
        return sInstance;
    }

    /** Called after login: pushes for uid would come to this device. */
    public void registerToken(Context context, int uid) {
        Log.i(TAG, "registerToken uid=" + uid + " (no push service)");
    }

    /** Called on logout: this device stops getting uid's pushes. */
    public void unRegisterToken(Context context, int uid) {
        Log.i(TAG, "unRegisterToken uid=" + uid + " (no push service)");
    }
}
