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

    /**
     * 课程（评测所属的书）、课文 id、句子序号和评测时间
     */
    private String newstype;
    private String newsid;
    private int idindex;
    private String updatetime;

    public int getId() {
        return id;
    }

    public String getSentence() {
        return sentence;
    }

    public String getScore() {
        return score;
    }

    public String getNewstype() {
        return newstype;
    }

    public String getNewsid() {
        return newsid;
    }

    public int getIdindex() {
        return idindex;
    }

    public String getUpdatetime() {
        return updatetime;
    }
}
