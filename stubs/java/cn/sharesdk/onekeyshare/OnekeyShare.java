/*
 * Stand-in for ShareSDK's OnekeyShare (Mob, cn.sharesdk, not served by Maven Central): the
 * "share to..." picker. The chosen platform is the stand-in Platform, which reports the share as
 * completed.
 */
package cn.sharesdk.onekeyshare;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.favorite.WechatFavorite;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

/**
 * Collects the share content, then show() lists the platforms not hidden. The one tapped shares
 * the content and reports to the callback.
 */
public class OnekeyShare {

    private static final String[] PLATFORMS = {QQ.NAME, QZone.NAME, Wechat.NAME,
            WechatMoments.NAME, WechatFavorite.NAME, SinaWeibo.NAME};
    private static final String[] PLATFORM_TITLES = {"QQ", "QQ空间", "微信好友", "微信朋友圈",
            "微信收藏", "新浪微博"};

    private final HashMap<String, Object> mParams = new HashMap<>();
    private final List<String> mHiddenPlatforms = new ArrayList<>();
    private PlatformActionListener mCallback;

    public void setTitle(String title) {
        mParams.put("title", title);
    }

    public void setTitleUrl(String titleUrl) {
        mParams.put("titleUrl", titleUrl);
    }

    public void setText(String text) {
        mParams.put("text", text);
    }

    public void setImageUrl(String imageUrl) {
        mParams.put("imageUrl", imageUrl);
    }

    public void setImagePath(String imagePath) {
        mParams.put("imagePath", imagePath);
    }

    public void setUrl(String url) {
        mParams.put("url", url);
    }

    public void setComment(String comment) {
        mParams.put("comment", comment);
    }

    public void setSite(String site) {
        mParams.put("site", site);
    }

    public void setSiteUrl(String siteUrl) {
        mParams.put("siteUrl", siteUrl);
    }

    public void setLatitude(float latitude) {
        mParams.put("latitude", latitude);
    }

    public void setLongitude(float longitude) {
        mParams.put("longitude", longitude);
    }

    /** Share without an editing page. This stand-in has none, so the flag only travels along. */
    public void setSilent(boolean silent) {
        mParams.put("silent", silent);
    }

    /** Authorize without single sign-on. This stand-in never authorizes; the flag only travels. */
    public void disableSSOWhenAuthorize() {
        mParams.put("disableSSO", true);
    }

    public void setCallback(PlatformActionListener callback) {
        mCallback = callback;
    }

    /** Leaves the platform with this NAME out of the list. */
    public void addHiddenPlatform(String name) {
        mHiddenPlatforms.add(name);
    }

    public void show(Context context) {
        final List<String> names = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < PLATFORMS.length; i++) {
            if (!mHiddenPlatforms.contains(PLATFORMS[i])) {
                names.add(PLATFORMS[i]);
                titles.add(PLATFORM_TITLES[i]);
            }
        }
        new AlertDialog.Builder(context)
                .setTitle("分享到")
                .setItems(titles.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Platform platform = ShareSDK.getPlatform(names.get(which));
                        platform.setPlatformActionListener(mCallback);
                        platform.share(new Platform.ShareParams(mParams));
                    }
                })
                .show();
    }
}
