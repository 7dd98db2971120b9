package com.zaldenix.headlinelibrary.data.model;

/**
 * 翻译结果: result "1" with the translated sentence.
 */
public class TranslateBean {
    private String result;
    private String sen;

    public String getResult() {
        return result;
    }

    public String getSen() {
        return sen;
    }
}
