package com.garderel.jplistensimple;

import android.os.Environment;

/**
 * 常量: where evaluation recordings are kept and where shared pictures are fetched from.
 */
public class Constant {
    /** 单词、例句评测的录音目录; a recording is RECORD_PATH + word id + suffix. */
    public static final String RECORD_PATH = Environment.getExternalStorageDirectory()
            + "/AIEnglish/biaori/record/";
    /** 课文评测的录音目录; each lesson has its own sub folder named by sourceid. */
    public static final String LESSON_RECORD_PATH = Environment.getExternalStorageDirectory()
            + "/AIEnglish/biaori/lesson_record/";
    /** 分享图标的地址前缀, followed by the picture name. */
    public static final String SHARE_ICON_URL = "http://static2.app.example/jp/images/";
}
