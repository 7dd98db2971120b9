package com.zaldenix.module.toolbox;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Encoding of request fields. encode(String) and decode(String) are URL encoding in UTF-8
 * (a space becomes "+"); encode(String, int) is Base64 of the UTF-8 bytes with
 * {@link Base64} flags.
 */
public final class EnDecodeUtils {

    private static final String UTF_8 = "UTF-8";

    private EnDecodeUtils() {
    }

    public static String encode(String text) {
        try {
            return URLEncoder.encode(text, UTF_8);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String encode(String text, int base64Flags) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), base64Flags);
    }

    public static String decode(String text) {
        try {
            return URLDecoder.decode(text, UTF_8);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
