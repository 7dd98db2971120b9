/*
 * Supplies share content for one published recording through the Shareable interface. It builds a
 * page link from the record id, an audio link from the stored path and a title that carries the
 * score.
 */
package com.garderel.jplistensimple.entity;

import com.garderel.jplistensimple.Interface.Shareable;
import com.garderel.jplistensimple.manager.AccountManager;

public class ShareInfo implements Shareable {
    private String publishRecordId;
    private int shuoshuoType;
    private String url;
    private String score;

    /**
     * Starts as an empty string, so getShareImageUrl returns "" rather than null until setPicUrl
     * is called.
     */
    private String mPicUrl = "";

    public void setPicUrl(String url) {
        mPicUrl = url;
    }

    public ShareInfo(String id, String url, String score) {
        this.publishRecordId = id;
        this.score = score;
        this.url = url;
        // Every instance gets shuoshuoType 2, and nothing in this class changes or reads it
        // afterwards.
        this.shuoshuoType = 2;
    }

    @Override
    public String getShareUrl() {
        return "http://voa.langapp.example/voa/play.jsp?id=" + publishRecordId + "&appid=YOUR_APP_ID&apptype=biaori";
    }

    @Override
    public String getShareTitle() {
        String id = "";
        // The bracketed user name is added only when a user is logged in. For example, user name
        // abc and score "85" give "[abc]" followed by the fixed sentence and "85分"; when logged
        // out, the title begins with the sentence.
        if (AccountManager.newInstance().isLogin()) {
            id = "[" + AccountManager.newInstance().getUserName() + "]";
        }
        return id + "在AI英语语音评测中获得了" + score + "分";
    }

    @Override
    public String getShareShortText() {
        return "";
    }

    @Override
    public String getShareLongText() {
        return "";
    }

    @Override
    public String getShareImageUrl() {
        return mPicUrl;
    }

    @Override
    public String getShareAudioUrl() {
        return "http://voa.langapp.example/voa/" + url;
    }
}
