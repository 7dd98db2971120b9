/*
 * Stand-in for ShareSDK (Mob, cn.sharesdk, not served by Maven Central): the entry point that
 * hands out platforms.
 */
package cn.sharesdk.framework;

public class ShareSDK {

    private ShareSDK() {
    }

    /** A platform by its NAME (QQ.NAME, Wechat.NAME, ...). */
    public static Platform getPlatform(String name) {
        return new Platform(name);
    }

    /** This stand-in never authorizes, so no login cookies are kept to be removed. */
    public static void removeCookieOnAuthorize(boolean remove) {
    }
}
