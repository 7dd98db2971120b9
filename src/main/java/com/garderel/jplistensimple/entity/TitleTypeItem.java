/*
 * Mutable holder that groups one exam pack's titles under one part type; HomeQuestionAdapter shows
 * typeName and hands the whole item to its listener.
 */
package com.garderel.jplistensimple.entity;

import java.util.List;

/**
 * One question type of an exam pack (part type 306-310) with its name and titles.
 */
public class TitleTypeItem {
    private int partType;
    private String typeName;
    /**
     * Kept by reference and null until setTitles is called.
     */
    private List<DetailInfoBean.ItemListBean.TitleInfoBean> titles;

    public int getPartType() {
        return partType;
    }

    public void setPartType(int partType) {
        this.partType = partType;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public List<DetailInfoBean.ItemListBean.TitleInfoBean> getTitles() {
        return titles;
    }

    public void setTitles(List<DetailInfoBean.ItemListBean.TitleInfoBean> titles) {
        this.titles = titles;
    }
}
