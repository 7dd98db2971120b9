package com.garderel.jplistensimple.entity;

import java.util.List;

/**
 * Answer of getExamDetail.jsp: the user's word challenge answers on the server, split into
 * wrong (dataWrong) and right (dataRight) ones.
 */
public class WordRecordResponse {
    private List<WordRecoredServer> dataWrong;
    private List<WordRecoredServer> dataRight;

    public List<WordRecoredServer> getDataWrong() {
        return dataWrong;
    }

    public List<WordRecoredServer> getDataRight() {
        return dataRight;
    }

    /**
     * One answered word: id is the word's id, score nonzero when it was answered right.
     */
    public static class WordRecoredServer {
        private int id;
        private int score;

        public int getId() {
            return id;
        }

        public int getScore() {
            return score;
        }
    }
}
