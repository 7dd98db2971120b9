/*
 * Stand-in for ShareSDK (Mob, cn.sharesdk, not served by Maven Central): the WeChat moments platform's name.
 */
package cn.sharesdk.wechat.moments;

public class WechatMoments {

    public static final String NAME = "WechatMoments";

    private WechatMoments() {
    }
}
