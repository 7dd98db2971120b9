/*
 * View callbacks for the PDF lookup: a found PDF, or the string resource id of the failure
 * message.
 */
package com.zaldenix.headlinelibrary.util;

import com.zaldenix.headlinelibrary.data.model.PDFInfo;
import com.zaldenix.module.mvp.MvpView;

interface PDFMvpView extends MvpView {
    void onSuccess(PDFInfo info);

    void onFail(int strId);
}
