package com.garderel.jplistensimple.entity;

/**
 * Answer of updateScore.jsp for a shared word card. result "200" means it paid: money this time
 * and totalcredit in all, both in fen; "203" means the daily limit was reached.
 */
public class SignBean {
    private String result;
    private String money;
    private String totalcredit;

    public String getResult() {
        return result;
    }

    public String getMoney() {
        return money;
    }

    public String getTotalcredit() {
        return totalcredit;
    }
}
