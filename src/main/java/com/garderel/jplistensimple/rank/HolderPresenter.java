package com.garderel.jplistensimple.rank;

import com.zaldenix.module.mvp.BasePresenter;
import com.zaldenix.module.toolbox.ObservableParser;
import com.garderel.jplistensimple.rank.bean.SpeakRankWork;

import rx.Observable;

public class HolderPresenter extends BasePresenter<HolderMvpView> {

    public HolderPresenter() {
    }

    public void upvote(SpeakRankWork work, int uid) {
    }

    public void downvote(SpeakRankWork work, int uid) {
    }


    /**
     * This is an unchecked cast of one shared transformer. T and R are not verified, so callers
     * must use the types it really emits.
     */
    private <T, R> Observable.Transformer<T, R> applyParser() {
        return (Observable.Transformer<T, R>) ObservableParser.parseTransformer;
    }
}
