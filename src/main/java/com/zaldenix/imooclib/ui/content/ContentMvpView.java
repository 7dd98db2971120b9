package com.zaldenix.imooclib.ui.content;

import android.support.annotation.StringRes;

import com.zaldenix.imooclib.data.model.BuyRecord;
import com.zaldenix.imooclib.data.model.CoursePackInfo;
import com.zaldenix.module.mvp.MvpView;

import java.util.List;

/**
 * 课程包详情页 MVPView
 */
interface ContentMvpView extends MvpView {

    void showMessage(String message);

    void showMessage(@StringRes int resId);

    /**
     * @param userCount how many users marked the pack
     * @param starCount the sum of their marks (each 0 to 10)
     */
    void onStarCountsLoaded(int userCount, int starCount);

    void onCoursePackInfoLoaded(int id, CoursePackInfo info);

    /**
     * @param records the user's purchases of the pack, empty when it is not bought
     */
    void onBuyRecordsLoaded(List<BuyRecord> records, int packId, CoursePackInfo info);

    /**
     * @param amount the user's 爱语币 left
     */
    void onPurchaseSucceed(String amount);

    void onPurchaseFail(String message);
}
