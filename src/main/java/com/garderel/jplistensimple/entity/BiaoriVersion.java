package com.garderel.jplistensimple.entity;

import java.util.List;

/**
 * Answer of the URL-only getLessonVersion (getLesson of a book): its lessons with their versions.
 */
public class BiaoriVersion {
    private List<LessonBean> data;

    public List<LessonBean> getData() {
        return data;
    }
}
