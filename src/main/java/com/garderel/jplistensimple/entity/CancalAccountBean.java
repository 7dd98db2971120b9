package com.garderel.jplistensimple.entity;

/**
 * Answer of cancalAccount (protocol 11005). result is "1" when the account was deleted; message
 * tells why not.
 */
public class CancalAccountBean {
    private String result;
    private String message;

    public String getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }
}
