package com.zaldenix.imooclib.ui.av;

import com.zaldenix.subtitle.Subtitleable;

/**
 * One line of a lesson's text, shown from startTime (ms) on.
 */
public class Subtitle implements Subtitleable {
    public long startTime;
    public String content;

    @Override
    public long getStartTime() {
        return startTime;
    }

    @Override
    public CharSequence getContent() {
        return content;
    }
}
