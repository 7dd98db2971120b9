/*
 * Formats a millisecond duration as two-digit minutes and seconds.
 */
package personal.iyuba.personalhomelibrary.utils;

import java.util.Locale;

public class Utils {

    /**
     * 毫秒转为 分:秒
     */
    public static String formatTime(int msTime) {
        String timeStr;
        int seconds, minutes;
        // Integer division drops the leftover milliseconds, so 125999 ms gives "02:05". Minutes
        // are not capped at 59, so 3,700,000 ms gives "61:40".
        seconds = msTime / 1000;
        minutes = (seconds / 60);
        seconds = seconds % 60;
        timeStr = String.format(Locale.CHINA, "%02d:%02d", minutes, seconds);
        return timeStr;
    }

}
