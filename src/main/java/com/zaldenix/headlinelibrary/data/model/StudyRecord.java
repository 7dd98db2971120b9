package com.zaldenix.headlinelibrary.data.model;

import java.util.HashMap;
import java.util.Map;

/**
 * 学习记录: the reading of one article, from start to end, as the study-record service takes it.
 */
public class StudyRecord {
    public int uid;
    public String lessonId;
    public String lesson;
    public String startTime;
    public String endTime;
    public String endFlag;
    public String testMode;
    public int wordCount;

    /** The record's query fields. */
    public Map<String, String> getStuff() {
        Map<String, String> stuff = new HashMap<>();
        stuff.put("uid", String.valueOf(uid));
        stuff.put("BeginTime", startTime);
        stuff.put("EndTime", endTime);
        stuff.put("Lesson", lesson);
        stuff.put("LessonId", lessonId);
        stuff.put("EndFlg", endFlag);
        stuff.put("TestMode", testMode);
        stuff.put("TestWords", String.valueOf(wordCount));
        return stuff;
    }
}
