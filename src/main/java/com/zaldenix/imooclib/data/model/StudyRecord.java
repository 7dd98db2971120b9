package com.zaldenix.imooclib.data.model;

import java.util.HashMap;
import java.util.Map;

/**
 * One stretch of study of a lesson, from start to pause or end, as uploaded to the study record
 * service. Times are "yyyy-MM-dd HH:mm:ss"; endFlag is "1" when the lesson was played to its end.
 */
public class StudyRecord {
    public int uid;
    public String startTime;
    public String endTime;
    public String lessonId;
    public String lesson;
    public String endFlag;
    public String testNumber;

    /**
     * The record as the request fields of the upload.
     */
    public Map<String, String> getStuff() {
        Map<String, String> stuff = new HashMap<>();
        stuff.put("uid", String.valueOf(uid));
        stuff.put("BeginTime", startTime);
        stuff.put("EndTime", endTime);
        stuff.put("LessonId", lessonId);
        stuff.put("Lesson", lesson);
        stuff.put("EndFlg", endFlag);
        stuff.put("TestNumber", testNumber);
        return stuff;
    }
}
