package com.garderel.jplistensimple.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Stamps for Glide's cache keys of user pictures: the current user's picture is loaded afresh
 * after it was changed (resetCurrentUserStamp), every other user's once a day.
 */
public class UserImageStampHelper {
    private static final UserImageStampHelper sInstance = new UserImageStampHelper();

    private String mCurrentUserStamp = String.valueOf(System.currentTimeMillis());

    public static UserImageStampHelper getInstance() {
        return sInstance;
    }

    public String getCurrentUserStamp() {
        return mCurrentUserStamp;
    }

    public String getDefaultUserStamp() {
        return new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
    }

    public void resetCurrentUserStamp() {
        mCurrentUserStamp = String.valueOf(System.currentTimeMillis());
    }
}
