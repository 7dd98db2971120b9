/*
 * Gson fills one reading-ranking entry from JSON. getDescriptionInfo joins the name, word count,
 * article count, WPM and rank into a two-line text and pairs it with the avatar URL.
 */
package com.garderel.jplistensimple.rank.bean;

import android.util.Pair;

import com.google.gson.annotations.SerializedName;

public class ReadRankInfo implements IRankInfo {
    @SerializedName("words")
    public int words;

    @SerializedName("cnt")
    public int count;

    @SerializedName("sort")
    public int sort;

    @SerializedName("wpm")
    public int wpm;

    @SerializedName("ranking")
    public int ranking;

    @SerializedName("name")
    public String name = "";

    @SerializedName("uid")
    public int userId;

    @SerializedName("imgSrc")
    public String imgUrl;

    @Override
    public Pair<String, String> getDescriptionInfo() {
        String description = "用户" + name
                + "阅读情况：\n"
                + "单词数：" + words + " "
                + "文章数：" + count + " "
                + "WPM:" + wpm + " "
                + "排名：" + ranking;
        // imgUrl has no default value, so the second element is null when the JSON lacks imgSrc.
        return new Pair<>(description, imgUrl);
    }
}
