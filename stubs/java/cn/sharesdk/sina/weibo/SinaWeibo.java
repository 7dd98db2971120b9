/*
 * Stand-in for ShareSDK (Mob, cn.sharesdk, not served by Maven Central): the Sina Weibo platform's name.
 */
package cn.sharesdk.sina.weibo;

public class SinaWeibo {

    public static final String NAME = "SinaWeibo";

    private SinaWeibo() {
    }
}
