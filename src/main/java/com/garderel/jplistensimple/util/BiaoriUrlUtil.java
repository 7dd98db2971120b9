package com.garderel.jplistensimple.util;

/**
 * Source names and audio addresses of the textbooks.
 *
 * Word levels (the "n_level" setting) 1-5 are N1-N5, 6-11 the six 标准日本语 books and 12-13
 * 大家的日语 1 and 2; getLevel gives the source name their records are filed under. Audio of a
 * word or sentence is base + the part of its sound before "_" + "/" + sound + ".mp3".
 */
public class BiaoriUrlUtil {
    private static final String WORD_HOST = "http://static2.vendor.example/jp/";

    /**
     * Source name of the textbook chosen under "1", e.g. "jp3" for 标日初级.
     */
    public static String getSource() {
        return CommonUtils.getLessonSource(SPUtil.Instance().loadInt1("1"));
    }

    /**
     * Source name of a word level, e.g. 5 gives "N5" and 6 gives "jp3".
     */
    public static String getLevel(int level) {
        if (level >= 1 && level <= 5) {
            return "N" + level;
        }
        // levels 6..13 are the books 1..8
        return CommonUtils.getLessonSource(level - 5);
    }

    /** Words of a 标日 or N level. */
    public static String getBRWordUrl(int level) {
        return WORD_HOST + getLevel(level) + "/";
    }

    /** First example sentences of the words of a 标日 or N level. */
    public static String getBRSentencedUrl(int level) {
        return WORD_HOST + getLevel(level) + "/sentence/";
    }

    /** Second example sentences of the words of a 标日 or N level. */
    public static String getBRSentence2Url(int level) {
        return WORD_HOST + getLevel(level) + "/sentence2/";
    }

    /** Words of 大家的日语. */
    public static String getDajiaWord() {
        return WORD_HOST + "dajia/";
    }

    /** Example sentences of the words of 大家的日语. */
    public static String getDajiaWordSentence() {
        return WORD_HOST + "dajia/sentence/";
    }

    /** Lesson sentences of the chosen 大家的日语 book. */
    public static String getDajiaLesson() {
        return "http://static2.app.example/jp/" + getSource() + "/sentence/";
    }
}
