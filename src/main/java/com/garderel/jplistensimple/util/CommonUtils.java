package com.garderel.jplistensimple.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.garderel.jplistensimple.MyApplication;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 通用工具: times, textbook sources and ids, files.
 *
 * Textbooks (the "1" setting): 1 and 2 are 标日初级, 3 and 4 标日中级, 5 and 6 标日高级, 7 and 8
 * 大家的日语 1 and 2. A lesson's id on the record servers is its book prefix (3333, 2222, 1111,
 * 4444, 5555) followed by its own id; its audio and sentences sit under the book's source name
 * (jp3, jp2, jp1, dajia1, dajia2).
 */
public class CommonUtils {

    /**
     * Path of the app's external files folder of the given type, e.g. "images".
     */
    public static String getExternalFilesDir(String type) {
        return MyApplication.getContext().getExternalFilesDir(type).getAbsolutePath();
    }

    /**
     * Two decimals, e.g. 0.5 gives "0.50".
     */
    public static String getFormatDouble(double value) {
        return new DecimalFormat("0.00").format(value);
    }

    /**
     * Seconds as "mm:ss", e.g. 75 gives "01:15".
     */
    public static String transTime(int seconds) {
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * "mm:ss" (seconds may have decimals) as whole seconds, e.g. "01:15.5" gives 75.
     */
    public static int transM2S(String time) {
        String[] parts = time.split(":");
        return Integer.parseInt(parts[0]) * 60 + (int) Float.parseFloat(parts[1]);
    }

    /**
     * Source name of a textbook: folder of its audio on the servers and on the device, and the
     * source column of its sentences.
     */
    public static String getLessonSource(int book) {
        switch (book) {
            case 3:
            case 4:
                return "jp2";
            case 5:
            case 6:
                return "jp1";
            case 7:
                return "dajia1";
            case 8:
                return "dajia2";
            default:
                return "jp3";
        }
    }

    /**
     * Record-server id of a lesson of the selected textbook, e.g. "0105" of book 1 gives
     * "33330105".
     */
    public static String getLessonId(String lessonId) {
        String prefix;
        switch (SPUtil.Instance().loadInt1("1")) {
            case 3:
            case 4:
                prefix = "2222";
                break;
            case 5:
            case 6:
                prefix = "1111";
                break;
            case 7:
                prefix = "4444";
                break;
            case 8:
                prefix = "5555";
                break;
            default:
                prefix = "3333";
                break;
        }
        return prefix + lessonId;
    }

    /**
     * The lesson's own id from a record-server id: the book prefix is dropped.
     */
    public static String decLessonId(String newId) {
        return newId.substring(4);
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" as milliseconds; 0 when it does not parse.
     */
    public static long getTimestamp(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Today, as "yyyy-MM-dd".
     */
    public static String getCurTime() {
        return new SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis());
    }

    /**
     * Downloads a picture; null when it fails. Blocks, so call it off the main thread.
     */
    public static Bitmap getBitMBitmap(String url) {
        HttpURLConnection conn = null;
        InputStream in = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(6000);
            in = conn.getInputStream();
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            return bitmap;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * The text of a file in assets.
     */
    public static String getJson(String fileName, Context context) {
        StringBuilder sb = new StringBuilder();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    context.getAssets().open(fileName), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }
}
