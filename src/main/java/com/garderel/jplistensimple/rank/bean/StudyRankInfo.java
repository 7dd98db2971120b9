/*
 * Gson fills one listening-study ranking entry from JSON. getDescriptionInfo joins the name, total
 * words, total essays and rank into a two-line text and pairs it with the avatar URL.
 */
package com.garderel.jplistensimple.rank.bean;

import android.util.Pair;

import com.google.gson.annotations.SerializedName;

public class StudyRankInfo implements IRankInfo {
    @SerializedName("sort")
    public int sort;

    @SerializedName("name")
    public String name = "";

    @SerializedName("totalWord")
    public int words;

    @SerializedName("totalEssay")
    public int essay;

    @SerializedName("totalTime")
    public int time;

    @SerializedName("ranking")
    public int ranking;

    @SerializedName("imgSrc")
    public String imgUrl = "";

    @SerializedName("uid")
    public int uid;

    @Override
    public Pair<String, String> getDescriptionInfo() {
        // totalTime, sort and uid are parsed but left out of the text; imgUrl stays empty when
        // imgSrc is absent from the JSON.
        String description = "用户" + name
                + "听力情况：\n"
                + "单词数：" + words + " "
                + "文章数：" + essay + " "
                + "排名：" + ranking;
        return new Pair<>(description, imgUrl);
    }
}
