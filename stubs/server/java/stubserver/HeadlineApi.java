/*
 * Part of the stand-in server (see StubServer): the article and video library (headlines, details, comments, search, PDF, ads in lists).
 * Articles come from data/headline/articles.json: the lists of each source (pages, categories,
 * the news cursor), the mixed and searched lists, the sentences with their timings, PDFs made from
 * them. What users send is kept while the server runs: comments and replies with their upvotes,
 * article likes, study records, word-book entries. Credits (Store) are deducted for downloads and
 * PDFs (srid 40) and given for shares. Rankings and a user's recordings come from the works
 * SpeechApi publishes. Words (data/headline/words.json) are looked up; translations and 爱语圈
 * posts (31003) go to PersonalApi's translator and feed. Every thumbnail (headline/*.jpg, the news'
 * cms/news/image/*.jpg) is one placeholder picture (data/headline/thumb.png).
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class HeadlineApi {
    private static final String VOA_SOUNDS = "http://staticvip.headline.example/sounds/voa";
    private static final String BBC_SOUNDS = "http://staticvip.headline.example/sounds/minutes/";
    private static final String NEWS_IMAGES = "http://cms.headline.example/cms/news/image/";
    private static final List<String> VIDEOS = Arrays.asList("voavideo", "meiyu", "ted", "bbcwordvideo", "topvideos", "japanvideos");
    /** Credits a download or a PDF costs (srid 40), and a share earns. */
    private static final int DOWNLOAD_COST = 20;
    private static final int SHARE_CREDITS = 5;

    private static final List<Map<String, Object>> COMMENTS = new ArrayList<>();
    private static final Set<String> LIKES = new HashSet<>();
    private static final List<Map<String, String>> STUDY_RECORDS = new ArrayList<>();
    private static final Map<Integer, List<String>> WORD_BOOKS = new LinkedHashMap<>();

    private HeadlineApi() {
    }

    static void register() {
        COMMENTS.clear();
        LIKES.clear();
        STUDY_RECORDS.clear();
        WORD_BOOKS.clear();
        String apps = "apps.headline.example";
        String cms = "cms.headline.example";
        StubServer.route(apps + "/zaldenix/titleNewApi.jsp", req -> titles(req, "csvoa".equals(req.get("type"))
                ? Arrays.asList("csvoa", "voavideo") : Arrays.asList("voa", "meiyu")));
        StubServer.route(apps + "/minutes/titleApi.jsp", req -> titles(req, Arrays.asList("bbc", "bbcwordvideo")));
        StubServer.route(apps + "/zaldenix/titleTedApi.jsp", req -> titles(req, Arrays.asList("ted")));
        StubServer.route(apps + "/zaldenix/titleTopApi.jsp", req -> titles(req, Arrays.asList("topvideos")));
        StubServer.route(apps + "/zaldenix/titleJpApi.jsp", req -> titles(req, Arrays.asList("japanvideos")));
        StubServer.route(cms + "/cmsApi/getNews.jsp", HeadlineApi::news);
        StubServer.route(cms + "/cmsApi/getHeadlines.jsp", HeadlineApi::headlines);
        StubServer.route(cms + "/cmsApi/searchHeadline.jsp", HeadlineApi::search);
        StubServer.route(apps + "/zaldenix/textNewApi.jsp", req -> details(req.get("voaid"), "bbc", "bbcwordvideo", "song", "news"));
        StubServer.route(apps + "/minutes/textApi.jsp", req -> details(req.get("bbcid"), "voa", "csvoa", "voavideo", "meiyu",
                "ted", "topvideos", "japanvideos", "song", "news"));
        StubServer.route(apps + "/afterclass/textApi.jsp", req -> details(req.get("songid"), "voa", "csvoa", "voavideo", "meiyu",
                "ted", "topvideos", "japanvideos", "bbc", "bbcwordvideo", "news"));
        StubServer.route(cms + "/cmsApi/getText.jsp", req -> details(req.get("newsid"), "voa", "csvoa", "voavideo", "meiyu",
                "ted", "topvideos", "japanvideos", "bbc", "bbcwordvideo", "song"));
        StubServer.route("daxue.headline.example/appApi/UnicomApi", HeadlineApi::unicom);
        StubServer.route("daxue.headline.example/ecollege/updateStudyRecordNew.jsp", HeadlineApi::studyRecord);
        StubServer.route("rank.example/ecollege/getTopicRanking.jsp", HeadlineApi::ranking);
        StubServer.route("audio.example/voa/getWorksByUserId.jsp", HeadlineApi::works);
        StubServer.route("api.headline.example/credits/updateScore.jsp", HeadlineApi::credits);
        StubServer.route("word.headline.example/words/apiWord.jsp", HeadlineApi::word);
        StubServer.route("word.headline.example/words/updateWord.jsp", HeadlineApi::addWord);
        StubServer.route("ai.headline.example/test/translate", PersonalApi::translate);
        StubServer.route("translate.example/test/translate", PersonalApi::translate);
        StubServer.route("api.headline-cn.example/v2/api.zaldenix", PersonalApi::cn);
        StubServer.route(apps + "/zaldenix/getVoapdfFile_new.jsp", req -> pdfInfo(req, req.get("voaid")));
        StubServer.route(apps + "/zaldenix/getJapanpdfFile.jsp", req -> pdfInfo(req, req.get("voaid")));
        StubServer.route(apps + "/minutes/getBbcpdfFile_new.jsp", req -> pdfInfo(req, req.get("bbcid")));
        StubServer.route(apps + "/afterclass/getSongpdfFile_new.jsp", req -> pdfInfo(req, req.get("songid")));
        StubServer.route(cms + "/cmsApi/getNewspdfFile_new.jsp", req -> pdfInfo(req, req.get("newsid")));
        for (String base : new String[]{"/voa/pdf/*", "/minutes/pdf/*", "/afterclass/pdf/*", "/cmsApi/pdf/*"}) {
            StubServer.route(base, HeadlineApi::pdf);
        }
        for (String thumbs : new String[]{"/headline/*", "/cms/news/image/*"}) {
            StubServer.route(thumbs, req -> Reply.bytes("image/png",
                    java.nio.file.Files.readAllBytes(StubServer.data("headline/thumb.png").toPath())));
        }
    }

    // ------------------------------------------------------------------ articles

    private static List<JsonObject> articles() throws Exception {
        List<JsonObject> result = new ArrayList<>();
        for (JsonElement element : Store.load("headline/articles.json").getAsJsonArray()) {
            result.add(element.getAsJsonObject());
        }
        return result;
    }

    private static JsonObject article(String id, List<String> types) throws Exception {
        for (JsonObject article : articles()) {
            if (article.get("id").getAsString().equals(id) && types.contains(s(article, "type"))) {
                return article;
            }
        }
        return null;
    }

    private static String s(JsonObject object, String name) {
        return object.get(name).getAsString();
    }

    /** A list entry as the source lists name it (VoaId, BbcId or NewsId; CreatTime; a relative sound). */
    private static Map<String, Object> titleOf(JsonObject article) {
        Map<String, Object> item = new LinkedHashMap<>();
        String type = s(article, "type");
        item.put("news".equals(type) ? "NewsId" : type.startsWith("bbc") ? "BbcId" : "VoaId", s(article, "id"));
        item.put("Title", s(article, "title"));
        item.put("Title_cn", s(article, "titleCn"));
        item.put("DescCn", s(article, "desc"));
        item.put("Pic", s(article, "pic"));
        item.put("Sound", s(article, "sound"));
        item.put("CreatTime", s(article, "createTime"));
        item.put("Category", s(article, "category"));
        item.put("CategoryName", s(article, "categoryName"));
        item.put("ReadCount", s(article, "readCount"));
        item.put("Flag", s(article, "flag"));
        item.put("Source", s(article, "source"));
        return item;
    }

    /** A mixed-list entry: id, type and full addresses. */
    private static Map<String, Object> headlineOf(JsonObject article) {
        Map<String, Object> item = titleOf(article);
        String type = s(article, "type");
        item.remove(item.keySet().iterator().next());
        item.remove("CreatTime");
        item.put("id", s(article, "id"));
        item.put("Type", type);
        item.put("CreateTime", s(article, "createTime"));
        if ("news".equals(type)) {
            item.put("Pic", NEWS_IMAGES + s(article, "pic"));
        } else {
            item.put("Sound", (type.startsWith("bbc") ? BBC_SOUNDS : VOA_SOUNDS) + s(article, "sound"));
        }
        return item;
    }

    /** Newest first; parentID (not 0) keeps one category. */
    private static List<JsonObject> ofTypes(List<String> types, int category) throws Exception {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject article : articles()) {
            if (types.contains(s(article, "type")) && (category == 0 || category == article.get("category").getAsInt())) {
                result.add(article);
            }
        }
        result.sort((a, b) -> s(b, "createTime").compareTo(s(a, "createTime")));
        return result;
    }

    private static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static Reply list(List<Map<String, Object>> data) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("result", 1);
        reply.put("total", data.size());
        reply.put("data", data);
        return Reply.json(reply);
    }

    private static Reply titles(Req req, List<String> types) throws Exception {
        List<Map<String, Object>> data = new ArrayList<>();
        for (JsonObject article : page(ofTypes(types, req.getInt("parentID", 0)), req.getInt("pageNum", 1), req.getInt("pages", 10))) {
            data.add(titleOf(article));
        }
        return list(data);
    }

    /** The news after the cursor maxid (the last id shown), or the newest when it is "0". */
    private static Reply news(Req req) throws Exception {
        List<JsonObject> all = ofTypes(Arrays.asList("news"), req.getInt("parentID", 0));
        int start = 0;
        for (int i = 0; i < all.size(); i++) {
            if (s(all.get(i), "id").equals(req.get("maxid"))) {
                start = i + 1;
            }
        }
        List<Map<String, Object>> data = new ArrayList<>();
        for (JsonObject article : all.subList(start, Math.min(all.size(), start + req.getInt("pageCounts", 10)))) {
            data.add(titleOf(article));
        }
        return list(data);
    }

    private static Reply headlines(Req req) throws Exception {
        List<Map<String, Object>> data = new ArrayList<>();
        for (JsonObject article : page(ofTypes(Arrays.asList(req.get("type").split(",")), 0), req.getInt("page", 1), req.getInt("length", 10))) {
            data.add(headlineOf(article));
        }
        return list(data);
    }

    /** The keyword (Base64) in a title or a sentence, of the type asked ("video" every video type). */
    private static Reply search(Req req) throws Exception {
        String keyword = new String(Base64.getDecoder().decode(req.get("content").trim().replace(' ', '+')), StandardCharsets.UTF_8).toLowerCase(Locale.ROOT);
        String type = req.get("type");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject article : ofTypes(new ArrayList<>(Arrays.asList("news", "voa", "csvoa", "bbc", "song", "voavideo", "meiyu",
                "ted", "bbcwordvideo", "topvideos", "japanvideos")), 0)) {
            String articleType = s(article, "type");
            boolean typeFits = type.isEmpty() || type.equals(articleType) || ("video".equals(type) && VIDEOS.contains(articleType));
            if (typeFits && !keyword.isEmpty() && article.toString().toLowerCase(Locale.ROOT).contains(keyword)) {
                found.add(article);
            }
        }
        List<Map<String, Object>> data = new ArrayList<>();
        for (JsonObject article : page(found, req.getInt("page", 1), req.getInt("length", 10))) {
            data.add(headlineOf(article));
        }
        return list(data);
    }

    /** The sentences of the article with this id, of any type but those given. */
    private static Reply details(String id, String... otherTypes) throws Exception {
        List<String> types = new ArrayList<>(Arrays.asList("news", "voa", "csvoa", "bbc", "song", "voavideo", "meiyu", "ted",
                "bbcwordvideo", "topvideos", "japanvideos"));
        types.removeAll(Arrays.asList(otherTypes));
        JsonObject article = article(id, types);
        Map<String, Object> reply = new LinkedHashMap<>();
        if (article == null) {
            reply.put("result", 0);
            reply.put("message", "no such article");
            return Reply.json(reply);
        }
        List<Map<String, Object>> data = new ArrayList<>();
        for (JsonElement element : article.getAsJsonArray("sentences")) {
            JsonObject sentence = element.getAsJsonObject();
            Map<String, Object> detail = new LinkedHashMap<>();
            detail.put("ParaId", s(sentence, "paraId"));
            detail.put("IdIndex", s(sentence, "idIndex"));
            detail.put("Timing", s(sentence, "timing"));
            detail.put("EndTiming", s(sentence, "endTiming"));
            detail.put("Sentence", s(sentence, "sentence"));
            detail.put("Sentence_cn", s(sentence, "sentenceCn"));
            data.add(detail);
        }
        reply.put("result", 1);
        reply.put("data", data);
        return Reply.json(reply);
    }

    // ------------------------------------------------------------------ comments and likes

    private static Reply unicom(Req req) throws Exception {
        switch (req.get("protocol")) {
            case "60001":
                return comments(req);
            case "60002":
                return sendComment(req);
            case "61001":
                return upvote(req);
            case "70003":
                return likeCounts(req);
            case "70004":
                return giveFive(req);
            default:
                return code("ResultCode", "000");
        }
    }

    private static Reply code(String name, String code) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put(name, code);
        return Reply.json(reply);
    }

    /** The comments of an article, newest first, with their replies; pageNumber echoes the page asked. */
    private static synchronized Reply comments(Req req) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (int i = COMMENTS.size() - 1; i >= 0; i--) {
            Map<String, Object> comment = COMMENTS.get(i);
            if (req.get("voaid").equals(comment.get("voaid")) && req.get("appName").equals(comment.get("topic"))) {
                Map<String, Object> shown = new LinkedHashMap<>(comment);
                List<?> replies = (List<?>) comment.get("replies");
                shown.put("backList", replies.isEmpty() ? "" : replies);
                shown.remove("replies");
                all.add(shown);
            }
        }
        int size = req.getInt("pageCounts", 10);
        int page = req.getInt("pageNumber", 1);
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("ResultCode", "511");
        reply.put("Message", "ok");
        reply.put("PageNumber", page);
        reply.put("TotalPage", (all.size() + size - 1) / size);
        reply.put("data", page(all, page, size));
        return Reply.json(reply);
    }

    /** A comment (URL-encoded) of a known user; with backId, a reply to that comment. */
    @SuppressWarnings("unchecked")
    private static synchronized Reply sendComment(Req req) throws Exception {
        Store.User user = Store.user(req.getInt("userid", 0));
        String text = URLDecoder.decode(req.get("content"), "UTF-8").trim();
        if (user == null || text.isEmpty()) {
            return code("ResultCode", "500");
        }
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        if (!req.get("backId").isEmpty()) {
            Map<String, Object> comment = comment(req.get("backId"));
            if (comment == null) {
                return code("ResultCode", "500");
            }
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("Userid", String.valueOf(user.uid));
            reply.put("UserName", user.username);
            reply.put("ShuoShuo", text);
            reply.put("CreateDate", now);
            ((List<Object>) comment.get("replies")).add(reply);
            return code("ResultCode", "501");
        }
        Map<String, Object> comment = new LinkedHashMap<>();
        comment.put("id", String.valueOf(COMMENTS.size() + 1));
        comment.put("voaid", req.get("voaid"));
        comment.put("topic", req.get("appName"));
        comment.put("Userid", String.valueOf(user.uid));
        comment.put("UserName", user.username);
        comment.put("ImgSrc", "http://static1.learnapp.example/avatar/" + user.uid + ".png");
        comment.put("ShuoShuo", text);
        comment.put("CreateDate", now);
        comment.put("agreeCount", 0);
        comment.put("vip", "0".equals(user.vipStatus) ? "0" : "1");
        comment.put("replies", new ArrayList<>());
        COMMENTS.add(comment);
        return code("ResultCode", "501");
    }

    private static Map<String, Object> comment(String id) {
        for (Map<String, Object> comment : COMMENTS) {
            if (comment.get("id").equals(id)) {
                return comment;
            }
        }
        return null;
    }

    private static synchronized Reply upvote(Req req) {
        Map<String, Object> comment = comment(req.get("id"));
        if (comment == null) {
            return code("ResultCode", "000");
        }
        comment.put("agreeCount", (Integer) comment.get("agreeCount") + 1);
        return code("ResultCode", "001");
    }

    private static int likes(String appName, String voaId) {
        int count = 0;
        for (String like : LIKES) {
            if (like.startsWith(appName + "/" + voaId + "/")) {
                count++;
            }
        }
        return count;
    }

    private static synchronized Reply likeCounts(Req req) {
        List<Map<String, Object>> data = new ArrayList<>();
        for (String voaId : req.get("voaids").split(",")) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("voaid", voaId);
            item.put("agreeCount", String.valueOf(likes(req.get("appName"), voaId)));
            item.put("myagree", LIKES.contains(req.get("appName") + "/" + voaId + "/" + req.get("userid")) ? "1" : "0");
            data.add(item);
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("ResultCode", "701");
        reply.put("data", data);
        return Reply.json(reply);
    }

    /** mod "agree" likes the article, anything else takes the like back; only known users. */
    private static synchronized Reply giveFive(Req req) {
        if (Store.user(req.getInt("userid", 0)) == null) {
            return code("ResultCode", "000");
        }
        String key = req.get("appName") + "/" + req.get("voaid") + "/" + req.get("userid");
        if ("agree".equals(req.get("mod"))) {
            LIKES.add(key);
        } else {
            LIKES.remove(key);
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("ResultCode", "001");
        reply.put("total", String.valueOf(likes(req.get("appName"), req.get("voaid"))));
        return Reply.json(reply);
    }

    // ------------------------------------------------------------------ study, credits, ranking

    /** A reading of a known user is recorded; one with words read earns a credit. */
    private static synchronized Reply studyRecord(Req req) {
        Map<String, Object> reply = new LinkedHashMap<>();
        Store.User user = Store.user(req.getInt("uid", 0));
        if (user == null) {
            reply.put("result", 0);
            reply.put("message", "no such user");
            return Reply.json(reply);
        }
        STUDY_RECORDS.add(new LinkedHashMap<>(req.params));
        int credit = req.getInt("TestWords", 0) > 0 ? Store.addCredits(user.uid, 1) : 0;
        reply.put("result", 1);
        reply.put("message", "ok");
        reply.put("jifen", credit);
        return Reply.json(reply);
    }

    /**
     * srid 40 deducts what a download or a PDF costs, when the account holds that much; any other
     * srid (a share) earns credits. JSON, or XML when format=xml.
     */
    private static synchronized Reply credits(Req req) {
        Store.User user = Store.user(req.getInt("uid", 0));
        String result;
        int change = 0;
        String message = "ok";
        if (user == null) {
            result = "0";
            message = "no such user";
        } else if (req.getInt("srid", 0) == 40) {
            if (user.credits < DOWNLOAD_COST) {
                result = "203";
                message = "积分不足";
            } else {
                Store.addCredits(user.uid, -DOWNLOAD_COST);
                change = -DOWNLOAD_COST;
                result = "200";
            }
        } else {
            change = Store.addCredits(user.uid, SHARE_CREDITS);
            result = "200";
        }
        int total = user == null ? 0 : user.credits;
        if ("xml".equals(req.get("format"))) {
            return Reply.xml("<data><result>" + result + "</result><message>" + message + "</message><addcredit>" + change
                    + "</addcredit><totalcredit>" + total + "</totalcredit></data>");
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("result", result);
        reply.put("message", message);
        reply.put("addcredit", change);
        reply.put("totalcredit", total);
        return Reply.json(reply);
    }

    /** Sentence works (type 2) of the article: per user the latest score of each sentence, summed. */
    private static Reply ranking(Req req) {
        Map<Integer, Map<Integer, Integer>> scores = new LinkedHashMap<>();
        for (Store.Work work : Store.works()) {
            if (work.type == 2 && work.topic.equals(req.get("topic")) && work.voaId.equals(req.get("topicid"))) {
                scores.computeIfAbsent(work.uid, uid -> new LinkedHashMap<>()).put(work.idIndex, work.score);
            }
        }
        List<Map<String, Object>> ranks = new ArrayList<>();
        for (Map.Entry<Integer, Map<Integer, Integer>> entry : scores.entrySet()) {
            Store.User user = Store.user(entry.getKey());
            Map<String, Object> rank = new LinkedHashMap<>();
            rank.put("uid", entry.getKey());
            rank.put("name", user == null ? "" : user.username);
            rank.put("imgSrc", "http://static1.learnapp.example/avatar/" + entry.getKey() + ".png");
            rank.put("vip", user == null ? "0" : user.vipStatus);
            rank.put("count", entry.getValue().size());
            rank.put("scores", entry.getValue().values().stream().mapToInt(Integer::intValue).sum());
            ranks.add(rank);
        }
        ranks.sort((a, b) -> (Integer) b.get("scores") - (Integer) a.get("scores"));
        Map<String, Object> reply = new LinkedHashMap<>();
        int me = req.getInt("uid", 0);
        Store.User user = Store.user(me);
        reply.put("result", 1);
        reply.put("message", "Success");
        reply.put("myid", me);
        reply.put("myname", user == null ? "" : user.username);
        reply.put("myimgSrc", "http://static1.learnapp.example/avatar/" + me + ".png");
        reply.put("vip", user == null ? "0" : user.vipStatus);
        reply.put("myscores", 0);
        reply.put("mycount", 0);
        reply.put("myranking", 0);
        for (int i = 0; i < ranks.size(); i++) {
            ranks.get(i).put("ranking", i + 1);
            if ((Integer) ranks.get(i).get("uid") == me) {
                reply.put("myscores", ranks.get(i).get("scores"));
                reply.put("mycount", ranks.get(i).get("count"));
                reply.put("myranking", i + 1);
            }
        }
        int start = req.getInt("start", 0);
        reply.put("data", ranks.subList(Math.min(start, ranks.size()), Math.min(ranks.size(), start + req.getInt("total", 20))));
        return Reply.json(reply);
    }

    /**
     * A user's published recordings of a topic (and article, when topicId is given), of the types
     * asked (comma-separated; none asked: all).
     */
    private static Reply works(Req req) throws Exception {
        List<String> types = Arrays.asList(req.get("shuoshuoType").split(","));
        List<Map<String, Object>> data = new ArrayList<>();
        for (Store.Work work : Store.works()) {
            if (work.uid == req.getInt("uid", 0) && work.topic.equals(req.get("topic"))
                    && (req.get("shuoshuoType").isEmpty() || types.contains(String.valueOf(work.type)))
                    && (req.getInt("topicId", 0) == 0 || work.voaId.equals(req.get("topicId")))) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", work.id);
                item.put("TopicId", work.voaId);
                item.put("paraid", paraOf(work));
                item.put("IdIndex", work.idIndex);
                item.put("ShuoShuoType", work.type);
                item.put("ShuoShuo", work.url);
                item.put("score", String.valueOf(work.score));
                item.put("CreateDate", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(work.time)));
                item.put("agreeCount", work.agree);
                item.put("againstCount", work.against);
                data.add(item);
            }
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("result", Store.user(req.getInt("uid", 0)) != null);
        reply.put("message", "ok");
        reply.put("count", data.size());
        reply.put("data", data);
        return Reply.json(reply);
    }

    /** The paragraph of the work's sentence in its article, 0 when it is not one of ours. */
    private static String paraOf(Store.Work work) throws Exception {
        for (JsonObject article : articles()) {
            if (s(article, "id").equals(work.voaId)) {
                for (JsonElement sentence : article.getAsJsonArray("sentences")) {
                    if (s(sentence.getAsJsonObject(), "idIndex").equals(String.valueOf(work.idIndex))) {
                        return s(sentence.getAsJsonObject(), "paraId");
                    }
                }
            }
        }
        return "0";
    }

    // ------------------------------------------------------------------ words, translation, posts

    private static Reply word(Req req) throws Exception {
        for (JsonElement element : Store.load("headline/words.json").getAsJsonArray()) {
            JsonObject word = element.getAsJsonObject();
            if (s(word, "key").equalsIgnoreCase(req.get("q").trim())) {
                return Reply.xml("<data><result>1</result><key>" + s(word, "key") + "</key><pron>"
                        + URLEncoder.encode(s(word, "pron"), "UTF-8") + "</pron><def>" + s(word, "def")
                        + "</def><audio>" + s(word, "audio") + "</audio></data>");
            }
        }
        return Reply.xml("<data><result>0</result></data>");
    }

    private static synchronized Reply addWord(Req req) {
        if (Store.user(req.getInt("userId", 0)) == null || !"insert".equals(req.get("mod")) || req.get("word").isEmpty()) {
            return Reply.xml("<response><result>0</result></response>");
        }
        List<String> book = WORD_BOOKS.computeIfAbsent(req.getInt("userId", 0), uid -> new ArrayList<>());
        for (String word : req.get("word").split(",")) {
            if (!book.contains(word)) {
                book.add(word);
            }
        }
        return Reply.xml("<response><result>1</result><word>" + req.get("word") + "</word></response>");
    }

    // ------------------------------------------------------------------ PDF

    /**
     * The article's PDF, made when asked: isenglish 1 the foreign text, 0 with the Chinese too. The
     * app joins the path to the server of the article's source; the voa one takes it with a slash.
     */
    private static Reply pdfInfo(Req req, String id) throws Exception {
        Map<String, Object> reply = new LinkedHashMap<>();
        JsonObject article = find(id);
        String type = article == null ? "" : s(article, "type");
        String prefix = type.equals("news") || type.startsWith("bbc") || type.equals("song") ? "pdf/" : "/pdf/";
        reply.put("exists", article != null);
        reply.put("path", article != null ? prefix + id + "_" + req.getInt("isenglish", 0) + ".pdf" : "");
        return Reply.json(reply);
    }

    private static JsonObject find(String id) throws Exception {
        for (JsonObject article : articles()) {
            if (s(article, "id").equals(id)) {
                return article;
            }
        }
        return null;
    }

    /** A one-page PDF listing the article's title and sentences. */
    private static Reply pdf(Req req) throws Exception {
        String name = req.path.substring(req.path.lastIndexOf('/') + 1).replace(".pdf", "");
        String[] parts = name.split("_");
        JsonObject article = parts.length == 2 ? find(parts[0]) : null;
        if (article == null) {
            return Reply.notFound(req);
        }
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 40 800 Td 16 TL (" + s(article, "title") + ") Tj");
        for (JsonElement element : article.getAsJsonArray("sentences")) {
            JsonObject sentence = element.getAsJsonObject();
            text.append(" T* (").append(s(sentence, "sentence")).append(") Tj");
            if ("0".equals(parts[1])) {
                text.append(" T* (").append(s(sentence, "sentenceCn")).append(") Tj");
            }
        }
        text.append(" ET");
        byte[] content = text.toString().getBytes(StandardCharsets.UTF_8);
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + content.length + " >>\nstream\n" + new String(content, StandardCharsets.ISO_8859_1) + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format("%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return Reply.bytes("application/pdf", pdf.toString().getBytes(StandardCharsets.ISO_8859_1));
    }
}
