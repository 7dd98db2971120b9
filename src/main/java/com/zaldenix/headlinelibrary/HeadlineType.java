/*
 * Classifies the type strings that lists, detail screens and downloads pass around: isVideo and
 * isAudio are the base sets, isContent joins them with news, and each could* check builds on those
 * sets, so a type added to isVideo or isAudio also becomes savable, collectable, downloadable and
 * searchable. getHeadlineTypeNameId maps a type to its display-name string resource.
 */
package com.zaldenix.headlinelibrary;

import android.support.annotation.StringRes;

/**
 * 头条内容的类型: which types are lists, videos, audios, and what may be saved, collected,
 * downloaded and searched.
 */
public class HeadlineType {
    /**
     * ALL is only a list filter and not content, so couldBeSaved, couldCollect and couldDownload
     * return false for it while couldBeTitle returns true.
     */
    public static final String ALL = "all";
    public static final String NEWS = "news";
    public static final String VOA = "voa";
    public static final String CSVOA = "csvoa";
    public static final String VOAVIDEO = "voavideo";
    public static final String MEIYU = "meiyu";
    public static final String BBC = "bbc";
    public static final String BBCWORDVIDEO = "bbcwordvideo";
    public static final String TED = "ted";
    public static final String TOPVIDEOS = "topvideos";
    public static final String JAPANVIDEOS = "japanvideos";
    public static final String SONG = "song";

    /** 内容类型 (every type an article can have). */
    private static boolean isContent(String type) {
        return isVideo(type) || isAudio(type) || NEWS.equals(type);
    }

    /**
     * Each comparison calls equals on the constant, so a null type gives false here instead of
     * throwing.
     */
    public static boolean isVideo(String type) {
        return VOAVIDEO.equals(type) || MEIYU.equals(type) || TED.equals(type)
                || BBCWORDVIDEO.equals(type) || TOPVIDEOS.equals(type) || JAPANVIDEOS.equals(type);
    }

    public static boolean isAudio(String type) {
        return VOA.equals(type) || CSVOA.equals(type) || BBC.equals(type) || SONG.equals(type);
    }

    /** A list may show one content type, or "all" of them. */
    public static boolean couldBeTitle(String type) {
        return ALL.equals(type) || isContent(type);
    }

    public static boolean couldBeSaved(String type) {
        return isContent(type);
    }

    public static boolean couldCollect(String type) {
        return isContent(type);
    }

    /** Only audios and videos have a file to download. */
    public static boolean couldDownload(String type) {
        return isVideo(type) || isAudio(type);
    }

    /** Articles of every content type, and the word, question, class and video searches. */
    public static boolean couldSearch(String type) {
        // The extra search kinds are plain literals with no constants; "video" is not a content
        // type, so couldSearch("video") is true while isVideo("video") is false.
        return isContent(type) || "word".equals(type) || "question".equals(type)
                || "class".equals(type) || "video".equals(type);
    }

    @StringRes
    public static int getHeadlineTypeNameId(String type) {
        // A switch on a String calls hashCode on it, so a null type throws NullPointerException
        // here, unlike the boolean checks above.
        switch (type) {
            case VOA:
                return R.string.headline_voa_literal;
            case CSVOA:
                return R.string.headline_csvoa_literal;
            case VOAVIDEO:
                return R.string.headline_voavideo_literal;
            case MEIYU:
                return R.string.headline_meiyu_literal;
            case BBC:
            // Both BBC types share one display name.
            case BBCWORDVIDEO:
                return R.string.headline_bbc_literal;
            case TED:
                return R.string.headline_ted_literal;
            case TOPVIDEOS:
                return R.string.headline_topvideos_literal;
            case JAPANVIDEOS:
                return R.string.headline_japanvideos_literal;
            case SONG:
                return R.string.headline_song_literal;
            // Any unmatched type, including NEWS, ALL and unknown strings, gets the news name.
            default:
                return R.string.headline_news_literal;
        }
    }
}
