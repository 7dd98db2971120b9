package com.zaldenix.sdk.nativeads;

/**
 * Why no native ad could be had.
 */
public enum NativeErrorCode {
    /** The ad service answered, but with no ad. */
    EMPTY_AD_RESPONSE,
    /** The ad service could not be reached or answered with an error. */
    NETWORK_FAILURE,
    /** A download ad needs the storage permission. */
    WRITE_EXTERNAL_STORAGE_NEEDED
}
