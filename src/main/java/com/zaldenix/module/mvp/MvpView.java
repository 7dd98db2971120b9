package com.zaldenix.module.mvp;

/**
 * Marker for the views a {@link BasePresenter} drives.
 */
public interface MvpView {
}
