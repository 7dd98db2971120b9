/*
 * Colours the words of a spoken-evaluation sentence by score: red below 2.5, green above 4.0, and
 * no colour otherwise. Each public entry point resets three static fields (the sentence, its
 * SpannableStringBuilder and a cursor parseIndex) and then walks the words in order. The per-word
 * methods find each word at or after the cursor and move the cursor past the match. Because this
 * state is static and shared, calls must not overlap, and the per-word methods only work after an
 * entry point has set the state up.
 */
package com.zaldenix.headlinelibrary.util;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.zaldenix.headlinelibrary.data.model.EvaluateBean;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class HeadlineResultParse {
    private static String sen;
    private static SpannableStringBuilder spannable;
    /**
     * Position in sen where the search for the next word starts. Within one pass it only moves
     * forward.
     */
    private static int parseIndex;
    private static final String TAG = HeadlineResultParse.class.getSimpleName();

    public static SpannableStringBuilder getSenResultLocal(String[] style, String str) {
        sen = str;
        spannable = new SpannableStringBuilder(sen);
        parseIndex = 0;
        try {
            String senstr = str.trim();
            // Splitting on single spaces gives empty tokens wherever spaces repeat. Those tokens
            // are dropped so that style[k] lines up with the k-th real word.
            String[] spWords = senstr.split(" ");
            List<String> stringList = new ArrayList<>();
            for (int i = 0; i < spWords.length; i++) {
                if (!"".equals(spWords[i])) {
                    stringList.add(spWords[i]);
                }
            }

            for (int k = 0; k < stringList.size(); k++) {
                EvaluateBean.WordsBean wbean = new EvaluateBean.WordsBean();
                wbean.setContent(stringList.get(k));
                // This throws if style is shorter than the word list or a score is not a number.
                // The catch below then returns the spans already set.
                wbean.setScore(Float.parseFloat(style[k]));
                setWordEvaluate(wbean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return spannable;

    }

    /**
     * Assumes the words sit back to back in str, with at most one space or punctuation mark
     * between neighbours. The cursor therefore advances by exact word lengths rather than
     * searching.
     */
    public static SpannableStringBuilder getJPSenResultLocal(String[] style, String[] words, String str) {
        sen = str;
        spannable = new SpannableStringBuilder(sen);
        parseIndex = 0;

        try {

            for (int k = 0; k < words.length; k++) {
                EvaluateBean.WordsBean wbean = new EvaluateBean.WordsBean();
                wbean.setContent(words[k]);
                wbean.setScore(Float.parseFloat(style[k]));

                if (wbean.getScore() < 2.5) {
                    setRed(parseIndex, parseIndex + wbean.getContent().length());
                } else if (wbean.getScore() > 4.0) {
                    setGreen(parseIndex, parseIndex + wbean.getContent().length());
                }

                parseIndex += wbean.getContent().length();

                if (k != words.length - 1) {
                    // After every word except the last, one separator is skipped if it is a space
                    // or punctuation. For example, with words "ab" and "cd" in "ab cd", the cursor
                    // moves from 2 past the space to 3.
                    String next_start = sen.substring(parseIndex, parseIndex + 1);
                    if (check(next_start) || " ".equals(next_start)) {
                        parseIndex++;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return spannable;
    }

    /**
     * Matches ASCII letters only, so the cursor skips spaces, punctuation and digits between
     * words.
     */
    private static boolean isAlphabeta(char c) {
        return ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z'));
    }

    /**
     * wordCount and count are the start offset and the exclusive end offset in spannable.
     */
    public static void setRed(int wordCount, int count) {
        spannable.setSpan(new ForegroundColorSpan(0xFFFF0000), wordCount, count, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
    }

    public static void setGreen(int wordCount, int count) {
        spannable.setSpan(new ForegroundColorSpan(0xFF079500), wordCount, count, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
    }

    /**
     * Words scored exactly 0 are skipped without moving the cursor, so the next word's search
     * starts from the same position.
     */
    public static SpannableStringBuilder getSenResultEvaluate(List<EvaluateBean.WordsBean> result, String str) {
        sen = str;
        spannable = new SpannableStringBuilder(sen);
        parseIndex = 0;
        for (EvaluateBean.WordsBean w : result) {
            if (w.getScore() != 0) {
                setWordEvaluate(w);
            }
        }
        return spannable;
    }

    /**
     * Finds w in sen starting at parseIndex and colours it. Words scored from 3.0 to 4.0 are not
     * searched; the cursor jumps by the word length plus one separator. Other words are searched,
     * but only those below 2.5 or above 4.0 get a colour, so a score from 2.5 to below 3.0 only
     * moves the cursor.
     */
    public static void setWordEvaluate(EvaluateBean.WordsBean w) {
        String word = w.getContent();
        if (w.getScore() < 3.0 || w.getScore() > 4.0) {
            int count = -1;
            int wordCount = 0;
            int i;
            for (i = parseIndex; i < sen.length(); i++) {
                if (wordCount >= word.length()) break;
                // Until the first character matches, the scan moves ahead over any text. Adding 32
                // to the sentence character lets an uppercase letter in sen match a lowercase one
                // in the word, e.g. 'T' matches 't'.
                if (count == -1) {
                    // first character may also match case-insensitively
                    if ((sen.charAt(i) == word.charAt(wordCount))
                            || (sen.charAt(i) + 32 == word.charAt(wordCount))) {
                        wordCount++;
                        count = i;
                    }
                } else {
                    // After the first match, every character must be equal. A mismatch returns at
                    // once, which leaves parseIndex unchanged and skips the separator step at the
                    // end.
                    if (sen.charAt(i) == word.charAt(wordCount)) {
                        wordCount++;
                        continue;
                    } else {
                        return;
                    }
                }

            }
            if (count != -1) { // found a word
                // i stops just past the match. For example, the word "Hi" in "Hi there" from
                // cursor 0 matches offsets 0 to 1, so cur is 2 and the span is [0,2). The cursor
                // then skips the space and lands on 3.
                int cur = i; // 当前指向 ，cur前是标记过的单词
                int len = word.length();
                int count_start = count;
                int count_end = cur;

                parseIndex = cur;

                String s_start = word.substring(0, 1);
                String s_end = word.substring(len - 1, len);
                // Punctuation inside the word itself is left out of the span. For example,
                // "there." in "Hi there." runs from 3 to 8, so the span shrinks to [3,8).
                if (check(s_start)) {
                    count_start++;
                }
                if (check(s_end)) {
                    count_end--;
                }

                if (w.getScore() < 2.5) {
                    setRed(count_start, count_end);
                } else if (w.getScore() > 4.0) {
                    setGreen(count_start, count_end);
                }
            }
        } else {
            // This fixed step assumes one separator follows the word. The loop below then moves
            // the cursor on to the next letter.
            parseIndex += word.length() + 1;
        }

        // 移动parseIndex
        while (parseIndex < sen.length() && !isAlphabeta(sen.charAt(parseIndex)))
            parseIndex++;
    }

    /**
     * Japanese variant: characters must match exactly, the span runs from the match start to start
     * plus the word length, and one following space or punctuation mark is skipped.
     */
    public static void setJPWordEvaluate(EvaluateBean.WordsBean w) {
        String word = w.getContent();
        if (w.getScore() < 2.5 || w.getScore() > 4.0) {
            int count = -1;
            int wordCount = 0;
            for (int i = parseIndex; i < sen.length(); i++) {
                if (wordCount >= word.length()) break;
                if (count == -1) {
                    if ((sen.charAt(i) == word.charAt(wordCount))
                            ) {
                        wordCount++;
                        count = i;
                    }
                } else {
                    if (sen.charAt(i) == word.charAt(wordCount)) {
                        wordCount++;
                        continue;
                    } else {
                        return;
                    }
                }

            }
            if (count != -1) { // found a word
                int len = word.length();
                int count_start = count;
                int count_end = count + len;

                int cur = count_end; // 当前指向 ，cur前是标记过的单词
                parseIndex = cur;
                if (cur + 2 < sen.length()) {
                    String next_start = sen.substring(cur, cur + 1);
                    if (check(next_start) || " ".equals(next_start)) { // 后一个字符是标点或空格
                        parseIndex = cur + 1;
                    }
                    Timber.e("start : " + count_start + " end : " + count_end);
                    if (w.getScore() < 2.5) {
                        setRed(count_start, count_end);
                    } else if (w.getScore() > 4.0) {
                        setGreen(count_start, count_end);
                    }
                }
            }
        } else {
            parseIndex += word.length() + 1;
        }
    }

    /**
     * Returns true when msg contains at least one Unicode punctuation character, found by
     * comparing the length before and after removing them. For example, "," gives true and "a"
     * gives false.
     */
    public static boolean check(String msg) {
        String regEx = "[\\p{P}]";// 这一个是对标点符号的处理
        String stripped = msg.replaceAll(regEx, "");

        if (msg.length() != stripped.length()) {
            return true;
        }
        return false;
    }

}
