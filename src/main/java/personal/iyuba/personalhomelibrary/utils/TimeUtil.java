/*
 * Formats a timestamp for display, using a "today" form when it falls on the current day and
 * month-day otherwise.
 */
package personal.iyuba.personalhomelibrary.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtil {

    /*
    当天显示"今天 时:分"，其余显示月-日 时:分
     */
    public static String getTime(long time) {
        SimpleDateFormat sdfDay = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat sdfDateTime = new SimpleDateFormat("MM-dd HH:mm");
        SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm");

        long nowMillis = new Date().getTime();
        String nowTime = sdfDay.format(nowMillis);

        // The input is in Unix seconds. Both dates are formatted in the default time zone, so
        // "today" means the device's local calendar day.
        long timeLong = time * 1000L;
        String time1 = sdfDay.format(timeLong);
        if (time1.equals(nowTime)){
            time1 = "今天 " + sdfTime.format(timeLong);
        }else {
            time1 = sdfDateTime.format(timeLong);
        }
        return time1;
    }
}
