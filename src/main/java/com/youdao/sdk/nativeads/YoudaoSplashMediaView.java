/*
 * Shows a splash ad's media in a FrameLayout that always holds an image view, with a center-crop
 * video player stacked on top only when the ad's video is already cached. renderAd records the
 * impression, picks video or image, and forwards clicks to the ad's NativeResponse. When the
 * bitmap loads or the player reports its size, setAspectRatio stores a height-to-width ratio,
 * clamps it to an optional range and requests layout, and onMeasure then rewrites the layout
 * params to match. Full-screen ads skip this resizing, and detaching from the window releases the
 * player.
 */
package com.youdao.sdk.nativeads;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.youdao.sdk.common.logging.YouDaoLog;
import com.youdao.sdk.player.YoudaoCenterCropVideoPlayer;

import java.util.Collections;
import java.util.Map;

public class YoudaoSplashMediaView extends FrameLayout {

    /**
     * Target height divided by width; while it is 0, onMeasure leaves the size alone.
     */
    private double mTargetAspect;
    /**
     * Clamping bounds for mTargetAspect; both stay 0, meaning no clamping, until
     * setAspectRatioRange accepts a range.
     */
    private double mMinAspectRatio;
    private double mMaxAspectRatio;

    private boolean mIsFullscreen;
    private ImageView mMainImageView;
    private YoudaoCenterCropVideoPlayer mVideoPlayer;

    public YoudaoSplashMediaView(@NonNull Context context) {
        super(context);
        init();

    }

    public YoudaoSplashMediaView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public YoudaoSplashMediaView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public YoudaoSplashMediaView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Every constructor adds the image view first, so a player added later by playVideo draws
     * above it.
     */
    private void init() {
        mMainImageView = new ImageView(getContext());
        mMainImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mMainImageView, getParams());

    }

    private FrameLayout.LayoutParams getParams() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        return params;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        if (mTargetAspect > 0) {
            int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
            int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);

            int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
            int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

            // Starts from the previous measured size, which is what an UNSPECIFIED width spec
            // keeps.
            int width = getMeasuredWidth();
            int height = getMeasuredHeight();
            if (widthSpecMode != MeasureSpec.EXACTLY) {

                if (widthSpecMode == MeasureSpec.AT_MOST) {
                    width = Math.min(widthSpecSize, width);
                }
            } else {
                width = widthSpecSize;
            }
            // Height follows the chosen width: an EXACTLY width of 1080 with target 0.5 gives 540.
            height = (int) (width * mTargetAspect);
            // try adjusting media container size to desired aspect ratio
            final int doubleCompareEpsilon = 2;
            // we had to change the spec
            if (Math.abs(height - getMeasuredHeight()) < doubleCompareEpsilon
                    && Math.abs(width - getMeasuredWidth()) < doubleCompareEpsilon) {
            } else {
                // Only a change of 2 pixels or more in either dimension rewrites the layout
                // params; the parent reads them on its next measure pass, while this pass still
                // uses the incoming specs.
                YouDaoLog.d("Resetting mediaLayout size to " + width + "x"
                        + height);

                getLayoutParams().width = width;
                getLayoutParams().height = height;
            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    /**
     * Ignored unless min is positive and max is at least min, in which case any earlier range is
     * kept.
     */
    public void setAspectRatioRange(double minAspectRatio, double maxAspectRatio) {
        if (maxAspectRatio >= minAspectRatio && minAspectRatio > 0) {
            mMinAspectRatio = minAspectRatio;
            mMaxAspectRatio = maxAspectRatio;
        }
    }

    public void renderAd(final YoudaoSplashAd ad) {
        if (ad != null) {
            // Expects the ad to carry a NativeResponse; the impression is recorded against this
            // view before any media loads.
            ad.getNativeResponse().recordImpression(this);
            // Set before the media is chosen, because setAspectRatio reads it when the image or
            // video reports its size.
            mIsFullscreen = ad.isFullScreen();
            YouDaoLog.d("splash renderAd isFullscreen = " + mIsFullscreen);
            // An uncached video falls back to the cover image from getMainImageUrl instead of
            // streaming.
            if (ad.isVideoAd() && ad.isVideoCached()) {
                playVideo(ad.getVideoUrl());
            } else {
                renderImage(ad.getMainImageUrl());
            }
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    ad.getNativeResponse().handleClick(view);
                }
            });
        }
    }

    private void playVideo(String videoUrl) {
        // Each call creates and adds a new player, and mVideoPlayer keeps only the latest one.
        mVideoPlayer = new YoudaoCenterCropVideoPlayer(getContext());
        mVideoPlayer.setRatioChangeListener(new YoudaoCenterCropVideoPlayer.RatioChangeListener() {
            @Override
            public void onRatioChanged(double aspectRatio) {
                setAspectRatio(aspectRatio);
            }
        });
        addView(mVideoPlayer, getParams());
        mVideoPlayer.setDataSource(videoUrl);
    }

    private void renderImage(final String imageUrl) {
        // An empty URL or a failed load leaves the image view blank and the size unchanged.
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageService.get(getContext(),
                    Collections.singletonList(imageUrl),
                    new ImageService.ImageServiceListener() {
                        @Override
                        public void onSuccess(Map<String, Bitmap> bitmaps) {
                            Bitmap bitmap = bitmaps.get(imageUrl);
                            if (bitmap != null) {
                                mMainImageView.setImageBitmap(bitmap);
                                YouDaoLog.v("imageView " + bitmap.getWidth() + "x" + bitmap.getHeight());
                                // Height over width: a bitmap 1080 wide and 1920 high gives about
                                // 1.78.
                                setAspectRatio((double) bitmap.getHeight() / bitmap.getWidth());
                            }

                        }

                        @Override
                        public void onFail() {

                        }
                    });
        }

    }

    private void setAspectRatio(double aspectRatio) {
        // Full-screen ads never set mTargetAspect here, so it stays 0 unless an earlier
        // non-full-screen render set it.
        if (!mIsFullscreen) {
            mTargetAspect = aspectRatio;
            if (mMaxAspectRatio > 0 && mMinAspectRatio > 0) {
                // Clamps only when both bounds are set: with range 0.5 to 1.5, a ratio of 1.78
                // becomes 1.5 and 0.3 becomes 0.5.
                if (mTargetAspect > mMaxAspectRatio) {
                    mTargetAspect = mMaxAspectRatio;
                } else if (mTargetAspect < mMinAspectRatio) {
                    mTargetAspect = mMinAspectRatio;
                }
            }
            YouDaoLog.d("targetAspectRatio = " + mTargetAspect + " maxAspectRatio = "
                    + mMaxAspectRatio + " minAspectRatio = " + mMinAspectRatio);
            requestLayout();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Releases the player only if playVideo created one; image-only ads have none.
        if (mVideoPlayer != null) {
            mVideoPlayer.release();
        }
    }
}
