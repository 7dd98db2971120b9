package com.garderel.jplistensimple.entity;

/**
 * Answer of signEveryDay (getMyTime.jsp): result "1" with the seconds studied on the day asked
 * for.
 */
public class StudyTimeBeanNew {
    private String result;
    private int totalTime;

    public String getResult() {
        return result;
    }

    public int getTotalTime() {
        return totalTime;
    }
}
