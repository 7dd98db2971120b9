package com.zaldenix.imooclib;

/**
 * Build constants of the course library, as the Android build would generate them. DEBUG turns on
 * the logging of request and response bodies.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
}
