/*
 * Formats a "yyyy-MM-dd HH:mm:ss" string for display. A time from today shows only hour and
 * minute, an older time shows only its date, and text that does not parse is returned unchanged.
 */
package com.zaldenix.headlinelibrary.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class HeadlineTimeUtil {
    private static final SimpleDateFormat sdf =
            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    private static final SimpleDateFormat sdf_day =
            new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    private static final SimpleDateFormat sdf_minute =
            new SimpleDateFormat("HH:mm", Locale.CHINA);

    public static String getNewsTime(String time) {
        String result;
        Date date;
        try {
            date = sdf.parse(time);
            if (isToday(date)) {
                // For example, a time today of 08:05:00 displays as "08:05".
                result = sdf_minute.format(date);
            } else {
                result = sdf_day.format(date);
            }
        } catch (ParseException e) {
            result = time;
        }
        return result;
    }

    private static boolean isToday(Date date) {
        // Compares calendar-day strings in the default time zone, so a time from late yesterday is
        // not treated as today.
        return sdf_day.format(date).equals(sdf_day.format(new Date()));
    }
}
