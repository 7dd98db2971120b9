package com.zaldenix.play;

/**
 * @Description 切换播放速度的监听器
 */
public interface OnChangeSpeedListener {
    /**
     * 播放中切换速度成功
     */
    void onPlayingChangeSuccess(float speed);

    /**
     * 未播放时设置了速度，下次开始播放时生效
     */
    void onStaticChange(float speed);

    /**
     * 开始播放时速度设置失败，速度已恢复为 1.0
     */
    void onStaticChangeFail(float speed);
}
