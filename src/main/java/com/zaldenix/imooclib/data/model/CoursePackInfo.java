package com.zaldenix.imooclib.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Everything the detail screen shows of one course pack: its description, its teacher and its
 * lessons in groups.
 */
public class CoursePackInfo {
    @SerializedName("description")
    public Description description;
    @SerializedName("teacher")
    public Teacher teacher;
    @SerializedName("courseGroups")
    public List<CourseGroup> courseGroups;

    /**
     * Whether the pack comes with courseware to download as a PDF.
     */
    public boolean hasPDF() {
        return description.pdf;
    }

    public static class Description {
        @SerializedName("id")
        public int id;
        @SerializedName("name")
        public String name;
        @SerializedName("desc")
        public String desc;
        /**
         * who the pack is for
         */
        @SerializedName("suit")
        public String suit;
        /**
         * 爱语币, a whole number
         */
        @SerializedName("price")
        public String price;
        @SerializedName("ownerid")
        public String ownerId;
        @SerializedName("viewCount")
        public int viewCount;
        /**
         * QQ number of the pack's support
         */
        @SerializedName("qq")
        public String qq;
        @SerializedName("pdf")
        public boolean pdf;
    }

    public static class Teacher {
        @SerializedName("name")
        public String name;
        @SerializedName("desc")
        public String desc;
        @SerializedName("img")
        public String img;
    }

    public static class CourseGroup {
        @SerializedName("id")
        public int id;
        @SerializedName("name")
        public String name;
        @SerializedName("courses")
        public List<Course> courses;
    }
}
