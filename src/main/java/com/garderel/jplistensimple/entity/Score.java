package com.garderel.jplistensimple.entity;

/**
 * One category's score in an ExamRecordPost; every value is text.
 */
public class Score {
    public String lessontype;
    public String category;
    public String Score;
    public String testCnt;
}
