package com.garderel.jplistensimple.entity;

/**
 * Answer of an exam or exercise record upload. result is 1 on success, jiFen the credits earned.
 */
public class ExamRecordResponse {
    public int result;
    public int jiFen;
}
