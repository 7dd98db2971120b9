/*
 * Regex helpers that find the first digit, ASCII letter or common CJK ideograph in a string, or
 * test whether a string holds any ASCII letter.
 */
package com.garderel.jplistensimple.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtil {

    /**
     * 数字、字母或汉字正则
     */
    private static final Pattern CHAR_PATTERN = Pattern.compile("[0-9a-zA-Z\u4e00-\u9fa5]");

    /**
     * 英文字母正则
     */
    private static final Pattern EN_CHAR_PATTERN = Pattern.compile("[a-zA-Z]");


    /**
     * 获取字符串中第一个数字、字母或汉字
     *
     * @param str 字符串
     * @return 第一个匹配的字符，没有则为空串
     */
    public static String getFirst(String str){
        String result="";
        Matcher m = CHAR_PATTERN.matcher(str);
        // find scans from the start and skips other characters, so " -ab" gives "a". A string with
        // none of these characters gives the empty string.
        if(m.find()){
            result = m.group();
        }
        return result;
    }

    /**
     * 是否含有英文字母
     * @param str 字符串
     */
    public static boolean isEnglishChar(String str){
        Matcher m = EN_CHAR_PATTERN.matcher(str);
        return m.find();
    }

}
