/*
 * Callbacks: successL and failL for translation, success and fail for posting.
 */
package com.zaldenix.headlinelibrary.ui.content;

import com.zaldenix.module.mvp.MvpView;

interface IyuCircleMvpView extends MvpView {
    void successL(String sentence);

    void failL();

    void success();

    void fail();
}
