/*
 * Holds one banner slide as Gson reads it from JSON, plus a constructor that sets all six fields
 * in declaration order, for slides built in code. The price stays the server's string, and desc1
 * is the JSON key as it stands.
 */
package com.zaldenix.imooclib.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * A banner slide that recommends a course pack; id is the pack's id.
 */
public class SlideShowDataBean {
    @SerializedName("id")
    public int id;
    @SerializedName("price")
    public String price;
    @SerializedName("name")
    public String name;
    @SerializedName("pic")
    public String pic;
    @SerializedName("ownerid")
    public String ownerid;
    @SerializedName("desc1")
    public String desc1;

    public SlideShowDataBean(int id, String price, String name, String pic, String ownerid, String desc1) {
        this.id = id;
        this.price = price;
        this.name = name;
        this.pic = pic;
        this.ownerid = ownerid;
        this.desc1 = desc1;
    }
}
