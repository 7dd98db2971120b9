package com.garderel.jplistensimple.entity;

/**
 * One answered word in an ExamRecordPost. LessonId is the word's id, TestId its idindex;
 * AnswerResut is 1 right, 0 wrong.
 */
public class TestRecord {
    public String uid;
    public int LessonId;
    public int TestId;
    public int TitleNum;
    public String TestMode;
    public String Category;
    public String UserAnswer;
    public String RightAnswer;
    public int AnswerResut;
    public String BeginTime;
    public String TestTime;
    public int IsUpload;
}
