package com.zaldenix.play;

import android.content.Context;
import android.net.Uri;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.util.Map;

/**
 * @Description 抽取一个抽象的player
 */
public abstract class AbstractPlayer {
    /**
     * State codes kept in mPlayerState: -1 error, 0 idle, 1 initialized, 2 preparing, 3 prepared,
     * 4 playing, 5 paused, 6 interrupted, 7 completed, 8 stopped, 9 released. Subclasses set the
     * code first and then call notifyStateChange themselves.
     */
    private static final float DEFAULT_SPEED = 1.0f;
    protected OnChangeSpeedListener mChangeSpeedListener;
    // 播放速度
    protected float mPlaySpeed = DEFAULT_SPEED;
    protected OnStateChangeListener mStateChangeListener;
    protected int mPlayerState;
    /**
     * Fallbacks that getDuration and getCurrentPosition return while no media is prepared; both
     * start at 0.
     */
    protected int duration = 0;
    protected int curTime = 0;
    // 是否准备好后自动播放
    protected boolean mInstantPlay = true;

    /**
     * Puts the speed back to 1.0. A player uses this when it rejects the requested speed.
     */
    protected void resetPlaySpeed() {
        this.mPlaySpeed = DEFAULT_SPEED;
    }

    /**
     * 设置切换播放速度的监听器
     *
     * @param listener 监听器
     */
    public void setOnChangeSpeedListener(OnChangeSpeedListener listener) {
        mChangeSpeedListener = listener;
    }

    /**
     * 通知播放状态变化
     *
     * @param state 播放状态
     */
    protected void notifyStateChange(int state) {
        // Without a listener the change is dropped. The listener runs synchronously on the thread
        // that changed the state.
        if (mStateChangeListener != null) {
            mStateChangeListener.onStateChange(state);
        }
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        mStateChangeListener = listener;
    }

    /**
     * 设置播放器是否马上开始播放，即准备就绪后
     * @param value true or false
     */
    public void setInstantPlay(boolean value){
        mInstantPlay = value;
    }
    public boolean isInstantPlay(){
        return mInstantPlay;
    }

    /**
     * 重载方法<br></br>
     * 直接start即可进行播放
     *
     * @param uri 全路径的uri
     */
    public void startToPlay(String uri) {
        initialize(uri);
        prepareAndPlay();
    }

    /**
     * 重载方法<br></br>
     * 直接start即可进行播放
     *
     * @param context
     * @param uri     可以是file uri也可以是 http uri
     */
    public void startToPlay(Context context, Uri uri) {
        initialize(context, uri);
        prepareAndPlay();
    }

    /**
     * 重载方法<br></br>
     * 直接start即可进行播放
     *
     * @param context
     * @param uri     可以是file uri也可以是 http uri
     * @param headers 请求的headers
     */
    public void startToPlay(Context context, Uri uri, Map<String, String> headers) {
        initialize(context, uri, headers);
        prepareAndPlay();
    }

    /**
     * Paused resumes. Prepared, interrupted or completed starts. Playing pauses. In any other
     * state (idle, initialized, preparing, stopped, error, released) the call does nothing.
     */
    public void toggle() {
        if (isPausing()) { // whether it's paused, use your click to change
            restart();
        } else if (isPrepared() || isInterrupted() || isCompleted()) {
            start();
        } else if (isInPlayingBackState()) {
            pause();
        }
    }

    public float getPlaySpeed() {
        return mPlaySpeed;
    }

    /**
     * 播放器是否出错了
     *
     * @return true or false
     */
    public boolean isError() {
        return mPlayerState == -1;
    }

    /**
     * 播放器是否处于空闲状态
     *
     * @return true or false
     */
    public boolean isIdle() {
        return mPlayerState == 0;
    }

    /**
     * 播放器是否初始化好了
     *
     * @return true or false
     */
    public boolean isInitialized() {
        return mPlayerState == 1;
    }

    /**
     * 播放器是否正在异步准备
     *
     * @return true or false
     */
    public boolean isPreparing() {
        return mPlayerState == 2;
    }

    /**
     * 播放器是否准备好了
     *
     * @return true or false
     */
    public boolean isPrepared() {
        return mPlayerState == 3;
    }

    /**
     * 播放器是否处于播放态
     * @return true or false
     */
    public boolean isPlaying() {
        // Counts preparing and prepared as playing too, so it is true before any audio is heard.
        // Use isInPlayingBackState for state 4 alone.
        return mPlayerState == 4 || mPlayerState == 2 || mPlayerState == 3;
    }

    /**
     * 播放器是否处于暂停态
     *
     * @return true or false
     */
    public boolean isPausing() {
        return mPlayerState == 5;
    }

    /**
     * 播放器是否处于播放态
     *
     * @return true or false
     */
    public synchronized boolean isInPlayingBackState() {
        // Only state 4. setPlaySpeed uses this to decide whether a new speed is applied now or
        // kept for the next start.
        return mPlayerState == 4;
    }

    /**
     * 播放器是否播放被主动中止了（主动调用 {@link #stopPlay()} 才会进入此状态）
     *
     * @return true or false
     */
    public boolean isInterrupted() {
        return mPlayerState == 6;
    }

    /**
     * 播放器是否播放完成了
     *
     * @return true or false
     */
    public boolean isCompleted() {
        return mPlayerState == 7;
    }

    /**
     * 播放器是否被释放了
     *
     * @return true or false
     */
    public boolean isReleased() {
        return mPlayerState == 9;
    }

    /**
     * 播放器是否可以获取信息，包括持续时间，当前偏移量等信息
     * @return true or false
     */
    public boolean isAlreadyGetPrepared() {
        // Range 3..7 covers prepared, playing, paused, interrupted and completed. Stopped (8),
        // released (9), error (-1) and the states before preparation fall outside it, so duration,
        // position and seeking are not taken from the player there.
        return mPlayerState >= 3 && mPlayerState <= 7;
    }

    /**
     * 获取当前播放器的状态码
     *
     * @return 状态码
     */
    public int getCurrentState() {
        return mPlayerState;
    }

    /**
     * 获取播放器的string描述
     *
     * @return
     */
    public String getPlayerState() {
        // Codes outside -1..9 give the string "null", not a null reference.
        String curState = "null";

        switch (mPlayerState) {
            case -1:
                curState = "error";
                break;
            case 0:
                curState = "idle";
                break;
            case 1:
                curState = "initialized";
                break;
            case 2:
                curState = "preparing";
                break;
            case 3:
                curState = "prepared";
                break;
            case 4:
                curState = "playing";
                break;
            case 5:
                curState = "paused";
                break;
            case 6:
                curState = "interrupted";
                break;
            case 7:
                curState = "completed";
                break;
            case 8:
                curState = "stopped";
                break;
            case 9:
                curState = "released";
                break;
        }

        return curState;
    }

    /**
     * 只调用初始化方法，还需要 {@link #start()} 之后才可以正常播放
     * @param uri 全路径的uri
     */
    public abstract void initialize(String uri);

    /**
     * 只调用初始化方法，还需要 {@link #start()} 之后才可以正常播放
     * @param context
     * @param uri 可以是file uri也可以是 http uri
     */
    public abstract void initialize(Context context, Uri uri);

    /**
     * 只调用初始化方法，还需要 {@link #start()}} 之后才可以正常播放
     * @param context
     * @param uri 可以是file uri也可以是 http uri
     * @param headers 请求的headers
     */
    public abstract void initialize(Context context, Uri uri, Map<String, String> headers);

    /**
     * 调用异步准备，准备好了自动播放
     */
    public abstract void prepareAndPlay();

    /**
     * 暂停
     */
    public abstract void pause();

    /**
     * 重新开始
     */
    public abstract void restart();

    /**
     * 开始播放 {@link #isInstantPlay()} 的判断结果为false
     */
    public abstract void start();

    /**
     * 停止播放，即主动的中止播放
     */
    public abstract void stopPlay();

    /**
     * 跳转到position
     *
     * @param position 单位 ms
     */
    public abstract void seekTo(int position);

    /**
     * 调用此方法之后，需要重新 {@link #initialize(String)} 才能正常播放
     */
    public abstract void reset();

    /**
     * 释放播放器，之后一定要重新新建一个对象才能播放
     */
    public abstract void stopAndRelease();

    /**
     * 设置播放速度，并通知已设置的监听器
     * @param mPlaySpeed
     */
    public abstract void setPlaySpeed(float mPlaySpeed);

    public abstract void setAudioStreamType(int streamtype);

    public abstract void setPlayerListener(PlayerListener listener);

    public abstract void setBufferListener(PlayerBufferListener playerBufferListener);

    public abstract void setSeekCompleteListener(PlayerSeekCompleteListener seekCompleteListener);

    public abstract void setSurface(Surface surface);

    public abstract void setSurfaceHolder(SurfaceHolder surfaceHolder);

    public abstract Object getPlayerInstance();

    public abstract int getDuration();

    public abstract int getCurrentPosition();

}
