package com.zaldenix.imooclib.ui.av;

import android.os.Build;
import android.util.Pair;

import com.zaldenix.imooclib.data.DataManager;
import com.zaldenix.imooclib.data.model.StudyRecord;
import com.zaldenix.module.mvp.BasePresenter;
import com.zaldenix.module.toolbox.RxUtil;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

/**
 * What the lesson players share: uploading the study records they make.
 */
public class BaseAVPresenter<V extends AVMvpView> extends BasePresenter<V> {
    protected final DataManager mDataManager = DataManager.getInstance();

    /**
     * Not cancelled when the view leaves, so a record made as the screen closes still arrives.
     *
     * @param deviceId the device's MAC address
     */
    @SuppressWarnings("CheckResult")
    public void uploadStudyRecord(StudyRecord record, String deviceId, String appId, String appName) {
        mDataManager.uploadStudyRecord(record, Build.MODEL, deviceId, appId, appName)
                .compose(RxUtil.<Pair<Boolean, Integer>>applySingleIoScheduler())
                .subscribe(new Consumer<Pair<Boolean, Integer>>() {
                    @Override
                    public void accept(Pair<Boolean, Integer> result) throws Exception {
                        Timber.i("study record uploaded? %s", result.first);
                        if (result.first && isViewAttached()) {
                            getMvpView().onStudyRecordUploaded(result.second);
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
