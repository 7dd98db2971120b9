/*
 * Decodes an HTTP response body as UTF-8 text. A null response, or any exception while reading or
 * decoding the body, gives null.
 */
package com.zaldenix.sdk.other;

public final class ResponseUtil {

    public static String readBodyAsString(HttpResponse response) {
        if (response != null) {
            String body = null;
            try {
                body = new String(response.getBody(), "UTF-8");
            }catch (Exception e){}
            return body;
        } else {
            return null;
        }
    }

}
