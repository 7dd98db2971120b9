/*
 * Holds a course pack from the catalogue as Gson maps it, with a getter and setter for each field.
 * Prices stay the strings the server sends, while id, classNum and viewCount are read as ints. The
 * JSON keys differ from the field names for ownerId ("ownerid") and realPrice ("realprice").
 */
package com.zaldenix.imooclib.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * A course pack as listed in the catalogue: prices in 爱语币 (realPrice is the price before the
 * discount), the number of lessons and how often it was viewed. ownerId is its category.
 */
public class CoursePackDataBean {
    /**
     * Public unlike the other fields, so callers can read or set it directly as well as through
     * getId and setId.
     */
    @SerializedName("id")
    public int id;
    /**
     * Kept as text; a caller that needs a number must parse it.
     */
    @SerializedName("price")
    private String price;
    @SerializedName("desc")
    private String desc;
    @SerializedName("name")
    private String name;
    @SerializedName("ownerid")
    private String ownerId;
    @SerializedName("pic")
    private String pic;
    @SerializedName("classNum")
    private int classNum;
    @SerializedName("realprice")
    private String realPrice;
    @SerializedName("viewCount")
    private int viewCount;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getClassNum() {
        return classNum;
    }

    public void setClassNum(int classNum) {
        this.classNum = classNum;
    }

    public String getRealPrice() {
        return realPrice;
    }

    public void setRealPrice(String realPrice) {
        this.realPrice = realPrice;
    }

    public int getViewCount() {
        return viewCount;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }
}
