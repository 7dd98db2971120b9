/*
 * Describes one lesson, read from JSON through Gson and stored in the jps_lesson table through
 * ORMLite. Only lesson, lessonch, lessonid, source, progressListen and version are persisted. The
 * two progress strings, the download fields and the sentence and word counts live only in memory
 * and return to their defaults on each database load. Lessons sort numerically by lessonid.
 */
package com.garderel.jplistensimple.entity;

import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "jps_lesson")
public class LessonBean implements Serializable, Comparable {
    @DatabaseField
    private String lesson;
    /**
     * Gson fills this field from the JSON key lessonCH, while the database column is lessonch, the
     * field name.
     */
    @DatabaseField
    @SerializedName("lessonCH")
    private String lessonch;
    /**
     * Gson fills this field from the JSON key lessonID, and the column is lessonid. compareTo
     * parses this value as an int, so it must hold decimal digits before lessons are sorted.
     */
    @DatabaseField
    @SerializedName("lessonID")
    private String lessonid;
    @DatabaseField
    private String source;
    @DatabaseField
    private int progressListen;
    /**
     * Not persisted: it is "0/0" on every new or freshly loaded object until something sets it,
     * and progressWord behaves the same way.
     */
    private String progressEvalute = "0/0";
    private String progressWord = "0/0";
    @DatabaseField
    private int version;
    private int isDownload;
    private int downloadProgress;
    private int sentenceNum;
    private int wordNum;

    public String getLesson() {
        return lesson;
    }

    public void setLesson(String lesson) {
        this.lesson = lesson;
    }

    public String getLessonch() {
        return lessonch;
    }

    public void setLessonch(String lessonch) {
        this.lessonch = lessonch;
    }

    public String getLessonid() {
        return lessonid;
    }

    public void setLessonid(String lessonid) {
        this.lessonid = lessonid;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public int getProgressListen() {
        return progressListen;
    }

    public void setProgressListen(int progressListen) {
        this.progressListen = progressListen;
    }

    public String getProgressEvalute() {
        return progressEvalute;
    }

    public void setProgressEvalute(String progressEvalute) {
        this.progressEvalute = progressEvalute;
    }

    public String getProgressWord() {
        return progressWord;
    }

    public void setProgressWord(String progressWord) {
        this.progressWord = progressWord;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public int getIsDownload() {
        return isDownload;
    }

    public void setIsDownload(int isDownload) {
        this.isDownload = isDownload;
    }

    public int getDownloadProgress() {
        return downloadProgress;
    }

    public void setDownloadProgress(int downloadProgress) {
        this.downloadProgress = downloadProgress;
    }

    public int getSentenceNum() {
        return sentenceNum;
    }

    public void setSentenceNum(int sentenceNum) {
        this.sentenceNum = sentenceNum;
    }

    public int getWordNum() {
        return wordNum;
    }

    public void setWordNum(int wordNum) {
        this.wordNum = wordNum;
    }

    /**
     * Numeric order by lessonid: "12" sorts after "9", the opposite of string order. Throws
     * NumberFormatException for a null or non-numeric id, and ClassCastException if o is not a
     * LessonBean. Equal ids give 0.
     */
    @Override
    public int compareTo(@NonNull Object o) {
        return Integer.compare(Integer.parseInt(getLessonid()), Integer.parseInt(((LessonBean) o).getLessonid()));
    }
}
