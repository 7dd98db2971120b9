package com.zaldenix.fileuploader;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 一次上传请求：子类给出地址和解析方法，按需覆盖表单参数、文件和选项，交给
 * {@link FileUploader#upload(UploadRequest)} 以 multipart/form-data POST 上传。
 * After {@link #cancel()} no callback reaches the listener.
 *
 * @param <U> 上传的内容
 * @param <R> 服务器返回解析后的类型
 */
public abstract class UploadRequest<U extends Uploadable, R> {
    /**
     * 默认上传文件使用的表单字段名
     */
    private static final String DEFAULT_FILE_FIELD = "file";

    protected U mUploadable;
    private SimpleOnUploadListener<R> mListener;
    private volatile Call mCall;
    private volatile boolean mCanceled;
    private volatile boolean mFinished;

    public UploadRequest(U uploadable) {
        mUploadable = uploadable;
    }

    /**
     * @return 上传地址，查询参数可直接拼在地址里
     */
    protected abstract String buildUploadUrl();

    /**
     * 在后台线程解析服务器返回的文本，抛出的异常交给 onError
     */
    protected abstract R parseResponse(String rawResponseStr);

    /**
     * @return 表单文本参数，默认没有
     */
    protected Map<String, String> getParams() {
        return Collections.emptyMap();
    }

    /**
     * @return 表单字段名到文件，默认把 {@link Uploadable#getUploadedFile()} 放在字段 "file"
     */
    protected Map<String, File> getFileMaps() {
        Map<String, File> fileMap = new HashMap<>(1);
        fileMap.put(DEFAULT_FILE_FIELD, mUploadable.getUploadedFile());
        return fileMap;
    }

    protected Option getOption() {
        return new Option();
    }

    public void setOnUploadListener(SimpleOnUploadListener<R> listener) {
        mListener = listener;
    }

    /**
     * 取消上传；之后不再回调，{@link #isFinished()} 为 true
     */
    public void cancel() {
        mCanceled = true;
        mFinished = true;
        Call call = mCall;
        if (call != null) {
            call.cancel();
        }
    }

    /**
     * @return 已成功、出错或已取消
     */
    public boolean isFinished() {
        return mFinished;
    }

    void attach(Call call) {
        mCall = call;
    }

    /* the three below run on the main thread */

    void dispatchStart() {
        if (!mCanceled && mListener != null) {
            mListener.onStart();
        }
    }

    void dispatchSuccess(R response) {
        if (!mCanceled) {
            mFinished = true;
            if (mListener != null) {
                mListener.onSuccess(response);
            }
        }
    }

    void dispatchError(Throwable e) {
        if (!mCanceled) {
            mFinished = true;
            if (mListener != null) {
                mListener.onError(e);
            }
        }
    }
}
