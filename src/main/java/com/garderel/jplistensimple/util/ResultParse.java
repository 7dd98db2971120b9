/*
 * Colours a reference sentence word by word from a pronunciation-scoring result, and strips
 * speaker prefixes from dialogue lines. getSenResultEvaluate stores the sentence, a fresh
 * SpannableStringBuilder and a zero cursor in static fields. It then feeds each scored word to
 * setWordEvaluate, which searches forward from the cursor, colours the match through setRed or
 * setGreen and moves the cursor past it. The cursor only moves forward, so the scored words must
 * arrive in sentence order. setWord and setWordEvaluate only work after getSenResultEvaluate has
 * set the shared fields.
 */
package com.garderel.jplistensimple.util;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;

import com.garderel.jplistensimple.entity.EvaluteRecordResponse;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ResultParse {
    private final static String TAG = ResultParse.class.getSimpleName();
    /**
     * Shared state of one evaluation: the sentence being searched, the cursor where the next
     * word's search starts, and the styled copy that receives the spans.
     */
    private static String sen;
    private static int parseIndex;
    private static SpannableStringBuilder spannable;

    /**
     * @return 返回一个去除了"女：" "男：" "女:"等开头字符之后的部分
     */
    public static String getFixSentence(String sen) {
        // The $ branch makes find() always succeed. At index 0 the prefix branch matches two
        // characters; otherwise the first match is the empty one at the end. So "女:はい" loses two
        // characters, while "はい" is returned whole.
        String reg = "^(?:男：|女：|男:|女:)|$";
        Pattern pattern = Pattern.compile(reg);
        Matcher matcher = pattern.matcher(sen);
        matcher.find();
        return sen.substring(matcher.group().length());
    }

    /**
     * 用于句子发音评测部分，将每个单词与句子原意比较，并给出相应颜色效果
     */
    public static SpannableStringBuilder getSenResultEvaluate(final List<EvaluteRecordResponse.WordResponse> result, final String sen) {
        try {
            ResultParse.sen = sen;
            parseIndex = 0;
            spannable = new SpannableStringBuilder(sen);
            for (final EvaluteRecordResponse.WordResponse word : result) {
                // Content is lowercased in place on the caller's objects. This lets the
                // case-folding test in the search (sentence char + 32) match a capitalised word in
                // the sentence.
                word.content = word.content.toLowerCase();
                ResultParse.setWordEvaluate(word);
            }
        } catch (final Exception e) {
            // Any exception ends the loop, and the spannable is still returned with the spans
            // applied so far.
            e.printStackTrace();
        }
        return spannable;
    }


    /**
     * Scores from 3.0 to 4.0 get no colour; the cursor just skips the word's length plus one
     * separator. Otherwise the first character may match an ASCII capital (e.g. 'H' + 32 equals
     * 'h'), but every later character must match exactly. One later mismatch returns at once,
     * leaving the word uncoloured and the cursor where it was.
     */
    public static void setWord(final EvaluteRecordResponse.WordResponse word) {
        final String s = word.content;
        Log.e(TAG, "Setting Word : " + s);
        if (word.score < 3.0 || word.score > 4.0) {
            int i = parseIndex;
            int j = 0;
            Log.e(TAG, "pareseIndex is : " + parseIndex);
            int start = -1;
            for (; i < sen.length() && j < s.length(); ++i) {
                Log.e(TAG, sen.charAt(i) + "___" + s.charAt(j));
                if (start != -1) {
                    if (sen.charAt(i) != s.charAt(j)) {
                        return;
                    }
                    ++j;
                } else {
                    if (sen.charAt(i) != s.charAt(j) && sen.charAt(i) + 32 != s.charAt(j)) {
                        continue;
                    }
                    start = i;
                    ++j;
                }
            }
            if (start != -1) {
                // end is exclusive. If the sentence runs out mid-word, the partial match is still
                // coloured.
                final int end = i;
                parseIndex = end;
                Log.e(TAG, "start : " + start + " end : " + end);
                if (word.score < 3.0) {
                    setRed(start, end);
                } else if (word.score > 4.0) {
                    setGreen(start, end);
                }
            }
        } else {
            parseIndex += s.length() + 1;
        }
        // Moves the cursor onto the next letter or digit, so the next word's search skips spaces
        // and punctuation.
        while (parseIndex < sen.length() && !isAlphabeta(sen.charAt(parseIndex))) {
            ++parseIndex;
        }
    }

    /**
     * Character.isLetterOrDigit is Unicode-aware, so kana and kanji count as word characters as
     * well as Latin letters.
     */
    private static boolean isAlphabeta(final char c) {
        boolean result = false;
        if (Character.isLetterOrDigit(c)) {
            result = true;
        }
        return result;
    }


    /**
     * With SPAN_EXCLUSIVE_INCLUSIVE, text inserted later at end takes the colour, but text
     * inserted at start does not.
     */
    public static void setRed(final int start, final int end) {
        spannable.setSpan(new ForegroundColorSpan(Color.RED), start, end,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
    }

    public static void setGreen(final int start, final int end) {
        spannable.setSpan(new ForegroundColorSpan(0xff079500), start, end,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
    }


    /**
     * This works like setWord, except that a mismatch goes on searching, red applies below 2.5,
     * and punctuation at either end of the content is left uncoloured. For "hello," end drops by 1.
     */
    public static void setWordEvaluate(final EvaluteRecordResponse.WordResponse word) {
        final String s = word.content;
        Log.e(TAG, "Setting Word : " + s);
        if (word.score < 2.5 || word.score > 4.0) {
            int i = parseIndex;
            int j = 0;
            Log.e(TAG, "pareseIndex is : " + parseIndex);
            int start = -1;
            for (; i < sen.length() && j < s.length(); ++i) {
                Log.e(TAG, sen.charAt(i) + "___" + s.charAt(j));
                if (start != -1) {
                    if (sen.charAt(i) != s.charAt(j)) {
                        // On a mismatch the search restarts one character after the failed start.
                        // For sentence "he hello" and content "hello", the match begun at 0 fails
                        // at the space. The loop then resumes at 1 and finds the real match at 3
                        // to 8.
                        i = start;
                        start = -1;
                        j = 0;
                        continue;
                    }
                    ++j;
                } else {
                    if (sen.charAt(i) != s.charAt(j) && sen.charAt(i) + 32 != s.charAt(j)) {
                        continue;
                    }
                    start = i;
                    ++j;
                }
            }
            if (start != -1) {
                int end = i;
                parseIndex = end;
                // At most one character is trimmed at each end, and only when the content itself,
                // not the sentence, begins or ends with punctuation.
                final String s_start = s.substring(0, 1);
                final String s_end = s.substring(s.length() - 1);
                if (check(s_start)) {
                    ++start;
                }
                if (check(s_end)) {
                    --end;
                }
                Log.e(ResultParse.TAG, "start : " + start + " end : " + end + "分数" + word.score);
                if (word.score < 2.5) {
                    Log.e(ResultParse.TAG, "不变色 ");
                    setRed(start, end);
                } else if (word.score > 4.0) {
                    setGreen(start, end);
                }
            }
        } else {
            parseIndex += s.length() + 1;
        }
        while (parseIndex < sen.length() && !isAlphabeta(sen.charAt(parseIndex))) {
            ++parseIndex;
        }
    }


    /**
     * Removes all Unicode punctuation (\p{P}) and reports whether anything was removed. Callers
     * pass single characters, so this answers whether that character is punctuation. Symbols such
     * as + are not in \p{P} and give false.
     */
    public static boolean check(final String s) {
        String tmp = s;
        boolean b = false;
        tmp = tmp.replaceAll("\\p{P}", "");
        if (s.length() != tmp.length()) {
            b = true;
        }
        return b;
    }
}
