/*
 * Holds public fields set by the caller; the Shareable getters build the share link, title, texts
 * and audio address from them. A null titleCn or description becomes an empty string. imgUrl is
 * returned as it is, even when null. A null username or title turns into the text "null" through
 * concatenation.
 */
package com.garderel.jplistensimple.entity;

import com.garderel.jplistensimple.Interface.Shareable;

/**
 * A merged recording published to the ranking (id is its work id, path its audio under /voa/),
 * shared through ShareDialog.
 */
public class MergeAudioResponse implements Shareable {
    public int id;
    public String path;
    public int credit;
    public int voaId;
    public String username;
    public String title;
    public String titleCn;
    public String description;
    public String imgUrl;

    @Override
    public String getShareUrl() {
        // id is appended as a number, e.g. id 123 gives "...play.jsp?id=123&appid=...". An unset
        // id reads as 0.
        return "http://voa.voicelab.example/voa/play.jsp?id=" + id + "&appid=YOUR_APP_ID&apptype=biaori&shuoshuotype=4";
    }

    @Override
    public String getShareTitle() {
        // E.g. username "u1" and title "第1课" give "[u1]的《第1课》评测合成".
        return "[" + username + "]" + "的《" + title + "》评测合成";
    }

    @Override
    public String getShareShortText() {
        return titleCn == null ? "" : titleCn;
    }

    @Override
    public String getShareLongText() {
        return description == null ? "" : description;
    }

    @Override
    public String getShareImageUrl() {
        return imgUrl;
    }

    @Override
    public String getShareAudioUrl() {
        // path is appended straight after "/voa/", so a path that starts with "/" yields a double
        // slash.
        return "http://voa.voicelab.example/voa/" + path;
    }
}
