package com.garderel.jplistensimple.entity;

import java.util.List;

/**
 * Answer of getLesson: the lessons of one book with their versions and sentence and word counts.
 */
public class LessonVersionRes {
    private List<LessonBean> data;

    public List<LessonBean> getData() {
        return data;
    }
}
