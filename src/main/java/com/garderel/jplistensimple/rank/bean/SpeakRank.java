package com.garderel.jplistensimple.rank.bean;

import android.util.Pair;

import com.google.gson.annotations.SerializedName;

/**
 * Speaking-rank row: count evaluated sentences with a total score of score. name defaults to
 * empty, so a missing name never prints as "null" in the description.
 */
public class SpeakRank implements IRankInfo {
    @SerializedName("uid")
    public int uid;

    @SerializedName("name")
    public String name = "";

    @SerializedName("imgSrc")
    public String imgSrc;

    @SerializedName("vip")
    public String vip;

    @SerializedName("count")
    public int count;

    @SerializedName("scores")
    public int score;

    @SerializedName("ranking")
    public int ranking;

    /**
     * Total score divided by the sentence count, in whole points; 0 when nothing was evaluated.
     */
    public int getAverageScore() {
        return count == 0 ? 0 : score / count;
    }

    @Override
    public Pair<String, String> getDescriptionInfo() {
        String description = "用户" + name
                + "评测情况：\n"
                + "句子数：" + count + " "
                + "平均分：" + getAverageScore() + " "
                + "排名：" + ranking;
        return new Pair<>(description, imgSrc);
    }
}
