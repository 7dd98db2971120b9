/*
 * Holds one member entry that Gson maps from JSON keys of the same names. Nearly every field stays
 * raw text, and getUid turns the uid text into a number.
 */
package personal.zaldenix.personalhomelibrary.data.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class MemberBean {

    @SerializedName("uid")
    public String uid;
    @SerializedName("gpmid")
    public String gpmid;
    @SerializedName("flg")
    public String flg;
    @SerializedName("notifyflg")
    public String notifyflg;
    @SerializedName("dateline")
    public String dateline;
    @SerializedName("stats")
    public int stats;
    @SerializedName("readtime")
    public String readtime;
    @SerializedName("updatetime")
    public String updatetime;
    @SerializedName("uname")
    public String uname;
    @SerializedName("uimage")
    public String uimage;
    @SerializedName("unread")
    public String unread;
    @SerializedName("lastmsg")
    public String lastmsg;

    public boolean isDelete;


    /**
     * A null or empty uid gives 0. Any other text is parsed as a decimal int, so non-numeric text
     * throws NumberFormatException.
     */
    public int getUid() {
        return TextUtils.isEmpty(uid) ? 0 : Integer.valueOf(uid);
    }
}
