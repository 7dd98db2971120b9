/*
 * Plain holder for a user-info reply whose public fields are all Strings.
 */
package com.garderel.jplistensimple.entity;

import com.google.gson.annotations.SerializedName;

public class UserInfoResponse {

    public String position;
    public String username;
    public String vipStatus;
    public String expireTime;
    public String middle_url;
    public String result;

    /**
     * Gson fills iyubi from the JSON key amount and jifen from the key credits; every other field
     * is matched by its own name.
     */
    @SerializedName("amount")
    public String iyubi;
    @SerializedName("credits")
    public String jifen;
    public String message;
}
