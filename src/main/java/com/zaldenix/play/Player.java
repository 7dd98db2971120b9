/*
 * Drives one MediaPlayer through the numbered state kept in mPlayerState. An initialize overload
 * resets it and sets a source, prepareAndPlay starts asynchronous preparation, and onPrepared then
 * either waits for start() or plays at once when mInstantPlay is set. Every transition writes
 * mPlayerState before calling notifyStateChange, so a state listener that reads the state sees the
 * new value. Each start, whether from start() or from onPrepared, applies mPlaySpeed again. After
 * stopAndRelease the wrapped player is null.
 */
package com.zaldenix.play;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.Map;

/**
 * @Description 基于系统 {@link MediaPlayer} 的播放器<br></br>
 * Same state handling as ExtendedPlayer: it registers itself as the prepared, buffering,
 * completion and error listener of the wrapped player, updates mPlayerState and then calls the
 * listeners set on this class. Speeds are applied through setPlaybackParams (API 23 and later).
 */
public class Player extends AbstractPlayer implements
        MediaPlayer.OnCompletionListener,
        MediaPlayer.OnPreparedListener,
        MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnErrorListener {

    private static final String TAG = Player.class.getSimpleName();
    /**
     * Created once in the constructor and reused for each new source through reset; set to null by
     * stopAndRelease.
     */
    private MediaPlayer mediaPlayer;

    /**
     * Outer listeners that the matching callbacks of this class call after updating the state;
     * each may be null, and a null one is skipped.
     */
    private MediaPlayer.OnPreparedListener mPreparedListener;
    private MediaPlayer.OnBufferingUpdateListener mBufferingUpdateListener;
    private MediaPlayer.OnCompletionListener mCompletionListener;
    private MediaPlayer.OnErrorListener mErrorListener;

    public Player() {
        mediaPlayer = new MediaPlayer();
        mPlayerState = 0;
        // for streaming online audios
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // Registering this instance lets it update mPlayerState before any outer listener runs.
        // Outer listeners are kept in fields rather than set on mediaPlayer, because setting them
        // there would replace this instance.
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnBufferingUpdateListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
    }

    @Override
    public void setAudioStreamType(int streamtype) {
        mediaPlayer.setAudioStreamType(streamtype);
    }

    @Override
    public void setPlayerListener(final PlayerListener listener) {
        // Fills the same fields as the three setters below, so whichever runs last wins.
        mPreparedListener = new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                listener.onPrepared();
            }
        };
        mCompletionListener = new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                listener.onCompletion();
            }
        };
        mErrorListener = new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                return listener.onError();
            }
        };
    }

    @Override
    public void setBufferListener(final PlayerBufferListener playerBufferListener) {
        mBufferingUpdateListener = new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
                playerBufferListener.onBufferUpdate(percent);
            }
        };
    }

    @Override
    public void setSeekCompleteListener(final PlayerSeekCompleteListener seekCompleteListener) {
        // Unlike the other listeners, this one is set directly on the wrapped player, since
        // seeking changes no state here; the position reported is read when the seek has finished.
        mediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(MediaPlayer mp) {
                seekCompleteListener.onSeekComplete(getCurrentPosition());
            }
        });
    }

    @Override
    public void initialize(String uri) {
        try {
            // Idle is announced before setDataSource; if setting the source fails onError is reported.
            mediaPlayer.reset();
            mPlayerState = 0;
            notifyStateChange(mPlayerState);
            mediaPlayer.setDataSource(uri);
            mPlayerState = 1;
            notifyStateChange(mPlayerState);
        } catch (IllegalArgumentException | SecurityException | IllegalStateException | IOException e) {
            e.printStackTrace();
            // Failures go through onError, so the state becomes -1 and the error listener is
            // called with extra 0, the same path a playback error takes.
            onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    @Override
    public void initialize(Context context, Uri uri) {
        try {
            mediaPlayer.reset();
            mPlayerState = 0;
            notifyStateChange(mPlayerState);
            mediaPlayer.setDataSource(context, uri);
            mPlayerState = 1;
            notifyStateChange(mPlayerState);
        } catch (IllegalArgumentException | SecurityException | IllegalStateException | IOException e) {
            e.printStackTrace();
            onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    @Override
    public void initialize(Context context, Uri uri, Map<String, String> headers) {
        try {
            mediaPlayer.reset();
            mPlayerState = 0;
            notifyStateChange(mPlayerState);
            mediaPlayer.setDataSource(context, uri, headers);
            mPlayerState = 1;
            notifyStateChange(mPlayerState);
        } catch (IllegalArgumentException | SecurityException | IllegalStateException | IOException e) {
            e.printStackTrace();
            onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    @Override
    public void prepareAndPlay() {
        // A state of 0 or below means no source is set (after reset or a failed initialize) or an
        // error was reported, so the call does nothing.
        if (mPlayerState <= 0) return;
        mediaPlayer.prepareAsync();
        // The state changes as soon as prepareAsync returns; the end of preparation arrives later
        // in onPrepared.
        mPlayerState = 2;
        notifyStateChange(mPlayerState);
    }

    @Override
    public void pause() {
        mediaPlayer.pause();
        mPlayerState = 5;
        notifyStateChange(mPlayerState);
    }

    @Override
    public void restart() {
        // Restart is a plain start, so it also re-applies the speed.
        start();
    }

    @Override
    public void start() {
        mediaPlayer.start();
        mPlayerState = 4;
        // A speed stored while not playing takes effect here; for example, setPlaySpeed(1.5f)
        // while paused is applied when start() is called.
        changePlayerSpeed();
        notifyStateChange(mPlayerState);
    }

    @Override
    public void stopPlay() {
        // Pause and seek to 0 instead of stop, so start() plays again without preparing. A player
        // that has finished or not started has nothing to stop, and announces nothing.
        if (!isPlaying() && !isPausing()) return;
        // Pausing first keeps the player prepared; a stop would require preparing again before
        // start().
        mediaPlayer.pause();
        mediaPlayer.seekTo(0);
        mPlayerState = 6;
        notifyStateChange(mPlayerState);
    }

    @Override
    public void seekTo(int position) {
        // Guards against a released player and against seeking before the source is prepared.
        if (mediaPlayer != null && isAlreadyGetPrepared()) {
            mediaPlayer.seekTo(position);
        }
    }

    @Override
    public void reset() {
        mediaPlayer.reset();
        mPlayerState = 0;
        notifyStateChange(mPlayerState);
    }

    @Override
    public void stopAndRelease() {
        if (mediaPlayer != null) {
            // Only a player that isAlreadyGetPrepared reports as prepared is stopped and announces
            // state 8; release and state 9 happen in either case.
            if (isAlreadyGetPrepared()) {
                mediaPlayer.stop();
                mPlayerState = 8;
                notifyStateChange(mPlayerState);
            }
            mediaPlayer.release();
            mPlayerState = 9;
            notifyStateChange(mPlayerState);
            // With the field null, later seekTo and stopAndRelease calls return without touching
            // the released player.
            mediaPlayer = null;
            Log.i(TAG, "the mediaplayer is released now.");
        }
    }

    @Override
    public void setPlaySpeed(float mPlaySpeed) {
        this.mPlaySpeed = mPlaySpeed;
        // While playing, the new speed is applied at once; otherwise it is only stored and is
        // picked up by the next start or instant start in onPrepared.
        if (isInPlayingBackState()) {
            // 动态播放状态
            changePlayerSpeed();
            if (mChangeSpeedListener != null) {
                mChangeSpeedListener.onPlayingChangeSuccess(getPlaySpeed());
            }
        } else {
            // 静态状态
            if (mChangeSpeedListener != null) {
                mChangeSpeedListener.onStaticChange(getPlaySpeed());
            }
        }
    }

    @Override
    public void setSurface(Surface surface) {
        mediaPlayer.setSurface(surface);
    }

    @Override
    public void setSurfaceHolder(SurfaceHolder surfaceHolder) {
        mediaPlayer.setDisplay(surfaceHolder);
    }

    @Override
    public Object getPlayerInstance() {
        return mediaPlayer;
    }

    @Override
    public int getDuration() {
        // The wrapped player has no duration before preparation, so the stored duration is
        // returned instead; getCurrentPosition falls back to curTime the same way.
        return isAlreadyGetPrepared() ? mediaPlayer.getDuration() : duration;
    }

    @Override
    public int getCurrentPosition() {
        return isAlreadyGetPrepared() ? mediaPlayer.getCurrentPosition() : curTime;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        if (mBufferingUpdateListener != null) {
            mBufferingUpdateListener.onBufferingUpdate(mp, percent);
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // The state is set before the outer listener runs, so that listener already sees state 7.
        mPlayerState = 7;
        notifyStateChange(mPlayerState);
        if (mCompletionListener != null) {
            mCompletionListener.onCompletion(mp);
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        mPlayerState = -1;
        notifyStateChange(mPlayerState);
        // With no error listener set, true is returned, which tells MediaPlayer the error is
        // handled so it does not go on to call onCompletion.
        return mErrorListener == null ? true : mErrorListener.onError(mp, what, extra);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // The outer prepared listener runs before any instant start and sees state 3.
        mPlayerState = 3;
        notifyStateChange(mPlayerState);
        if (mPreparedListener != null) {
            mPreparedListener.onPrepared(mp);
        }
        // mInstantPlay makes preparation end in playback without a start() call; this repeats the
        // steps of start() on mp, which is the wrapped player.
        if (mInstantPlay) {
            mp.start();
            mPlayerState = 4;
            changePlayerSpeed();
            notifyStateChange(mPlayerState);
        }
    }

    /**
     * These setters take the platform listener types, which receive the MediaPlayer, unlike the
     * PlayerListener wrappers.
     */
    public void setOnPreparedListener(MediaPlayer.OnPreparedListener preparedListener) {
        this.mPreparedListener = preparedListener;
    }

    public void setOnBufferingUpdateListener(MediaPlayer.OnBufferingUpdateListener bufferingUpdateListener) {
        this.mBufferingUpdateListener = bufferingUpdateListener;
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener completionListener) {
        this.mCompletionListener = completionListener;
    }

    public void setOnErrorListener(MediaPlayer.OnErrorListener errorListener) {
        this.mErrorListener = errorListener;
    }

    /**
     * @return null after {@link #stopAndRelease()}
     */
    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    /**
     * 改变播放速度；API 23 以下系统播放器不支持变速，保持原速
     */
    private void changePlayerSpeed() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(mPlaySpeed));
        }
    }

}
