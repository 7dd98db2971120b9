/*
 * Holds one download's settings, listener and progress, shared by the caller, a DLManager worker
 * and the main thread; the progress, listener and control fields are volatile so each thread sees
 * the others' writes.
 */
package com.zaldenix.dlex.bizs;

import com.zaldenix.dlex.interfaces.IDListener;

import java.io.File;

/**
 * 一个下载任务。调用者填好 tag、filePath（目录）、fileName、category 和地址后交给
 * {@link DLManager#addDownloadTask(DLTaskInfo)}。
 * <p>
 * state: -1 出错, 0 新建, 1 等待, 2 连接中, 3 下载中, 4 已停止, 5 已完成
 */
public class DLTaskInfo {
    public String tag;
    public String filePath;
    public String fileName;
    public String category;
    public volatile int state;
    public volatile int totalBytes;
    public volatile int currentBytes;

    /**
     * url, chunkSize and the listener are set through the setters below; the two flags are written
     * by DLManager.
     */
    String url;
    /**
     * 两次进度回调之间下载的字节数
     */
    int chunkSize = 64 * 1024;
    volatile IDListener listener;
    volatile boolean stopRequested;
    volatile boolean canceled;

    public void initalizeUrl(String url) {
        this.url = url;
    }

    public void setChunkSize(int chunkSize) {
        this.chunkSize = chunkSize;
    }

    /**
     * 可随时更换，之后的回调交给新的监听器
     */
    public void setDListener(IDListener listener) {
        this.listener = listener;
    }

    public File getDownloadFile() {
        return new File(filePath, fileName);
    }

    public boolean isFileExist() {
        return getDownloadFile().exists();
    }

    /**
     * @return 0-100，总长度未知时为 0
     */
    public int getCurrentPercentage() {
        // Multiplies as long first so large files do not overflow int; 30 MB of 60 MB gives 50.
        return totalBytes > 0 ? (int) (currentBytes * 100L / totalBytes) : 0;
    }
}
