package com.zaldenix.fileuploader;

/**
 * 单次上传的选项
 */
public class Option {
    /**
     * 连接、发送、读取各自的超时时间，单位 ms
     */
    public int timeout = 30 * 1000;
}
