package com.zaldenix.play;

/**
 * @Description 不带播放器参数的准备、完成、出错监听器
 */
public interface PlayerListener {
    void onPrepared();

    void onCompletion();

    /**
     * @return true 表示错误已处理
     */
    boolean onError();
}
