package com.zaldenix.imooclib.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * One timed part of a lesson: from {@code seconds} on, the slide {@code imageName} shows and the
 * line {@code text} is read. titleId (the lesson) and packId are set by the client.
 */
public class MbText {
    @SerializedName("id")
    public int id;
    @SerializedName("imageName")
    public String imageName;
    @SerializedName("seconds")
    public int seconds;
    @SerializedName("answer")
    public int answer;
    @SerializedName("number")
    public int number;
    @SerializedName("type")
    public int type;
    @SerializedName("text")
    public String text;
    public int titleId;
    public int packId;
}
