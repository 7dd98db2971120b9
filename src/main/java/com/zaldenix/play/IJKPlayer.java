/*
 * Adapts IjkMediaPlayer to the AbstractPlayer contract with the same state codes: initialize moves
 * to 1, prepareAndPlay to 2, and the asynchronous onPrepared callback to 3 and, when mInstantPlay
 * is set, to 4. The native libraries are loaded through initNative before a player is built, and
 * endNative ends the profiling it began. This object is its own prepared, buffering, completion
 * and error listener, updating mPlayerState there before handing each event to the optional
 * forwards in its fields. When applying the speed fails while starting, the speed falls back to
 * the default and playback still starts.
 */
package com.zaldenix.play;

import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class IJKPlayer extends AbstractPlayer implements IMediaPlayer.OnCompletionListener,
        IMediaPlayer.OnPreparedListener,
        IMediaPlayer.OnBufferingUpdateListener,
        IMediaPlayer.OnErrorListener{

    private static final String TAG = IJKPlayer.class.getSimpleName();

    /**
     * Built in the constructor and nulled by stopAndRelease; seekTo and stopAndRelease check it
     * for null before use.
     */
    private IjkMediaPlayer mediaPlayer;


    /**
     * Optional forwards run after the matching callback has updated the state; setPlayerListener
     * overwrites the prepared, completion and error ones, and the last setter called wins.
     */
    private IMediaPlayer.OnPreparedListener mPreparedListener;
    private IMediaPlayer.OnBufferingUpdateListener mBufferingUpdateListener;
    private IMediaPlayer.OnCompletionListener mCompletionListener;
    private IMediaPlayer.OnErrorListener mErrorListener;

    /**
     * 需要先初始化IJK
     */
    public static void initNative() {
        // Loads the IJK native code with no custom loader, then begins native profiling for
        // libijkplayer.so; the constructor relies on these libraries.
        IjkMediaPlayer.loadLibrariesOnce(null);
        IjkMediaPlayer.native_profileBegin("libijkplayer.so");
    }

    /**
     * 结束时需要调用
     */
    public static void endNative() {
        IjkMediaPlayer.native_profileEnd();
    }

    /**
     * No Context is kept; the initialize overloads that need one use the argument. Setup starts in
     * idle (0) with this object as the four callback listeners, and any exception is printed and
     * not rethrown.
     */
    public IJKPlayer(){
        try {
            mediaPlayer = new IjkMediaPlayer();
            mPlayerState = 0;
            // for streaming online audios
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnBufferingUpdateListener(this);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnErrorListener(this);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void setAudioStreamType(int streamtype) {
        mediaPlayer.setAudioStreamType(streamtype);
    }

    // override this method
    @Override
    public void setPlayerListener(final PlayerListener listener) {
        // Wraps PlayerListener into the three forward fields, replacing earlier setter values; the
        // error wrapper ignores what and extra and returns the listener's answer.
        mPreparedListener = new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer mp) {
                listener.onPrepared();
            }
        };
        mCompletionListener = new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer mp) {
                listener.onCompletion();
            }
        };
        mErrorListener = new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer mp, int what, int extra) {
                return listener.onError();
            }
        };
    }

    @Override
    public void setBufferListener(final PlayerBufferListener playerBufferListener) {
        // Registers on the player itself, replacing this object as buffering listener, so
        // onBufferingUpdate below and mBufferingUpdateListener stop being reached.
        mediaPlayer.setOnBufferingUpdateListener(new IMediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(IMediaPlayer mp, int percent) {
                playerBufferListener.onBufferUpdate(percent);
            }
        });
    }

    @Override
    public void setSeekCompleteListener(final PlayerSeekCompleteListener seekCompleteListener) {
        mediaPlayer.setOnSeekCompleteListener(new IMediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(IMediaPlayer iMediaPlayer) {
                // getCurrentPosition gives the real position only in states 3 to 7, otherwise
                // curTime.
                seekCompleteListener.onSeekComplete(getCurrentPosition());
            }
        });
    }

    @Override
    public void initialize(String uri) {
        try {
            // Reset first so any earlier source is dropped. Idle is announced before
            // setDataSource, and if setting the source fails the error state -1 is reported.
            mediaPlayer.reset();
            mPlayerState = 0;
            notifyStateChange(mPlayerState);
            // The string goes to IJK unchanged, with no Uri parsing.
            mediaPlayer.setDataSource(uri);
            mPlayerState = 1;
            notifyStateChange(mPlayerState);
        } catch (IllegalArgumentException | SecurityException | IllegalStateException | IOException e) {
            e.printStackTrace();
            // A failed setDataSource takes the onError path: state -1, mErrorListener told, and a
            // following prepareAndPlay returns early.
            onError(mediaPlayer, IMediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    @Override
    public void initialize(Context context, Uri uri) {
        try {
            mediaPlayer.reset();
            mPlayerState = 0;
            notifyStateChange(mPlayerState);
            // The context argument is used directly, since this class stores none.
            mediaPlayer.setDataSource(context, uri);
            mPlayerState = 1;
            notifyStateChange(mPlayerState);
        } catch (IllegalArgumentException | SecurityException | IllegalStateException | IOException e) {
            e.printStackTrace();
            onError(mediaPlayer, IMediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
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
            onError(mediaPlayer, IMediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    @Override
    public void prepareAndPlay() {
        // State 2 is set only after prepareAsync returns. If it throws, the state is left as it
        // was. In the error state nothing is prepared.
        if (mPlayerState == -1){
            return;
        }
        mediaPlayer.prepareAsync();
        mPlayerState = 2;
        notifyStateChange(mPlayerState);
    }

    @Override
    public void pause() {
        // Paused (5) is set unconditionally; toggle picks restart from this state.
        mediaPlayer.pause();
        mPlayerState = 5;
        notifyStateChange(mPlayerState);
    }

    @Override
    public void restart() {
        // Same steps as start. If applying the speed throws ChangeSpeedFailException,
        // resetPlaySpeed returns it to 1.0 and the listener hears onStaticChangeFail, while the
        // player keeps playing and state 4 is still announced. Example: with a stored speed of 3.0
        // that fails to apply, getPlaySpeed() afterwards returns 1.0.
        mediaPlayer.start();
        mPlayerState = 4;
        try {
            changePlayerSpeed();
        } catch (ChangeSpeedFailException e) {
            resetPlaySpeed();
            if (mChangeSpeedListener != null){
                mChangeSpeedListener.onStaticChangeFail(getPlaySpeed());
            }
        }
        notifyStateChange(mPlayerState);
    }

    @Override
    public void start() {
        // Also used by toggle from prepared, interrupted or completed; the speed fallback works as
        // in restart.
        mediaPlayer.start();
        mPlayerState = 4;
        try {
            changePlayerSpeed();
        } catch (ChangeSpeedFailException e) {
            resetPlaySpeed();
            if (mChangeSpeedListener != null){
                mChangeSpeedListener.onStaticChangeFail(getPlaySpeed());
            }
        }
        notifyStateChange(mPlayerState);
    }

    @Override
    public void stopPlay() {
        mediaPlayer.pause();
        // IJK's seekTo takes a long, hence 0L. Pausing and rewinding keeps the player prepared, so
        // a later start from state 6 plays from the beginning.
        mediaPlayer.seekTo(0L);
        mPlayerState = 6;
        notifyStateChange(mPlayerState);
    }

    @Override
    public void seekTo(int position) {
        // Outside states 3 to 7 the seek is dropped; seekTo(5000) while preparing (2) has no
        // effect.
        if (mediaPlayer != null && isAlreadyGetPrepared()){
            mediaPlayer.seekTo(position);
        }
    }

    @Override
    public void reset() {
        // Clears the source; initialize must run again before prepareAndPlay.
        mediaPlayer.reset();
        mPlayerState = 0;
        notifyStateChange(mPlayerState);
    }


    @Override
    public void stopAndRelease() {
        if (mediaPlayer != null){
            // stop and the stopped (8) notice happen only in states 3 to 7; the release and state
            // 9 happen in every case. The null player makes a repeated call do nothing.
            if (isAlreadyGetPrepared()){
                mediaPlayer.stop();
                mPlayerState = 8;
                notifyStateChange(mPlayerState);
            }
            mediaPlayer.release();
            mPlayerState = 9;
            notifyStateChange(mPlayerState);
            mediaPlayer = null;
            Log.i(TAG, "the ijk mediaplayer is released now.");
        }
    }

    @Override
    public void setPlaySpeed(float mPlaySpeed) {
        // Stored first, then pushed to IJK with onPlayingChangeSuccess only while playing (4); in
        // other states the listener gets onStaticChange and the next start, restart or onPrepared
        // applies it.
        this.mPlaySpeed = mPlaySpeed;
        if (isInPlayingBackState()){
            // 动态播放状态
            changePlayerSpeed();
            if (mChangeSpeedListener != null){
                mChangeSpeedListener.onPlayingChangeSuccess(getPlaySpeed());
            }
        } else {
            // 静态状态
            if (mChangeSpeedListener != null){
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
        // IJK reports a long, narrowed to int milliseconds; outside states 3 to 7 the inherited
        // duration field (initially 0) is returned.
        return isAlreadyGetPrepared() ? (int) mediaPlayer.getDuration() : duration;
    }

    @Override
    public int getCurrentPosition() {
        // Narrowed from long like getDuration; outside states 3 to 7 curTime is returned instead.
        return isAlreadyGetPrepared() ? (int) mediaPlayer.getCurrentPosition() : curTime;
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer mp, int percent) {
        // Reached only until setBufferListener replaces this object on the player.
        if (mBufferingUpdateListener != null){
            mBufferingUpdateListener.onBufferingUpdate(mp, percent);
        }
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        // Completed (7) is announced before the completion forward runs, so that forward already
        // sees isCompleted() as true.
        mPlayerState = 7;
        notifyStateChange(mPlayerState);
        if (mCompletionListener != null){
            mCompletionListener.onCompletion(mp);
        }
    }

    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        // Also reached from the initialize overloads on a failed data source. Returns true when no
        // error forward is set, otherwise the forward's result.
        mPlayerState = -1;
        notifyStateChange(mPlayerState);
        return mErrorListener == null ? true : mErrorListener.onError(mp, what, extra);
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        // State 3 and the prepared forward come before any auto start, so the forward can still
        // turn off instant play. A speed failure during the auto start falls back to 1.0 as in
        // start.
        mPlayerState = 3;
        notifyStateChange(mPlayerState);
        if (mPreparedListener != null){
            mPreparedListener.onPrepared(mp);
        }
        if (mInstantPlay){
            mp.start();
            mPlayerState = 4;
            try {
                changePlayerSpeed();
            } catch (ChangeSpeedFailException e) {
                resetPlaySpeed();
                if (mChangeSpeedListener != null){
                    mChangeSpeedListener.onStaticChangeFail(getPlaySpeed());
                }
            }
            notifyStateChange(mPlayerState);
        }
    }

    /**
     * These setters store the forward only; the player's registration stays on this object.
     */
    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener preparedListener) {
        this.mPreparedListener = preparedListener;
    }

    public void setOnBufferingUpdateListener(IMediaPlayer.OnBufferingUpdateListener bufferingUpdateListener) {
        this.mBufferingUpdateListener = bufferingUpdateListener;
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener completionListener) {
        this.mCompletionListener = completionListener;
    }

    public void setOnErrorListener(IMediaPlayer.OnErrorListener errorListener){
        this.mErrorListener = errorListener;
    }

    /**
     * Returns the player as the IMediaPlayer interface; null after stopAndRelease.
     */
    public IMediaPlayer getMediaPlayer(){
        return mediaPlayer;
    }

    /**
     * 改变播放速度
     */
    private void changePlayerSpeed() {
        // start, restart and onPrepared guard this call with a ChangeSpeedFailException handler
        // that restores the default speed.
        mediaPlayer.setSpeed(mPlaySpeed);
    }

}
