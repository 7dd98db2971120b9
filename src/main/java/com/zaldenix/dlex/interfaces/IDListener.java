package com.zaldenix.dlex.interfaces;

import java.io.File;

/**
 * 下载监听器，所有回调都在主线程执行
 */
public interface IDListener {

    /**
     * 任务开始连接
     */
    void onPrepare();

    /**
     * 回调 文件开始下载时调用
     *
     * @param fileName   文件名
     * @param realUrl    真实的下载地址（跟随重定向之后）
     * @param fileLength 文件总长度，未知时为 0
     */
    void onStart(String fileName, String realUrl, int fileLength);

    /**
     * @param progress 当前已下载的总长度
     */
    void onProgress(int progress);

    /**
     * 回调 在下载停止时调用
     *
     * @param progress 当前的下载长度
     */
    void onStop(int progress);

    /**
     * 回调 文件下载完成时调用
     */
    void onFinish(File file);

    /**
     * @param status HTTP 状态码，网络或文件出错时为 -1
     * @param error  错误信息
     */
    void onError(int status, String error);
}
