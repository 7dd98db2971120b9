/*
 * Holds one video feed item, filled by Gson from the JSON keys named in @SerializedName, and
 * exposes it through the Shareable accessors. The URL getters turn relative video and thumbnail
 * paths into absolute ones by adding a fixed album base address, and return an empty string when
 * the path is empty. getShareImageUrl goes through that normalization, while getShareAudioUrl
 * returns the raw thumbUrl. Share titles fall back to a fixed Chinese slogan when body is empty,
 * and both share text variants come from getShareChat.
 */
package personal.zaldenix.personalhomelibrary.data.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class VideoData implements Shareable {

    /**
     * Base of the share link; getShareUrl appends only the feed id to it as a query parameter.
     */
    private static final String SHARE_HOST = "http://ai.langsite.example/management/d.jsp";

    @SerializedName("sharetimes")
    public String shareTimes;
    @SerializedName("feedid")
    public int feedId;
    @SerializedName("title")
    public String title;
    @SerializedName("replynum")
    public String replyNum;
    @SerializedName("body")
    public String body;
    @SerializedName("dateline")
    public long dateline;
    @SerializedName("video")
    public String video;
    @SerializedName("thumburl")
    public String thumbUrl;
    @SerializedName("id")
    public String id;
    @SerializedName("vip")
    public String vip;
    @SerializedName("uid")
    public int uid;
    @SerializedName("username")
    public String username;
    @SerializedName("agree")
    public String agree;
    @SerializedName("agreeFlag")
    public int agreeFlag;
    @SerializedName("readCount")
    public String readCount;
    @SerializedName("hot")
    public String hot;
    @SerializedName("latitude")
    public String latitude;
    @SerializedName("longitude")
    public String longitude;
    @SerializedName("idtype")
    public String idtype;
    public int fansNum;
    public int concernNum;
    @SerializedName("isConcern")
    public int isConcern;
    public int opusNum;


    /**
     * Returns video unchanged when its first four characters are "http", otherwise puts the album
     * base address in front, e.g. "201/a.mp4" becomes base + "201/a.mp4"; null or empty gives "".
     */
    public String getImage() {
        if (TextUtils.isEmpty(video)) {
            return "";
        } else {
            if (video.substring(0, 4).equals("http")) {
                return video;
            } else {
                return "http://static1.langsite.example/data/attachment/album/" + video;
            }
        }
    }

    /**
     * Applies the same rules as getImage to thumbUrl; getShareImageUrl relies on this method.
     */
    public String getThumbUrl() {
        if (TextUtils.isEmpty(thumbUrl)) {
            return "";
        } else {
            if (thumbUrl.substring(0, 4).equals("http")) {
                return thumbUrl;
            } else {
                return "http://static1.langsite.example/data/attachment/album/" + thumbUrl;
            }
        }
    }

    /**
     * A null or empty vip is written back into the field as "0" before parsing, so this call can
     * change the object. "2" gives true and "0" gives false; a non-numeric value makes
     * Integer.valueOf throw NumberFormatException.
     */
    public boolean isVip() {
        if (TextUtils.isEmpty(vip)) {
            vip = "0";
        }
        int vipNum = Integer.valueOf(vip);
        return vipNum > 0;
    }

    public String getUid() {
        return String.valueOf(uid);
    }

    public String getFeedId() {
        return String.valueOf(feedId);
    }

    /**
     * appName is ignored and the link depends only on feedId, e.g. feedId 42 gives SHARE_HOST +
     * "?feedid=42".
     */
    @Override
    public String getShareUrl(String appName) {
        return SHARE_HOST + "?feedid=" + feedId;
    }

    @Override
    public String getShareImageUrl() {
        return getThumbUrl();
    }

    @Override
    public String getShareAudioUrl() {
        return thumbUrl;
    }

    /**
     * Uses body as the title when it is non-empty, otherwise a fixed promotional line.
     */
    @Override
    public String getShareTitle() {
        return !TextUtils.isEmpty(body) ? body : "学英语就来语趣堂";
    }

    @Override
    public String getShareLongText() {
        return getShareChat();
    }

    @Override
    public String getShareShortText() {
        return getShareChat();
    }

    /**
     * Both share text variants return this string, which pads the username with spaces, e.g.
     * "Video  by  user1 ".
     */
    public String getShareChat() {
        return "Video " + " by " + " " + username + " ";
    }
}
