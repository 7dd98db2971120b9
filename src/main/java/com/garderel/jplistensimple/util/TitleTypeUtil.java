/*
 * Display formatting helpers. They turn a question-type code into its Japanese section label, a
 * number of seconds into minutes and seconds, and a year or year-month pack name into a labelled
 * form.
 */
package com.garderel.jplistensimple.util;

public class TitleTypeUtil {

    public static String getTypeName(int type){
        String name ="";
        // Codes 301 to 303 share one label. 305 and any code not listed leave name as the empty
        // string.
        switch (type){
            case 301:
            case 302:
            case 303:
                name = "パート 1";
                break;
            case 304:
                name = "パート 2";
                break;
            case 306:
                name = "課題理解";
                break;
            case 307:
                name = "ポイント理解";
                break;
            case 308:
                name = "概要理解";
                break;
            case 309:
                name = "応答問題";
                break;
            case 310:
                name = "総合理解";
                break;
        }
        return name;
    }

    public static String transTime(int time) {
        // Integer division and remainder split the total. For example, 125 gives 2 and 5, shown as
        // 2分5秒, while 45 gives minute 0 and shows only 45秒.
        int minute = time / 60;
        int second = time % 60;
        String timeString;
        if (minute > 0) {
            timeString = minute + "分" + second + "秒";
        } else {
            timeString = second + "秒";
        }
        return timeString;
    }

    public static String getPackName(String packName) {
        if (packName.length() == 4) {
            packName = packName + "年";
        } else if (packName.length() == 6) {
            String year = packName.substring(0, 4);
            String month = packName.substring(4, 6);
            int iMonth = Integer.parseInt(month);
            packName = year + "年" + iMonth + "月";
        }
        return packName;
    }
}
