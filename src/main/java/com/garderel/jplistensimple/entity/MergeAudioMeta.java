package com.garderel.jplistensimple.entity;

/**
 * What a merged recording is about: the lesson or title (voaId, title), its average score and
 * whether every sentence of it was read.
 */
public class MergeAudioMeta {
    public int voaId;
    public String title;
    public String titleCn;
    public String description;
    public String imgUrl;
    public int score;
    public boolean isAllDone;
}
