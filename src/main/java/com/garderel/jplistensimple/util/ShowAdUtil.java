/*
 * Keeps a stop time that callers set as a string, and reports whether the current moment is past
 * it.
 */
package com.garderel.jplistensimple.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ShowAdUtil {
    private static String timeDate;

    public static void setTimeStamp(String timeStamp) {
        timeDate = timeStamp;
    }

    /**
     * Parses the stored value with yy-MM-dd hh:mm. If parsing fails, timeStamp stays 0, so the
     * method returns true.
     */
    public static boolean isShowAd() {
        SimpleDateFormat sdf = new SimpleDateFormat("yy-MM-dd hh:mm");
        Date dateStop;
        long timeStamp = 0;
        try {
            dateStop = sdf.parse(timeDate);
            timeStamp = dateStop.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long curMillis = System.currentTimeMillis();
        return curMillis > timeStamp;
    }
}
