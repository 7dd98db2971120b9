package com.zaldenix.headlinelibrary.data.model;

/**
 * 点赞结果: "001" when done, with the article's like count after it.
 */
public class GiveFiveInfo {
    private String ResultCode;
    private String Message;
    private String total;

    public String getResultCode() {
        return ResultCode;
    }

    public String getTotal() {
        return total;
    }
}
