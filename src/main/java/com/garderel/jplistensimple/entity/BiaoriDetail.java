package com.garderel.jplistensimple.entity;

import java.util.List;

/**
 * Answer of getLessonDetail (getSentence of a lesson): the lesson's sentences.
 */
public class BiaoriDetail {
    private List<LessonDetailBean> data;

    public List<LessonDetailBean> getData() {
        return data;
    }
}
