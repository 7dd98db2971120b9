/*
 * Stand-in for ShareSDK (Mob, cn.sharesdk, not served by Maven Central): the result callback of a
 * platform action.
 */
package cn.sharesdk.framework;

import java.util.HashMap;

/** Hears how a share ended. Called on the main thread. */
public interface PlatformActionListener {

    void onComplete(Platform platform, int action, HashMap<String, Object> res);

    void onError(Platform platform, int action, Throwable throwable);

    void onCancel(Platform platform, int action);
}
