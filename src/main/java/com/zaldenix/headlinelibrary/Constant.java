package com.zaldenix.headlinelibrary;

import android.os.Environment;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 头条库常量: where downloads and recordings are kept, and the time format of study records,
 * favourites and downloads.
 */
public class Constant {
    /** 下载的音视频放在 SAVING_PATH/media_source，评测录音放在 SAVING_PATH/uid/type。 */
    public static final String SAVING_PATH = Environment.getExternalStorageDirectory()
            + "/AIEnglish/headline";

    public static final SimpleDateFormat SDF = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
            Locale.CHINA);
}
