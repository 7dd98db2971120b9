/*
 * Builds the local folders, file names and remote URLs for a lesson's downloads. The folders sit
 * under "imooc" on the external storage root, and each file name is the lesson id plus the media's
 * extension.
 */
package com.zaldenix.imooclib.util;

import android.os.Environment;

import com.zaldenix.imooclib.data.model.Course;

/**
 * Where a lesson's files are fetched from and kept. A lesson's PPT comes as one zip (slides and
 * audio), its video as an mp4, its text's audio as an mp3.
 */
public class DownloadPathUtil {
    private static final String STATIC = "http://static3.courses.example/resource/";

    private static String base() {
        return Environment.getExternalStorageDirectory() + "/imooc/";
    }

    /**
     * Every course gets the same ppt folder, so mergePPTFileName is what keeps one lesson's zip
     * apart from another's.
     */
    public static String mergePPTPath(int courseId) {
        return base() + "ppt/";
    }

    public static String mergePPTFileName(int courseId) {
        return courseId + ".zip";
    }

    public static String getZipUrl(Course course) {
        return STATIC + "ppt/" + course.id + ".zip";
    }

    public static String mergeVideoPath(int courseId) {
        return base() + "video/";
    }

    public static String mergeVideoFileName(int courseId) {
        return courseId + ".mp4";
    }

    /**
     * Example: course 7 in pack 3 of owner 2 gives STATIC + "2/3/7/7.mp4".
     */
    public static String getVideoUrl(Course course, int ownerId, int packId) {
        return STATIC + ownerId + "/" + packId + "/" + course.id + "/" + course.id + ".mp4";
    }

    public static String mergeTextPath(int courseId) {
        return base() + "text/";
    }

    public static String mergeTextFileName(int courseId) {
        return courseId + ".mp3";
    }

    public static String mergePDFPath() {
        return base() + "pdf/";
    }

    /**
     * Uses the same path shape as getVideoUrl, but on another host and with the .mp3 extension.
     */
    public static String getAudioUrl(Course course, int ownerId, int packId) {
        return "http://static.app.example/resource/" + ownerId + "/" + packId + "/" + course.id + "/" + course.id + ".mp3";
    }
}
