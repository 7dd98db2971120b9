/*
 * Builds a multipart form from an UploadRequest's text params and files, sends it asynchronously
 * with OkHttp using that request's timeout, and reports start, success or error through the
 * request's dispatch methods on the main thread. The call is attached to the request before it is
 * enqueued, so cancel() can abort it, and the request's cancel flag blocks later callbacks.
 */
package com.zaldenix.fileuploader;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 文件上传器：把 {@link UploadRequest} 的参数和文件以 multipart/form-data POST 到它的地址，
 * 在后台线程解析返回，监听器回调全部在主线程。
 */
public class FileUploader {
    /**
     * Every file part is sent as generic binary, whatever the file's extension.
     */
    private static final MediaType FILE_TYPE = MediaType.parse("application/octet-stream");
    private static final FileUploader sInstance = new FileUploader();

    private final OkHttpClient mClient = new OkHttpClient();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public static FileUploader getInstance() {
        return sInstance;
    }

    private FileUploader() {
    }

    public <R> void upload(final UploadRequest<?, R> request) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> param : request.getParams().entrySet()) {
            builder.addFormDataPart(param.getKey(), param.getValue());
        }
        for (Map.Entry<String, File> file : request.getFileMaps().entrySet()) {
            // Each part carries the field name and the file's own name; the file's bytes are read
            // while the body is written on OkHttp's thread.
            builder.addFormDataPart(file.getKey(), file.getValue().getName(),
                    RequestBody.create(FILE_TYPE, file.getValue()));
        }
        Request httpRequest = new Request.Builder()
                .url(request.buildUploadUrl())
                .post(builder.build())
                .build();
        int timeout = request.getOption().timeout;
        // newBuilder() keeps the shared client's connection pool and dispatcher but sets this
        // request's timeouts; the default 30000 ms applies to connect, write and read separately.
        OkHttpClient client = mClient.newBuilder()
                .connectTimeout(timeout, TimeUnit.MILLISECONDS)
                .writeTimeout(timeout, TimeUnit.MILLISECONDS)
                .readTimeout(timeout, TimeUnit.MILLISECONDS)
                .build();

        // Start is posted before the call is enqueued, so onStart reaches the main looper ahead of
        // any result message.
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                request.dispatchStart();
            }
        });
        Call call = client.newCall(httpRequest);
        request.attach(call);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                postError(request, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        // A non-2xx status goes to onError the same way as a network failure.
                        throw new IOException("upload failed: HTTP " + response.code());
                    }
                    // parseResponse runs here on OkHttp's callback thread, and any exception it
                    // throws becomes onError.
                    final R result = request.parseResponse(body.string());
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            request.dispatchSuccess(result);
                        }
                    });
                } catch (Exception e) {
                    postError(request, e);
                }
            }
        });
    }

    private void postError(final UploadRequest<?, ?> request, final Throwable e) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                request.dispatchError(e);
            }
        });
    }
}
