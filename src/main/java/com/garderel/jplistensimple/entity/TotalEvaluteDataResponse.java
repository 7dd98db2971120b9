package com.garderel.jplistensimple.entity;

import java.util.List;

/**
 * Answer of getTestRecord.jsp (management): the user's evaluated sentences, size of them in data.
 */
public class TotalEvaluteDataResponse {
    private int size;
    private List<DataBean> data;

    public int getSize() {
        return size;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One evaluated sentence: newsid is the title number (or book prefix + lesson id), idindex
     * the sentence index, score its score as text, url the recording's path on the server.
     */
    public static class DataBean {
        private int newsid;
        private int idindex;
        private String score;
        private String url;

        public int getNewsid() {
            return newsid;
        }

        public int getIdindex() {
            return idindex;
        }

        public String getScore() {
            return score;
        }

        public String getUrl() {
            return url;
        }
    }
}
