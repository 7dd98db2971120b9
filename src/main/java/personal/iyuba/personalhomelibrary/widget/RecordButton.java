/*
 * Records from the microphone while the button is held. A touch down creates a MediaRecorder
 * writing AMR narrowband audio to a new file in the external cache, and a release or cancel stops
 * it. The time elapsed since recording started decides the outcome. Under one second the file is
 * deleted and a toast shown; otherwise the listener receives the path and the whole seconds.
 * startRecord and finishRecord share the recorder, file and start-time fields.
 */
package personal.iyuba.personalhomelibrary.widget;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;

import timber.log.Timber;

/**
 * Hold to talk: records from the microphone while pressed; on release a recording of at least
 * one second goes to the listener with its length in seconds, a shorter one is dropped.
 */
public class RecordButton extends AppCompatButton {
    /**
     * Non-null only between a successful start and the next finish, which lets finishRecord tell
     * whether anything is recording.
     */
    private MediaRecorder mRecorder;
    private File mFile;
    private long mStartTime;
    private OnFinishedRecordListener mListener;

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnFinishedRecordListener(OnFinishedRecordListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startRecord();
                // Returning true claims the gesture, so the later up or cancel event reaches this
                // view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                finishRecord();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void startRecord() {
        mFile = new File(getContext().getExternalCacheDir(), "voice_" + System.currentTimeMillis() + ".amr");
        mRecorder = new MediaRecorder();
        mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        mRecorder.setOutputFile(mFile.getAbsolutePath());
        try {
            mRecorder.prepare();
            mRecorder.start();
            mStartTime = SystemClock.elapsedRealtime();
            setText("松开 结束");
        } catch (IOException e) {
            Timber.e(e);
            // A failed prepare or start releases the recorder and leaves it null, so the following
            // finishRecord returns early.
            mRecorder.release();
            mRecorder = null;
        }
    }

    private void finishRecord() {
        if (mRecorder == null) {
            return;
        }
        try {
            mRecorder.stop();
        } catch (RuntimeException e) {
            Timber.e(e);
            // nothing usable was recorded; treat it as too short so the file is dropped
            mStartTime = SystemClock.elapsedRealtime();
        }
        mRecorder.release();
        mRecorder = null;
        setText("按住 说话");
        // Integer division truncates: 1.9 s elapsed gives 1 and is kept, while 0.9 s gives 0 and
        // the file is deleted.
        int seconds = (int) ((SystemClock.elapsedRealtime() - mStartTime) / 1000);
        if (seconds < 1) {
            mFile.delete();
            Toast.makeText(getContext(), "录音时间太短", Toast.LENGTH_SHORT).show();
        } else if (mListener != null) {
            mListener.onFinishedRecord(mFile.getAbsolutePath(), seconds);
        }
    }

    public interface OnFinishedRecordListener {
        void onFinishedRecord(String audioPath, int time);
    }
}
