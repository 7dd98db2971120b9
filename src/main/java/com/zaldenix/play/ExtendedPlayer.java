/*
 * Adapts the protyposis MediaPlayer to the AbstractPlayer contract by keeping the inherited
 * mPlayerState code in step with each call and callback. A caller initializes a source (state 1)
 * and calls prepareAndPlay (state 2). The player's asynchronous onPrepared callback then moves to
 * 3 and, when mInstantPlay is set, straight on to 4 with the stored speed applied. This object
 * registers itself as the player's prepared, buffering, completion and error listener, updates the
 * state there, then forwards to the optional listeners held in its fields; stopAndRelease ends its
 * usable life by nulling the player.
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

import net.protyposis.android.mediaplayer.MediaPlayer;
import net.protyposis.android.mediaplayer.UriSource;

/**
 * @Description  扩展的播放器<br></br>
 */
public class ExtendedPlayer extends AbstractPlayer implements
        MediaPlayer.OnCompletionListener,
        MediaPlayer.OnPreparedListener,
        MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnErrorListener{

    private static final String TAG = ExtendedPlayer.class.getSimpleName();
    /**
     * Created in the constructor and set to null by stopAndRelease; only seekTo and stopAndRelease
     * check it for null.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Context given at construction, used when opening data sources and cleared by stopAndRelease.
     */
    private Context mContext;

    /**
     * Optional forwards, called after this class has updated its own state in the matching
     * callback. They are set one by one through the public setters or, except for buffering, all
     * at once by setPlayerListener; the later call wins.
     */
    private MediaPlayer.OnPreparedListener mPreparedListener;
    private MediaPlayer.OnBufferingUpdateListener mBufferingUpdateListener;
    private MediaPlayer.OnCompletionListener mCompletionListener;
    private MediaPlayer.OnErrorListener mErrorListener;

    /**
     * Starts in idle (0) and registers this object for the four player callbacks, so state
     * tracking runs before any user listener. Any exception here is printed and not rethrown to
     * the caller.
     */
    public ExtendedPlayer(Context context){
        try {
            this.mContext = context ;
            mediaPlayer = new MediaPlayer();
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
        // Wraps the PlayerListener into the three forwarding fields, replacing anything set
        // earlier through setOnPreparedListener, setOnCompletionListener or setOnErrorListener.
        // The error wrapper drops what and extra and returns the listener's own answer.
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
        // Registers directly on the player instead of filling mBufferingUpdateListener, so it
        // takes this object's place as the buffering callback: onBufferingUpdate below and any
        // listener given to setOnBufferingUpdateListener are no longer reached.
        mediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
                playerBufferListener.onBufferUpdate(percent);
            }
        });
    }

    @Override
    public void setSeekCompleteListener(final PlayerSeekCompleteListener seekCompleteListener) {
        mediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(MediaPlayer mp) {
                // The position comes from getCurrentPosition, which reads the player only in
                // states 3 to 7 and otherwise returns curTime.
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
            // The string is parsed into a Uri and wrapped in a UriSource opened with the stored
            // context.
            mediaPlayer.setDataSource(new UriSource(mContext, Uri.parse(uri)));
            mPlayerState = 1;
            notifyStateChange(mPlayerState);
        } catch (IllegalArgumentException | SecurityException | IllegalStateException | IOException e) {
            e.printStackTrace();
            // Goes through the same onError path as a player error, so the state becomes -1 and
            // mErrorListener is told. startToPlay then reaches prepareAndPlay, which returns at
            // once because of that state.
            onError(mediaPlayer, android.media.MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    @Override
    public void initialize(Context context, Uri uri) {
        try {
            mediaPlayer.reset();
            mPlayerState = 0;
            notifyStateChange(mPlayerState);
            mediaPlayer.setDataSource(mContext, uri);
            mPlayerState = 1;
            notifyStateChange(mPlayerState);
        } catch (IllegalArgumentException | SecurityException | IllegalStateException | IOException e) {
            e.printStackTrace();
            onError(mediaPlayer, android.media.MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    @Override
    public void initialize(Context context, Uri uri, Map<String, String> headers) {
        try {
            mediaPlayer.reset();
            mPlayerState = 0;
            notifyStateChange(mPlayerState);
            mediaPlayer.setDataSource(mContext, uri, headers);
            mPlayerState = 1;
            notifyStateChange(mPlayerState);
        } catch (IllegalArgumentException | SecurityException | IllegalStateException | IOException e) {
            e.printStackTrace();
            onError(mediaPlayer, android.media.MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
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
        // Paused (5) is set whether or not the player was playing; toggle uses this state to
        // choose restart on the next tap.
        mediaPlayer.pause();
        mPlayerState = 5;
        notifyStateChange(mPlayerState);
    }

    @Override
    public void restart() {
        // Same steps as start: start the player, mark playing (4), then apply mPlaySpeed, so a
        // speed chosen while not playing takes effect here.
        mediaPlayer.start();
        mPlayerState = 4;
        changePlayerSpeed();
        notifyStateChange(mPlayerState);
    }

    @Override
    public void start() {
        mediaPlayer.start();
        mPlayerState = 4;
        changePlayerSpeed();
        notifyStateChange(mPlayerState);
    }

    @Override
    public void stopPlay() {
        // Pauses and rewinds instead of stopping, so the player stays prepared; state 6 lets
        // toggle call start later and play from 0 without preparing again.
        mediaPlayer.pause();
        mediaPlayer.seekTo(0);
        mPlayerState = 6;
        notifyStateChange(mPlayerState);
    }

    @Override
    public void seekTo(int position) {
        // Seeks outside states 3 to 7 are dropped; for example, seekTo(5000) while preparing (2)
        // does nothing.
        if (mediaPlayer != null && isAlreadyGetPrepared()){
            mediaPlayer.seekTo(position);
        }
    }

    @Override
    public void reset() {
        // The source is dropped, so initialize is needed again before prepareAndPlay.
        mediaPlayer.reset();
        mPlayerState = 0;
        notifyStateChange(mPlayerState);
    }


    @Override
    public void stopAndRelease() {
        if (mediaPlayer != null){
            // stop runs only in states 3 to 7, announcing stopped (8); from idle, initialized or
            // preparing the player is released directly. With the player then null, a second call
            // does nothing.
            if (isAlreadyGetPrepared()){
                mediaPlayer.stop();
                mPlayerState = 8;
                notifyStateChange(mPlayerState);
            }
            mediaPlayer.release();
            mPlayerState = 9;
            notifyStateChange(mPlayerState);
            mediaPlayer = null;
            mContext = null;
            Log.i(TAG, "the mediaplayer and context are released now.");
        }
    }

    @Override
    public void setPlaySpeed(float mPlaySpeed) {
        // The speed is always stored first. Only in playing (4) is it pushed at once and reported
        // as onPlayingChangeSuccess; otherwise the listener gets onStaticChange and start, restart
        // or onPrepared apply it later. Example: setPlaySpeed(1.5f) while preparing reports a
        // static change, and onPrepared with instant play then starts at 1.5.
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
        // Reads the player only in states 3 to 7; while preparing or after release it returns the
        // inherited duration field, initially 0.
        return isAlreadyGetPrepared() ? mediaPlayer.getDuration() : duration;
    }

    @Override
    public int getCurrentPosition() {
        return isAlreadyGetPrepared() ? mediaPlayer.getCurrentPosition() : curTime;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        // Reached only while this object is still the player's buffering listener, that is, until
        // setBufferListener replaces it.
        if (mBufferingUpdateListener != null){
            mBufferingUpdateListener.onBufferingUpdate(mp, percent);
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Completed (7) is announced before the user listener runs, so that listener already sees
        // isCompleted() as true.
        mPlayerState = 7;
        notifyStateChange(mPlayerState);
        if (mCompletionListener != null){
            mCompletionListener.onCompletion(mp);
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Also called by the initialize overloads when setDataSource fails. Returns true when no
        // error listener is set, otherwise whatever that listener returns.
        mPlayerState = -1;
        notifyStateChange(mPlayerState);
        return mErrorListener == null ? true : mErrorListener.onError(mp, what, extra);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // State 3 is announced and the prepared listener runs before any auto start, so that
        // listener can still call setInstantPlay(false) to keep playback from starting.
        mPlayerState = 3;
        notifyStateChange(mPlayerState);
        if (mPreparedListener != null){
            mPreparedListener.onPrepared(mp);
        }
        if (mInstantPlay){
            mp.start();
            mPlayerState = 4;
            changePlayerSpeed();
            notifyStateChange(mPlayerState);
        }
    }

    /**
     * These setters only store the forward; the player's own registration stays on this object.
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

    public void setOnErrorListener(MediaPlayer.OnErrorListener errorListener){
        this.mErrorListener = errorListener;
    }

    @Override
    public void setOnStateChangeListener(OnStateChangeListener listener){
        this.mStateChangeListener = listener;
    }

    /**
     * Same object as getPlayerInstance, typed as MediaPlayer; null after stopAndRelease.
     */
    public MediaPlayer getMediaPlayer(){
        return mediaPlayer;
    }

    /**
     * 改变播放速度
     */
    private void changePlayerSpeed() {
        // Called only right after start, from onPrepared, or from setPlaySpeed while playing.
        mediaPlayer.setPlaybackSpeed(mPlaySpeed);
    }

}
