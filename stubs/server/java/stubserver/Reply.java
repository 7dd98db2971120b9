/*
 * Part of the stand-in server (see StubServer): one answer.
 */
package stubserver;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;

public final class Reply {
    private static final Gson GSON = new Gson();

    final int status;
    final String type;
    final byte[] body;

    Reply(int status, String type, byte[] body) {
        this.status = status;
        this.type = type;
        this.body = body;
    }

    /** The object as JSON. */
    public static Reply json(Object value) {
        return text("application/json", GSON.toJson(value));
    }

    public static Reply xml(String xml) {
        return text("text/xml", xml);
    }

    public static Reply bytes(String type, byte[] body) {
        return new Reply(200, type, body);
    }

    public static Reply notFound(Req req) {
        return new Reply(404, "text/plain", ("no such page: " + req.host + req.path).getBytes(StandardCharsets.UTF_8));
    }

    public static Reply text(String type, String text) {
        return new Reply(200, type + "; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }
}
