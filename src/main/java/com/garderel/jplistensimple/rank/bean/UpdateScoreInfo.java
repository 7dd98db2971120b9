package com.garderel.jplistensimple.rank.bean;

/**
 * Outcome of a credit update: credits added, credits in all, and the days and money the server
 * reported with them.
 */
public class UpdateScoreInfo {
    public int creditChange;
    public int totalCredit;
    public int days;
    public int money;

    public UpdateScoreInfo(int creditChange, int totalCredit, int days, int money) {
        this.creditChange = creditChange;
        this.totalCredit = totalCredit;
        this.days = days;
        this.money = money;
    }
}
