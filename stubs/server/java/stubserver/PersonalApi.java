/*
 * Part of the stand-in server (see StubServer): the social library. Keeps, while it runs, each
 * account's profile (seeded from data/personal/social.json), follows, feed posts with their
 * agrees and replies, text comments, chat conversations (one-to-one and groups) with their
 * members, join requests and notices, and uploaded avatars (a placeholder for none) and photos,
 * which it serves back.
 * CnApi "/v2/api.zaldenix" (protocols 10012, 200xx, 3xxxx, 5xxxx, 99xxx), the text comments
 * (comments.service.example "/appApi/UnicomApi" 60001/60003/61001), the published recordings
 * list (voa.learnapp.example "/voa/SpeechApi", from Store.works()), chat and groups
 * (ai.langsite.example "/nlp/*", "/test/translate" from a small word table; this translator and
 * 31003 serve the headline library too), the article details and lists of
 * data/personal/articles.json (apps.zaldenix.cn, cms.zaldenix.cn).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

final class PersonalApi {

    /** What a profile holds beyond the account. */
    static final class Profile {
        final Map<String, String> fields = new HashMap<>();
        int views;
        byte[] avatar;
    }

    /** One post of a feed: a mood (doid), photo or video (picid), blog or shared article. */
    static final class Feed {
        int feedid;
        int uid;
        String idtype;
        int id;
        String title = "";
        String body = "";
        String image = "";
        String icon = "";
        String thumb = "";
        long time;
        final Set<Integer> agrees = new LinkedHashSet<>();
        int reads;
        int shares;
        final List<Answer> replies = new ArrayList<>();
        int originalUid;
    }

    /** A reply to a feed post or a text comment. */
    static final class Answer {
        int id;
        int uid;
        String message;
        String upid = "0";
        String grade = "0";
        long time;
    }

    /** A text comment on an article or lesson; backId 0 for a top-level one. */
    static final class Comment {
        int id;
        int uid;
        String topic;
        int voaid;
        String text;
        int backId;
        int agree;
        long time;
    }

    /** A chat: two people (two) or a group with an admin. */
    static final class Chat {
        int id;
        boolean two;
        String title = "";
        String desc = "";
        String image = "";
        int admin;
        long created;
        /** member uid to nickname in the group ("" for the account name) */
        final Map<Integer, String> members = new LinkedHashMap<>();
        final Map<Integer, Integer> notify = new HashMap<>();
        final List<Message> messages = new ArrayList<>();
        /** applicant uid to reason */
        final Map<Integer, String> applies = new LinkedHashMap<>();
        final Map<Integer, Long> applyTimes = new HashMap<>();
    }

    static final class Message {
        int id;
        int from;
        int type;
        String note = "";
        String imageUrl = "";
        String videoUrl = "";
        String url = "";
        int topicId;
        String topicType = "";
        String longitude = "";
        String latitude = "";
        int flg = 1;
        long time;
        final Set<Integer> at = new LinkedHashSet<>();
    }

    /** A group notice: what happened to uid in a group (-1 removed, 0 applied, 1 agreed, 2 refused, 4 quit). */
    static final class Notice {
        int uid;
        int groupId;
        int type;
        long time;
    }

    private static final Map<Integer, Profile> PROFILES = new HashMap<>();
    private static final Map<Integer, Set<Integer>> FOLLOWS = new HashMap<>();
    private static final List<Feed> FEEDS = new ArrayList<>();
    private static final List<Comment> COMMENTS = new ArrayList<>();
    private static final Map<Integer, Chat> CHATS = new LinkedHashMap<>();
    private static final List<Notice> NOTICES = new ArrayList<>();
    private static final Map<String, byte[]> ALBUM = new HashMap<>();
    private static JsonObject social;
    private static JsonObject articles;
    private static int nextId;

    private PersonalApi() {
    }

    static void register() throws Exception {
        synchronized (PersonalApi.class) {
            PROFILES.clear();
            FOLLOWS.clear();
            FEEDS.clear();
            COMMENTS.clear();
            CHATS.clear();
            NOTICES.clear();
            ALBUM.clear();
            nextId = 1;
            seed();
        }
        StubServer.route("api.cn-service.example/v2/api.zaldenix", PersonalApi::cn);
        StubServer.route("comments.service.example/appApi/UnicomApi", PersonalApi::comments);
        StubServer.route("voa.learnapp.example/voa/SpeechApi", PersonalApi::speeches);
        StubServer.route("ai.langsite.example/test/translate", PersonalApi::translate);
        for (String path : new String[]{"send_msg", "get_info", "get_infolist", "withdraw", "getmemberlist", "notifyinfo",
                "confirm", "addgroup", "modifymbinfo", "kickout", "checkgroups", "modifymbinfobyadmin", "modifygpinfo", "quitgroup"}) {
            StubServer.route("ai.langsite.example/nlp/" + path + "/", req -> chat(path, req));
        }
        for (String path : new String[]{"voa/titleApi.jsp", "minutes/titleApi.jsp"}) {
            StubServer.route("apps.zaldenix.cn/" + path, PersonalApi::title);
        }
        for (String path : new String[]{"voa", "voavideo", "minutes", "ted", "topvideos", "japanvideos"}) {
            StubServer.route("apps.zaldenix.cn/" + path + "/titleList.jsp", PersonalApi::titleList);
        }
        StubServer.route("cms.zaldenix.cn/cmsApi/getText.jsp", PersonalApi::newsDetail);
        StubServer.route("cms.zaldenix.cn/cmsApi/getTitles.jsp", PersonalApi::titleList);
        StubServer.route("api.photo-host.example/v2/avatar/photo", PersonalApi::uploadPhoto);
        StubServer.route("api.user.example/v2/api.user", PersonalApi::avatar);
        StubServer.route("api.avatarservice.example/v2/api.profile", PersonalApi::avatar);
        StubServer.route("/data/attachment/album/*", req -> {
            byte[] file = album(req.path.substring("/data/attachment/album/".length()));
            java.io.File seeded = StubServer.data("www/" + req.host + req.path);
            if (file == null && !req.path.contains("..") && seeded.isFile()) {
                file = java.nio.file.Files.readAllBytes(seeded.toPath());
            }
            return file == null ? Reply.notFound(req) : Reply.bytes("application/octet-stream", file);
        });
    }

    private static void seed() throws Exception {
        social = Store.load("personal/social.json").getAsJsonObject();
        articles = Store.load("personal/articles.json").getAsJsonObject();
        for (Map.Entry<String, JsonElement> entry : social.getAsJsonObject("profiles").entrySet()) {
            Profile profile = profile(uid(entry.getKey()));
            for (Map.Entry<String, JsonElement> field : entry.getValue().getAsJsonObject().entrySet()) {
                profile.fields.put(field.getKey(), field.getValue().getAsString());
            }
        }
        for (JsonElement pair : social.getAsJsonArray("follows")) {
            follows(uid(pair.getAsJsonArray().get(0).getAsString())).add(uid(pair.getAsJsonArray().get(1).getAsString()));
        }
        long now = System.currentTimeMillis() / 1000;
        for (JsonElement element : social.getAsJsonArray("feeds")) {
            JsonObject seed = element.getAsJsonObject();
            Feed feed = addFeed(uid(str(seed, "user")), str(seed, "idtype"), seed.has("id") ? seed.get("id").getAsInt() : 0);
            feed.title = str(seed, "title");
            feed.body = str(seed, "body");
            feed.image = str(seed, "image");
            feed.icon = str(seed, "icon");
            feed.thumb = str(seed, "thumb");
            feed.time = now - seed.get("ago").getAsLong();
        }
        FEEDS.sort(Comparator.comparingLong((Feed f) -> -f.time));
        for (JsonElement element : social.getAsJsonArray("groups")) {
            JsonObject seed = element.getAsJsonObject();
            Chat group = new Chat();
            group.id = seed.get("id").getAsInt();
            group.title = str(seed, "title");
            group.desc = str(seed, "desc");
            group.admin = uid(str(seed, "admin"));
            group.created = now;
            for (JsonElement member : seed.getAsJsonArray("members")) {
                group.members.put(uid(member.getAsString()), "");
            }
            if (seed.has("messages")) {
                for (JsonElement said : seed.getAsJsonArray("messages")) {
                    Message message = new Message();
                    message.id = nextId++;
                    message.from = uid(str(said.getAsJsonObject(), "user"));
                    message.type = said.getAsJsonObject().has("type") ? said.getAsJsonObject().get("type").getAsInt() : 0;
                    message.note = str(said.getAsJsonObject(), "msg");
                    message.imageUrl = str(said.getAsJsonObject(), "image");
                    message.longitude = str(said.getAsJsonObject(), "longitude");
                    message.latitude = str(said.getAsJsonObject(), "latitude");
                    message.time = now - 600 + group.messages.size();
                    group.messages.add(0, message);
                }
            }
            CHATS.put(group.id, group);
        }
        for (JsonElement element : social.getAsJsonArray("comments")) {
            JsonObject seed = element.getAsJsonObject();
            addComment(uid(str(seed, "user")), str(seed, "topic"), seed.get("voaid").getAsInt(), str(seed, "text"), 0);
        }
    }

    private static String str(JsonObject object, String name) {
        return object.has(name) ? object.get(name).getAsString() : "";
    }

    private static int uid(String username) {
        return Store.userByName(username).uid;
    }

    private static Profile profile(int uid) {
        return PROFILES.computeIfAbsent(uid, k -> new Profile());
    }

    private static Set<Integer> follows(int uid) {
        return FOLLOWS.computeIfAbsent(uid, k -> new LinkedHashSet<>());
    }

    private static String name(int uid) {
        Store.User user = Store.user(uid);
        return user == null ? "" : user.username;
    }

    private static String vip(int uid) {
        Store.User user = Store.user(uid);
        return user == null ? "0" : user.vipStatus;
    }

    /** Values the app URL-encodes itself before Retrofit encodes the query again. */
    private static String decoded(Req req, String name) throws Exception {
        return URLDecoder.decode(req.get(name), "UTF-8");
    }

    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    private static String date(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(seconds * 1000));
    }

    private static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** The one file a request uploads (Req keys it by its file name). */
    private static byte[] file(Req req) {
        return req.files.values().stream().findFirst().orElse(null);
    }

    private static synchronized byte[] album(String path) {
        return ALBUM.get(path);
    }

    // ------------------------------------------------------------------ CnApi

    static synchronized Reply cn(Req req) throws Exception {
        switch (req.get("protocol")) {
            case "20001":
                return basicInfo(req);
            case "20002":
                return detail(req);
            case "20003":
                return editDetail(req);
            case "10012":
                return rename(req);
            case "50001":
                return follow(req);
            case "50002":
                return unfollow(req);
            case "51001":
            case "51002":
                return followList(req);
            case "30006":
                return sendMood(req);
            case "31001":
                return feeds(req);
            case "31003":
                return repost(req);
            case "30002":
            case "99002":
                return replies(req);
            case "30005":
            case "30007":
                return reply(req);
            case "99001":
                return doingHandle(req);
            case "99003":
                return feedInfo(req);
            case "99004":
                return videos(req);
            case "200065":
                return blog(req);
            default:
                return Reply.json(map("result", 0, "message", "unknown protocol"));
        }
    }

    /** id the profile shown; myid the viewer when another's profile is shown. */
    private static Reply basicInfo(Req req) {
        int id = req.getInt("id", 0);
        int viewer = req.getInt("myid", id);
        Store.User user = Store.user(id);
        if (user == null) {
            return Reply.json(map("result", 206, "message", "no such user"));
        }
        Profile profile = profile(id);
        if (viewer != id) {
            profile.views++;
        }
        int relation = (follows(viewer).contains(id) ? 100 : 0) + (follows(id).contains(viewer) ? 1 : 0);
        long doings = FEEDS.stream().filter(f -> f.uid == id).count();
        int followers = (int) FOLLOWS.values().stream().filter(s -> s.contains(id)).count();
        return Reply.json(map("result", 201, "message", "ok", "username", user.username, "credits", user.credits,
                "gender", profile.fields.getOrDefault("gender", "0"), "following", follows(id).size(), "follower", followers,
                "doings", doings, "views", profile.views, "relation", relation, "text", profile.fields.getOrDefault("text", ""),
                "vipStatus", user.vipStatus));
    }

    private static final String[] DETAIL_KEYS = {"gender", "birthday", "resideprovince", "occupation", "education", "graduateschool"};

    private static Reply detail(Req req) {
        Store.User user = Store.user(req.getInt("id", 0));
        if (user == null) {
            return Reply.json(map("result", 212, "message", "no such user"));
        }
        Profile profile = profile(user.uid);
        Map<String, Object> reply = map("result", 211, "message", "ok", "mobile", user.mobile,
                "resideLocation", profile.fields.getOrDefault("resideprovince", ""),
                "graduateschool", profile.fields.getOrDefault("graduateschool", ""));
        for (String key : DETAIL_KEYS) {
            reply.putIfAbsent(key, profile.fields.getOrDefault(key, ""));
        }
        return Reply.json(reply);
    }

    /** key and value are comma lists of the same length; birthyear/month/day make the birthday. */
    private static Reply editDetail(Req req) throws Exception {
        Store.User user = Store.user(req.getInt("id", 0));
        String[] keys = req.get("key").split(",");
        String[] values = req.get("value").split(",", -1);
        if (user == null || values.length < keys.length) {
            return Reply.json(map("result", 220, "message", "fail"));
        }
        Map<String, String> fields = profile(user.uid).fields;
        Map<String, String> given = new HashMap<>();
        for (int i = 0; i < keys.length; i++) {
            given.put(keys[i], URLDecoder.decode(values[i], "UTF-8"));
        }
        if (given.containsKey("birthyear") && !"0".equals(given.get("birthyear"))) {
            fields.put("birthday", given.get("birthyear") + "-" + given.get("birthmonth") + "-" + given.get("birthday"));
        }
        given.keySet().removeIf(k -> k.startsWith("birth"));
        fields.putAll(given);
        return Reply.json(map("result", 221, "message", "ok"));
    }

    private static Reply rename(Req req) {
        Store.User user = Store.user(req.getInt("uid", 0));
        String name = req.get("username").trim();
        if (user == null || !user.username.equals(req.get("oldUsername"))) {
            return Reply.json(map("result", 122, "message", "wrong account"));
        }
        if (name.isEmpty() || Store.userByName(name) != null) {
            return Reply.json(map("result", 123, "message", "用户名已存在"));
        }
        user.username = name;
        return Reply.json(map("result", 121, "message", "ok"));
    }

    private static Reply follow(Req req) {
        int uid = req.getInt("uid", 0);
        int other = req.getInt("followid", 0);
        if (Store.user(uid) == null || Store.user(other) == null || uid == other) {
            return Reply.json(map("result", 501, "msg", "fail"));
        }
        if (!follows(uid).add(other)) {
            return Reply.json(map("result", 502, "msg", "already followed"));
        }
        return Reply.json(map("result", 500, "msg", "ok", "jiFen", Store.addCredits(uid, 1)));
    }

    private static Reply unfollow(Req req) {
        boolean removed = follows(req.getInt("uid", 0)).remove(req.getInt("followid", 0));
        return Reply.json(map("result", removed ? 510 : 512, "msg", removed ? "ok" : "not followed"));
    }

    /** 51001 whom uid follows, 51002 who follows uid. */
    private static Reply followList(Req req) {
        int uid = req.getInt("uid", 0);
        List<Integer> ids = "51001".equals(req.get("protocol")) ? new ArrayList<>(follows(uid))
                : FOLLOWS.entrySet().stream().filter(e -> e.getValue().contains(uid)).map(Map.Entry::getKey).collect(Collectors.toList());
        List<Map<String, Object>> data = new ArrayList<>();
        for (int id : page(ids, req.getInt("pageNumber", 1), req.getInt("pageCounts", 20))) {
            data.add(map("followuid", id, "fusername", name(id), "vip", Integer.parseInt(vip(id))));
        }
        return Reply.json(map("result", "51001".equals(req.get("protocol")) ? 551 : 560, "message", "ok", "num", ids.size(), "data", data));
    }

    private static Feed addFeed(int uid, String idtype, int id) {
        Feed feed = new Feed();
        feed.feedid = nextId++;
        feed.uid = uid;
        feed.idtype = idtype;
        feed.id = id == 0 ? feed.feedid : id;
        feed.time = System.currentTimeMillis() / 1000;
        FEEDS.add(0, feed);
        return feed;
    }

    private static Reply sendMood(Req req) throws Exception {
        int uid = req.getInt("uid", 0);
        String message = decoded(req, "message").trim();
        if (Store.user(uid) == null || message.isEmpty()) {
            return Reply.json(map("result", 350, "message", "fail"));
        }
        Feed feed = addFeed(uid, "doid", 0);
        feed.title = name(uid) + "：" + message;
        return Reply.json(map("result", 351, "message", "ok", "doid", feed.id, "jiFen", Store.addCredits(uid, 2)));
    }

    /** find "0": uid's own posts, "2": posts of whom uid follows; myid the viewer (0 for uid). */
    private static Reply feeds(Req req) {
        int uid = req.getInt("uid", 0);
        int viewer = req.getInt("myid", 0) == 0 ? uid : req.getInt("myid", 0);
        Set<Integer> authors = "2".equals(req.get("find")) ? follows(uid) : Set.of(uid);
        List<Feed> found = FEEDS.stream().filter(f -> authors.contains(f.uid)).collect(Collectors.toList());
        List<Map<String, Object>> data = new ArrayList<>();
        for (Feed feed : page(found, req.getInt("pageNumber", 1), req.getInt("pageCounts", 10))) {
            data.add(feedJson(feed, viewer));
        }
        return Reply.json(map("result", data.isEmpty() ? 392 : 391, "message", "ok", "counts", data.size(), "cnt", found.size(), "data", data));
    }

    private static Map<String, Object> feedJson(Feed feed, int viewer) {
        return map("feedid", String.valueOf(feed.feedid), "uid", String.valueOf(feed.uid), "username", name(feed.uid),
                "idtype", feed.idtype, "id", String.valueOf(feed.id), "title", feed.title, "body", feed.body, "image", feed.image,
                "icon", feed.icon, "thumburl", feed.thumb, "dateline", String.valueOf(feed.time), "agree", String.valueOf(feed.agrees.size()),
                "agreeFlag", feed.agrees.contains(viewer) ? 0 : -1, "replynum", String.valueOf(feed.replies.size()),
                "readCount", String.valueOf(feed.reads), "sharetimes", String.valueOf(feed.shares), "vip", vip(feed.uid),
                "hot", "0", "originalUid", String.valueOf(feed.originalUid), "originalName", name(feed.originalUid));
    }

    private static Feed feed(int feedid) {
        return FEEDS.stream().filter(f -> f.feedid == feedid).findFirst().orElse(null);
    }

    /** Shares an article (idtype its kind, id) or another post (idtype "feedid", id its feed id) to the user's feed. */
    private static Reply repost(Req req) {
        int uid = req.getInt("uid", 0);
        if (Store.user(uid) == null) {
            return Reply.json(map("result", 390, "message", "fail"));
        }
        Feed source = "feedid".equals(req.get("idtype")) ? feed(req.getInt("id", 0)) : null;
        if ("feedid".equals(req.get("idtype")) && source == null) {
            return Reply.json(map("result", 390, "message", "no such post"));
        }
        Feed feed = addFeed(uid, source == null ? req.get("idtype") : source.idtype, source == null ? req.getInt("id", 0) : source.id);
        feed.title = name(uid) + "：" + req.get("reply");
        feed.body = source == null ? req.get("title") : source.body;
        feed.image = source == null ? req.get("image") : source.image;
        feed.icon = source == null ? "" : source.icon;
        feed.thumb = source == null ? "" : source.thumb;
        feed.originalUid = source == null ? 0 : source.uid;
        if (source != null) {
            source.shares++;
        }
        return Reply.json(map("result", 391, "message", "OK"));
    }

    /** The replies of a post: 30002 by its mood id (doing), 99002 by its id and idType. */
    private static Reply replies(Req req) {
        boolean mood = "30002".equals(req.get("protocol"));
        Feed feed = findFeed(req, mood ? req.get("doing") : req.get("id"), mood ? "doid" : req.get("idType"));
        List<Answer> replies = feed == null ? new ArrayList<>() : page(feed.replies, req.getInt("pageNumber", 1), 20);
        List<Map<String, Object>> data = new ArrayList<>();
        for (Answer reply : replies) {
            data.add(mood ? map("id", String.valueOf(reply.id), "uid", reply.uid, "username", name(reply.uid), "message", reply.message,
                    "upid", reply.upid, "grade", reply.grade, "dateline", String.valueOf(reply.time), "ip", "", "vip", vip(reply.uid))
                    : map("id", String.valueOf(reply.id), "authorid", String.valueOf(reply.uid), "author", name(reply.uid),
                    "message", reply.message, "dateline", String.valueOf(reply.time), "vip", vip(reply.uid)));
        }
        if (mood) {
            return Reply.json(map("result", feed == null ? 310 : 311, "message", "ok", "counts", data.size(), "data", data));
        }
        return Reply.json(map("result", data.isEmpty() ? 392 : 391, "message", "ok", "counts", data.size(), "data", data));
    }

    /** The post of this feed id, else of this id and kind. */
    private static Feed findFeed(Req req, String id, String idtype) {
        Feed feed = feed(req.getInt("feedid", 0));
        return feed != null ? feed : FEEDS.stream().filter(f -> String.valueOf(f.id).equals(id) && f.idtype.equals(idtype)).findFirst().orElse(null);
    }

    /** 30007 replies to a mood (doid, upid), 30005 comments on a photo or article post (id, type). */
    private static Reply reply(Req req) throws Exception {
        boolean mood = "30007".equals(req.get("protocol"));
        int uid = req.getInt("uid", 0);
        String message = decoded(req, "message").trim();
        Feed feed = findFeed(req, mood ? req.get("doid") : req.get("id"), mood ? "doid" : req.get("type"));
        if (feed == null || Store.user(uid) == null || message.isEmpty()) {
            return Reply.json(map("result", mood ? 360 : 340, "message", "fail"));
        }
        Answer reply = new Answer();
        reply.id = nextId++;
        reply.uid = uid;
        reply.message = message;
        reply.time = System.currentTimeMillis() / 1000;
        if (mood) {
            reply.upid = req.get("upid").isEmpty() ? "0" : req.get("upid");
            reply.grade = req.get("grade").isEmpty() ? "0" : req.get("grade");
        }
        feed.replies.add(0, reply);
        return mood ? Reply.json(map("result", 361, "message", "ok", "jiFen", Store.addCredits(uid, 1)))
                : Reply.json(map("result", 341, "message", "ok"));
    }

    /** flag 1 agree (once a user), 2 reply count, 3 one more read, 4 one more share. */
    private static Reply doingHandle(Req req) {
        Feed feed = feed(req.getInt("feedid", 0));
        int flag = req.getInt("flag", 0);
        if (feed == null || flag < 1 || flag > 4 || (flag == 1 && !feed.agrees.add(req.getInt("uid", 0)))) {
            return Reply.json(map("result", 201, "message", feed == null ? "no such post" : "already done"));
        }
        if (flag == 3) {
            feed.reads++;
        } else if (flag == 4) {
            feed.shares++;
        }
        return Reply.json(map("result", 200, "message", "ok", "agree", String.valueOf(feed.agrees.size()),
                "replynum", String.valueOf(feed.replies.size()), "readCount", String.valueOf(feed.reads), "sharetimes", String.valueOf(feed.shares)));
    }

    private static Reply feedInfo(Req req) {
        Feed feed = feed(req.getInt("feedid", 0));
        if (feed == null) {
            return Reply.json(map("result", 390, "message", "no such post"));
        }
        return Reply.json(map("result", 391, "message", "ok", "feedInfo", map("feedid", feed.feedid, "uid", feed.uid, "username", name(feed.uid),
                "icon", feed.icon, "agree", feed.agrees.size(), "hot", 0, "title", feed.title, "body", feed.body, "image", feed.image,
                "dateline", String.valueOf(feed.time), "replynum", feed.replies.size(), "vip", vip(feed.uid), "readCount", feed.reads,
                "sharetimes", feed.shares, "thumburl", feed.thumb, "idtype", feed.idtype, "id", feed.id)));
    }

    /** Video posts: everybody's (chooseId 0) or chooseId's with their counters; type "102" by agrees, else newest first. */
    private static Reply videos(Req req) {
        int viewer = req.getInt("uid", 0);
        int owner = req.getInt("chooseId", 0);
        List<Feed> found = FEEDS.stream().filter(f -> "video".equals(f.icon) && (owner == 0 || f.uid == owner)).collect(Collectors.toList());
        if ("102".equals(req.get("type"))) {
            found.sort(Comparator.comparingInt((Feed f) -> -f.agrees.size()));
        }
        List<Map<String, Object>> data = new ArrayList<>();
        for (Feed feed : page(found, req.getInt("pageNumber", 1), req.getInt("pageCounts", 10))) {
            data.add(map("feedid", feed.feedid, "uid", feed.uid, "username", name(feed.uid), "title", feed.body, "body", feed.body,
                    "video", feed.image, "thumburl", feed.thumb, "dateline", feed.time, "id", String.valueOf(feed.id), "vip", vip(feed.uid),
                    "agree", String.valueOf(feed.agrees.size()), "agreeFlag", feed.agrees.contains(viewer) ? 0 : -1,
                    "replynum", String.valueOf(feed.replies.size()), "readCount", String.valueOf(feed.reads),
                    "sharetimes", String.valueOf(feed.shares), "idtype", feed.idtype, "isConcern", follows(viewer).contains(feed.uid) ? 1 : 0));
        }
        int followers = (int) FOLLOWS.values().stream().filter(s -> s.contains(owner)).count();
        return Reply.json(map("result", 1, "message", "ok", "counts", data.size(), "fansNum", followers,
                "concernNum", follows(owner).size(), "opusNum", found.size(), "data", data));
    }

    private static Reply blog(Req req) {
        for (JsonElement element : social.getAsJsonArray("blogs")) {
            JsonObject blog = element.getAsJsonObject();
            if (blog.get("id").getAsString().equals(req.get("blogId"))) {
                Feed feed = FEEDS.stream().filter(f -> "blogid".equals(f.idtype) && f.id == blog.get("id").getAsInt()).findFirst().orElse(null);
                if (feed != null) {
                    feed.reads++;
                }
                return Reply.json(map("result", 1, "blogid", blog.get("id").getAsInt(), "subject", str(blog, "subject"),
                        "message", str(blog, "message"), "viewnum", feed == null ? 0 : feed.reads, "replynum", feed == null ? 0 : feed.replies.size(),
                        "fromid", String.valueOf(uid(str(blog, "user"))), "mp3flag", "0", "mp3path", "", "pic", "", "ids", ""));
            }
        }
        return Reply.json(map("result", 0));
    }

    // ------------------------------------------------------------------ text comments, recordings

    private static Comment addComment(int uid, String topic, int voaid, String text, int backId) {
        Comment comment = new Comment();
        comment.id = nextId++;
        comment.uid = uid;
        comment.topic = topic;
        comment.voaid = voaid;
        comment.text = text;
        comment.backId = backId;
        comment.time = System.currentTimeMillis() / 1000;
        COMMENTS.add(0, comment);
        return comment;
    }

    /** The users whose posts a list shows: 0 uid's own, 1 whom uid follows, 2 everybody's. */
    private static boolean shown(int author, int uid, int selflg) {
        return selflg == 2 || (selflg == 0 ? author == uid : follows(uid).contains(author));
    }

    private static synchronized Reply comments(Req req) {
        switch (req.get("protocol")) {
            case "60001": {
                int uid = req.getInt("userid", 0);
                int selflg = req.getInt("selflg", 2);
                List<Comment> found = COMMENTS.stream().filter(c -> c.backId == 0 && c.topic.equals(req.get("appName"))
                        && shown(c.uid, uid, selflg)).collect(Collectors.toList());
                int pageNumber = req.getInt("pageNumber", 1);
                int size = req.getInt("pageCounts", 10);
                List<Map<String, Object>> data = new ArrayList<>();
                for (Comment comment : page(found, pageNumber, size)) {
                    List<Map<String, Object>> back = new ArrayList<>();
                    for (Comment reply : COMMENTS) {
                        if (reply.backId == comment.id) {
                            back.add(map("id", String.valueOf(reply.id), "UserName", name(reply.uid), "ShuoShuo", reply.text,
                                    "vip", vip(reply.uid), "CreateDate", date(reply.time)));
                        }
                    }
                    data.add(map("id", String.valueOf(comment.id), "Userid", String.valueOf(comment.uid), "UserName", name(comment.uid),
                            "ShuoShuo", comment.text, "Title", comment.topic + " " + comment.voaid, "ImgSrc", "", "CreateDate", date(comment.time),
                            "agreeCount", String.valueOf(comment.agree), "againstCount", "0", "vip", vip(comment.uid), "star", 0,
                            "backId", 0, "backList", back, "TopicId", comment.voaid, "ShuoShuoType", "0"));
                }
                int pages = (found.size() + size - 1) / size;
                return Reply.json(map("ResultCode", "501", "Message", "ok", "PageNumber", pageNumber, "TotalPage", pages,
                        "FirstPage", 1, "PrevPage", Math.max(1, pageNumber - 1), "NextPage", pageNumber + 1, "LastPage", pages,
                        "Counts", found.size(), "data", data));
            }
            case "60003": {
                int uid = req.getInt("userid", 0);
                String text = new String(Base64.getDecoder().decode(req.get("content").replace(' ', '+').trim()), StandardCharsets.UTF_8).trim();
                int backId = req.getInt("backId", 0);
                if (Store.user(uid) == null || text.isEmpty() || (backId != 0 && COMMENTS.stream().noneMatch(c -> c.id == backId))) {
                    return Reply.json(map("ResultCode", "500", "Message", "fail"));
                }
                Comment comment = addComment(uid, req.get("appName"), req.getInt("voaid", 0), text, backId);
                return Reply.json(map("ResultCode", "501", "Message", "ok", "ShuoShuodId", comment.id, "AddScore", Store.addCredits(uid, 1)));
            }
            case "61001":
                for (Comment comment : COMMENTS) {
                    if (String.valueOf(comment.id).equals(req.get("id"))) {
                        comment.agree++;
                        return Reply.json(map("ResultCode", "001", "Message", "ok"));
                    }
                }
                return Reply.json(map("ResultCode", "000", "Message", "no such comment"));
            default:
                return Reply.json(map("ResultCode", "300", "Message", "unknown protocol"));
        }
    }

    /** 60001 the published recordings of a topic (selflg as for comments); 61001 agrees with one. */
    private static synchronized Reply speeches(Req req) {
        if ("61001".equals(req.get("protocol"))) {
            return Reply.json(Store.upvoteWork(req.getInt("id", 0)) ? map("ResultCode", "001", "Message", "ok")
                    : map("ResultCode", "000", "Message", "no such recording"));
        }
        int uid = req.getInt("userid", 0);
        int selflg = req.getInt("selflg", 2);
        List<Store.Work> found = Store.works().stream().filter(w -> w.topic.equals(req.get("topic")) && shown(w.uid, uid, selflg))
                .sorted(Comparator.comparingLong((Store.Work w) -> -w.time)).collect(Collectors.toList());
        int pageNumber = req.getInt("pageNumber", 1);
        int size = req.getInt("pageCounts", 10);
        List<Map<String, Object>> data = new ArrayList<>();
        for (Store.Work work : page(found, pageNumber, size)) {
            data.add(map("id", String.valueOf(work.id), "Userid", String.valueOf(work.uid), "UserName", name(work.uid), "ImgSrc", "",
                    "TopicId", work.voaId, "paraid", String.valueOf(work.idIndex), "Title", work.topic + " " + work.voaId,
                    "ShuoShuo", "http://voa.learnapp.example/voa/" + work.url, "CreateDate", date(work.time / 1000),
                    "agreeCount", String.valueOf(work.agree)));
        }
        int pages = (found.size() + size - 1) / size;
        return Reply.json(map("ResultCode", "501", "Message", "ok", "PageNumber", pageNumber, "TotalPage", pages, "FirstPage", 1,
                "PrevPage", Math.max(1, pageNumber - 1), "NextPage", pageNumber + 1, "LastPage", pages, "Counts", found.size(), "data", data));
    }

    // ------------------------------------------------------------------ translation

    /** Word by word from the table; a banned word is reported (result 2); a word the table lacks gives result 0. */
    static Reply translate(Req req) {
        String sentence = req.get("sentence").trim();
        for (JsonElement banned : social.getAsJsonArray("banned")) {
            if (sentence.contains(banned.getAsString())) {
                return Reply.json(map("result", 2, "bans", List.of(map("type", "违禁", "word", banned.getAsString()))));
            }
        }
        JsonObject words = social.getAsJsonObject("dictionary");
        boolean toEnglish = "toenglish".equals(req.get("type"));
        StringBuilder out = new StringBuilder();
        int known = 0;
        if (toEnglish) {
            String rest = sentence.replaceAll("[，。！？,.!?\\s]", "");
            while (!rest.isEmpty()) {
                String found = null;
                for (int end = rest.length(); end > 0 && found == null; end--) {
                    found = words.has(rest.substring(0, end)) ? rest.substring(0, end) : null;
                }
                if (found == null) {
                    return Reply.json(map("result", 0, "message", "unknown"));
                }
                out.append(out.length() > 0 ? " " : "").append(words.get(found).getAsString());
                known++;
                rest = rest.substring(found.length());
            }
        } else {
            for (String word : sentence.toLowerCase().split("[^a-z]+")) {
                if (!word.isEmpty() && !words.has(word)) {
                    return Reply.json(map("result", 0, "message", "unknown"));
                }
                if (words.has(word)) {
                    out.append(words.get(word).getAsString());
                    known++;
                }
            }
        }
        return Reply.json(known == 0 ? map("result", 0, "message", "unknown") : map("result", 1, "message", "ok", "sen", out.toString()));
    }

    // ------------------------------------------------------------------ chat and groups

    private static synchronized Reply chat(String path, Req req) throws Exception {
        switch (path) {
            case "send_msg":
                return send(req);
            case "get_info":
                return messages(req);
            case "get_infolist":
                return conversations(req);
            case "withdraw":
                return withdraw(req);
            case "getmemberlist":
                return memberList(req);
            case "checkgroups":
                return groupInfo(req);
            case "addgroup":
                return apply(req);
            case "notifyinfo":
                return applications(req);
            case "confirm":
                return confirm(req);
            case "quitgroup":
                return leave(req, req.getInt("uid", 0), req.getInt("uid", 0), 4);
            case "kickout":
                return leave(req, req.getInt("from_uid", 0), req.getInt("to_uid", 0), -1);
            default:
                return editGroup(path, req);
        }
    }

    private static Chat group(Req req) {
        Chat chat = CHATS.get(req.getInt("groupid", 0));
        return chat != null && !chat.two ? chat : null;
    }

    private static Reply state(boolean success, String error) {
        return Reply.json(map("state", success ? "success" : "fail", "error", success ? "" : error));
    }

    private static void notice(int uid, int groupId, int type) {
        Notice notice = new Notice();
        notice.uid = uid;
        notice.groupId = groupId;
        notice.type = type;
        notice.time = System.currentTimeMillis() / 1000;
        NOTICES.add(0, notice);
    }

    /** Finds or opens the conversation of from with to_uid (flag two), or takes the group to_groupid. */
    private static Reply send(Req req) {
        int from = req.getInt("from_uid", 0);
        Chat chat = CHATS.get(req.getInt("to_groupid", 0));
        if (chat == null && "two".equals(req.get("flag"))) {
            int to = req.getInt("to_uid", 0);
            chat = CHATS.values().stream().filter(c -> c.two && c.members.containsKey(from) && c.members.containsKey(to)).findFirst().orElse(null);
            if (chat == null && Store.user(to) != null && to != from) {
                chat = new Chat();
                chat.id = 1000 + nextId++;
                chat.two = true;
                chat.members.put(from, "");
                chat.members.put(to, "");
                CHATS.put(chat.id, chat);
            }
        }
        if (chat == null || !chat.members.containsKey(from)) {
            return Reply.json(map("result", 0, "type", "fail"));
        }
        Message message = new Message();
        message.id = nextId++;
        message.from = from;
        message.type = req.getInt("type", 0);
        message.note = req.get("msg");
        message.topicId = req.getInt("topic_id", 0);
        message.topicType = req.get("topic_idtype");
        message.longitude = req.get("longitude");
        message.latitude = req.get("latitude");
        message.time = System.currentTimeMillis() / 1000;
        if (message.type == 5) {
            message.note = "title:" + req.get("topic_idtitle") + ";desc:" + req.get("topic_iddesc");
            message.imageUrl = req.get("topic_idpic");
        } else if (message.type == 7) {
            message.note = req.get("location");
        } else if (message.type == 8) {
            message.url = req.get("url");
            message.imageUrl = req.get("topic_idpic");
        }
        byte[] file = file(req);
        if (file != null) {
            String stored = "chat/" + message.id + (message.type == 3 ? ".jpg" : message.type == 1 ? ".mp4" : ".amr");
            ALBUM.put(stored, file);
            if (message.type == 3) {
                message.imageUrl = stored;
            } else if (message.type == 1) {
                message.videoUrl = stored;
            } else {
                message.url = "http://static1.media.example/data/attachment/album/" + stored;
            }
        }
        for (String at : req.get("atuids").split(",")) {
            if ("all".equals(at)) {
                message.at.addAll(chat.members.keySet());
            } else if (!at.isEmpty()) {
                message.at.add(Integer.parseInt(at));
            }
        }
        chat.messages.add(0, message);
        return Reply.json(map("result", 1, "type", "ok", "data", List.of(map("to_groupid", String.valueOf(chat.id)))));
    }

    /** Newest first; userstats -1 for someone outside the group, 3 for its admin, else 1. */
    private static Reply messages(Req req) {
        int uid = req.getInt("from_uid", 0);
        Chat chat = CHATS.get(req.getInt("to_groupid", 0));
        if (chat == null && "two".equals(req.get("flag"))) {
            int to = req.getInt("to_uid", 0);
            chat = CHATS.values().stream().filter(c -> c.two && c.members.containsKey(uid) && c.members.containsKey(to)).findFirst().orElse(null);
        }
        if (chat == null) {
            return Reply.json(map("result", 0, "errormsg", "查询为空", "userstats", 0));
        }
        if (!chat.members.containsKey(uid)) {
            return Reply.json(map("result", 1, "errormsg", "您不是该群成员", "userstats", -1));
        }
        List<Map<String, Object>> data = new ArrayList<>();
        for (Message message : page(chat.messages, req.getInt("pages", 1), req.getInt("pageNum", 20))) {
            data.add(map("id", message.id, "types", message.type, "from_uid", message.from, "from_uidname", nick(chat, message.from),
                    "from_uidimage", "", "to_uid", chat.two ? other(chat, message.from) : 0, "to_groupid", chat.id, "dateline", message.time,
                    "flg", message.flg, "note", message.note, "imageurl", message.imageUrl, "thumburl", message.type == 3 ? message.imageUrl : "",
                    "videourl", message.videoUrl,
                    "url", message.url, "topic_id", message.topicId, "topic_idtype", message.topicType,
                    "longitude", message.longitude, "latitude", message.latitude));
        }
        if (data.isEmpty()) {
            return Reply.json(map("result", 0, "errormsg", "查询为空", "userstats", 1));
        }
        List<Map<String, Object>> members = new ArrayList<>();
        for (int member : chat.members.keySet()) {
            members.add(map("uid", member, "name", nick(chat, member)));
        }
        return Reply.json(map("result", 1, "userstats", chat.admin == uid ? 3 : 1, "total", chat.messages.size(),
                "atids", members, "data", data));
    }

    private static String nick(Chat chat, int uid) {
        String nick = chat.members.get(uid);
        return nick == null || nick.isEmpty() ? name(uid) : nick;
    }

    private static int other(Chat chat, int uid) {
        return chat.members.keySet().stream().filter(m -> m != uid).findFirst().orElse(uid);
    }

    /** The user's conversations, newest first, with the latest group notice as one "system" row. */
    private static Reply conversations(Req req) {
        int uid = req.getInt("from_uid", 0);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Chat chat : CHATS.values()) {
            if (!chat.members.containsKey(uid) || (chat.two && chat.messages.isEmpty())) {
                continue;
            }
            Message last = chat.messages.isEmpty() ? null : chat.messages.get(0);
            long time = last == null ? chat.created : last.time;
            String note = last == null ? "" : last.flg != 1 ? last.note : last.type == 0 ? last.note : "[" + kind(last.type) + "]";
            Map<String, Object> row = map("id", chat.id, "flag", chat.two ? "two" : "special", "userid", uid, "updatetime", time,
                    "to_groupid", chat.id, "groupid", chat.id, "note", note, "type", last == null ? 0 : last.type,
                    "from_uid", last == null ? 0 : last.from, "fromuname", last == null ? "" : nick(chat, last.from),
                    "to_uid", chat.two ? other(chat, last.from) : 0, "grouptitle", chat.title, "groupdesc", chat.desc,
                    "groupimage", chat.image, "atflg", chat.messages.stream().anyMatch(m -> m.at.contains(uid)) ? 1 : 0,
                    "newflg", 0);
            rows.add(row);
        }
        Notice notice = NOTICES.stream().filter(n -> n.uid == uid || (CHATS.containsKey(n.groupId) && CHATS.get(n.groupId).admin == uid))
                .findFirst().orElse(null);
        if (notice != null) {
            Chat group = CHATS.get(notice.groupId);
            rows.add(map("id", 0, "flag", "system", "userid", notice.uid, "type", notice.type, "updatetime", notice.time,
                    "note", name(notice.uid) + noticeText(notice.type),
                    "groupid", notice.groupId, "grouptitle", group == null ? "" : group.title, "types", 0));
        }
        rows.sort(Comparator.comparingLong((Map<String, Object> r) -> -((Number) r.get("updatetime")).longValue()));
        return Reply.json(map("result", 1, "total", rows.size(), "data", page(rows, req.getInt("pages", 1), req.getInt("pageNum", 20))));
    }

    private static String noticeText(int type) {
        switch (type) {
            case 0:
                return "申请加入群";
            case 1:
                return "加入了群";
            case 2:
                return "被拒绝加入群";
            case 4:
                return "退出了群";
            default:
                return "被移出群";
        }
    }

    private static String kind(int type) {
        switch (type) {
            case 1:
                return "视频";
            case 2:
                return "语音";
            case 3:
                return "图片";
            case 7:
                return "位置";
            default:
                return "分享";
        }
    }

    /** The sender may take back a message within two minutes; a group admin any time. */
    private static Reply withdraw(Req req) {
        int uid = req.getInt("from_uid", 0);
        Chat chat = CHATS.get(req.getInt("groupid", 0));
        Message message = chat == null ? null : chat.messages.stream().filter(m -> m.id == req.getInt("id", 0)).findFirst().orElse(null);
        long now = System.currentTimeMillis() / 1000;
        if (message == null || message.flg != 1 || !((message.from == uid && now - message.time < 120) || chat.admin == uid)) {
            return Reply.json(map("result", 0, "msg", "撤回失败"));
        }
        message.flg = 0;
        message.note = nick(chat, uid) + "撤回了一条消息";
        return Reply.json(map("result", 1, "msg", "ok"));
    }

    private static Reply memberList(Req req) {
        Chat group = group(req);
        if (group == null || Store.user(req.getInt("from_uid", 0)) == null) {
            return Reply.json(map("result", "fail"));
        }
        List<Map<String, Object>> data = new ArrayList<>();
        for (int member : group.members.keySet()) {
            data.add(map("uid", String.valueOf(member), "uname", nick(group, member), "uimage", "", "stats", member == group.admin ? 3 : 1,
                    "notifyflg", String.valueOf(group.notify.getOrDefault(member, 1)), "flg", "1"));
        }
        return Reply.json(map("result", "success", "total", data.size(), "data", data));
    }

    private static Reply groupInfo(Req req) {
        Chat group = group(req);
        int uid = req.getInt("uid", 0);
        if (group == null) {
            return Reply.json(map("hostnum", 0, "membernum", 0));
        }
        List<Map<String, Object>> members = new ArrayList<>();
        for (int member : group.members.keySet()) {
            if (member != group.admin) {
                members.add(map("uid", member, "groupuname", nick(group, member), "groupuimage", "", "status", 1));
            }
        }
        return Reply.json(map("hostnum", 1, "membernum", group.members.size(),
                "hostinfo", List.of(map("uid", group.admin, "groupuname", nick(group, group.admin), "groupuimage", "", "status", 3)),
                "memberinfo", members,
                "groupinfo", map("groupid", String.valueOf(group.id), "grouptitle", group.title, "groupdesc", group.desc,
                        "groupimage", group.image, "uid", String.valueOf(group.admin), "createtime", date(group.created),
                        "status", status(group, uid), "notifyflg", group.notify.getOrDefault(uid, 1),
                        "groupuname", group.members.containsKey(uid) ? nick(group, uid) : "")));
    }

    /** 3 the admin, 1 a member, 0 waiting for the admin, 2 refused last time, -1 outside. */
    private static int status(Chat group, int uid) {
        if (group.admin == uid || group.members.containsKey(uid) || group.applies.containsKey(uid)) {
            return group.admin == uid ? 3 : group.members.containsKey(uid) ? 1 : 0;
        }
        Notice last = NOTICES.stream().filter(n -> n.uid == uid && n.groupId == group.id).findFirst().orElse(null);
        return last != null && last.type == 2 ? 2 : -1;
    }

    private static Reply apply(Req req) {
        Chat group = group(req);
        int uid = req.getInt("from_uid", 0);
        if (group == null || Store.user(uid) == null || group.members.containsKey(uid)) {
            return Reply.json(map("result", "fail", "state", "fail"));
        }
        group.applies.put(uid, req.get("reason"));
        group.applyTimes.put(uid, System.currentTimeMillis() / 1000);
        notice(uid, group.id, 0);
        return Reply.json(map("result", "success", "state", "success"));
    }

    /** The requests to join the groups uid runs. */
    private static Reply applications(Req req) {
        int uid = req.getInt("uid", 0);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Chat group : CHATS.values()) {
            if (group.admin == uid) {
                for (Map.Entry<Integer, String> apply : group.applies.entrySet()) {
                    rows.add(map("uid", apply.getKey(), "username", name(apply.getKey()), "groupid", group.id, "grouptitle", group.title,
                            "reason", apply.getValue(), "updatetime", group.applyTimes.get(apply.getKey())));
                }
            }
        }
        List<Map<String, Object>> shown = page(rows, req.getInt("pages", 1), req.getInt("pageNum", 20));
        return Reply.json(map("state", "success", "count", shown.size(), "applicants", shown));
    }

    private static Reply confirm(Req req) {
        Chat group = group(req);
        int applicant = req.getInt("to_uid", 0);
        if (group == null || group.admin != req.getInt("from_uid", 0) || group.applies.remove(applicant) == null) {
            return state(false, "no such request");
        }
        boolean agreed = "同意".equals(req.get("validation"));
        if (agreed) {
            group.members.put(applicant, "");
        }
        notice(applicant, group.id, agreed ? 1 : 2);
        return state(true, "");
    }

    /** who leaves (type 4) or is removed by the admin by (type -1); the admin cannot leave. */
    private static Reply leave(Req req, int by, int who, int type) {
        Chat group = group(req);
        boolean allowed = group != null && group.members.containsKey(who) && who != group.admin && (type == 4 || group.admin == by);
        if (!allowed) {
            return state(false, "not allowed");
        }
        group.members.remove(who);
        notice(who, group.id, type);
        return Reply.json(map("state", "success", "msg", "ok", "userid", String.valueOf(who), "groupid", String.valueOf(group.id),
                "groupname", group.title));
    }

    private static Reply editGroup(String path, Req req) {
        Chat group = group(req);
        switch (path) {
            case "modifymbinfo": {
                int uid = req.getInt("uid", 0);
                if (group == null || !group.members.containsKey(uid)) {
                    return state(false, "不是群成员");
                }
                group.members.put(uid, req.get("name"));
                group.notify.put(uid, req.getInt("notifyflg", 1));
                return Reply.json(map("state", "success", "userid", String.valueOf(uid), "username", nick(group, uid),
                        "notifyflg", group.notify.get(uid), "groupid", String.valueOf(group.id)));
            }
            case "modifymbinfobyadmin": {
                int member = req.getInt("to_uid", 0);
                if (group == null || group.admin != req.getInt("from_uid", 0) || !group.members.containsKey(member)) {
                    return state(false, "只有群主可以修改成员备注");
                }
                group.members.put(member, req.get("name"));
                return Reply.json(map("state", "success", "adminuid", String.valueOf(group.admin), "adminname", nick(group, group.admin),
                        "useruid", String.valueOf(member), "grouptitle", group.title, "groupid", String.valueOf(group.id), "groupimage", group.image));
            }
            case "modifygpinfo": {
                if (group == null || group.admin != req.getInt("uid", 0) || req.get("grouptitle").trim().isEmpty()) {
                    return state(false, "只有群主可以修改群信息");
                }
                group.title = req.get("grouptitle").trim();
                group.desc = req.get("groupdesc");
                byte[] image = file(req);
                if (image != null) {
                    group.image = "http://static1.media.example/data/attachment/album/group/" + group.id + "-" + nextId + ".jpg";
                    ALBUM.put(group.image.substring(group.image.indexOf("group/")), image);
                    nextId++;
                }
                return Reply.json(map("state", "success", "groupid", String.valueOf(group.id), "groupdesc", group.desc,
                        "groupimage", group.image, "admin", String.valueOf(group.admin)));
            }
            default:
                return Reply.json(map("state", "fail"));
        }
    }

    // ------------------------------------------------------------------ articles

    private static JsonArray category(String path) {
        String kind = path.contains("minutes") ? "bbc" : path.contains("cmsApi") ? "news" : "voa";
        return articles.getAsJsonArray(kind);
    }

    /** One article by voaid, in a list of one. */
    private static Reply title(Req req) {
        for (JsonElement article : category(req.path)) {
            JsonObject voa = article.getAsJsonObject();
            String id = voa.has("VoaId") ? voa.get("VoaId").getAsString() : voa.get("BbcId").getAsString();
            if (id.equals(req.get("voaid"))) {
                return Reply.json(map("total", 1, "data", List.of(voa)));
            }
        }
        return Reply.json(map("total", 0, "data", List.of()));
    }

    /** A page of a category: by page number (pages, pageNum), news after the last NewsId seen (pages). */
    private static Reply titleList(Req req) {
        boolean news = req.path.contains("cmsApi");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonElement article : category(req.path)) {
            JsonObject item = article.getAsJsonObject();
            int id = item.has("NewsId") ? item.get("NewsId").getAsInt() : item.has("VoaId") ? item.get("VoaId").getAsInt() : item.get("BbcId").getAsInt();
            if (!news || req.getInt("pages", 0) == 0 || id < req.getInt("pages", 0)) {
                rows.add(map("id", id, "NewsId", id, "TitleCn", str(item, item.has("TitleCn") ? "TitleCn" : "Title_cn"),
                        "DescCn", str(item, "DescCn"), "Pic", str(item, "Pic"), "CreatTime", str(item, "CreatTime"), "ReadCount", "0"));
            }
        }
        rows.sort(Comparator.comparingInt((Map<String, Object> r) -> -(Integer) r.get("id")));
        int size = req.getInt("pageNum", 10);
        List<Map<String, Object>> shown = news ? rows.subList(0, Math.min(size, rows.size())) : page(rows, req.getInt("pages", 1), size);
        return Reply.json(map("total", rows.size(), "data", shown));
    }

    private static Reply newsDetail(Req req) {
        for (JsonElement article : articles.getAsJsonArray("news")) {
            if (article.getAsJsonObject().get("NewsId").getAsString().equals(req.get("NewsId"))) {
                return Reply.json(map("result", 1, "total", 1, "data", List.of(article)));
            }
        }
        return Reply.json(map("result", 0, "total", 0));
    }

    // ------------------------------------------------------------------ uploads

    /** The avatar that MeApi took for uid (api.avatar-service.example/v2/avatar). */
    static synchronized void keepAvatar(int uid, byte[] file) {
        profile(uid).avatar = file;
    }

    /** A photo or (type=video) video post with its description. */
    private static synchronized Reply uploadPhoto(Req req) {
        byte[] file = file(req);
        int uid = req.getInt("uid", 0);
        if (file == null || Store.user(uid) == null) {
            return Reply.json(map("status", "1", "message", "no file"));
        }
        Feed feed = addFeed(uid, "picid", 0);
        boolean video = "video".equals(req.get("type"));
        feed.image = "photo/" + feed.feedid + (video ? ".mp4" : ".jpg");
        feed.icon = video ? "video" : "image";
        feed.body = req.get("iyu_describe");
        ALBUM.put(feed.image, file);
        return Reply.json(map("status", "0", "message", "ok"));
    }

    /**
     * The uploaded avatar of uid (protocol 10005, also of api.avatarservice.example), else the
     * placeholder; UserApi may hand api.vendor.example's 10005 here too.
     */
    static synchronized Reply avatar(Req req) throws Exception {
        Profile profile = PROFILES.get(req.getInt("uid", 0));
        return profile == null || profile.avatar == null ? MeApi.placeholderAvatar() : Reply.bytes("image/jpeg", profile.avatar);
    }
}
