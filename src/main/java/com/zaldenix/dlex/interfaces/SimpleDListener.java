/*
 * Implements every IDListener callback as an empty method, so a caller extends it and overrides
 * only the events it needs, such as onProgress or onFinish.
 */
package com.zaldenix.dlex.interfaces;

import java.io.File;

/**
 * {@link IDListener} 的空实现，按需覆盖
 */
public abstract class SimpleDListener implements IDListener {

    @Override
    public void onPrepare() {
    }

    @Override
    public void onStart(String fileName, String realUrl, int fileLength) {
    }

    @Override
    public void onProgress(int progress) {
    }

    @Override
    public void onStop(int progress) {
    }

    @Override
    public void onFinish(File file) {
    }

    @Override
    public void onError(int status, String error) {
    }
}
