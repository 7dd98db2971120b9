package com.zaldenix.play;

/**
 * @Description 播放状态变化的监听器，状态码见 {@link AbstractPlayer}
 */
public interface OnStateChangeListener {
    void onStateChange(int state);
}
