package com.zaldenix.sdk.nativeads;

import android.os.SystemClock;

/**
 * A cached object with the uptime at which it was cached.
 */
class ObjectWrapper<T> {
    final T instance;
    final long createdTime;

    ObjectWrapper(T instance) {
        this.instance = instance;
        this.createdTime = SystemClock.uptimeMillis();
    }
}
