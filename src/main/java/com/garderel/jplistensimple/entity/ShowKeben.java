package com.garderel.jplistensimple.entity;

import java.util.List;

/**
 * Answer of getShowKeben: the textbooks on offer. DataBean is also a row of the local book table
 * (BookDao) and of the book picker.
 */
public class ShowKeben {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One textbook: source its number ("1" to "8"), book its full title, desc the series, name the
     * short code, wordLevel the word level that goes with it. check marks the book in use.
     */
    public static class DataBean {
        private String source;
        private String book;
        private String name;
        private String wordLevel;
        private String desc;
        private boolean check;

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getBook() {
            return book;
        }

        public void setBook(String book) {
            this.book = book;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getWordLevel() {
            return wordLevel;
        }

        public void setWordLevel(String wordLevel) {
            this.wordLevel = wordLevel;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
