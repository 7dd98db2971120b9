package com.garderel.jplistensimple.entity;

/**
 * Answer of the phone number check before registering. result is "1" when the number is still
 * free.
 */
public class VertifyPhoneNumRes {
    private String result;

    public String getResult() {
        return result;
    }
}
