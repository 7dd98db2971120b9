/*
 * Turns a native ad response into a list row for the ad SDK: createAdView inflates the row, and
 * renderAdView fills it with the response's title, text and main image.
 */
package com.zaldenix.headlinelibrary.ui.title;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldenix.headlinelibrary.R;
import com.zaldenix.sdk.nativeads.IAdRenderer;
import com.zaldenix.sdk.nativeads.NativeResponse;

/**
 * Draws a stream ad as a list row: title, text and picture, marked as an ad.
 */
class StreamAdRenderer implements IAdRenderer {
    private final int mHolderType;

    StreamAdRenderer(int holderType) {
        mHolderType = holderType;
    }

    @Override
    public View createAdView(Context context, ViewGroup parent) {
        // Holder type 0 gets the middle layout; any other value gets the small one.
        int layout = mHolderType == 0 ? R.layout.ads_stream_middle : R.layout.ads_stream_small;
        // Inflated against parent for its layout params but not attached; the caller adds the
        // returned view.
        return LayoutInflater.from(context).inflate(layout, parent, false);
    }

    @Override
    public void renderAdView(View view, NativeResponse nativeResponse) {
        ((TextView) view.findViewById(R.id.ad_title)).setText(nativeResponse.getTitle());
        ((TextView) view.findViewById(R.id.ad_text)).setText(nativeResponse.getText());
        nativeResponse.loadMainImage((ImageView) view.findViewById(R.id.ad_image));
    }
}
