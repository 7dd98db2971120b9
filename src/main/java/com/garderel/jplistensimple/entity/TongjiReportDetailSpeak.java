package com.garderel.jplistensimple.entity;

/**
 * One evaluated sentence of getDetailInfo.jsp. id orders the records; the next page starts after
 * the last id received.
 */
public class TongjiReportDetailSpeak {
    private int id;

    /**
     * 评测的句子
     */
    private String sentence;

    /**
     * 分数
     */
    private String score;

    public int getId() {
        return id;
    }

    public String getSentence() {
        return sentence;
    }

    public String getScore() {
        return score;
    }
}
