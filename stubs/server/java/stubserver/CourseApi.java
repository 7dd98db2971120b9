/*
 * Part of the stand-in server (see StubServer): the course library (微课). From the files of
 * data/courses (types, packs with their teachers and lessons, lesson texts, slides, comments,
 * placeholder media) and what it stores while it runs (read counts, comments, study records; the
 * purchases are Store.purchases):
 * - getClass.jsp: protocol 10103 course types, 10102 a category's packs by page, 10104 a pack's
 *   info, 10003 a lesson's timed texts, 10107 counts a view of a pack; signed md5(protocol +
 *   "class" + id) where a sign is sent.
 * - getSlides.jsp (slides of a type, "all" for every one), getCoursePurchase.jsp (a user's
 *   purchases of a pack), purchaseCourse.jsp (a pack bought with 爱语币: checked, then answered
 *   unpaid, in XML); signed md5(... + "lingo").
 * - courseApi/comment.jsp: protocol 60001 a pack's comments by page with the mark totals, 60002
 *   marks and comments a pack (a user's new mark replaces the earlier one).
 * - ecollege/updateStudyRecord.jsp: keeps a study record, signed md5(uid + BeginTime + today);
 *   the first time a user plays a lesson to its end earns 5 credits.
 * - resource/...: lesson audio, video and slides, a slide lesson's zip, a pack's PDF and icons;
 *   upload/...: the catalogue's slide pictures (one placeholder).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class CourseApi {
    private static final int FINISH_CREDIT = 5;

    private static final Map<Integer, Integer> VIEWS = new HashMap<>();
    private static final List<JsonObject> COMMENTS = new ArrayList<>();
    private static final List<Map<String, String>> STUDY_RECORDS = new ArrayList<>();
    private static int nextCommentId;

    private CourseApi() {
    }

    static synchronized void register() throws Exception {
        VIEWS.clear();
        Store.purchases.clear();
        STUDY_RECORDS.clear();
        COMMENTS.clear();
        nextCommentId = 1;
        for (JsonElement seed : Store.load("courses/comments.json").getAsJsonArray()) {
            addComment(seed.getAsJsonObject());
        }
        StubServer.route("/getClass.jsp", CourseApi::classApi);
        StubServer.route("/getSlides.jsp", CourseApi::slides);
        StubServer.route("/getCoursePurchase.jsp", CourseApi::purchaseInfo);
        StubServer.route("/purchaseCourse.jsp", CourseApi::purchase);
        StubServer.route("/courseApi/comment.jsp", CourseApi::comments);
        StubServer.route("/ecollege/updateStudyRecord.jsp", CourseApi::studyRecord);
        StubServer.route("/resource/*", CourseApi::resource);
        StubServer.route("/upload/*", req -> media("upload.png", "image/png"));
    }

    //--------------catalogue--------------//

    private static synchronized Reply classApi(Req req) throws Exception {
        String protocol = req.get("protocol");
        String id = req.get("id");
        if (!protocol.equals("10103") && !protocol.equals("10107")
                && !req.get("sign").equals(Store.md5(protocol + "class" + id))) {
            return result(0, "sign error");
        }
        switch (protocol) {
            case "10103":
                return data(Store.load("courses/types.json"));
            case "10102":
                return packPage(req.getInt("id", 0), req.get("sort"), req.getInt("pageNumber", 1), req.getInt("pageCounts", 10));
            case "10104": {
                JsonObject pack = pack(req.getInt("id", 0));
                return pack == null ? result(0, "课程包不存在") : data(packInfo(pack));
            }
            case "10003": {
                JsonElement texts = Store.load("courses/texts.json").getAsJsonObject().get(id);
                return texts == null ? result(0, "课程不存在") : data(texts);
            }
            case "10107": {
                JsonObject pack = pack(req.getInt("id", 0));
                if (pack == null) {
                    return result(0, "课程包不存在");
                }
                VIEWS.merge(pack.get("id").getAsInt(), 1, Integer::sum);
                return result(1, "ok");
            }
            default:
                return result(0, "unknown protocol");
        }
    }

    /**
     * Owner 0 or less lists every pack. Sort "1" puts the newest (highest id) first, any other the
     * most viewed. A page beyond the last answers the last page.
     */
    private static Reply packPage(int ownerId, String sort, int pageNumber, int pageCounts) throws Exception {
        List<JsonObject> packs = new ArrayList<>();
        for (JsonElement element : Store.load("courses/packs.json").getAsJsonArray()) {
            JsonObject pack = element.getAsJsonObject();
            if (ownerId <= 0 || pack.get("ownerid").getAsInt() == ownerId) {
                packs.add(packEntry(pack));
            }
        }
        packs.sort((a, b) -> "1".equals(sort) ? b.get("id").getAsInt() - a.get("id").getAsInt()
                : b.get("viewCount").getAsInt() - a.get("viewCount").getAsInt());
        int size = Math.max(1, pageCounts);
        int lastPage = Math.max(1, (packs.size() + size - 1) / size);
        int page = Math.min(Math.max(1, pageNumber), lastPage);
        JsonArray data = new JsonArray();
        for (JsonObject pack : packs.subList(Math.min((page - 1) * size, packs.size()), Math.min(page * size, packs.size()))) {
            data.add(pack);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("result", 1);
        reply.addProperty("pageNumber", page);
        reply.add("data", data);
        return Reply.json(reply);
    }

    private static JsonObject packEntry(JsonObject pack) {
        JsonObject entry = new JsonObject();
        for (String key : new String[]{"id", "name", "desc", "price", "realprice", "ownerid", "pic"}) {
            entry.add(key, pack.get(key));
        }
        int classNum = 0;
        for (JsonElement group : pack.getAsJsonArray("groups")) {
            classNum += group.getAsJsonObject().getAsJsonArray("courses").size();
        }
        entry.addProperty("classNum", classNum);
        entry.addProperty("viewCount", views(pack));
        return entry;
    }

    private static JsonObject packInfo(JsonObject pack) {
        JsonObject description = new JsonObject();
        for (String key : new String[]{"id", "name", "desc", "suit", "price", "ownerid", "qq", "pdf"}) {
            description.add(key, pack.get(key));
        }
        description.addProperty("viewCount", views(pack));
        JsonObject info = new JsonObject();
        info.add("description", description);
        info.add("teacher", pack.get("teacher"));
        info.add("courseGroups", pack.get("groups"));
        return info;
    }

    private static int views(JsonObject pack) {
        return pack.get("viewCount").getAsInt() + VIEWS.getOrDefault(pack.get("id").getAsInt(), 0);
    }

    private static JsonObject pack(int id) throws Exception {
        for (JsonElement element : Store.load("courses/packs.json").getAsJsonArray()) {
            if (element.getAsJsonObject().get("id").getAsInt() == id) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject course(JsonObject pack, int courseId) {
        for (JsonElement group : pack.getAsJsonArray("groups")) {
            for (JsonElement course : group.getAsJsonObject().getAsJsonArray("courses")) {
                if (course.getAsJsonObject().get("id").getAsInt() == courseId) {
                    return course.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static Reply slides(Req req) throws Exception {
        JsonArray data = new JsonArray();
        for (JsonElement element : Store.load("courses/slides.json").getAsJsonArray()) {
            JsonObject slide = element.getAsJsonObject().deepCopy();
            if (req.get("type").equals("all") || slide.get("type").getAsString().equals(req.get("type"))) {
                slide.remove("type");
                data.add(slide);
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("result", "1");
        reply.add("data", data);
        return Reply.json(reply);
    }

    //--------------purchases--------------//

    private static synchronized Reply purchaseInfo(Req req) {
        String userId = req.get("userId");
        String packId = req.get("packId");
        JsonObject reply = new JsonObject();
        if (!req.get("sign").equals(Store.md5(req.get("appId") + userId + packId + "lingo"))) {
            reply.addProperty("result", "0");
            reply.addProperty("message", "sign error");
            return Reply.json(reply);
        }
        List<Map<String, String>> records = new ArrayList<>();
        for (Map<String, String> purchase : Store.purchases) {
            if (purchase.get("uid").equals(userId) && purchase.get("packId").equals(packId)) {
                Map<String, String> record = new LinkedHashMap<>(purchase);
                record.remove("uid");
                records.add(record);
            }
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("result", "1");
        answer.put("data", records);
        return Reply.json(answer);
    }

    /**
     * Checks the purchase against the pack and the user's 爱语币, then, as every payment here,
     * leaves it unpaid: nothing is taken or kept. The answer's amount is the balance.
     */
    private static synchronized Reply purchase(Req req) throws Exception {
        String userId = req.get("userId");
        String packId = req.get("packId");
        int amount = req.getInt("amount", -1);
        if (!req.get("sign").equals(Store.md5(req.get("amount") + req.get("appId") + userId + packId + req.get("productId") + "lingo"))) {
            return purchaseResult("0", "签名错误", "");
        }
        Store.User user = Store.user(req.getInt("userId", 0));
        if (user == null) {
            return purchaseResult("0", "请先登录", "");
        }
        JsonObject pack = pack(req.getInt("packId", 0));
        if (pack == null) {
            return purchaseResult("0", "课程包不存在", "");
        }
        for (Map<String, String> purchase : Store.purchases) {
            if (purchase.get("uid").equals(userId) && purchase.get("packId").equals(packId)) {
                return purchaseResult("0", "已购买过该课程", String.valueOf(user.amount));
            }
        }
        if (amount != pack.get("price").getAsInt()) {
            return purchaseResult("0", "价格错误", String.valueOf(user.amount));
        }
        if (user.amount < amount) {
            return purchaseResult("0", "爱语币余额不足", String.valueOf(user.amount));
        }
        return purchaseResult("0", "支付未完成", String.valueOf(user.amount));
    }

    private static Reply purchaseResult(String result, String msg, String amount) {
        return Reply.xml("<?xml version=\"1.0\" encoding=\"UTF-8\"?><response><result>" + result + "</result><msg>"
                + msg + "</msg><amount>" + amount + "</amount></response>");
    }

    //--------------comments--------------//

    private static synchronized Reply comments(Req req) throws Exception {
        int packId = req.getInt("id", 0);
        JsonObject reply = new JsonObject();
        if (req.get("protocol").equals("60002")) {
            Store.User user = Store.user(req.getInt("userid", 0));
            if (user == null || pack(packId) == null) {
                reply.addProperty("ResultCode", "500");
                reply.addProperty("Message", user == null ? "no such user" : "no such pack");
                return Reply.json(reply);
            }
            COMMENTS.removeIf(c -> c.get("packId").getAsInt() == packId && c.get("uid").getAsInt() == user.uid);
            JsonObject comment = new JsonObject();
            comment.addProperty("packId", packId);
            comment.addProperty("uid", user.uid);
            comment.addProperty("username", user.username);
            // the app URL-encodes the text before the form encodes it once more
            comment.addProperty("text", URLDecoder.decode(req.get("content"), "UTF-8"));
            comment.addProperty("star", req.getInt("star", 0));
            comment.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            addComment(comment);
            reply.addProperty("ResultCode", "501");
            reply.addProperty("Message", "OK");
            return Reply.json(reply);
        }
        List<JsonObject> comments = new ArrayList<>();
        int stars = 0;
        for (int i = COMMENTS.size() - 1; i >= 0; i--) {
            JsonObject comment = COMMENTS.get(i);
            if (comment.get("packId").getAsInt() == packId) {
                comments.add(comment);
                stars += comment.get("star").getAsInt();
            }
        }
        int size = Math.max(1, req.getInt("pageCounts", 15));
        int totalPage = Math.max(1, (comments.size() + size - 1) / size);
        int page = Math.min(Math.max(1, req.getInt("pageNumber", 1)), totalPage);
        JsonArray data = new JsonArray();
        for (JsonObject comment : comments.subList(Math.min((page - 1) * size, comments.size()), Math.min(page * size, comments.size()))) {
            JsonObject row = new JsonObject();
            row.add("id", comment.get("id"));
            row.addProperty("Userid", comment.get("uid").getAsString());
            row.add("UserName", comment.get("username"));
            row.add("ShuoShuo", comment.get("text"));
            row.add("star", comment.get("star"));
            row.add("CreateDate", comment.get("time"));
            data.add(row);
        }
        reply.addProperty("ResultCode", "511");
        reply.addProperty("Message", "OK");
        reply.addProperty("PageNumber", page);
        reply.addProperty("TotalPage", totalPage);
        reply.addProperty("Counts", comments.size());
        reply.addProperty("starCounts", stars);
        reply.add("data", data);
        return Reply.json(reply);
    }

    private static void addComment(JsonObject comment) {
        comment.addProperty("id", nextCommentId++);
        COMMENTS.add(comment);
    }

    //--------------study records--------------//

    private static synchronized Reply studyRecord(Req req) {
        JsonObject reply = new JsonObject();
        String uid = req.get("uid");
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        Store.User user = Store.user(req.getInt("uid", 0));
        if (!req.get("sign").equals(Store.md5(uid + req.get("BeginTime") + today)) || user == null) {
            reply.addProperty("result", 0);
            reply.addProperty("message", user == null ? "no such user" : "sign error");
            reply.addProperty("jifen", 0);
            return Reply.json(reply);
        }
        boolean finishedBefore = false;
        for (Map<String, String> record : STUDY_RECORDS) {
            finishedBefore |= record.get("uid").equals(uid) && record.get("LessonId").equals(req.get("LessonId"))
                    && record.get("EndFlg").equals("1");
        }
        Map<String, String> record = new HashMap<>(req.params);
        STUDY_RECORDS.add(record);
        int credit = req.get("EndFlg").equals("1") && !finishedBefore ? Store.addCredits(user.uid, FINISH_CREDIT) : 0;
        reply.addProperty("result", 1);
        reply.addProperty("message", "ok");
        reply.addProperty("jifen", credit);
        return Reply.json(reply);
    }

    //--------------files--------------//

    /**
     * resource/ppt/&lt;lesson&gt;.zip, resource/&lt;owner&gt;/&lt;pack&gt;/&lt;lesson&gt;/(&lt;lesson&gt;.mp3|&lt;lesson&gt;.mp4|slide),
     * resource/&lt;owner&gt;/&lt;pack&gt;/&lt;pack&gt;.pdf, resource/categoryIcon|packIcon|nmicon|teacher/...
     */
    private static Reply resource(Req req) throws Exception {
        String[] parts = req.path.substring("/resource/".length()).split("/");
        if (parts.length == 2 && parts[0].equals("ppt") && parts[1].endsWith(".zip")) {
            return pptZip(Integer.parseInt(parts[1].replace(".zip", "")));
        }
        if (parts.length == 2 && (parts[0].equals("categoryIcon") || parts[0].equals("packIcon")
                || parts[0].equals("nmicon") || parts[0].equals("teacher"))) {
            return media("slide.png", "image/png");
        }
        if (parts.length < 3 || pack(Integer.parseInt(parts[1])) == null
                || !pack(Integer.parseInt(parts[1])).get("ownerid").getAsString().equals(parts[0])) {
            return Reply.notFound(req);
        }
        JsonObject pack = pack(Integer.parseInt(parts[1]));
        if (parts.length == 3 && parts[2].equals(parts[1] + ".pdf") && pack.get("pdf").getAsBoolean()) {
            return media("courseware.pdf", "application/pdf");
        }
        JsonObject course = parts.length == 4 ? course(pack, Integer.parseInt(parts[2])) : null;
        if (course == null) {
            return Reply.notFound(req);
        }
        if (parts[3].equals(parts[2] + ".mp3") && (course.get("text").getAsBoolean() || course.get("ppt").getAsBoolean())) {
            return media("lesson.mp3", "audio/mpeg");
        }
        if (parts[3].equals(parts[2] + ".mp4") && course.get("video").getAsBoolean()) {
            return media("lesson.mp4", "video/mp4");
        }
        if (course.get("ppt").getAsBoolean() && slideNames(parts[2]).contains(parts[3])) {
            return media("slide.png", "image/png");
        }
        return Reply.notFound(req);
    }

    /**
     * A slide lesson's slides and audio in one zip.
     */
    private static Reply pptZip(int courseId) throws Exception {
        Set<String> slides = slideNames(String.valueOf(courseId));
        if (slides.isEmpty()) {
            return new Reply(404, "text/plain", new byte[0]);
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (String slide : slides) {
                zip.putNextEntry(new ZipEntry(slide));
                zip.write(Files.readAllBytes(StubServer.data("courses/media/slide.png").toPath()));
            }
            zip.putNextEntry(new ZipEntry(courseId + ".mp3"));
            zip.write(Files.readAllBytes(StubServer.data("courses/media/lesson.mp3").toPath()));
        }
        return Reply.bytes("application/zip", bytes.toByteArray());
    }

    private static Set<String> slideNames(String courseId) throws Exception {
        Set<String> names = new LinkedHashSet<>();
        JsonElement texts = Store.load("courses/texts.json").getAsJsonObject().get(courseId);
        if (texts != null) {
            for (JsonElement text : texts.getAsJsonArray()) {
                String name = text.getAsJsonObject().get("imageName").getAsString();
                if (!name.isEmpty()) {
                    names.add(name);
                }
            }
        }
        return names;
    }

    private static Reply media(String name, String type) throws Exception {
        return Reply.bytes(type, Files.readAllBytes(StubServer.data("courses/media/" + name).toPath()));
    }

    private static Reply data(JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("result", 1);
        reply.add("data", data);
        return Reply.json(reply);
    }

    private static Reply result(int result, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("result", result);
        reply.addProperty("message", message);
        return Reply.json(reply);
    }
}
