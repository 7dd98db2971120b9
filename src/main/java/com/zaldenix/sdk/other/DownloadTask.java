/*
 * Runs one HTTP request on a background thread and reports the result to a listener on the main
 * thread. params[0] must be a URL. Exactly two params make the request a POST, with the second
 * param's String.valueOf as the body. On success the listener receives the URL text and an
 * HttpResponse built from the body stream, status code and headers. On any exception the task
 * cancels itself and the listener receives a null response.
 */
package com.zaldenix.sdk.other;

import android.os.AsyncTask;

import java.io.DataOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import timber.log.Timber;

/**
 * 下载task，继承自AsyncTask
 */
public class DownloadTask extends AsyncTask<Object, Void, HttpResponse> {
    static public interface DownloadTaskListener {
        abstract void onTaskFinished(String url, HttpResponse response);
    }

    private final DownloadTaskListener mDownloadTaskListener;
    private String mUrl;

    public DownloadTask(DownloadTaskListener taskListener) {
        if (taskListener == null) {
            throw new IllegalArgumentException("DownloadTaskListener must not be null.");
        }
        this.mDownloadTaskListener = taskListener;
    }

    @Override
    protected com.zaldenix.sdk.other.HttpResponse doInBackground(Object... params) {
        Timber.i("http task do in background");
        com.zaldenix.sdk.other.HttpResponse response = null;

        // Missing input is only logged, and onPostExecute then passes a null URL and a null
        // response to the listener.
        if (params == null || params.length == 0 || params[0] == null) {
            Timber.e("Download task tried to execute null or empty url");
        } else {
            //请求的url
            mUrl = params[0].toString();
            HttpURLConnection connection = null;
            try {
                // A params[0] that is not a URL throws ClassCastException here, which the catch
                // below turns into a cancellation.
                connection = (HttpURLConnection) ((URL) params[0]).openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                connection.setRequestProperty("User-agent", TrackingHitter.getUserAgent());
                //有第二个参数时作为POST请求体发送
                if (params.length == 2) {
                    connection.setUseCaches(false);
                    connection.setDoOutput(true);
                    connection.setRequestMethod("POST");
                    String data = String.valueOf(params[1]);
                    DataOutputStream wr = new DataOutputStream(connection.getOutputStream());
                    // writeBytes writes only the low byte of each char.
                    wr.writeBytes(data);
                    wr.flush();
                    wr.close();
                }
                // HttpURLConnection throws here for error statuses such as 404, so those responses
                // end in the catch block as well.
                InputStream is = connection.getInputStream();
                response = new com.zaldenix.sdk.other.HttpResponse(is, connection.getResponseCode(), connection.getHeaderFields());

            } catch (Exception e) {
                e.printStackTrace();
                Timber.e("Download task threw an internal exception: %s", e.getMessage());
                // Once cancelled, AsyncTask runs onCancelled instead of onPostExecute, and
                // onCancelled reports a null response.
                cancel(true);
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
        return response;
    }

    @Override
    protected void onPostExecute(HttpResponse response) {
        Timber.i("http task on post execute");
        if (isCancelled()) {
            this.onCancelled();
        } else {
            this.mDownloadTaskListener.onTaskFinished(this.mUrl, response);
        }
    }

    @Override
    protected void onCancelled() {
        this.mDownloadTaskListener.onTaskFinished(this.mUrl, null);
    }
}
