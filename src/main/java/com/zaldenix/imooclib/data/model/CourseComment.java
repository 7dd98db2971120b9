package com.zaldenix.imooclib.data.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

/**
 * A user's comment on a course pack with the mark given, 0 to 10.
 */
public class CourseComment {
    @SerializedName("id")
    public int id;
    @SerializedName("Userid")
    public String userId;
    @SerializedName("UserName")
    public String userName;
    @SerializedName("ShuoShuo")
    public String shuoshuo;
    @SerializedName("star")
    public int star;
    @SerializedName("CreateDate")
    public String createDate;

    /**
     * The name, or the user id for a user without one.
     */
    public String getUsername() {
        return TextUtils.isEmpty(userName) ? userId : userName;
    }
}
