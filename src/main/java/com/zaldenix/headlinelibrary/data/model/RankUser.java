/*
 * One ranking row as Gson parses it; every field is a string, the score, sentence count and place
 * included.
 */
package com.zaldenix.headlinelibrary.data.model;

/**
 * 排行中的一位用户: place, name, avatar, number of sentences and total score.
 */
public class RankUser {
    /**
     * These defaults stay when the response leaves a field out, so the getters give "" or "0"
     * instead of null in that case.
     */
    private String uid = "";
    private String name = "";
    private String imgSrc = "";
    private String scores = "0";
    private String count = "0";
    private String ranking = "";

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getImgSrc() {
        return imgSrc;
    }

    public String getScores() {
        return scores;
    }

    public String getCount() {
        return count;
    }

    public String getRanking() {
        return ranking;
    }
}
