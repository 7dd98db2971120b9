package com.garderel.jplistensimple.entity;

/**
 * Answer of getLessonDetail. No caller reads it yet, so it declares no fields.
 */
public class BiaoriDetail {
}
