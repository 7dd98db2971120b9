package com.garderel.jplistensimple.statistics.bean;

/**
 * Answer of getHomePage.jsp (speaking statistics): sentences evaluated, the user's rank and
 * average score.
 */
public class TongjiSpeakRes {
    private String total;
    private String rankNum;
    private String avg;

    public String getTotal() {
        return total;
    }

    public String getRankNum() {
        return rankNum;
    }

    public String getAvg() {
        return avg;
    }
}
