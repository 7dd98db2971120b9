/*
 * Part of the stand-in server (see StubServer): the favourites of the favor module. The apps
 * service's favor/updateCollect.jsp collects (type=insert) or uncollects (type=del) one item
 * (voaId, topic = its type) for a user and answers XML <data><result>1</result>...; the content
 * service's favor/getCollection.jsp answers the user's collection as
 * {"result":1,"total":n,"data":[{"Id","Type","Title",...,"CollectDate"}]}, its sign being
 * md5("zaldenix" + userId + topic + appId + day number in UTC+8). Item details come from the
 * headline articles (data/headline/articles.json) where they are found there. Kept per user in
 * Store.favorites.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class FavorApi {

    private FavorApi() {
    }

    static void register() {
        Store.favorites.clear();
        StubServer.route("/favor/updateCollect.jsp", FavorApi::updateCollect);
        StubServer.route("/favor/getCollection.jsp", FavorApi::getCollection);
    }

    private static Reply updateCollect(Req req) throws Exception {
        int uid = req.getInt("userId", 0);
        String id = req.get("voaId");
        String type = req.get("topic");
        String action = req.get("type");
        if (Store.user(uid) == null || id.isEmpty() || type.isEmpty()
                || !("insert".equals(action) || "del".equals(action))) {
            return result("0", "bad request");
        }
        synchronized (Store.favorites) {
            Map<String, JsonObject> mine = Store.favorites.computeIfAbsent(uid, k -> new LinkedHashMap<>());
            if ("del".equals(action)) {
                mine.remove(type + "/" + id);
            } else if (!mine.containsKey(type + "/" + id)) {
                JsonObject item = details(id, type);
                item.addProperty("CollectDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                mine.put(type + "/" + id, item);
            }
        }
        return result("1", "ok");
    }

    private static Reply result(String result, String message) {
        return Reply.xml("<data><result>" + result + "</result><message>" + message + "</message></data>");
    }

    private static Reply getCollection(Req req) {
        JsonObject reply = new JsonObject();
        String uid = req.get("userId");
        long day = (System.currentTimeMillis() / 1000 + 8 * 3600) / 86400;
        if (!Store.md5("zaldenix" + uid + req.get("topic") + req.get("appId") + day).equals(req.get("sign"))) {
            reply.addProperty("result", 0);
            reply.addProperty("message", "sign error");
            return Reply.json(reply);
        }
        List<JsonObject> data = new ArrayList<>();
        synchronized (Store.favorites) {
            Map<String, JsonObject> mine = Store.favorites.get(req.getInt("userId", 0));
            if (mine != null) {
                data.addAll(mine.values());
            }
        }
        reply.addProperty("result", 1);
        reply.addProperty("total", data.size());
        reply.add("data", new com.google.gson.Gson().toJsonTree(data));
        return Reply.json(reply);
    }

    /** The item's fields as a collection entry; just Id and Type for an item not in the data. */
    private static JsonObject details(String id, String type) throws Exception {
        JsonObject item = new JsonObject();
        item.addProperty("Id", id);
        item.addProperty("Type", type);
        if (StubServer.data("headline/articles.json").isFile()) {
            for (JsonElement element : Store.load("headline/articles.json").getAsJsonArray()) {
                JsonObject article = element.getAsJsonObject();
                if (id.equals(article.get("id").getAsString()) && type.equals(article.get("type").getAsString())) {
                    String[][] names = {{"Title", "title"}, {"Title_cn", "titleCn"}, {"Category", "category"},
                            {"CategoryName", "categoryName"}, {"Pic", "pic"}, {"CreateTime", "createTime"}, {"Sound", "sound"}};
                    for (String[] name : names) {
                        if (article.has(name[1])) {
                            item.add(name[0], article.get(name[1]));
                        }
                    }
                }
            }
        }
        return item;
    }
}
