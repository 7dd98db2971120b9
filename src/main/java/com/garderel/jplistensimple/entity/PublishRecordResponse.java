/*
 * Plain holder for the reply to a publish request; all four public fields are Strings, including
 * the result code and the added score.
 */
package com.garderel.jplistensimple.entity;

public class PublishRecordResponse {
    public String Message;
    public String ResultCode;
    /**
     * 说说ID
     */
    public String ShuoshuoId;

    /**
     * 增加的积分
     */
    public String AddScore;
}
