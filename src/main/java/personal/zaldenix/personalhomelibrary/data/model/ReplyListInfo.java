/*
 * Models a reply-list response and its reply items for Gson. Both objectFromData helpers parse the
 * outer text as a JSON object, take the value under the given key as text and hand it to Gson.
 * Callers therefore get only the wrapped part of a larger response. ReplyBean adds display helpers
 * for its time and vip fields.
 */
package personal.zaldenix.personalhomelibrary.data.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ReplyListInfo {

    @SerializedName("result")
    public int result;
    @SerializedName("doid")
    public String doid;
    @SerializedName("message")
    public String message;
    @SerializedName("counts")
    public String counts;
    @SerializedName("data")
    public List<ReplyBean> data;


    /**
     * Returns null when the outer text is not valid JSON or the key is absent, because the
     * JSONException is caught and personInfo stays unset.
     */
    public static ReplyListInfo objectFromData(String str, String key) {
        ReplyListInfo personInfo = null;

        try {
            JSONObject jsonObject = new JSONObject(str);

            personInfo = new Gson().fromJson(jsonObject.getString(key), ReplyListInfo.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return personInfo;
    }

    public static class ReplyBean {
        @SerializedName("uid")
        public int uid;
        @SerializedName("id")
        public String id;
        @SerializedName("upid")
        public String upid;
        @SerializedName("message")
        public String message;
        @SerializedName("username")
        public String username;
        @SerializedName("dateline")
        public String dateline;
        @SerializedName("ip")
        public String ip;
        @SerializedName("vip")
        public String vip;
        @SerializedName("grade")
        public String grade;

        public static ReplyBean objectFromData(String str, String key) {
            ReplyBean personInfo = null;

            try {
                JSONObject jsonObject = new JSONObject(str);

                personInfo = new Gson().fromJson(jsonObject.getString(key), ReplyBean.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return personInfo;
        }

        public boolean isShowReply = true;

        public String getTime() {
            SimpleDateFormat sdf0 = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            // 当前时间戳
            long currentTime = new Date().getTime();
            String today = sdf0.format(currentTime); //获取当天时间
            String time;
            long millis = 0;
            try {
                // dateline is text holding seconds. If it cannot be parsed, millis stays 0 and the
                // epoch date is shown.
                millis = Long.parseLong(dateline) * 1000L;
            } catch (Exception e) {
                e.printStackTrace();
            }

            String day = sdf0.format(millis);
            // Replies from today show the today label with HH:mm, and older ones show only the
            // yyyy-MM-dd date, both in the default time zone.
            if (day.equals(today))
                time = "今天 " + sdf.format(millis);
            else time = sdf0.format(millis);


            return time;
        }

        public boolean isVip() {

            // Any vip value above 0 counts: "2" gives true and "0" gives false.
            int vipStatus = Integer.valueOf(vip);

            return vipStatus > 0;
        }
    }
}
