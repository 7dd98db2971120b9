package com.garderel.jplistensimple.rank.bean;

import android.support.annotation.NonNull;

import com.garderel.jplistensimple.Interface;
import com.google.gson.annotations.SerializedName;

/**
 * One published recording of a user (getWorksByUserId.jsp). voaId and idindex name the lesson and
 * sentence read; shuoshuoType 4 is a merged whole-lesson recording. userid, username, imgsrc and
 * readText are not sent: the screen fills them in, like isAudioCommentPlaying.
 */
public class SpeakRankWork implements Comparable<SpeakRankWork>, Interface.Shareable {
    private static final String AUDIO_BASE = "http://api.example/voa/";

    @SerializedName("id")
    public int id;

    @SerializedName("TopicId")
    public int voaId;

    @SerializedName("IdIndex")
    public int idindex;

    @SerializedName("ShuoShuoType")
    public int shuoshuoType;

    @SerializedName("ShuoShuo")
    public String shuoShuo;

    @SerializedName("score")
    public String score;

    @SerializedName("CreateDate")
    public String createdate;

    @SerializedName("agreeCount")
    public int agreeCount;

    @SerializedName("againstCount")
    public int againstCount;

    public int userid;
    public String username;
    public String imgsrc;
    public String readText;
    public boolean isAudioCommentPlaying;

    /**
     * ShuoShuo is the recording's path on the voa server.
     */
    public String getShuoShuoUrl() {
        return AUDIO_BASE + shuoShuo;
    }

    public String getUpvoteCount() {
        return String.valueOf(agreeCount);
    }

    public String getDownvoteCount() {
        return String.valueOf(againstCount);
    }

    public String getScore() {
        return score;
    }

    /**
     * Newest first. CreateDate is "yyyy-MM-dd HH:mm:ss", so text order is time order.
     */
    @Override
    public int compareTo(@NonNull SpeakRankWork o) {
        return o.createdate.compareTo(createdate);
    }

    @Override
    public String getShareUrl() {
        return "http://voa.voicelab.example/voa/play.jsp?id=" + id + "&appid=YOUR_APP_ID&apptype=biaori&shuoshuotype=" + shuoshuoType;
    }

    @Override
    public String getShareTitle() {
        return "[" + username + "]的评测作品";
    }

    @Override
    public String getShareShortText() {
        return readText == null ? "" : readText;
    }

    @Override
    public String getShareLongText() {
        return "得分：" + score + (readText == null ? "" : "\n" + readText);
    }

    @Override
    public String getShareImageUrl() {
        return imgsrc;
    }

    @Override
    public String getShareAudioUrl() {
        return getShuoShuoUrl();
    }
}
