/*
 * Maps a feed response: result, message, counts and a list of DataBean entries, each one an item
 * such as a blog, picture, video or shared article. objectFromData pulls the object under a given
 * key out of a larger JSON text and passes it to Gson. DataBean keeps numbers as strings and
 * converts them in its getters. It also builds full image links from relative paths, formats the
 * timestamp, and picks the share text, title and link from idtype and icon.
 */
package personal.zaldenix.personalhomelibrary.data.model;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import personal.zaldenix.personalhomelibrary.PersonalType;

public class DoingsNewInfo {

    /**
     * result : 1
     * message : SUCCESS
     * counts : 20
     * cnt : 12
     * data : [...]
     */

    @SerializedName("result")
    public int result;
    @SerializedName("message")
    public String message;
    @SerializedName("counts")
    public int counts;
    @SerializedName("cnt")
    public int cnt;
    @SerializedName("data")
    public List<DataBean> data;

    /**
     * Returns null if str is not JSON or lacks key. Otherwise the value under key is read as text
     * and decoded again by Gson.
     */
    public static DoingsNewInfo objectFromData(String str, String key) {

        DoingsNewInfo object = null;
        try {
            JSONObject jsonObject = new JSONObject(str);
            object = new Gson().fromJson(jsonObject.getString(key), DoingsNewInfo.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    public static class DataBean implements Shareable {
        /**
         * feedid : 12345
         * icon : blog
         * uid
         * username
         * agree : 0
         * hot : 10
         * title : test title
         * body : test body
         * image :
         * dateline : 1236656549
         * idtype picid
         sharetimes 11
         thumburl
         vip 0
         replynum 6
         latitude
         longitude
         readCount 142
         */

        @SerializedName("feedid")
        public String feedid;
        @SerializedName("icon")
        public String icon;
        @SerializedName("uid")
        public String uid;
        @SerializedName("username")
        public String username;
        @SerializedName("agree")
        public String agree;
        @SerializedName("hot")
        public String hot;
        @SerializedName("title")
        public String title;
        @SerializedName("id")//也就是articleid
        public String id;

        @SerializedName("body")
        public String body;
        @SerializedName("image")
        public String image;
        @SerializedName("dateline")
        public String dateline;

        @SerializedName("idtype")
        public String idtype;
        @SerializedName("sharetimes")
        public String sharetimes;
        @SerializedName("thumburl")
        public String thumbUrl;
        @SerializedName("vip")
        public String vip;
        @SerializedName("replynum")
        public String replyNum = "";
        @SerializedName("latitude")
        public String latitude;
        @SerializedName("longitude")
        public String longitude;
        @SerializedName("readCount")
        public String readCount;

        @SerializedName("agreeFlag")
        public int agreeFlag;//是否本地点过赞
        /**
         * Being transient keeps Gson from reading or writing the bitmap, so it is never filled
         * from JSON.
         */
        public transient Bitmap videoImage;

        public boolean isChinese;
        public String senChinese;
        private String titleDoid;

        public String getIdtype() {
            return TextUtils.isEmpty(idtype) ? "" : idtype;
        }

        /**
         * The numeric getters return 0 for a null or empty string. Any other text must be a valid
         * int, or Integer.valueOf throws.
         */
        public int getId() {
            return !TextUtils.isEmpty(id) ? Integer.valueOf(id) : 0;
        }

        public int getAgree() {
            return !TextUtils.isEmpty(agree) ? Integer.valueOf(agree) : 0;
        }

        public int getReplyNum() {
            return !TextUtils.isEmpty(replyNum) ? Integer.valueOf(replyNum) : 0;
        }

        public int getReadCount() {
            return !TextUtils.isEmpty(readCount) ? Integer.valueOf(readCount) : 0;
        }

        public int getFeedId() {
            return !TextUtils.isEmpty(feedid) ? Integer.valueOf(feedid) : 0;
        }

        /**
         * Drops everything up to and including the first full-width colon, so "分享：hello" gives
         * "hello". With no colon, indexOf is -1, start is 0 and the title stays whole. The title
         * itself is left as it is, so each call gives the same text.
         */
        private String getTitleDoid() {
            int start = title.indexOf("：") + 1;
            if (start >= 0)
                return title.substring(start);
            return title;
        }

        public String getMessage() {
            // idtype must not be null. "picid" and "blogid" give body, "uid" gives title, and any
            // other type gives the title cut after its first full-width colon.
            return idtype.equals("picid") ? body : idtype.equals("uid") ? title : idtype.equals("blogid") ? body : getTitleDoid();
        }

        public String getImage() {
            // A relative path gets the album base URL in front: "201901/a.jpg" becomes that base
            // followed by the path. A value starting with "http" is kept as is. A non-empty value
            // shorter than four characters makes substring throw.
            return TextUtils.isEmpty(image) ? "" : image.substring(0, 4).equals("http") ? image : "http://static1.learnapp.example/data/attachment/album/" + image;
        }

        public String getThumbUrl() {
            return TextUtils.isEmpty(thumbUrl) ? "" : thumbUrl.substring(0, 4).equals("http") ? thumbUrl : "http://static1.learnapp.example/data/attachment/album/" + thumbUrl;
        }

        public String getTime() {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat format1 = new SimpleDateFormat("HH:mm");
            long now = new Date().getTime();
            String today = format.format(now);

            long millis = 0;
            try {
                // dateline is in seconds, so "1236656549" becomes 1236656549000 ms. Text that is
                // not a number is logged and leaves millis at 0, the start of the epoch.
                millis = Long.parseLong(dateline) * 1000;
            } catch (Exception e) {
                e.printStackTrace();
            }

            // 同一天只显示时分
            String text = format.format(millis);
            // Both dates use the device's default time zone. A dateline from 09:05 today shows as
            // "今天 09:05"; any other day shows as its yyyy-MM-dd date.
            if (text.equals(today)) {
                text = "今天 " + format1.format(millis);
            }

            return text;
        }

        public String getLongTime() {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            // Unlike in getTime, a dateline that is not a number is not caught here, so this
            // method throws.
            return format.format(Long.parseLong(dateline) * 1000);
        }

        public boolean isVip() {
            if (TextUtils.isEmpty(vip)) {
                // An empty vip is written back to the field as "0", so later reads see "0". A
                // non-numeric value throws.
                vip = "0";
            }
            int vipNum = Integer.valueOf(vip);
            return vipNum > 0;
        }

        public String getShareChat() {
            // Article types get the "@乐学 Share by" text. Other items say Video when icon is
            // "video" and Picture otherwise, so icon must not be null there. A null originalName
            // prints as "null".
            return PersonalType.isArtType(idtype) ? "@乐学 Share by " + originalName + " " : icon.equals("video") ? "Video" + "  by  " + originalName + " " : "Picture" + "  by  " + originalName + " ";
        }

        @SerializedName("originalName")
        public String originalName;
        @SerializedName("originalUid")
        public String originalUid;

        @Override
        public String getShareUrl(String attention) {
            return PersonalType.isArtType(idtype) ? "http://m.learnapp.example/news.html?id=" + id + "&type=" + idtype : "http://ai.learnapp.example/management/d.jsp?feedid=" + feedid;
        }

        @Override
        public String getShareImageUrl() {
            // Video items share the thumbnail and other items the image, each made absolute.
            // getShareAudioUrl returns the same fields without adding the base URL.
            return icon.equals("video") ? getThumbUrl() : getImage();
        }

        @Override
        public String getShareAudioUrl() {
            return icon.equals("video") ? thumbUrl : image;
        }

        @Override
        public String getShareTitle() {
            // Article types use body. Other items use getMessage, or the fixed fallback text when
            // that is empty.
            return PersonalType.isArtType(idtype) ? body : TextUtils.isEmpty(getMessage()) ? "学英语来乐学" : getMessage();
        }

        @Override
        public String getShareLongText() {
            return getShareChat();
        }

        @Override
        public String getShareShortText() {
            return getShareChat();
        }

    }
}
