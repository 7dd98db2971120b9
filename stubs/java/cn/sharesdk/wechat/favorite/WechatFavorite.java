/*
 * Stand-in for ShareSDK (Mob, cn.sharesdk, not served by Maven Central): the WeChat favorites platform's name.
 */
package cn.sharesdk.wechat.favorite;

public class WechatFavorite {

    public static final String NAME = "WechatFavorite";

    private WechatFavorite() {
    }
}
