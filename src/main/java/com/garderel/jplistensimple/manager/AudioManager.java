package com.garderel.jplistensimple.manager;

import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;

/**
 * 录音工具类: records the microphone into the file the evaluation screens name (AAC in an mp4
 * container) and reports the current loudness for their level rings.
 */
public class AudioManager {
    private static AudioManager instance;

    private MediaRecorder mMediaRecorder;
    private boolean isPrepared;

    /**
     * Screens that start a recording.
     */
    public interface AudioStageListener {
        void wellPrepared();
    }

    private AudioManager() {
    }

    /**
     * One recorder for the whole app. dir is the folder the caller records into; it is created
     * if missing.
     */
    public static synchronized AudioManager getInstance(String dir) {
        if (instance == null) {
            instance = new AudioManager();
        }
        new File(dir).mkdirs();
        return instance;
    }

    /**
     * Starts recording into filePath. A recording still running is stopped first.
     */
    public void prepareAudio(String filePath) {
        release();
        isPrepared = false;
        mMediaRecorder = new MediaRecorder();
        mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        mMediaRecorder.setOutputFile(filePath);
        try {
            mMediaRecorder.prepare();
            mMediaRecorder.start();
            isPrepared = true;
        } catch (IOException | IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Loudness since the last call, from 1 to maxLevel. 1 while nothing is being recorded.
     */
    public int getVoiceLevel(int maxLevel) {
        if (isPrepared) {
            return maxLevel * mMediaRecorder.getMaxAmplitude() / 32768 + 1;
        }
        return 1;
    }

    /**
     * 停止录音: stops and frees the recorder, which closes the file.
     */
    public void release() {
        if (mMediaRecorder != null) {
            if (isPrepared) {
                try {
                    mMediaRecorder.stop();
                } catch (RuntimeException e) {
                    // stop() fails when nothing was captured yet; the file is then empty.
                    e.printStackTrace();
                }
            }
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
        isPrepared = false;
    }
}
