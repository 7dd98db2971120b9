/*
 * Holds a plain value for every field, with a getter and a setter each and no checks, so nulls and
 * any text are accepted. It is filled either from the getSentence answer or from the local table.
 * Being Serializable, it needs every field to stay a string or a primitive, or serializing it
 * fails. Nothing here keeps the recording fields consistent with one another; callers set them
 * together.
 */
package com.garderel.jplistensimple.entity;

import java.io.Serializable;

/**
 * One sentence of a textbook lesson: a row of jps_sentence (LessonSenDao) or an item of the
 * getSentence answer. The recording state (isRecord, score, styleSentence, record paths) lives
 * only in the local table; punlish and punlishId only in memory, once the recording has been
 * published to the ranking.
 */
public class LessonDetailBean implements Serializable {
    private String announcer;
    private String sentence;
    private String sentencech;
    private String source;
    private String sourceid;
    /**
     * Kept as text, so ordering by it needs parsing: as strings "10" sorts before "2".
     */
    private String idindex;
    private String sound;
    /**
     * Start and end times arrive and stay as text; any arithmetic on them needs parsing first,
     * which fails on null or non-numeric values.
     */
    private String startTime;
    private String endTime;
    /**
     * An int flag that defaults to 0 for a sentence that has never been loaded with a recording.
     */
    private int isRecord;
    private String styleSentence;
    /**
     * Defaults to 0.0, so an unscored sentence and one scored zero look the same unless isRecord
     * is checked too.
     */
    private double score;
    private String recordPathLocal;
    private String recordPathRemote;
    /**
     * Not transient, so unlike the table it does travel with Java serialization of the object;
     * defaults to false.
     */
    private boolean punlish;
    private String punlishId;

    public String getAnnouncer() {
        return announcer;
    }

    public void setAnnouncer(String announcer) {
        this.announcer = announcer;
    }

    public String getSentence() {
        return sentence;
    }

    public void setSentence(String sentence) {
        this.sentence = sentence;
    }

    public String getSentencech() {
        return sentencech;
    }

    public void setSentencech(String sentencech) {
        this.sentencech = sentencech;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getSourceid() {
        return sourceid;
    }

    public void setSourceid(String sourceid) {
        this.sourceid = sourceid;
    }

    public String getIdindex() {
        return idindex;
    }

    public void setIdindex(String idindex) {
        this.idindex = idindex;
    }

    public String getSound() {
        return sound;
    }

    public void setSound(String sound) {
        this.sound = sound;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getIsRecord() {
        return isRecord;
    }

    public void setIsRecord(int isRecord) {
        this.isRecord = isRecord;
    }

    public String getStyleSentence() {
        return styleSentence;
    }

    public void setStyleSentence(String styleSentence) {
        this.styleSentence = styleSentence;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public String getRecordPathLocal() {
        return recordPathLocal;
    }

    public void setRecordPathLocal(String recordPathLocal) {
        this.recordPathLocal = recordPathLocal;
    }

    public String getRecordPathRemote() {
        return recordPathRemote;
    }

    public void setRecordPathRemote(String recordPathRemote) {
        this.recordPathRemote = recordPathRemote;
    }

    public boolean isPunlish() {
        return punlish;
    }

    public void setPunlish(boolean punlish) {
        this.punlish = punlish;
    }

    public String getPunlishId() {
        return punlishId;
    }

    public void setPunlishId(String punlishId) {
        this.punlishId = punlishId;
    }
}
