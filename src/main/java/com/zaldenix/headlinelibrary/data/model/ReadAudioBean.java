/*
 * Parses a user's recordings of an article; each DataBean carries server fields plus user, text
 * and realIndex values that setters fill, and compareTo orders recordings by realIndex so a sorted
 * list follows the article's sentences.
 */
package com.zaldenix.headlinelibrary.data.model;

import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 用户的评测录音: one user's published recordings of an article.
 */
public class ReadAudioBean {
    /**
     * result is parsed but has no getter; callers read only data.
     */
    private boolean result;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One recording: a sentence (shuoshuotype 2) or the whole article merged (4). ShuoShuo is its
     * path under the voa server; the user and the sentence text are filled in by the screen.
     */
    public static class DataBean implements Comparable<DataBean> {
        private int id;
        private int paraid;
        private int IdIndex;
        /**
         * The JSON key is "ShuoShuoType"; the other fields use their own names as keys.
         */
        @SerializedName("ShuoShuoType")
        private int shuoshuotype;
        private String ShuoShuo;
        private int score;
        private String CreateDate;
        private String uid;
        private String userName;
        private String userPic;
        private String content;
        /**
         * The sort key; it stays 0 until set, so recordings whose index was never set compare
         * equal to each other.
         */
        private int realIndex;

        public int getId() {
            return id;
        }

        public int getParaid() {
            return paraid;
        }

        public int getIdIndex() {
            return IdIndex;
        }

        public int getShuoshuotype() {
            return shuoshuotype;
        }

        public String getShuoShuo() {
            return ShuoShuo;
        }

        public int getScore() {
            return score;
        }

        public String getCreateDate() {
            return CreateDate;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserPic() {
            return userPic;
        }

        public void setUserPic(String userPic) {
            this.userPic = userPic;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getRealIndex() {
            return realIndex;
        }

        public void setRealIndex(int realIndex) {
            this.realIndex = realIndex;
        }

        /** In the order of the article's sentences. */
        @Override
        public int compareTo(@NonNull DataBean other) {
            // Integer.compare avoids the overflow that subtracting the two indexes could give; for
            // example 3 against 7 returns a negative value, so index 3 sorts first, and equal
            // indexes return 0, so a stable sort such as Collections.sort keeps their earlier
            // order.
            return Integer.compare(realIndex, other.realIndex);
        }
    }
}
