/*
 * Renders native ads into inflated views and drives list-video playback by visibility.
 * createAdView inflates the binder's layout, and renderAdView fetches or builds a cached view
 * holder, records the view's video ad in videoMap (the map given to the VisibilityTracker) and
 * fills text, images, extras and the media view. Filling the media view also stores it in the
 * static mediaViewMap under the ad's root view. The tracker's listener looks it up there to call
 * visible() or invisible(), so renderAdView must run for a view before its media view can react to
 * visibility changes.
 */
package com.youdao.sdk.nativeads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.youdao.sdk.common.logging.YouDaoLog;
import com.youdao.sdk.listvideo.ListVideoAd;
import com.youdao.sdk.listvideo.YoudaoListMediaView;
import com.youdao.sdk.other.NativeViewHolder;
import com.youdao.sdk.other.VisibilityTracker;

import java.lang.ref.WeakReference;
import java.util.Set;
import java.util.WeakHashMap;

public class ListVideoAdRenderer implements YouDaoAdRenderer<NativeResponse> {
    /**
     * Shared by every renderer instance and keyed by the ad's root view. Weak keys let discarded
     * views, and the media views they map to, be collected; the media view sits inside its root
     * view, so it is held weakly too, or it would keep its key alive.
     */
    static WeakHashMap<View, WeakReference<YoudaoListMediaView>> mediaViewMap = new WeakHashMap<>();
    private final ViewBinder mViewBinder;
    /**
     * Caches one holder per root view, so a recycled view reuses the holder built on its first
     * render; weak keys drop entries once views are discarded.
     */
    private final WeakHashMap<View, NativeViewHolder> mViewHolderMap;
    private VisibilityTracker videoVisibleTracker;
    /**
     * Maps each root view to its video ad. It is handed to the tracker at construction and kept
     * current by renderAdView, which removes the entry when a view is reused for an ad without
     * video.
     */
    private WeakHashMap<View, ListVideoAd> videoMap = new WeakHashMap<>();

    public ListVideoAdRenderer(ViewBinder viewBinder) {
        mViewBinder = viewBinder;
        mViewHolderMap = new WeakHashMap<>();
        videoVisibleTracker = new VisibilityTracker(videoMap, new VisibilityTracker.VisibilityListener() {
            @Override
            public void onVisible(View view, ListVideoAd ad) {
                // The containsKey check avoids dereferencing a missing entry, and the weak
                // reference can still yield null once the media view has been collected; both
                // cases end in doing nothing.
                YoudaoListMediaView mediaView = mediaViewMap.containsKey(view) ? mediaViewMap.get(view).get() : null;
                if (mediaView != null) {
                    mediaView.visible();
                }
            }

            @Override
            public void onInvisible(View view, ListVideoAd ad) {
                // Same lookup as onVisible; a view with no registered media view is ignored.
                YoudaoListMediaView mediaView = mediaViewMap.containsKey(view) ? mediaViewMap.get(view).get() : null;
                if (mediaView != null) {
                    mediaView.invisible();
                }
            }
        });
    }

    @Override
    public View createAdView(Context context, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToRoot false the parent only supplies layout params, and the caller decides
        // where the view is added.
        return inflater.inflate(mViewBinder.layoutId, parent, false);
    }

    @Override
    public void renderAdView(View view, NativeResponse nativeResponse) {
        NativeViewHolder nativeViewHolder = getOrCreateNativeViewHolder(view, mViewBinder);
        // A null holder leaves the view untouched, including its visibility.
        if (nativeViewHolder == null) {
            YouDaoLog.d("Could not create NativeViewHolder.");
            return;
        }
        if (nativeResponse.getVideoAd() != null) {
            videoMap.put(view, (ListVideoAd) nativeResponse.getVideoAd());
        } else {
            videoMap.remove(view);
            mediaViewMap.remove(view);
        }
        populateConvertViewSubViews(view, nativeViewHolder, nativeResponse, mViewBinder);
        view.setVisibility(View.VISIBLE);
    }

    // Helper methods

    NativeViewHolder getOrCreateNativeViewHolder(View view, ViewBinder viewBinder) {
        NativeViewHolder nativeViewHolder = mViewHolderMap.get(view);
        // The first render of a view builds the holder; later renders of the same view reuse it.
        if (nativeViewHolder == null) {
            nativeViewHolder = NativeViewHolder.create(view, viewBinder);
            mViewHolderMap.put(view, nativeViewHolder);
        }
        return nativeViewHolder;
    }

    private void populateConvertViewSubViews(View convertView,
                                             NativeViewHolder convertViewHolder,
                                             NativeResponse nativeResponse,
                                             ViewBinder viewBinder) {

        update(convertView, viewBinder, nativeResponse);
        updateExtras(convertView, nativeResponse, viewBinder);
    }

    void update(View convertView, ViewBinder viewBinder, NativeResponse nativeResponse) {
        // findViewById returns null for ids absent from the layout; addTextView and loadIconImage
        // receive those nulls as they are.
        TextView titleView = (TextView) convertView.findViewById(viewBinder.titleId);
        TextView textView = (TextView) convertView.findViewById(viewBinder.textId);
        TextView callToActionView = (TextView) convertView.findViewById(viewBinder.callToActionId);
        View mainImageView = convertView.findViewById(viewBinder.mainImageId);
        ImageView iconImageView = (ImageView) convertView.findViewById(viewBinder.iconImageId);

        // Set text and image data.
        addTextView(titleView, nativeResponse.getTitle());
        addTextView(textView, nativeResponse.getText());
        addTextView(callToActionView, nativeResponse.getCallToAction());

        // The main image slot may be any view type, and only an ImageView gets the image loaded.
        if(mainImageView instanceof ImageView) {
            nativeResponse.loadMainImage((ImageView) mainImageView);
        }

        View mediaView = convertView.findViewById(viewBinder.videoId);
        // Registration needs both a YoudaoListMediaView in the layout and a video in the response;
        // otherwise no entry is added here, and renderAdView has already removed any stale one.
        if (mediaView instanceof YoudaoListMediaView) {
            ListVideoAd ad = (ListVideoAd) nativeResponse.getVideoAd();
            if (ad != null) {
                YoudaoListMediaView  media = (YoudaoListMediaView) mediaView;
                media.setVideoAd(ad);
                mediaViewMap.put(convertView, new WeakReference<>(media));
            }
        }

        nativeResponse.loadIconImage(iconImageView);
    }

    void updateExtras(final View convertView,
                      final NativeResponse nativeResponse,
                      final ViewBinder viewBinder) {
        Set<String> extraKeys = viewBinder.extras.keySet();
        View view;

        for (final String key : extraKeys) {
            // Each extra key maps to a view id in the binder, and the value is fetched from the
            // response under the same key.
            view = convertView.findViewById(viewBinder.extras.get(key));
            Object extra = nativeResponse.getExtra(key);

            // Clearing first keeps a recycled view from showing the previous ad's image or text; a
            // non-String extra leaves the TextView blank.
            if (view instanceof ImageView) {
                ((ImageView) view).setImageDrawable(null);
                nativeResponse.loadExtrasImage(key, (ImageView) view);
            } else if (view instanceof TextView) {
                ((TextView) view).setText(null);
                if (extra instanceof String) {
                    addTextView((TextView) view, (String) extra);
                }
            } else {
                YouDaoLog.d("View bound to " + key +
                        " should be an instance of TextView or ImageView.");
            }
        }
    }

    private void addTextView(TextView textView, String text) {
        if (textView == null) {
            YouDaoLog.d("Attempted to add text (" + text + ") to null TextView.");
            return;
        }

        // Text is cleared before the null check, so a missing value blanks the view instead of
        // leaving stale text.
        textView.setText(null);
        if (text == null) {
            YouDaoLog.d("Attempted to set TextView contents to null.");
            return;
        }

        textView.setText(text);
    }

}
