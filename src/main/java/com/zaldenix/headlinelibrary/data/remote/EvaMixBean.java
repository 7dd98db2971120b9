package com.zaldenix.headlinelibrary.data.remote;

/**
 * 合成的结果: result "1" with the merged recording's path.
 */
public class EvaMixBean {
    private String result;
    private String URL;

    public String getResult() {
        return result;
    }

    public String getURL() {
        return URL;
    }
}
