/*
 * One reply, mapped from the JSON keys named in the annotations.
 */
package com.zaldenix.headlinelibrary.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * 回复: one reply to a comment.
 */
public class ReplyComment {
    @SerializedName("Userid")
    public String userid;
    @SerializedName("UserName")
    public String userName;
    @SerializedName("ShuoShuo")
    public String shuoShuo;
    @SerializedName("CreateDate")
    public String createDate;

    /**
     * A null or empty name gives the id, e.g. name "" with id "42" shows "42".
     */
    public String getUsername() {
        return userName == null || userName.isEmpty() ? userid : userName;
    }
}
