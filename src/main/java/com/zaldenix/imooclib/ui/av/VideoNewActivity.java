package com.zaldenix.imooclib.ui.av;

import android.content.Context;
import android.content.Intent;

import com.zaldenix.imooclib.data.model.Course;

/**
 * The video lesson screen the lesson list and the other players open: VideoActivity's player
 * (a finished download first, else streaming; a study record on pause and at the end).
 */
public class VideoNewActivity extends VideoActivity {

    public static Intent buildIntent(Context context, Course course, String title,
                                     String titleId, int ownerId, int packId) {
        return VideoActivity.buildIntent(context, course, title, titleId, ownerId, packId)
                .setClass(context, VideoNewActivity.class);
    }
}
