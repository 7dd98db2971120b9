package com.garderel.jplistensimple.entity;

import com.google.gson.Gson;

/**
 * Answer of the login request (protocol 11001). result is "101" on success, "102" for an unknown
 * user and "103" for a wrong password. The whole object is kept as JSON under "userInfoJson" and
 * read back with Gson, so {@link #toString()} gives that JSON.
 */
public class LoginResponse {
    private String result;
    private int uid;
    private String username;
    private String imgSrc;
    private String email;
    private String mobile;
    private String vipStatus;
    /**
     * Seconds since the epoch, as text.
     */
    private String expireTime;
    /**
     * 爱语币 balance, as text.
     */
    private String amount;
    private int credits;
    private int jiFen;
    private String money;

    public String getResult() {
        return result;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getImgSrc() {
        return imgSrc;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public String getVipStatus() {
        return vipStatus;
    }

    public void setVipStatus(String vipStatus) {
        this.vipStatus = vipStatus;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public String getAmount() {
        return amount;
    }

    public int getCredits() {
        return credits;
    }

    public int getJiFen() {
        return jiFen;
    }

    public void setJiFen(int jiFen) {
        this.jiFen = jiFen;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
