/*
 * Part of the stand-in server (see StubServer): the ad service. getAdEntryAll.jsp answers entries
 * of data/ads.json by the "flag" asked for (1 the splash ad, 2 the ad switches of the lists, 3 the
 * stream ads, the index-th one for &index=, 4 the banner of the headline video screen), as
 * [{"result":"1","data":{...}}], or [{"result":"0"}] when there is none. adtrack.jsp counts the
 * hits of the ads' impression and click trackers (Store.adHits).
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Collections;

final class AdApi {

    private AdApi() {
    }

    static void register() {
        Store.adHits.clear();
        StubServer.route("/getAdEntryAll.jsp", AdApi::adEntry);
        StubServer.route("/adtrack.jsp", AdApi::track);
    }

    private static Reply adEntry(Req req) throws Exception {
        JsonObject reply = new JsonObject();
        reply.addProperty("result", "0");
        int skip = req.getInt("index", 0);
        for (JsonElement element : Store.load("ads.json").getAsJsonArray()) {
            JsonObject ad = element.getAsJsonObject().deepCopy();
            if (ad.remove("flag").getAsInt() == req.getInt("flag", 0) && skip-- == 0) {
                reply.addProperty("result", "1");
                reply.add("data", ad);
                break;
            }
        }
        return Reply.json(Collections.singletonList(reply));
    }

    /** A tracker hit: ?kind=imp|clk&ad=ID (a brand impression also sends count=N). */
    private static Reply track(Req req) {
        String key = req.get("kind") + ":" + req.get("ad");
        Store.adHits.merge(key, req.getInt("count", 1), Integer::sum);
        return Reply.text("text/plain", "ok");
    }
}
