package com.zaldenix.headlinelibrary.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * 广告配置: the ad the ad service answers for a place, its kind and its picture.
 */
public class ComplexAdInfo {
    @SerializedName("type")
    public String type;
    @SerializedName("startuppic")
    public String picUrl;
}
