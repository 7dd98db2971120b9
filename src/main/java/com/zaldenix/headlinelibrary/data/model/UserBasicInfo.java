package com.zaldenix.headlinelibrary.data.model;

/**
 * 用户账户信息: the account's credits and VIP state.
 */
public class UserBasicInfo {
    public int credits;
    public String vipStatus;

    public UserBasicInfo(int credits, String vipStatus) {
        this.credits = credits;
        this.vipStatus = vipStatus;
    }
}
