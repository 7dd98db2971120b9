package com.zaldenix.headlinelibrary.event;

import com.zaldenix.headlinelibrary.data.model.Headline;

/**
 * 搜索结果被点击: posted for the app, which opens the article.
 */
public class HeadlineSearchItemEvent {
    public final Headline headline;

    public HeadlineSearchItemEvent(Headline headline) {
        this.headline = headline;
    }
}
