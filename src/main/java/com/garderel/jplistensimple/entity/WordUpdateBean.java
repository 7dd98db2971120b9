package com.garderel.jplistensimple.entity;

import java.util.List;

/**
 * Answer of getWordJson and getSentenceJson: the words of one level with their new text, matched
 * to local rows by sound.
 */
public class WordUpdateBean {
    private List<Word2> data;

    public List<Word2> getData() {
        return data;
    }
}
