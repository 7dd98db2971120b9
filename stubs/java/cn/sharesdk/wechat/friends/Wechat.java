/*
 * Stand-in for ShareSDK (Mob, cn.sharesdk, not served by Maven Central): the WeChat friends platform's name.
 */
package cn.sharesdk.wechat.friends;

public class Wechat {

    public static final String NAME = "Wechat";

    private Wechat() {
    }
}
