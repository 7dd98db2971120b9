/*
 * Part of the stand-in server (see StubServer): the data files it serves from
 * (stubs/server/data) and what it stores from requests while it runs.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class Store {

    private Store() {
    }

    /** Forgets everything stored; called when the server starts. */
    static synchronized void reset() {
    }

    /** A JSON data file of stubs/server/data. */
    public static JsonElement load(String name) throws IOException {
        return new JsonParser().parse(new String(Files.readAllBytes(StubServer.data(name).toPath()), StandardCharsets.UTF_8));
    }
}
