package com.zaldenix.headlinelibrary.data.model;

/**
 * 页面标题: the name of one page of a pager.
 */
public class TitleType {
    public String title;

    public TitleType(String title) {
        this.title = title;
    }
}
