package com.garderel.jplistensimple.rank.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of getWorksByUserId.jsp as read through RetrofitHttpService.getUserWorks.
 */
public class UserWorkRespose {
    @SerializedName("data")
    public List<SpeakRankWork> data;
}
