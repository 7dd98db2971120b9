/*
 * Holds the upload's values, filled one setter at a time, and has no getters. Its field names
 * therefore become the JSON keys, and renaming a field changes what the server receives. Lists are
 * kept by reference, so changes to them after setting still show up when the body is serialized.
 */
package com.garderel.jplistensimple.entity;

import java.util.List;

/**
 * JSON body of updateExamRecord.jsp: the word challenge answers of one level (testList) and the
 * per-category scores (scoreList). mode 2 is the challenge mode.
 */
public class ExamRecordPost {
    private String appId;
    private String uid;
    private String lesson;
    private String sign;
    private String format;
    /**
     * The capital D is part of the key "DeviceId"; the setter's name does not affect it.
     */
    private String DeviceId;
    /**
     * Starts as 0 unless set, so the mode has to be set explicitly.
     */
    private int mode;
    private List<TestRecord> testList;
    private List<Score> scoreList;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setLesson(String lesson) {
        this.lesson = lesson;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setDeviceId(String deviceId) {
        this.DeviceId = deviceId;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setTestList(List<TestRecord> testList) {
        this.testList = testList;
    }

    public void setScoreList(List<Score> scoreList) {
        this.scoreList = scoreList;
    }
}
