/*
 * Wraps one MediaRecorder. setFilePath must come before recorder_Media, which starts recording to
 * that path, and stop_record ends and releases it. While a recorder exists, getDB turns its peak
 * amplitude into a 0 to 100 level.
 */
package com.zaldenix.headlinelibrary.util;

import android.media.MediaRecorder;

import java.io.IOException;

import timber.log.Timber;

/**
 * 录音: records the microphone into the file set by setFilePath and tells the input level.
 */
public class MediaRecordHelper {
    public boolean isRecording;
    private MediaRecorder mRecorder;
    private String mFilePath;

    public void setFilePath(String filePath) {
        mFilePath = filePath;
    }

    public void recorder_Media() {
        mRecorder = new MediaRecorder();
        // MediaRecorder needs this order: source, then output format, then encoder, then output
        // file, all before prepare.
        mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        mRecorder.setOutputFile(mFilePath);
        try {
            mRecorder.prepare();
            mRecorder.start();
            isRecording = true;
        } catch (IOException | IllegalStateException e) {
            Timber.e(e);
            // On failure the recorder is released and dropped, so getDB answers 0 and stop_record
            // only resets the flag.
            mRecorder.release();
            mRecorder = null;
        }
    }

    public void stop_record() {
        if (mRecorder != null) {
            if (isRecording) {
                try {
                    mRecorder.stop();
                } catch (RuntimeException e) {
                    Timber.e(e);
                }
            }
            mRecorder.release();
            mRecorder = null;
        }
        isRecording = false;
    }

    /** The input level, 0 (silence) to 100 (loudest). */
    public int getDB() {
        if (mRecorder == null) {
            return 0;
        }
        int amplitude = mRecorder.getMaxAmplitude();
        // Example: an amplitude of 1000 gives 20·log10(1000) = 60, which scales by 100/90 to 66.
        // An amplitude of 32767 gives about 100.3, which is capped to 100.
        return amplitude <= 1 ? 0 : (int) Math.min(100, 20 * Math.log10(amplitude) * 100 / 90);
    }
}
