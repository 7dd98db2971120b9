package com.garderel.jplistensimple.util;

/**
 * The lesson list's stream ads: the headline library's mix strategy, asking this app's ad service.
 */
public class ContentMixStrategy extends com.zaldenix.headlinelibrary.ui.title.ContentMixStrategy {

    public ContentMixStrategy(int showPosition, int jump, int[] streamTypes, int holderType) {
        super(showPosition, jump, streamTypes, holderType);
    }

    @Override
    protected String adUrl() {
        return "http://dev.jpstudy.example/getAdEntryAll.jsp?appId=YOUR_APP_ID&flag=3";
    }
}
