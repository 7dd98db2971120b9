package com.garderel.jplistensimple.entity;

import java.io.Serializable;

/**
 * One row of the word table in jp_word.sqlite3 (see WordDao for the columns), plus the state of
 * the user's recording of it. userAnswer is 0 unanswered, 1 right, 2 wrong. Serializable because
 * word lists travel between screens as intent extras.
 *
 * The translation, pronunciation and part of speech are held under names other than their
 * columns (word_ch, pron, speech): Word2 declares fields with those names to read them from the
 * word update JSON, and Gson refuses a class whose hierarchy holds one JSON name twice.
 */
public class Word implements Serializable {
    private int id;
    private String word;
    private String pronunciation;
    private String wordCh;
    private String sentence;
    private String sentence_ch;
    private String sentence2;
    private String sound;
    private int sourceid;
    private int idindex;
    private boolean collect;
    private String partOfSpeech;
    private int wordNum;
    private int userAnswer;
    private String speech_detail;
    private String source;
    private int level;
    /**
     * The user's recording: whether one exists, its score, the evaluated words as JSON, and where
     * the audio lies on the device and on the server.
     */
    private boolean record;
    private double score;
    private String syleSentence;
    private String recordPathLocal;
    private String recordPathRemote;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getPron() {
        return pronunciation;
    }

    public void setPron(String pron) {
        this.pronunciation = pron;
    }

    public String getWord_ch() {
        return wordCh;
    }

    public void setWord_ch(String word_ch) {
        this.wordCh = word_ch;
    }

    public String getSentence() {
        return sentence;
    }

    public void setSentence(String sentence) {
        this.sentence = sentence;
    }

    public String getSentence_ch() {
        return sentence_ch;
    }

    public void setSentence_ch(String sentence_ch) {
        this.sentence_ch = sentence_ch;
    }

    public String getSentence2() {
        return sentence2;
    }

    public void setSentence2(String sentence2) {
        this.sentence2 = sentence2;
    }

    public String getSound() {
        return sound;
    }

    public void setSound(String sound) {
        this.sound = sound;
    }

    public int getSourceid() {
        return sourceid;
    }

    public void setSourceid(int sourceid) {
        this.sourceid = sourceid;
    }

    public int getIdindex() {
        return idindex;
    }

    public void setIdindex(int idindex) {
        this.idindex = idindex;
    }

    public boolean isCollect() {
        return collect;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }

    public String getSpeech() {
        return partOfSpeech;
    }

    public void setSpeech(String speech) {
        this.partOfSpeech = speech;
    }

    public int getWordNum() {
        return wordNum;
    }

    public void setWordNum(int wordNum) {
        this.wordNum = wordNum;
    }

    public int getUserAnswer() {
        return userAnswer;
    }

    public void setUserAnswer(int userAnswer) {
        this.userAnswer = userAnswer;
    }

    public void setSpeech_detail(String speech_detail) {
        this.speech_detail = speech_detail;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public boolean isRecord() {
        return record;
    }

    public void setRecord(boolean record) {
        this.record = record;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public String getSyleSentence() {
        return syleSentence;
    }

    public void setSyleSentence(String syleSentence) {
        this.syleSentence = syleSentence;
    }

    public void setRecordPathLocal(String recordPathLocal) {
        this.recordPathLocal = recordPathLocal;
    }

    public void setRecordPathRemote(String recordPathRemote) {
        this.recordPathRemote = recordPathRemote;
    }
}
