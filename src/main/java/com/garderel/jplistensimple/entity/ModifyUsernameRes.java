package com.garderel.jplistensimple.entity;

/**
 * Answer of modifyUsername. result is "1" when the account took the new name; message tells why
 * not.
 */
public class ModifyUsernameRes {
    private String result;
    private String message;

    public String getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }
}
