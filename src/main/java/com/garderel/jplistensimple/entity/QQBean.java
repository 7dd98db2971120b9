package com.garderel.jplistensimple.entity;

/**
 * Answer of getQQGroup: the app's QQ group number and the key QQ joins it with.
 */
public class QQBean {
    private String qq;
    private String key;

    public String getQq() {
        return qq;
    }

    public String getKey() {
        return key;
    }
}
