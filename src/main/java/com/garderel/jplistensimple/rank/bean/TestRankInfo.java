/*
 * Gson fills one test-ranking entry from JSON. getDescriptionInfo joins the name, total questions,
 * correct answers and rank into a two-line text and pairs it with the avatar URL.
 */
package com.garderel.jplistensimple.rank.bean;

import android.util.Pair;

import com.google.gson.annotations.SerializedName;

public class TestRankInfo implements IRankInfo {
    @SerializedName("sort")
    public int sort;

    @SerializedName("name")
    public String name = "";

    @SerializedName("ranking")
    public int ranking;

    @SerializedName("totalTest")
    public int testCount;

    @SerializedName("totalRight")
    public int rightCount;

    @SerializedName("uid")
    public int uid;

    @SerializedName("imgSrc")
    public String imgUrl = "";

    @Override
    public Pair<String, String> getDescriptionInfo() {
        // No accuracy ratio is derived: a user with 40 questions and 30 right simply shows both
        // counts.
        String description = "用户" + name
                + "测试情况：\n"
                + "总题数：" + testCount + " "
                + "正确数：" + rightCount + " "
                + "排名：" + ranking;
        return new Pair<>(description, imgUrl);
    }
}
