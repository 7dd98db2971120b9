package com.zaldenix.headlinelibrary.data.model;

import com.google.gson.JsonElement;

import java.util.List;

/**
 * 评论: one comment of an article. backList holds the replies when there are any (a JSON array),
 * parsed into replies; the flags keep the row's state in the list (replies expanded, translated,
 * upvoted by this user).
 */
public class Comment {
    public String id;
    public String Userid;
    public String UserName;
    public String ImgSrc;
    public String ShuoShuo;
    public String CreateDate;
    public String vip = "0";
    public int agreeCount;
    public JsonElement backList;

    public transient List<ReplyComment> replies;
    public transient boolean isshowmore;
    public transient boolean isTrans;
    public transient boolean isselectzan;

    public boolean hasReply() {
        return replies != null && replies.size() > 0;
    }

    /** The name, or the user id when there is none. */
    public String getUsername() {
        return UserName == null || UserName.isEmpty() ? Userid : UserName;
    }
}
