package com.garderel.jplistensimple.entity;

import java.util.List;

/**
 * Answer of getSentence: the sentences of one lesson.
 */
public class LessonSenRes {
    private List<LessonDetailBean> data;

    public List<LessonDetailBean> getData() {
        return data;
    }
}
