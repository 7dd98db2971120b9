package com.garderel.jplistensimple.entity;

/**
 * Answer of updateScore.jsp after a share. result is "200" when credits were added: addcredit
 * this time, totalcredit in all.
 */
public class CreditResult {
    private String result;
    private String addcredit;
    private String totalcredit;

    public String getResult() {
        return result;
    }

    public String getAddcredit() {
        return addcredit;
    }

    public String getTotalcredit() {
        return totalcredit;
    }
}
