/*
 * Sends the given text fields and the recording as one multipart form, with the file in a part
 * named "file", and blocks until the reply arrives. It reports through the Handler: 15 with the
 * data object as JSON text when result is 1, otherwise 14, carrying the exception text if the call
 * or the parsing threw.
 */
package com.zaldenix.headlinelibrary.data.remote;

import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 句子评测请求: posts the recording with the sentence's fields and tells the handler the result,
 * 15 with the evaluation (JSON) or 14 when it failed. Blocks: call it off the main thread.
 */
public class EvaluateRequset {
    /**
     * Shared by every call so connections are pooled; reads may wait 30 seconds, twice the connect
     * limit.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    public static void post(String url, Map<String, String> textParams, String filePath, Handler handler) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> param : textParams.entrySet()) {
            body.addFormDataPart(param.getKey(), param.getValue());
        }
        File file = new File(filePath);
        body.addFormDataPart("file", file.getName(),
                RequestBody.create(MediaType.parse("application/octet-stream"), file));
        Request request = new Request.Builder().url(url).post(body.build()).build();
        // The message starts as a failure (14) and is switched to 15 only on a result of 1, so any
        // other result reaches the handler as 14 with no obj.
        Message msg = handler.obtainMessage(14);
        try (Response response = CLIENT.newCall(request).execute()) {
            JSONObject root = new JSONObject(response.body().string());
            if (root.optInt("result") == 1) {
                msg.what = 15;
                msg.obj = root.getJSONObject("data").toString();
            }
        } catch (IOException | org.json.JSONException e) {
            msg.obj = e.toString();
        }
        handler.sendMessage(msg);
    }
}
