package com.zaldenix.headlinelibrary.data.model;

/**
 * 发表说说的结果: message "OK" when posted.
 */
public class IyuCircleBean {
    private String result;
    private String message;

    public String getMessage() {
        return message;
    }
}
