package personal.zaldenix.personalhomelibrary.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * One request to join a group, shown to the group's admin.
 */
public class NoticeBean {
    @SerializedName("uid")
    public int uid;
    @SerializedName("username")
    public String username;
    @SerializedName("groupid")
    public int groupid;
    @SerializedName("grouptitle")
    public String grouptitle;
    @SerializedName("reason")
    public String reason;
    @SerializedName("updatetime")
    public long updatetime;
}
