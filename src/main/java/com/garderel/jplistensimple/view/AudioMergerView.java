/*
 * Panel that drives one merge, listen, publish and share cycle. Merge, publish and share clicks go
 * to an ActionListener. Listening is handled here by a MediaPlayer that is created on the first
 * listen click and prepared asynchronously. mPrepared gates seeking, pausing and replay, and a
 * handler task polls the position every 500 ms to move the seek bar. setAudioFile and reset both
 * release the player, so each new audio starts with a fresh one.
 */
package com.garderel.jplistensimple.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.entity.MergeAudioMeta;
import com.garderel.jplistensimple.entity.MergeAudioResponse;
import com.garderel.jplistensimple.util.CommonUtils;

import java.io.File;

/**
 * 合成面板: merges the evaluated sentences (through its listener), plays the merged audio with a
 * seek bar, shows its score, publishes it to the ranking and shares the published work.
 * Listen and publish are enabled once an audio is set, share once the work is published.
 */
public class AudioMergerView extends LinearLayout {

    /**
     * What the panel asks of its screen.
     */
    public interface ActionListener {
        /**
         * Called on a merge click; the panel changes only when the screen later calls setAudioFile
         * with the result.
         */
        void onMerge();

        /**
         * Gets the stored path wrapped as a File, together with the meta passed to setAudioFile.
         */
        void onPublish(File audioFile, MergeAudioMeta meta);

        /**
         * Called only after a response was set through setResponse.
         */
        void onShare(MergeAudioResponse response);
    }

    @BindView(R.id.text_current)
    TextView mCurrentTv;
    @BindView(R.id.text_total)
    TextView mTotalTv;
    @BindView(R.id.seek_bar)
    SeekBar mSeekBar;
    @BindView(R.id.text_merge)
    TextView mMergeTv;
    @BindView(R.id.text_listen)
    TextView mListenTv;
    @BindView(R.id.text_publish)
    TextView mPublishTv;
    @BindView(R.id.text_share)
    TextView mShareTv;
    @BindView(R.id.image_button_pause)
    ImageButton mPauseBtn;
    @BindView(R.id.text_score)
    TextView mScoreTv;

    private ActionListener mListener;
    private MediaPlayer mPlayer;
    /**
     * True from onPrepared until the player is released; seeking, pausing and replay are ignored
     * while it is false.
     */
    private boolean mPrepared;
    /**
     * A local path or URL, handed to setDataSource on the first listen.
     */
    private String mAudioPath;
    private MergeAudioMeta mMeta;
    private MergeAudioResponse mResponse;
    /**
     * Bound to the thread that creates the view, so the progress task runs where it may touch the
     * views.
     */
    private final Handler mHandler = new Handler();

    /**
     * Reschedules itself only while the player is playing; after a pause or the end it stops on
     * its own, and play() posts it again.
     */
    private final Runnable mProgressTask = new Runnable() {
        @Override
        public void run() {
            if (mPlayer != null && mPlayer.isPlaying()) {
                mSeekBar.setProgress(mPlayer.getCurrentPosition());
                // Milliseconds become whole seconds, e.g. 75400 ms shows "01:15".
                mCurrentTv.setText(CommonUtils.transTime(mPlayer.getCurrentPosition() / 1000));
                mHandler.postDelayed(this, 500);
            }
        }
    };

    public AudioMergerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Attaching to this view puts the layout's children straight into this LinearLayout before
        // ButterKnife binds them.
        LayoutInflater.from(context).inflate(R.layout.partial_audio_merger, this, true);
        ButterKnife.bind(this);
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser skips the setProgress calls made by the progress task; mPrepared guards
                // against a null or unprepared player.
                if (fromUser && mPrepared) {
                    mPlayer.seekTo(progress);
                    mCurrentTv.setText(CommonUtils.transTime(progress / 1000));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Starts disabled, with only merge usable.
        reset();
    }

    public void setActionListener(ActionListener listener) {
        mListener = listener;
    }

    /**
     * A merged audio (a local path or a URL) and what it is about; it can be listened to and
     * published from now on.
     */
    public void setAudioFile(String path, MergeAudioMeta meta) {
        // Releases any player of the previous audio, so the next listen prepares the new path.
        reset();
        mAudioPath = path;
        mMeta = meta;
        // A score of 85 shows "85分".
        mScoreTv.setText(meta.score + "分");
        mScoreTv.setVisibility(VISIBLE);
        mListenTv.setEnabled(true);
        mPauseBtn.setEnabled(true);
        setPublish(true);
    }

    public void setPublish(boolean enabled) {
        mPublishTv.setEnabled(enabled);
    }

    public void setEnableShare(boolean enabled) {
        mShareTv.setEnabled(enabled);
    }

    /**
     * The published work, handed to the listener when share is clicked.
     */
    public void setResponse(MergeAudioResponse response) {
        mResponse = response;
    }

    /**
     * Back to the state before any merge: the player is released and only merge is enabled.
     */
    public void reset() {
        // Releasing first also removes the progress task before the fields are cleared.
        releasePlayer();
        mAudioPath = null;
        mMeta = null;
        mResponse = null;
        mSeekBar.setProgress(0);
        mCurrentTv.setText(CommonUtils.transTime(0));
        mTotalTv.setText(CommonUtils.transTime(0));
        mScoreTv.setVisibility(INVISIBLE);
        mListenTv.setEnabled(false);
        mPauseBtn.setEnabled(false);
        mPauseBtn.setImageResource(R.mipmap.ic_play);
        setPublish(false);
        setEnableShare(false);
    }

    @OnClick(R.id.text_merge)
    void clickMerge() {
        if (mListener != null) {
            mListener.onMerge();
        }
    }

    @OnClick(R.id.text_listen)
    void clickListen() {
        // The first listen only builds and prepares the player; playback starts in onPrepared.
        if (mPlayer == null) {
            mPlayer = new MediaPlayer();
            mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mPrepared = true;
                    // The seek bar's max is the duration in milliseconds, the same unit the
                    // progress task and seeking use.
                    mSeekBar.setMax(mp.getDuration());
                    mTotalTv.setText(CommonUtils.transTime(mp.getDuration() / 1000));
                    play();
                }
            });
            mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Stops polling and rewinds the display; a later start plays from the
                    // beginning.
                    mHandler.removeCallbacks(mProgressTask);
                    mSeekBar.setProgress(0);
                    mCurrentTv.setText(CommonUtils.transTime(0));
                    mPauseBtn.setImageResource(R.mipmap.ic_play);
                }
            });
            try {
                mPlayer.setDataSource(mAudioPath);
                mPlayer.prepareAsync();
            } catch (Exception e) {
                releasePlayer();
                Toast.makeText(getContext(), "播放失败", Toast.LENGTH_SHORT).show();
            }
        } else if (mPrepared) {
            mPlayer.seekTo(0);
            play();
        }
    }

    /**
     * Pauses a playing audio, or plays a paused one.
     */
    @OnClick(R.id.image_button_pause)
    public void clickPause() {
        // There is nothing to pause or resume before preparation has finished.
        if (mPlayer == null || !mPrepared) {
            return;
        }
        if (mPlayer.isPlaying()) {
            mPlayer.pause();
            mHandler.removeCallbacks(mProgressTask);
            mPauseBtn.setImageResource(R.mipmap.ic_play);
        } else {
            play();
        }
    }

    @OnClick(R.id.text_publish)
    void clickPublish() {
        if (mListener != null) {
            mListener.onPublish(new File(mAudioPath), mMeta);
        }
    }

    @OnClick(R.id.text_share)
    void clickShare() {
        // Without a response set through setResponse, the click is ignored even when share is
        // enabled.
        if (mListener != null && mResponse != null) {
            mListener.onShare(mResponse);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching releases the player and stops the progress task, so nothing keeps updating a
        // removed view.
        releasePlayer();
    }

    private void play() {
        mPlayer.start();
        mPauseBtn.setImageResource(R.mipmap.ic_pause);
        // Posting starts the polling loop; clickPause, completion and releasePlayer remove it
        // again.
        mHandler.post(mProgressTask);
    }

    private void releasePlayer() {
        mHandler.removeCallbacks(mProgressTask);
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        // Reset even when there was no player, so a player released during preparation is never
        // treated as ready.
        mPrepared = false;
    }
}
