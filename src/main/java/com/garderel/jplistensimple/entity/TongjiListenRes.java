package com.garderel.jplistensimple.entity;

/**
 * Answer of getStudyRanking.jsp with mode=listening, read for the user's own totals: seconds
 * listened, words heard and the user's rank.
 */
public class TongjiListenRes {
    private int totalTime;
    private int totalWord;
    private int myranking;

    public int getTotalTime() {
        return totalTime;
    }

    public int getTotalWord() {
        return totalWord;
    }

    public int getMyranking() {
        return myranking;
    }
}
