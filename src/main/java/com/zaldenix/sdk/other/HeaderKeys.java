package com.zaldenix.sdk.other;

/**
 * Keys the ad service sets on an ad besides its fields.
 */
public enum HeaderKeys {
    /** How the ad is paid for; "BRAND" for directly sold ads. */
    COST_TYPE("costType");

    private final String mKey;

    HeaderKeys(String key) {
        mKey = key;
    }

    public String getKey() {
        return mKey;
    }
}
