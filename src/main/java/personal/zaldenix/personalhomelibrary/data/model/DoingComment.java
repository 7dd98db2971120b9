package personal.zaldenix.personalhomelibrary.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * One comment under a picture or article feed (CnApi protocol 99002). uid holds the comment's id.
 */
public class DoingComment {
    @SerializedName("id")
    public String uid;
    @SerializedName("authorid")
    public String authorId;
    @SerializedName("author")
    public String author;
    @SerializedName("message")
    public String message;
    @SerializedName("dateline")
    public String dateline;
    @SerializedName("vip")
    public String vip;

    /**
     * The commenting user's id.
     */
    public int getUId() {
        return Integer.parseInt(authorId);
    }
}
