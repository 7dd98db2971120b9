/*
 * Shows one course pack, chosen by the pack id in the launching Intent, with a header image,
 * rating, view count and a pager of catalog, introduction, comment and optional PDF pages. The
 * activity is the view for ContentPresenter: onPostCreate attaches it and requests a read count
 * increase, star counts and pack info, and the ContentMvpView callbacks below fill the screen with
 * star counts, pack info, buy records and purchase outcomes. Loaded data reaches the pager
 * fragments as sticky events on the shared InfoBusHolder.INFO_BUS, which the activity also listens
 * on for refresh and purchase-dialog requests. Purchase state starts false, is set from buy
 * records once the pack info is in, and becomes true after a successful purchase, which posts the
 * events again.
 */
package com.zaldenix.imooclib.ui.content;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ai.biaori.R;
import com.bumptech.glide.Glide;
import com.zaldenix.imooclib.ImoocManager;
import com.zaldenix.imooclib.data.local.IMoocDBManager;
import com.zaldenix.imooclib.data.model.BuyRecord;
import com.zaldenix.imooclib.data.model.CoursePackInfo;
import com.zaldenix.imooclib.event.ImoocBuyVIPEvent;
import com.zaldenix.imooclib.ui.IMoocBaseActivity;
import com.zaldenix.imooclib.ui.web.Web;
import com.zaldenix.module.user.IyuUserManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class ContentActivity extends IMoocBaseActivity implements ContentMvpView {

    /**
     * Fallback support number for the chat link, kept until a pack's info supplies a non-empty
     * one.
     */
    private final static String DEFAULT_QQ_SUPPORT = "1234567890";
    /**
     * Intent extra key shared by buildIntent and onCreate; both must use it for the id to arrive.
     */
    private final static String PACK_ID_KEY = "pack_id";

    @BindView(R.id.image_top)
    ImageView mTopIv;

    @BindView(R.id.text_catalog)
    TextView mCatalogTv;
    @BindView(R.id.text_introduction)
    TextView mIntroductionTv;
    @BindView(R.id.text_comment)
    TextView mCommentTv;
    @BindView(R.id.text_pdf)
    TextView mPDFTv;

    @BindView(R.id.text_pack_name)
    TextView mPackNameTv;
    @BindView(R.id.text_view_count)
    TextView mViewCountsTv; // total view counts
    @BindView(R.id.text_rating)
    TextView mRatingTv; // total rating
    @BindView(R.id.rating_bar)
    RatingBar mRatingBar;

    @BindView(R.id.image_pdf)
    ImageView mPDFIv;

    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    ContentPresenter mPresenter;

    EventBus mInfoBus;
    MainPagerAdapter mAdapter;

    // get QQ number from server at first, it won't be null at last.
    private String mSupportQQ = DEFAULT_QQ_SUPPORT;
    /**
     * -233 means not set: onCreate reads the extra with the same default and throws if it comes
     * back unchanged, so a real pack id must differ from it.
     */
    private int mPackId = -233;
    /**
     * Null until setUpContent runs; clickPdfImage, showPurchaseDialog and onPurchaseSucceed check
     * it or fall back while it is null.
     */
    private CoursePackInfo mInfo;
    /**
     * False until onBuyRecordsLoaded finds at least one record or onPurchaseSucceed runs; it gates
     * the PDF download in clickPdfImage.
     */
    private boolean mPurchased = false;

    /**
     * onCreate throws for an Intent without this extra, so callers should start the screen through
     * this builder.
     */
    public static Intent buildIntent(Context context, int packId) {
        Intent intent = new Intent(context, ContentActivity.class);
        intent.putExtra(PACK_ID_KEY, packId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.zaldenix.imooclib.R.layout.imooc_activity_content);
        // Binding must come after setContentView so the annotated views exist in the inflated
        // layout.
        ButterKnife.bind(this);
        mPresenter = new ContentPresenter(IMoocDBManager.getInstance());
        mInfoBus = InfoBusHolder.INFO_BUS;

        mPackId = getIntent().getIntExtra(PACK_ID_KEY, -233);
        if (mPackId == -233) {
            throw new RuntimeException("packId should be set!");
        }
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Attached before the requests below so the presenter already has this view when they are
        // made.
        mPresenter.attachView(this);

        // The header image address is built from the pack id; the default drawable shows both
        // while loading and when the load fails.
        String topImageUrl = "http://static3.courses.example/resource/categoryIcon/" + mPackId + ".png";
        Glide.with(this)
                .load(topImageUrl)
                .placeholder(com.zaldenix.imooclib.R.drawable.imooc_course_default_top)
                .error(com.zaldenix.imooclib.R.drawable.imooc_course_default_top)
                .into(mTopIv);

        // Keeps one page on each side of the current one alive.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.addOnPageChangeListener(mPageChangeListener);
        mAdapter = new MainPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mAdapter);

        // Lets RefreshContentEvent and ShowPurchaseDialogEvent reach this activity; onDestroy
        // unregisters it.
        mInfoBus.register(this);

        mPresenter.increaseReadCount(mPackId);

        mPresenter.getStarCount(mPackId);

        mPresenter.getCoursePackInfo(mPackId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the register and attach from onPostCreate so neither the shared bus nor the
        // presenter keeps this activity.
        mInfoBus.unregister(this);
        mPresenter.detachView();
    }

    @OnClick(R.id.image_pdf)
    void clickPdfImage() {
        // Clicks before the pack info arrives are only logged.
        if (mInfo != null) {
            // ownerId is held as a string; a non-numeric value throws NumberFormatException here.
            final int ownerId = Integer.parseInt(mInfo.description.ownerId);
            // Buyers, or everyone when Util.isVipFree() is true, get a download dialog; others get
            // the purchase dialog. The PDF path is built from owner id and pack id, e.g. owner 12
            // and pack 305 give a path ending in 12/305/305.pdf.
            if (mPurchased || Util.isVipFree()) {
                final String pdfUrl = "http://static3.courses.example/resource/" + ownerId + "/" + mPackId + "/" + mPackId + ".pdf";
                Timber.i("pdf url: %s", pdfUrl);

                AlertDialog.Builder builder = new AlertDialog.Builder(this)
                        .setTitle(com.zaldenix.imooclib.R.string.imooc_course_pdf)
                        .setMessage(getString(com.zaldenix.imooclib.R.string.imooc_courseware, pdfUrl))
                        .setPositiveButton(com.zaldenix.imooclib.R.string.imooc_download, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // The download is left to whichever app handles ACTION_VIEW for
                                // that address.
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(pdfUrl)));
                            }
                        })
                        .setNegativeButton(com.zaldenix.imooclib.R.string.imooc_cancel, null);
                builder.create().show();
            } else {
                showPurchaseDialog();
            }
        } else {
            Timber.w("CoursePackInfo is loading!!");
        }
    }

    @OnClick(R.id.button_back)
    void clickBack() {
        onBackPressed();
    }

    @OnClick(R.id.text_faq)
    void clickFAQ() {
        startActivity(Web.buildIntent(this, "http://www.courses.example/cq.jsp", getString(com.zaldenix.imooclib.R.string.imooc_faq)));
    }

    @OnClick(R.id.frame_qq_consult_container)
    void clickQQConsultation() {
        // The chat URI embeds mSupportQQ, which holds the default until onCoursePackInfoLoaded
        // stores a non-empty value.
        String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + mSupportQQ + "&version=1";
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            showMessage(com.zaldenix.imooclib.R.string.imooc_qq_not_installed);
        }
    }

    //--------------page view click actions--------------//

    @OnClick(R.id.text_catalog)
    void clickCatalog() {
        // Tab clicks switch pages only once mAdapter.hasData() is true; indexes 0 to 3 follow the
        // order in buildFragments.
        if (mAdapter.hasData()) {
            mViewPager.setCurrentItem(0);
        }
    }

    @OnClick(R.id.text_introduction)
    void clickIntroduction() {
        if (mAdapter.hasData()) {
            mViewPager.setCurrentItem(1);
        }
    }

    @OnClick(R.id.text_comment)
    void clickComment() {
        if (mAdapter.hasData()) {
            mViewPager.setCurrentItem(2);
        }
    }

    @OnClick(R.id.text_pdf)
    void clickPDF() {
        // Page 3 exists only when the pack has a PDF; otherwise setUpContent hides this tab.
        if (mAdapter.hasData()) {
            mViewPager.setCurrentItem(3);
        }
    }

    //--------------event bus subscribers--------------//

    @Subscribe
    public void onEvent(RefreshContentEvent event) {
        // With no threadMode, EventBus calls this on the posting thread; it re-requests star
        // counts and pack info, and new pack info goes through setUpContent again, rebuilding the
        // fragments.
        mPresenter.getStarCount(mPackId);
        mPresenter.getCoursePackInfo(mPackId);
    }

    /**
     * Delivered on the main thread because it builds and shows a dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShowPurchaseDialogEvent event) {
        showPurchaseDialog();
    }

    //--------------others--------------//

    private void showPurchaseDialog() {
        // Uses the pack's price once loaded and 100 while mInfo is still null; a non-numeric price
        // throws NumberFormatException.
        final int price = mInfo != null ? Integer.parseInt(mInfo.description.price) : 100;
        new AlertDialog.Builder(this)
                .setTitle(com.zaldenix.imooclib.R.string.imooc_hint)
                .setMessage(getString(com.zaldenix.imooclib.R.string.imooc_purchase_message, price))
                .setPositiveButton(com.zaldenix.imooclib.R.string.imooc_purchase_vip, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                        // VIP buying is posted on the default EventBus, not on mInfoBus, for
                        // another subscriber to handle.
                        EventBus.getDefault().post(new ImoocBuyVIPEvent());
                    }
                })
                .setNegativeButton(com.zaldenix.imooclib.R.string.imooc_purchase_iyubi, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Buys with the same price the message showed, sending the current user
                        // id, app id and pack id to the presenter.
                        int userId = IyuUserManager.getInstance().getUserId();
                        mPresenter.purchaseCourse(price, ImoocManager.appId, String.valueOf(userId), mPackId);
                    }
                })
                .setNeutralButton(com.zaldenix.imooclib.R.string.imooc_later, null)
                .create()
                .show();
    }

    /**
     * During a drag, position is the page at the left edge, so the highlight follows that page
     * rather than the one the pager settles on.
     */
    private ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            switch (position) {
                case 0:
                    setSelectedState(mCatalogTv, mIntroductionTv, mCommentTv, mPDFTv);
                    break;
                case 1:
                    setSelectedState(mIntroductionTv, mCatalogTv, mCommentTv, mPDFTv);
                    break;
                case 2:
                    setSelectedState(mCommentTv, mCatalogTv, mIntroductionTv, mPDFTv);
                    break;
                case 3:
                    setSelectedState(mPDFTv, mCommentTv, mCatalogTv, mIntroductionTv);
                    break;
            }
        }

        @Override
        public void onPageSelected(int position) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * Selects one tab and clears every other tab passed in, so each call lists all four tabs.
     */
    private void setSelectedState(TextView selectedTv, TextView... unselectedTvs) {
        selectedTv.setSelected(true);
        for (TextView tv : unselectedTvs) {
            tv.setSelected(false);
        }
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMessage(@StringRes int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onStarCountsLoaded(int userCount, int starCount) {
        // Average stars per user, rounded to one decimal and halved for the rating bar: 37 stars
        // from 5 users give 7.4 points and 3.7 on the bar.
        float averageStar = ((float) starCount) / userCount;
        float ratingStar = Math.round(averageStar * 10) / 10.f;
        // Exceptions from formatting or setting the views are printed and otherwise ignored.
        try {
            mRatingTv.setText(getString(com.zaldenix.imooclib.R.string.imooc_point_info, ratingStar));
            mRatingBar.setRating(ratingStar / 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCoursePackInfoLoaded(int id, CoursePackInfo info) {
        // A null or empty qq leaves the previous support number in place.
        String infoQQ = info.description.qq;
        if (!TextUtils.isEmpty(infoQQ)) {
            mSupportQQ = infoQQ;
        }

        mPackNameTv.setText(info.description.name);
        String viewCountStr = getString(com.zaldenix.imooclib.R.string.imooc_course_view_counts_info, info.description.viewCount);
        mViewCountsTv.setText(viewCountStr);

        // setUpContent stores mInfo, which the PDF and purchase paths depend on.
        setUpContent(info);

        // send event to represent fragments
        mInfoBus.postSticky(new DescriptionStuffLoadedEvent(id, info.description, info.teacher));

        // Buy records are asked for only after the pack info exists, with the info object passed
        // along with the pack id.
        final String userId = String.valueOf(IyuUserManager.getInstance().getUserId());
        mPresenter.getCoursePurchaseInfo(userId, ImoocManager.appId, id, info);
    }

    @Override
    public void onBuyRecordsLoaded(List<BuyRecord> records, int packId, CoursePackInfo info) {
        // An empty list means not purchased; any record counts as a purchase.
        mPurchased = records.size() > 0;
        Timber.i("on buy records loaded mPurchased: %s", mPurchased);
        // send buy records to course list
        mInfoBus.postSticky(new CourseGroupLoadedEvent(packId, info.courseGroups, info.description, mPurchased));
        // Posted only for packs with a PDF, matching whether buildFragments added a PDF page.
        if (info.hasPDF()) {
            mInfoBus.postSticky(new PDFStuffLoadedEvent(packId, mPurchased));
        }
    }

    @Override
    public void onPurchaseSucceed(String amount) {
        showMessage(getString(com.zaldenix.imooclib.R.string.imooc_purchase_succeed_hint, amount));
        // Forced true and both sticky events posted again so listeners see the bought state
        // without reloading buy records.
        mPurchased = true;
        if (mInfo != null) {
            mInfoBus.postSticky(new CourseGroupLoadedEvent(mPackId, mInfo.courseGroups, mInfo.description, mPurchased));
            if (mInfo.hasPDF()) {
                mInfoBus.postSticky(new PDFStuffLoadedEvent(mPackId, mPurchased));
            }
        } else {
            Timber.e("mInfo is null, something goes wrong");
        }
    }

    @Override
    public void onPurchaseFail(String message) {
        showMessage(getString(com.zaldenix.imooclib.R.string.imooc_purchase_fail_hint, message));
    }

    private void setUpContent(CoursePackInfo info) {
        mInfo = info;

        // The PDF tab, icon and the word beside the icon share one visibility, tied to hasPDF().
        mPDFTv.setVisibility(info.hasPDF() ? View.VISIBLE : View.GONE);
        mPDFIv.setVisibility(info.hasPDF() ? View.VISIBLE : View.GONE);
        findViewById(R.id.image_pdf_word).setVisibility(mPDFIv.getVisibility());

        int ownerId = Integer.parseInt(info.description.ownerId);
        // Each load hands the adapter a newly built fragment list, so a refresh rebuilds every
        // page.
        mAdapter.setFragments(buildFragments(info.hasPDF(), ownerId));
        // Resets to the first page and highlights the catalog tab directly rather than waiting for
        // a scroll callback.
        mViewPager.setCurrentItem(0);
        setSelectedState(mCatalogTv, mIntroductionTv, mCommentTv, mPDFTv);
    }

    private List<Fragment> buildFragments(boolean hasPDF, int ownerId) {
        // Order fixes the tab indexes: 0 catalog, 1 description, 2 comments, 3 PDF; capacity 4
        // covers the PDF case.
        List<Fragment> fragments = new ArrayList<>(4);

        CourseFragment courseFragment = CourseFragment.newInstance(CourseFragment.buildArguments(mPackId));
        DescriptionFragment descriptionFragment = DescriptionFragment.newInstance(DescriptionFragment.buildArguments(mPackId));
        CommentFragment commentFragment = CommentFragment.newInstance(CommentFragment.buildArguments(mPackId));

        fragments.add(courseFragment);
        fragments.add(descriptionFragment);
        fragments.add(commentFragment);

        if (hasPDF) {
            // Only the PDF page is given the owner id as well as the pack id.
            PDFFragment pdfFragment = PDFFragment.newInstance(PDFFragment.buildArguments(mPackId, ownerId));
            fragments.add(pdfFragment);
        }
        return fragments;
    }
}
