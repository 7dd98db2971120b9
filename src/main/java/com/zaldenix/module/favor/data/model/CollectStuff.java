/*
 * Plain data holder that Gson fills from one collected entry in a JSON reply; each field takes the
 * value of the key named in its annotation, and keys that are absent leave the field at null or
 * zero.
 */
package com.zaldenix.module.favor.data.model;

import com.google.gson.annotations.SerializedName;

public class CollectStuff {
    @SerializedName("Id")
    public String id;
    @SerializedName("SentenceId")
    public String sentenceId;

    @SerializedName("Type")
    public String type;
    @SerializedName("Title")
    public String title;
    @SerializedName("Title_cn")
    public String titleCn;
    @SerializedName("Sentence")
    public String sentence;
    /**
     * Unlike its neighbours this field is an int, so Gson expects a JSON number under this key.
     */
    @SerializedName("SentenceFlg")
    public int sentenceFlag;
    @SerializedName("Category")
    public String category;
    @SerializedName("CategoryName")
    public String categoryName;
    @SerializedName("Pic")
    public String pic;
    @SerializedName("CreateTime")
    public String createTime;
    @SerializedName("ReadCount")
    public String readCount;

    /**
     * Gson matches keys case-sensitively, so this lowercase key must arrive exactly as written.
     */
    @SerializedName("series")
    public String series;


    @SerializedName("DescCn")
    public String descCn;
    @SerializedName("Sound")
    public String sound;
    @SerializedName("Flag")
    public String flag;
    @SerializedName("CollectDate")
    public String collectDate;
}
