package com.zaldenix.headlinelibrary.data.model;

/**
 * 单词: a looked-up word with its pronunciation, its audio and its definition.
 */
public class Word {
    public String key;
    public String audioUrl;
    public String pron;
    public String def;
    public String examples;

    public Word(String key, String audioUrl, String pron, String def) {
        this.key = key;
        this.audioUrl = audioUrl;
        this.pron = pron;
        this.def = def;
    }
}
