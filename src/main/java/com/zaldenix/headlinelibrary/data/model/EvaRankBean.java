package com.zaldenix.headlinelibrary.data.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 文章排行: one page of the ranking of an article and the asking user's own place in it.
 */
public class EvaRankBean {
    private int result;
    private String message;
    private int myid;
    private String myname;
    private String myimgSrc;
    private int myscores;
    private int mycount;
    private int myranking;
    private List<RankUser> data = new ArrayList<>();

    public int getMyid() {
        return myid;
    }

    public String getMyname() {
        return myname;
    }

    public String getMyimgSrc() {
        return myimgSrc;
    }

    public int getMyscores() {
        return myscores;
    }

    public int getMycount() {
        return mycount;
    }

    public int getMyranking() {
        return myranking;
    }

    public List<RankUser> getData() {
        return data;
    }
}
