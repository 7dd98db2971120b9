/*
 * Maps a chat list response with Gson into result, total and a data array whose rows become
 * MessageUser objects. parse passes the rows to RxJava as a Single, so callers get either the list
 * or an error and do not check result themselves. MessageUser carries the sender, the target user
 * or group, and display fields. Its getImage picks the avatar from flag, the ids and the logged-in
 * user held by PersonalManager.
 */
package personal.zaldenix.personalhomelibrary.data.model;

import com.google.gson.annotations.SerializedName;
import com.zaldenix.module.toolbox.SingleParser;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import personal.iyuba.personalhomelibrary.manager.account.PersonalManager;
import personal.iyuba.personalhomelibrary.utils.UserUtil;

/**
 * "data" 数组中每一项的字段：
 * "type": 暂时不清楚如何使用
 * "flag": 可判断聊天类型，是群聊，系统，还是单人
 * "fromuimage": 头像
 * "fromuname": 名称
 * "fromustats": vip 1 vip 0 非vip
 * "from_uid": 发起人id
 * "to_uid": 单聊目标id
 * "userid": 用户id
 * "groupimage": 群头像
 * "grouptitle": 群名称
 * "groupdesc": 群描述 为通知或系统消息说明
 * "atflg": 判断是否有@群成员 1有 0无
 * "types": 判断类型 1为点赞等人信息，0为系统通知
 * "videourl": 视频地址
 */

/**
 * 正式传输的是数组。
 */
public class ChatListBean implements SingleParser<List<ChatListBean.MessageUser>> {

    /**
     * result : 1
     * total : 44
     * data : []
     */

    @SerializedName("result")
    public int result;
    @SerializedName("total")
    public int total;
    @SerializedName("data")
    public List<MessageUser> data;

    /**
     * Only result 1 counts as success. Any other value, including 0 when the key is missing, ends
     * in an error Single with the message "request fail.".
     */
    @Override
    public Single<List<MessageUser>> parse() {
        if (result == 1) {
            // A success without a data array still yields an empty list, so subscribers never
            // receive null. That empty list is also stored back in data.
            if (data == null) data = new ArrayList<>();
            return Single.just(data);
        } else {
            return Single.error(new Throwable("request fail."));
        }
    }

    /**
     * One row of the chat list. Gson fills annotated fields by their JSON key and the unannotated
     * ones by field name.
     */
    public static class MessageUser {

        //本人基础属性

        @SerializedName("id")
        public int id;
        @SerializedName("flag")
        public String flag;

        /**
         * flag must not be null, because equals is called on it. Any flag other than "two" or
         * "system" returns groupImage, which may itself be null.
         */
        public String getImage(){
            if (flag.equals("two")) {
                // A one-to-one chat shows the other party's avatar. If the current user is 5, a
                // row from 5 to 9 takes toUid 9. A row from 9 to 5, or one with toUid 0, falls
                // back to fromUid 9.
                return UserUtil.getUserImage(toUid == 0 || toUid == PersonalManager.getInstance().getUserId() ? fromUid : toUid);
            } else if (flag.equals("system")) {
                // System rows return the fixed text "Drawable" instead of an image address, so the
                // caller has to tell the two apart.
                return "Drawable";
            } else {
                return groupImage;
            }
        }

        @SerializedName("userid")
        public int userId;//本人id，长期不变
        public String userName;

        //尚未发掘用途的属性
        @SerializedName("atflg")
        public int atFlag;
        @SerializedName("type")
        public int type;
        @SerializedName("latitude")
        public Object latitude;
        @SerializedName("longitude")
        public Object longitude;
        @SerializedName("url")
        public Object url;
        @SerializedName("videourl")
        public Object videourl;
        @SerializedName("topic_idindex")
        public int topicIdindex;

        //用于显示的属性
        @SerializedName("updatetime")
        public long dateline;

        public boolean isShowNew;//是否显示点赞等消息头
        @SerializedName("imageurl")
        public String imageurl;

        // 对方基础属性
        @SerializedName("to_uid")
        public int toUid;   //对方id，如果对方是群，则为零
        @SerializedName("to_groupid")
        public int toGroupid;

        @SerializedName("fromuimage")
        public String fromImage;
        @SerializedName("fromuname")
        public String fromUName;
        @SerializedName("fromustats")
        public String fromUStats;
        @SerializedName("from_uid")
        public int fromUid;


        //来源的一些属性
        @SerializedName("topic_id")
        public int topicId;
        @SerializedName("topic_idtype")
        public String topicIdtype;
        @SerializedName("note")
        public String note;//消息来源
        @SerializedName("reason")
        public String reason;
        @SerializedName("types")
        public int types;

        //group属性
        @SerializedName("newflg")
        public int newflg;
        @SerializedName("groupid")
        public int groupId;//群id
        @SerializedName("groupimage")
        public String groupImage;//群头像
        @SerializedName("grouptitle")
        public String groupTitle;//群名称
        @SerializedName("groupdesc")
        public String groupDesc;//群描述，系统信息的描述
        @SerializedName("grouptype")
        public String groupType;
    }
}
