/*
 * Runs a SplashAdLoader on its own background thread by posting messages to a Handler on that
 * thread's Looper. preload and loadAd only enqueue work. The handler then calls the loader in
 * arrival order, including two timeout messages that loadAd schedules, and destroy quits the
 * looper.
 */
package com.youdao.sdk.nativeads;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.youdao.sdk.common.YoudaoSDK;
import com.youdao.sdk.other.ErrorMessages;
import com.youdao.sdk.other.NetworkUtils;
import com.youdao.sdk.other.SplashAdLoader;

public class YoudaoSplash {

    private static final int MSG_PRELOAD = 2000;
    private static final int MSG_LOAD = 2001;
    private static final int MSG_LOAD_TIMEOUT = 2002;
    private static final int MSG_LOAD_SERVER_AD_TIMEOUT = 2003;

    /**
     * Delays in milliseconds: the overall load timeout used when the caller gives none, and the
     * fixed server-ad timeout.
     */
    private static final int DEFAULT_TIMEOUT = 500;
    private static final int DEFAULT_SERVER_TIMEOUT = 200;
    private Looper mLooper;
    private SplashMessageHandler mHandler;
    private SplashAdLoader mSplashAdLoader;
    private YoudaoSplashAdLoadListener mAdLoadListener;

    public YoudaoSplash(YoudaoSplashAdParameters adParameters) {
        mSplashAdLoader = new SplashAdLoader(adParameters);
        HandlerThread handlerThread = new HandlerThread("splashAdLoader");
        handlerThread.start();
        mLooper = handlerThread.getLooper();
        mHandler = new SplashMessageHandler(mLooper);
    }

    public void preload() {
        // Skipped silently when there is no application context or no network.
        if (YoudaoSDK.getApplicationContext() == null || (!NetworkUtils.isNetworkAvailable(YoudaoSDK.getApplicationContext()))) {
            return;
        }

        mHandler.sendEmptyMessage(MSG_PRELOAD);
    }

    public void loadAd(YoudaoSplashAdLoadListener splashAdLoadListener) {
        loadAd(splashAdLoadListener, DEFAULT_TIMEOUT);
    }

    public void loadAd(YoudaoSplashAdLoadListener splashAdLoadListener, int timeout) {
        // A null listener makes the call do nothing.
        if (splashAdLoadListener != null) {
            mAdLoadListener = splashAdLoadListener;
            if (YoudaoSDK.getApplicationContext() == null) {
                mAdLoadListener.onAdLoadFailed(1002, ErrorMessages.getMessage(1002));
            } else {
                // Removing pending timeouts first keeps an earlier load's timers from firing
                // against this one. Example with the default: the load runs at once, the server-ad
                // timeout at 200 ms and the load timeout at 500 ms; a timeout under 200 makes the
                // load timeout fire first.
                mHandler.removeMessages(MSG_LOAD_TIMEOUT);
                mHandler.removeMessages(MSG_LOAD_SERVER_AD_TIMEOUT);
                mHandler.sendEmptyMessage(MSG_LOAD);
                mHandler.sendEmptyMessageDelayed(MSG_LOAD_TIMEOUT, timeout);
                mHandler.sendEmptyMessageDelayed(MSG_LOAD_SERVER_AD_TIMEOUT, DEFAULT_SERVER_TIMEOUT);
            }
        }
    }

    public void destroy() {
        // Once the looper quits, messages sent to the handler are no longer handled, so this
        // object cannot be reused.
        mLooper.quit();
        if(mSplashAdLoader != null) {
            mSplashAdLoader.destroy();
        }
        mAdLoadListener = null;
    }

    class SplashMessageHandler extends Handler {

        SplashMessageHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            // Each message runs to completion before the next, so loader calls made from messages
            // never overlap.
            switch (msg.what) {
                case MSG_PRELOAD:
                    mSplashAdLoader.preload();
                    break;
                case MSG_LOAD:
                    // Reads the listener field when the message is handled, so a later loadAd call
                    // can replace it before an earlier message runs.
                    mSplashAdLoader.loadAd(mAdLoadListener);
                    break;
                case MSG_LOAD_TIMEOUT:
                    mSplashAdLoader.handleLoadTimeout();
                    break;
                case MSG_LOAD_SERVER_AD_TIMEOUT:
                    mSplashAdLoader.handleServerAdTimeout();
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    }
}
