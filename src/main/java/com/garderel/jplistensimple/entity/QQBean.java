package com.garderel.jplistensimple.entity;

/**
 * Answer of getQQGroup. No caller reads it yet, so it declares no fields.
 */
public class QQBean {
}
