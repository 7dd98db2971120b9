package com.zaldenix.module.mvp;

/**
 * Base of the presenters. The view is held from attachView until detachView; a result that
 * arrives after the view has left is dropped by checking isViewAttached first.
 * Subclasses that override detachView call super.detachView() and then dispose their work.
 */
public class BasePresenter<V extends MvpView> {

    private V mMvpView;

    public void attachView(V mvpView) {
        mMvpView = mvpView;
    }

    public void detachView() {
        mMvpView = null;
    }

    public boolean isViewAttached() {
        return mMvpView != null;
    }

    public V getMvpView() {
        return mMvpView;
    }
}
