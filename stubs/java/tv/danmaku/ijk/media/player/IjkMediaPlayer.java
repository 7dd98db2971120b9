/*
 * Stand-in for ijkplayer's tv.danmaku.ijk.media.player.IjkMediaPlayer (native FFmpeg player, not
 * served by Maven Central). It plays through android.media.MediaPlayer, so there are no native
 * libraries to load; only the members this project calls.
 */
package tv.danmaku.ijk.media.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Build;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.Map;

public class IjkMediaPlayer implements IMediaPlayer {

    private final MediaPlayer mPlayer = new MediaPlayer();
    private OnPreparedListener mOnPreparedListener;
    private OnCompletionListener mOnCompletionListener;
    private OnBufferingUpdateListener mOnBufferingUpdateListener;
    private OnSeekCompleteListener mOnSeekCompleteListener;
    private OnErrorListener mOnErrorListener;
    private float mSpeed = 1.0f;
    private int mBufferPercent;
    private boolean mPrepared;

    public IjkMediaPlayer() {
        mPlayer.setOnPreparedListener(mp -> {
            mPrepared = true;
            if (mOnPreparedListener != null) {
                mOnPreparedListener.onPrepared(this);
            }
        });
        mPlayer.setOnCompletionListener(mp -> {
            if (mOnCompletionListener != null) {
                mOnCompletionListener.onCompletion(this);
            }
        });
        mPlayer.setOnBufferingUpdateListener((mp, percent) -> {
            mBufferPercent = percent;
            if (mOnBufferingUpdateListener != null) {
                mOnBufferingUpdateListener.onBufferingUpdate(this, percent);
            }
        });
        mPlayer.setOnSeekCompleteListener(mp -> {
            if (mOnSeekCompleteListener != null) {
                mOnSeekCompleteListener.onSeekComplete(this);
            }
        });
        mPlayer.setOnErrorListener((mp, what, extra) ->
                mOnErrorListener != null && mOnErrorListener.onError(this, what, extra));
    }

    /** Nothing to load: playback runs on the platform player. */
    public static void loadLibrariesOnce(Object libLoader) {
    }

    /**
     * Empty in this stub; in ijkplayer this and native_profileEnd call into its native library for
     * profiling.
     */
    public static void native_profileBegin(String libName) {
    }

    public static void native_profileEnd() {
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        mOnBufferingUpdateListener = listener;
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        mOnSeekCompleteListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        mOnErrorListener = listener;
    }

    public void setAudioStreamType(int streamType) {
        mPlayer.setAudioStreamType(streamType);
    }

    public void setDataSource(String path) throws IOException {
        mPlayer.setDataSource(path);
    }

    public void setDataSource(Context context, Uri uri) throws IOException {
        mPlayer.setDataSource(context, uri);
    }

    public void setDataSource(Context context, Uri uri, Map<String, String> headers) throws IOException {
        mPlayer.setDataSource(context, uri, headers);
    }

    public void setSurface(Surface surface) {
        mPlayer.setSurface(surface);
    }

    public void setDisplay(SurfaceHolder holder) {
        mPlayer.setDisplay(holder);
    }

    public void prepareAsync() {
        mPlayer.prepareAsync();
    }

    @Override
    public void start() {
        mPlayer.start();
        applySpeed();
    }

    public void pause() {
        mPlayer.pause();
    }

    public void stop() {
        mPlayer.stop();
        mPrepared = false;
    }

    public void seekTo(long msec) {
        mPlayer.seekTo((int) msec);
    }

    public void reset() {
        mPlayer.reset();
        mPrepared = false;
        mBufferPercent = 0;
    }

    public void release() {
        mPlayer.release();
        mPrepared = false;
    }

    /** Kept and applied whenever playback runs (platform player, API 23 and later). */
    public void setSpeed(float speed) {
        mSpeed = speed;
        applySpeed();
    }

    public long getDuration() {
        return mPlayer.getDuration();
    }

    public long getCurrentPosition() {
        return mPlayer.getCurrentPosition();
    }

    /** Buffered time ahead of the play position in ms, 0 before preparation. */
    public long getVideoCachedDuration() {
        if (!mPrepared) {
            return 0;
        }
        // This stub estimates the figure from the buffering percent, unlike ijkplayer, which
        // reports its cached duration. For example, a 200000 ms clip that is 50% buffered at
        // position 60000 gives 100000 - 60000 = 40000.
        return Math.max(0, (long) mPlayer.getDuration() * mBufferPercent / 100 - mPlayer.getCurrentPosition());
    }

    /** One platform player carries both streams, so audio is buffered as far as video. */
    public long getAudioCachedDuration() {
        return getVideoCachedDuration();
    }

    /**
     * Below API 23 the speed is kept but never applied, and a speed set while paused waits for
     * start(). ijkplayer hands the rate to its native player.
     */
    private void applySpeed() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && mPlayer.isPlaying()) {
            mPlayer.setPlaybackParams(new PlaybackParams().setSpeed(mSpeed));
        }
    }
}
