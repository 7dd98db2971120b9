package com.zaldenix.imooclib.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * A course category. Its id is the owner id of the packs in it; desc names its slides.
 */
public class CourseTypeDataBean {
    @SerializedName("id")
    public int id;
    @SerializedName("desc")
    public String desc;
    @SerializedName("condition")
    public String condition;
    @SerializedName("name")
    public String name;
    @SerializedName("type")
    public int type;
    @SerializedName("destination")
    public String destination;
}
