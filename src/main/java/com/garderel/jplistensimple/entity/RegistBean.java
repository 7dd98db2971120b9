package com.garderel.jplistensimple.entity;

import com.google.gson.Gson;

/**
 * Answer of a registration. result is "111" on success; "112" means the name is taken, "113" (by
 * email) and "115" (by phone) other failures, told in message. On success the object is saved as
 * "userInfoJson", which AccountManager reads back as a LoginResponse, so {@link #toString()} gives
 * JSON and the new account's uid and username travel with it.
 */
public class RegistBean {
    private String result;
    private String message;
    private int uid;
    private String username;

    public String getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
