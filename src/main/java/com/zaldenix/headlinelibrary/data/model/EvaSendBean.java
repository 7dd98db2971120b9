package com.zaldenix.headlinelibrary.data.model;

/**
 * 发布评测的结果: "501" when published, with the id of the published recording and the credits
 * it earned.
 */
public class EvaSendBean {
    private String ResultCode;
    private String Message;
    private int ShuoshuoId;
    private int AddScore;

    public String getResultCode() {
        return ResultCode;
    }

    public int getShuoshuoId() {
        return ShuoshuoId;
    }

    public int getAddScore() {
        return AddScore;
    }
}
