/*
 * Part of the stand-in server (see StubServer): the ad service. getAdEntryAll.jsp answers the
 * entry of data/ads.json whose "flag" is asked for (1 the splash ad, 2 the ad switches of the
 * lesson list), as [{"result":"1","data":{...}}], or [{"result":"0"}] when there is none.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Collections;

final class AdApi {

    private AdApi() {
    }

    static void register() {
        StubServer.route("/getAdEntryAll.jsp", AdApi::adEntry);
    }

    private static Reply adEntry(Req req) throws Exception {
        JsonObject reply = new JsonObject();
        reply.addProperty("result", "0");
        for (JsonElement element : Store.load("ads.json").getAsJsonArray()) {
            JsonObject ad = element.getAsJsonObject().deepCopy();
            if (ad.remove("flag").getAsInt() == req.getInt("flag", 0)) {
                reply.addProperty("result", "1");
                reply.add("data", ad);
                break;
            }
        }
        return Reply.json(Collections.singletonList(reply));
    }
}
