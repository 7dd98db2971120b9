package com.garderel.jplistensimple.entity;

/**
 * Answer of signEveryDay. No caller reads it yet, so it declares no fields.
 */
public class StudyTimeBeanNew {
}
