package com.zaldenix.sdk.other;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

/**
 * A finished HTTP answer: the body is read in full when the answer is made, so it outlives the
 * connection.
 */
public class HttpResponse {
    private final byte[] mBody;
    private final int mResponseCode;
    private final Map<String, List<String>> mHeaders;

    public HttpResponse(InputStream in, int responseCode, Map<String, List<String>> headers) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        in.close();
        mBody = out.toByteArray();
        mResponseCode = responseCode;
        mHeaders = headers;
    }

    public byte[] getBody() {
        return mBody;
    }

    public int getResponseCode() {
        return mResponseCode;
    }
}
