/*
 * Static helpers the lesson players share: time labels, a dialog that closes the screen, the start
 * and end stamps of a study record, the device's Wi-Fi MAC address and the share panel. Both
 * record stamps use SDF, so start and end times follow the same pattern.
 */
package com.zaldenix.imooclib.ui.av;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.net.wifi.WifiManager;
import android.support.v7.app.AlertDialog;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.zaldenix.imooclib.data.model.StudyRecord;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

class Util {
    private static final SimpleDateFormat SDF = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    /**
     * Milliseconds as "mm:ss", e.g. 65000 gives "01:05".
     */
    static String formatTime(int millis) {
        // Seconds are truncated, so 999 ms shows "00:00". Minutes do not wrap at 60, so 3725000 ms
        // gives 3725 s and shows "62:05".
        int seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * Tells the user why the lesson cannot be played; its only button closes the screen.
     */
    static void showFinishDialog(final Activity activity, String title, String message) {
        // Not cancelable, so the button is the only way out, and it closes the activity as well.
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        activity.finish();
                    }
                })
                .show();
    }

    /**
     * Starts a study record of the lesson now.
     */
    static StudyRecord initialize(String lessonId) {
        StudyRecord record = new StudyRecord();
        record.lessonId = lessonId;
        record.startTime = SDF.format(new Date());
        return record;
    }

    /**
     * Ends the study record now.
     *
     * @param endFlag "1" when the lesson was played to its end
     */
    static StudyRecord accomplish(StudyRecord record, String lesson, String endFlag, String testNumber, int uid) {
        // Fills the given record in place and returns it, so the caller's reference and the result
        // are the same object.
        record.lesson = lesson;
        record.endFlag = endFlag;
        record.testNumber = testNumber;
        record.uid = uid;
        record.endTime = SDF.format(new Date());
        return record;
    }

    static String getMacAddress(Context context) {
        // Reaches the Wi-Fi service through the application context rather than the passed-in
        // context.
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifiManager.getConnectionInfo().getMacAddress();
    }

    static void showShare(Context context, String title, String titleUrl, String imageUrl, String text,
                          String url, String siteUrl) {
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        oks.setTitle(title);
        oks.setTitleUrl(titleUrl);
        oks.setText(text);
        oks.setImageUrl(imageUrl);
        oks.setUrl(url);
        oks.setSiteUrl(siteUrl);
        oks.show(context);
    }
}
