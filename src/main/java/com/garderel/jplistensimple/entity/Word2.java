/*
 * A Word subclass that keeps its own word_ch, pron and speech fields. Each overriding accessor
 * reads or writes only these fields and never calls super, so Word's own versions of these methods
 * are not run for Word2 objects.
 */
package com.garderel.jplistensimple.entity;

import android.support.annotation.Keep;

import java.io.Serializable;

@Keep
public class Word2 extends Word implements Serializable {
    private String word_ch;
    private String pron;
    private String speech;

    @Override
    public void setWord_ch(String word_ch) {
        this.word_ch = word_ch;
    }

    @Override
    public void setSpeech(String speech) {
        this.speech = speech;
    }

    @Override
    public String getWord_ch() {
        return word_ch;
    }

    @Override
    public String getPron() {
        return pron;
    }

    @Override
    public void setPron(String pron) {
        this.pron = pron;
    }

    @Override
    public String getSpeech() {

        return speech;
    }

}
