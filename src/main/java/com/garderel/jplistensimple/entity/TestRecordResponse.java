package com.garderel.jplistensimple.entity;

import java.util.List;

/**
 * Answer of getTestRecord: the user's stored exam answers. result is "1" when data follows.
 */
public class TestRecordResponse {
    private String result;
    private List<DataBean> data;

    public String getResult() {
        return result;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One stored answer, named as uploaded in TestRequest. LessonId is the title number, TestTime
     * "yyyy-MM-dd HH:mm:ss".
     */
    public static class DataBean {
        private String AppName;
        private String LessonId;
        private String TestTime;
        private String RightAnswer;
        private String UserAnswer;

        public String getAppName() {
            return AppName;
        }

        public String getLessonId() {
            return LessonId;
        }

        public String getTestTime() {
            return TestTime;
        }

        public String getRightAnswer() {
            return RightAnswer;
        }

        public String getUserAnswer() {
            return UserAnswer;
        }
    }
}
