package com.zaldenix.play;

/**
 * @Description 缓冲进度监听器
 */
public interface PlayerBufferListener {
    /**
     * @param percent 已缓冲的百分比 0-100
     */
    void onBufferUpdate(int percent);
}
