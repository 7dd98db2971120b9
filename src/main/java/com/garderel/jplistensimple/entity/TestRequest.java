package com.garderel.jplistensimple.entity;

/**
 * One answered exam question in a TestRecordRequest. LessonId is the title number; AnswerResut is
 * 1 right, 0 wrong.
 */
public class TestRequest {
    public int uid;
    public int LessonId;
    public String AppName;
    public String UserAnswer;
    public String RightAnswer;
    public int AnswerResut;
    public String BeginTime;
    public String TestTime;
}
