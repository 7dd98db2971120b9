package personal.zaldenix.personalhomelibrary.data.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

/**
 * "feedid": 3121,
 * "icon": "video",用于判断具体内容
 * "uid":
 * "username": 名称
 * "agree": 38, 赞数
 * "hot": 0,
 * "title": "test title", 视频标题
 * "body": "test body", 视频内容描述
 * "image": 封面图
 * "dateline": 1539797537, 时间
 * "replynum": 9, 反馈数量
 * "vip": 1, vip
 * "readCount": 276, "latitude": "0.0", "longitude": "0.0", "id": 0
 * "sharetimes": 0, 分享次数
 * "thumburl": 视频封面图
 */
public class FeedInfo {  //17个属性
    /**
     * Unlike DoingsNewInfo.DataBean, the counts here are ints, so Gson rejects non-numeric text
     * for them.
     */
    @SerializedName("feedid")
    public int feedid;
    @SerializedName("icon")
    public String icon;//video
    @SerializedName("uid")
    public int uid;
    @SerializedName("username")
    public String username;
    @SerializedName("agree")
    public int agree;
    @SerializedName("hot")
    public int hot;
    @SerializedName("title")
    public String title;
    @SerializedName("body")
    public String body;
    @SerializedName("image")
    public String image;
    @SerializedName("dateline")
    public String dateline;
    @SerializedName("replynum")
    public int replynum;//对应评论
    @SerializedName("vip")
    public String vip;
    @SerializedName("readCount")
    public int readCount;

    @SerializedName("sharetimes")
    public int sharetimes;
    @SerializedName("thumburl")
    public String thumburl;

    @SerializedName("idtype")
    public String idtype;
    @SerializedName("id")
    public int id;

    /**
     * Null or empty gives "". Values starting with http are returned as they are, and anything
     * else, such as "a.jpg", becomes the album URL ending in /a.jpg. A non-empty value shorter
     * than four characters throws.
     */
    public String getImage() {
        return TextUtils.isEmpty(image) ? "" : image.substring(0, 4).equals("http") ? image : "http://static1.learnapp.example/data/attachment/album/" + image;
    }
}
