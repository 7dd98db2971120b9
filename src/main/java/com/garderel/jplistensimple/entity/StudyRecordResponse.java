package com.garderel.jplistensimple.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of updateStudyRecordNew.jsp. result is "1" when the record was stored; jifen holds the
 * credits it earned, as text.
 */
public class StudyRecordResponse {
    private String result;
    @SerializedName("jiFen")
    private String jifen;

    public String getResult() {
        return result;
    }

    public String getJifen() {
        return jifen;
    }
}
