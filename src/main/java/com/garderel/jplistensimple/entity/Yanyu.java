package com.garderel.jplistensimple.entity;

/**
 * A Japanese proverb of the asset yanyu.json, shown under the statistics.
 */
public class Yanyu {
    private String text;

    public String getText() {
        return text;
    }
}
