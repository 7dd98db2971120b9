package com.garderel.jplistensimple.event;

/**
 * Progress of a file being written: called after each chunk, or once when it fails.
 */
public interface FileDownloadCallback {
    void onSucess(long fileSizeDownloaded, long fileSize);

    void onFail();
}
