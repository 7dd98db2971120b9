/*
 * Plain holder for a scoring reply: a result code, a message and data carrying the sentence, a
 * URL, a total score kept as a String and a list of per-word scores.
 */
package com.garderel.jplistensimple.entity;

import java.util.List;

public class EvaluteRecordResponse {
    public int result;
    public String message;
    public EvaluteDetail data;

    public class WordResponse{
        public double score;
        public int index;
        public String content;
        public String pron;
    }

    public class EvaluteDetail{
        public String sentence;
        public String URL;
        public String total_score;
        public int word_count;
        public List<WordResponse> words;
    }
}
