package com.garderel.jplistensimple.entity;

/**
 * Answer of the URL-only getLessonVersion. No caller reads it yet, so it declares no fields.
 */
public class BiaoriVersion {
}
