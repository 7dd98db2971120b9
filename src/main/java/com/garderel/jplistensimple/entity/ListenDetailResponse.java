package com.garderel.jplistensimple.entity;

import java.util.List;

/**
 * Answer of getStudyRecord: the user's listening records. result is "1" when data follows, "0"
 * when there are none.
 */
public class ListenDetailResponse {
    private String result;
    private List<DataBean> data;

    public String getResult() {
        return result;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One listening record, named as uploaded by updateStudyRecordNew.jsp. Lesson is the app
     * ("biaori"), LessonId the title or lesson id, TestWords the listening progress (0 to 360),
     * EndTime "yyyy-MM-dd HH:mm:ss".
     */
    public static class DataBean {
        private String Lesson;
        private String LessonId;
        private String EndTime;
        private String TestWords;

        public String getLesson() {
            return Lesson;
        }

        public String getLessonId() {
            return LessonId;
        }

        public String getEndTime() {
            return EndTime;
        }

        public String getTestWords() {
            return TestWords;
        }
    }
}
