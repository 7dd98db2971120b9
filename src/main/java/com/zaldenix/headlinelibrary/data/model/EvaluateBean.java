/*
 * Holds one sentence's evaluation as Gson reads it; only the total score, the recording url and
 * the word list have getters, and WordsBean keeps one word with its numeric score.
 */
package com.zaldenix.headlinelibrary.data.model;

import java.util.List;

/**
 * 句子评测结果: the total score (0-5), the kept recording's url and each word's score.
 */
public class EvaluateBean {
    private String sentence;
    /**
     * The total comes as text, while each word's score is a float.
     */
    private String total_score;
    private String URL;
    private List<WordsBean> words;

    public String getTotal_score() {
        return total_score;
    }

    public String getURL() {
        return URL;
    }

    public List<WordsBean> getWords() {
        return words;
    }

    public static class WordsBean {
        private String content;
        private float score;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public float getScore() {
            return score;
        }

        public void setScore(float score) {
            this.score = score;
        }
    }
}
