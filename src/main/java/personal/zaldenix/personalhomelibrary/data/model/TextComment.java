/*
 * Holds one text comment mapped by Gson, with its numeric values kept as strings. The getters and
 * vote counters parse those strings on each call. The "0" defaults keep a freshly built instance
 * parseable.
 */
package personal.zaldenix.personalhomelibrary.data.model;

import com.google.gson.annotations.SerializedName;

public class TextComment {
    @SerializedName("id")
    public String id = "";
    @SerializedName("ImgSrc")
    public String imgsrc = "";
    @SerializedName("Userid")
    public String userid = "0";
    @SerializedName("UserName")
    public String username = "";
    @SerializedName("agreeCount")
    public String agreeCount = "0";
    @SerializedName("againstCount")
    public String againstCount = "0";
    @SerializedName("ShuoShuo")
    public String shuoshuo = "";
    @SerializedName("ShuoShuoType")
    public String shuoshuoType = "0";
    @SerializedName("CreateDate")
    public String createdate = "";
    @SerializedName("vip")
    public String vip = "";
    @SerializedName("star")
    public int star = 0;
    @SerializedName("TopicId")
    public int topicId = 0;
    @SerializedName("Title")
    public String title = "";


    /**
     * is Chinese or not.
     */
    public boolean isChinese;
    /**
     * for chinese translate.
     */
    public String senChinese;

    /**
     * Parses the count, adds one and stores the text back, so "4" becomes "5". Non-numeric text
     * throws NumberFormatException before the field changes.
     */
    public void increaseUpVoteCount() {
        int votesNum = Integer.parseInt(agreeCount);
        votesNum += 1;
        agreeCount = String.valueOf(votesNum);
    }

    public void increaseDownVoteCount() {
        int votesNum = Integer.parseInt(againstCount);
        votesNum += 1;
        againstCount = String.valueOf(votesNum);
    }

    public String getShuoShuoContent() {
        return shuoshuo;
    }

    public String getUsername() {
        return username;
    }

    /**
     * Like the other int getters, this parses on every call. It throws NumberFormatException for
     * text that is not a whole number, such as an empty string.
     */
    public int getUserId() {
        return Integer.parseInt(userid);
    }

    public int getShuoShuoType() {
        return Integer.parseInt(shuoshuoType);
    }

    public int getUpvoteCount() {
        return Integer.parseInt(agreeCount);
    }

    public int getDownvoteCount() {
        return Integer.parseInt(againstCount);
    }

}
