/*
 * Carries one message deserialized by Gson, plus a few local view fields, and derives display
 * values from it. The media getters share one rule: full http addresses pass through unchanged,
 * and bare paths are joined to a fixed attachment base. dateline counts seconds since the epoch.
 * The time helpers multiply it by 1000 before formatting, or compare it with the current time in
 * seconds.
 */
package personal.zaldenix.personalhomelibrary.data.model;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.text.format.DateFormat;

import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Date;

import timber.log.Timber;

public class MessageBean {

    @SerializedName("id")
    public int id;
    @SerializedName("types")
    public int types;
    @SerializedName("topic_id")
    public int topicId;
    @SerializedName("topic_idtype")
    public String topicIdtype;
    @SerializedName("topic_idindex")
    public int topicIdindex;
    @SerializedName("from_uid")
    public int fromUid;
    @SerializedName("from_uidname")
    public String fromUName;

    public int userStatus;
    @SerializedName("from_uidimage")
    public String fromUImage;
    @SerializedName("to_uid")
    public int toUid;
    @SerializedName("to_groupid")
    public int toGroupid;
    @SerializedName("dateline")
    public long dateline;
    @SerializedName("flg")
    public int flg;
    @SerializedName("newflg")
    public int newflg;
    @SerializedName("note")
    public String note;
    @SerializedName("thumburl")
    public String thumbUrl;
    @SerializedName("thumbvideourl")
    public String thumbVideoUrl;
    @SerializedName("videourl")
    public String videourl;
    @SerializedName("imageurl")
    public String imageurl;

    @SerializedName("url")
    public String url;

    @SerializedName("longitude")
    public String longitude;

    @SerializedName("latitude")
    public String latitude;

    /**
     * isMessageFrom sets this as a side effect.
     */
    public boolean isMy; // is my message.
    public String errorMessage = "";
    public boolean isAudioCommentPlaying = false; // audio comment playing state.

    // audio length.
    public int playTime;

    /**
     * Because it is transient, Gson skips it both when reading and when writing JSON.
     */
    public transient Bitmap videoImage;

    /**
     * dateline counts seconds, so it is scaled to milliseconds before DateFormat applies the
     * caller's pattern.
     */
    public CharSequence getDisplayTime(String pattern) {
        return android.text.format.DateFormat.format(pattern, dateline * 1000L);
    }

    /**
     * A null or empty imageurl gives an empty string. Text whose first four characters are http is
     * returned as is, and anything else is treated as a relative path under the attachment base.
     * Type 8 messages are also logged.
     */
    public String getImage() {
        if (types == 8) {
            Timber.e("分享图片8imageurl:" + imageurl);
        }

        return TextUtils.isEmpty(imageurl) ? "" :
                imageurl.substring(0, 4).equals("http") ?
                        imageurl : "http://static1.media.example/data/attachment/album/" + imageurl;
    }

    /**
     * For type 8 messages, every "-s" in imageurl is removed and written back to the field, so
     * later getImage calls see the changed value too. For example, a-s.jpg becomes a.jpg before
     * the base rule is applied.
     */
    public String getImageShare() {

        if (types == 8 && !TextUtils.isEmpty(imageurl)) {
            Timber.e("分享图片8imageurl:" + imageurl);
            imageurl = imageurl.replace("-s", "");
        }
        return TextUtils.isEmpty(imageurl) ? "" :
                imageurl.substring(0, 4).equals("http") ?
                        imageurl : "http://static1.media.example/data/attachment/album/" + imageurl;


    }

    public String getThumbUrl() {
        return TextUtils.isEmpty(thumbUrl) ? "" :
                thumbUrl.substring(0, 4).equals("http") ?
                        thumbUrl : "http://static1.media.example/data/attachment/album/" + thumbUrl;
    }


    public String getThumbVideoUrl() {
        return TextUtils.isEmpty(thumbVideoUrl) ? "" :
                thumbVideoUrl.substring(0, 4).equals("http") ?
                        thumbVideoUrl : "http://static1.media.example/data/attachment/album/" + thumbVideoUrl;
    }


    public String getVideoUrl() {
        return TextUtils.isEmpty(videourl) ? "" :
                videourl.substring(0, 4).equals("http") ?
                        videourl : "http://static1.media.example/data/attachment/album/" + videourl;
    }

    /**
     * A message from the same date as now shows "今天" plus the time. Any other day shows
     * month-day and time.
     */
    public String getTime() {
        SimpleDateFormat sdf0 = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
        SimpleDateFormat sdf1 = new SimpleDateFormat("HH:mm");
        // 当前时间戳
        long currentTime = new Date().getTime();
        String today = sdf0.format(currentTime); //获取当天时间
        long millis = 0;
        try {

            millis = dateline * 1000L;
        } catch (Exception e) {
            e.printStackTrace();
        }
        String day = sdf0.format(millis);
        String time;
        // Both day strings are formatted as yyyy-MM-dd in the default time zone. A match gives the
        // today label with HH:mm, and any other day gives MM-dd HH:mm.
        if (day.equals(today))
            time = "今天 " + sdf1.format(millis);
        else {
            time = sdf.format(millis);
        }
        return time;
    }

    public boolean isMessageFrom(int uid) {
        // The result is stored in isMy before it is returned, so calling this also changes view
        // state.
        isMy = fromUid == uid;
        return fromUid == uid;
    }

    /**
     * @return whether this message sent in two minutes.
     */
    public boolean withinTwoMin() {
        // Both sides are in seconds. A dateline less than 120 seconds old gives true, and so does
        // one in the future.
        return (getSecondTimestamp(new Date()) - dateline) < 120;
    }

    /**
     * Cuts the last three digits off the millisecond count, which for non-negative times equals
     * dividing by 1000. For example, 12345 ms gives 12, while a null date or a time under 1000 ms
     * gives 0.
     */
    public int getSecondTimestamp(Date date) {
        if (null == date) {
            return 0;
        }
        String timestamp = String.valueOf(date.getTime());
        int length = timestamp.length();
        if (length > 3) {
            return Integer.valueOf(timestamp.substring(0, length - 3));
        } else {
            return 0;
        }
    }
}
