package com.zaldenix.play;

/**
 * @Description 跳转完成监听器
 */
public interface PlayerSeekCompleteListener {
    /**
     * @param position 跳转后的位置，单位 ms
     */
    void onSeekComplete(int position);
}
