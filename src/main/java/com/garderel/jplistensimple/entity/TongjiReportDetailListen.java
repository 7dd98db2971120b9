/*
 * Has no setters, so its fields can only be filled by reflection, such as a JSON parser matching
 * the field names. The capitalised names have to equal the keys exactly, and every value stays
 * text.
 */
package com.garderel.jplistensimple.entity;

/**
 * One listening record of getStudyRecordByTestMode.jsp, named as uploaded by
 * updateStudyRecordNew.jsp.
 */
public class TongjiReportDetailListen {
    /**
     * 所属应用，如 biaori
     */
    private String Lesson;

    private String LessonId;

    private String BeginTime;

    private String EndTime;

    /**
     * 听力进度
     */
    private String TestWords;

    public String getLesson() {
        return Lesson;
    }

    public String getLessonId() {
        return LessonId;
    }

    public String getBeginTime() {
        return BeginTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    /**
     * Text, so any arithmetic on the progress needs parsing first, and parsing fails on null.
     */
    public String getTestWords() {
        return TestWords;
    }
}
