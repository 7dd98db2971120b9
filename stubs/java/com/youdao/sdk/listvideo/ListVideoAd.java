/* Stand-in for the Youdao ad SDK (not served by any registry): only what the project's own
 * com.youdao.sdk.nativeads files call. It serves no ads. */
package com.youdao.sdk.listvideo;

/** A video ad of a list. */
public class ListVideoAd {
    private final String mVideoUrl;
    private final String mCoverImageUrl;

    public ListVideoAd(String videoUrl, String coverImageUrl) {
        mVideoUrl = videoUrl;
        mCoverImageUrl = coverImageUrl;
    }

    public String getVideoUrl() {
        return mVideoUrl;
    }

    public String getCoverImageUrl() {
        return mCoverImageUrl;
    }
}
