package com.garderel.jplistensimple.statistics.bean;

/**
 * Answer of getPassHomePage.jsp with chooseType=home (word challenge statistics). result is "200"
 * when set: words answered, the user's rank and the share answered right.
 */
public class TongjiWordRes {
    private String result;
    private String total;
    private String rankNum;
    private String precision;

    public String getResult() {
        return result;
    }

    public String getTotal() {
        return total;
    }

    public String getRankNum() {
        return rankNum;
    }

    public String getPrecision() {
        return precision;
    }
}
