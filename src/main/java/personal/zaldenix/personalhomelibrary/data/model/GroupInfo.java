/*
 * Maps the group details response: the group's own data in GroupInfoBean, its hosts and members as
 * lists, and their counts. HostInfoBean can also be decoded on its own from the value under a key
 * in a larger JSON text. MemberInfoBean is Serializable and carries a local delete mark next to
 * the server fields.
 */
package personal.zaldenix.personalhomelibrary.data.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我们是统一使用uid来请求信息。因此不事先统一生成hostinfo和meminfo两个数据of数组。
 */

public class GroupInfo {

    /**
     * "hostinfo": [ { "groupuimage", "groupuname", "uid", "status" } ],
     * "hostnum": 1,
     * "memberinfo": [ { "groupuimage", "groupuname", "uid", "status" } ],
     * "membernum": 5,
     * "groupinfo": {
     * "notifyflg": 1,
     * "groupid": "188",
     * "createtime": "2019-01-06 18:57:41",
     * "status": 1,
     * "uid",
     * "groupdesc",
     * "grouptitle",
     * "groupimage": "aboutme.groupidimage",
     * "groupuname"
     * }
     * }
     */
    public boolean isSuccess = true;
    /**
     * hostnum and membernum are read straight from the JSON, apart from the hostinfo and
     * memberinfo lists.
     */
    @SerializedName("hostnum")
    public int hostnum;
    @SerializedName("membernum")
    public int membernum;
    @SerializedName("groupinfo")
    public GroupInfoBean groupinfo;
    @SerializedName("hostinfo")
    public List<HostInfoBean> hostinfo;
    @SerializedName("memberinfo")
    public List<MemberInfoBean> memberinfo;

    public static class GroupInfoBean {
        /**
         * notifyflg : 1
         * groupid : 188
         * createtime : 2019-01-06 18:57:41
         * status : 1
         * uid
         * groupdesc
         * grouptitle
         * groupimage : aboutme.groupidimage
         * groupuname
         */

        @SerializedName("notifyflg")
        public int notifyFlg;
        /**
         * groupid and uid are strings here, while the host and member beans hold uid as an int.
         */
        @SerializedName("groupid")
        public String groupid;
        @SerializedName("createtime")
        public String createtime;
        @SerializedName("status")
        public int status;
        @SerializedName("uid")
        public String uid;
        @SerializedName("groupdesc")
        public String groupdesc;
        @SerializedName("grouptitle")
        public String grouptitle;
        @SerializedName("groupimage")
        public String groupimage;
        /**
         * The "groupuname" key is stored as nickName.
         */
        @SerializedName("groupuname")
        public String nickName;
    }

    public static class HostInfoBean {

        /**
         * groupuimage
         * groupuname
         * uid
         * status : 1
         */

        @SerializedName("groupuimage")
        public String groupuimage;
        @SerializedName("groupuname")
        public String groupuname;
        @SerializedName("uid")
        public int uid;
        @SerializedName("status")
        public int status;

        /**
         * Returns null when str is not JSON or has no entry under key. Otherwise the value under
         * key is read as text and decoded by Gson as one host.
         */
        public static HostInfoBean objectFromData(String str, String key) {

            HostInfoBean object = null;
            try {
                JSONObject jsonObject = new JSONObject(str);
                object = new Gson().fromJson(jsonObject.getString(key), HostInfoBean.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return object;
        }
    }

    /**
     * Being Serializable lets a member be written with Java serialization, for example into an
     * Android Bundle. Every field is a String, int or boolean.
     */
    public static class MemberInfoBean implements Serializable {
        /**
         * groupuimage
         * groupuname
         * uid
         * status : 1
         */
        public boolean isDelete;//只用于界面删除人服务，不会上传到服务器。

        @SerializedName("groupuimage")
        public String groupuimage;
        @SerializedName("groupuname")
        public String groupuname;
        @SerializedName("uid")
        public int uid;
        @SerializedName("status")
        public int status;
    }
}
