package com.zaldenix.sdk.other;

import java.security.MessageDigest;

/**
 * Hashes for device identifiers.
 */
public class DigestUtil {

    /** SHA-1 of the text as lower-case hex; "" if the digest is not available. */
    public static String shaHash(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(text.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
