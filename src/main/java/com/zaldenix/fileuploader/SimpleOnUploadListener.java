package com.zaldenix.fileuploader;

/**
 * 上传监听器，方法默认为空，按需覆盖。所有回调都在主线程执行
 *
 * @param <R> 服务器返回解析后的类型
 */
public abstract class SimpleOnUploadListener<R> {

    /**
     * 开始上传
     */
    public void onStart() {
    }

    /**
     * 服务器返回了 2xx，参数为 {@link UploadRequest#parseResponse(String)} 的结果
     */
    public void onSuccess(R response) {
    }

    /**
     * 网络出错、服务器返回非 2xx 或解析失败
     */
    public void onError(Throwable e) {
    }
}
