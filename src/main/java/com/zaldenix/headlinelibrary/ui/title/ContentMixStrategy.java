package com.zaldenix.headlinelibrary.ui.title;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.zaldenix.headlinelibrary.IHeadlineManager;
import com.zaldenix.sdk.nativeads.NativeAdPositioning;
import com.zaldenix.sdk.nativeads.NativeRecyclerAdapter;
import com.zaldenix.sdk.nativeads.ServerAdSource;

/**
 * Mixes stream ads into the content: ad slot i stands at position showPosition + i * jump of the
 * list and is filled only where the ad service switched it on (streamTypes[i] == 1; other values
 * leave the slot to content). The ad rows follow the list's holder type (0 middle rows with a big
 * picture, others small rows).
 */
public class ContentMixStrategy extends ContentNonVipStrategy {
    private static final int STREAM_TYPE_AD = 1;

    private final int mShowPosition;
    private final int mJump;
    private final int[] mStreamTypes;
    private final int mHolderType;

    public ContentMixStrategy(int showPosition, int jump, int[] streamTypes, int holderType) {
        mShowPosition = showPosition;
        mJump = jump;
        mStreamTypes = streamTypes;
        mHolderType = holderType;
    }

    /**
     * The ad service's stream ad request (the host of {@code DevService}; the ad source appends
     * the ad index).
     */
    protected String adUrl() {
        return "http://dev.example/getAdEntryAll.jsp?appId=" + IHeadlineManager.appId + "&flag=3";
    }

    @Override
    public RecyclerView.Adapter buildWorkAdapter(Context context, RecyclerView.Adapter adapter) {
        NativeAdPositioning.ClientPositioning positioning = new NativeAdPositioning.ClientPositioning();
        int adCount = 0;
        for (int i = 0; i < mStreamTypes.length; i++) {
            if (mStreamTypes[i] == STREAM_TYPE_AD) {
                positioning.addFixedPosition(mShowPosition + i * mJump);
                adCount++;
            }
        }
        NativeRecyclerAdapter workAdapter = new NativeRecyclerAdapter(context, adapter, positioning);
        workAdapter.registerAdRenderer(new StreamAdRenderer(mHolderType));
        workAdapter.setAdSource(new ServerAdSource(context, adUrl(), adCount));
        return workAdapter;
    }

    @Override
    public void loadAd(RecyclerView.Adapter workAdapter) {
        ((NativeRecyclerAdapter) workAdapter).loadAds();
    }
}
