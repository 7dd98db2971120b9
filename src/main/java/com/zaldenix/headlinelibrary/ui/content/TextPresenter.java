/*
 * Sends a finished study record to the data manager and reports a successful upload to the
 * attached view. uploadStudyRecord first cancels any upload still in flight. It then subscribes to
 * a single result pair: the first value is the success flag, and the second is an integer that
 * goes to the view along with the record's word count and the speed. Failures are only logged.
 */
package com.zaldenix.headlinelibrary.ui.content;

import android.os.Build;
import android.util.Pair;

import com.zaldenix.headlinelibrary.data.local.HLDBManager;
import com.zaldenix.headlinelibrary.data.model.StudyRecord;
import com.zaldenix.module.toolbox.RxUtil;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

public class TextPresenter extends ContentPresenter<TextMvpView> {
    public TextPresenter(HLDBManager dataManager) {
        super(dataManager);
    }

    public void uploadStudyRecord(final StudyRecord record, final int speed, String macAddress, String appId, String appName) {
        // Disposing the previous subscription ensures that only the latest upload can deliver a
        // result to the view.
        RxUtil.dispose(mUploadDisposable);
        // The device model string is sent along with the record.
        String device = android.os.Build.MODEL;
        mUploadDisposable = mDataManager.uploadStudyRecord(record, device, macAddress, appId, appName)
                .compose(RxUtil.applySingleIoScheduler())
                .subscribe(new Consumer<Pair<Boolean, Integer>>() {
                    @Override
                    public void accept(Pair<Boolean, Integer> booleanIntegerPair) throws Exception {
                        // A view detached during the upload gets no callback, so no detached view
                        // is touched.
                        if (!isViewAttached()) {
                            return;
                        }
                        boolean result = booleanIntegerPair.first;
                        // A false flag is dropped without notifying the view.
                        if (result) {
                            getMvpView().onStudyRecordUploaded(record.wordCount, speed, booleanIntegerPair.second);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Timber.e(throwable);
                    }
                });
    }
}
