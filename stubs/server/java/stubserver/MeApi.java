/*
 * Part of the stand-in server (see StubServer): the services the 我的 tab reaches.
 * Account: rename (/v2/updateUserName.jsp), delete (/v2/cancelAccount.jsp, protocol 11005),
 * avatar upload (/v2/avatar) and the avatars it serves (/avatar/<uid>.png; data/me/avatar.png
 * for a user who sent none).
 * The daily sign-in (/credits/updateSign.jsp): a red packet once a day, after the day's study time
 * (/ecollege/getMyTime.jsp).
 * Works of a user (/voa/getWorksByUserId.jsp) with their votes; speaking statistics
 * (/management/getHomePage.jsp, /management/getDetailInfo.jsp) from the stored evaluations.
 * Rankings of a day, week or month: study (/ecollege/getStudyRanking.jsp, also the listening
 * totals of the statistics) from the lesson service's listening records, test
 * (/ecollege/getTestRanking.jsp) from the exam titles it keeps; word statistics
 * (/ecollege/getPassHomePage.jsp) from the word service's stage records. Those two keep their
 * records to themselves, so they are asked over HTTP like the app asks them.
 * The app's QQ group (data/me/qqgroup.json), feedback (kept), and orders for VIP and 爱语币
 * (/alipay/payorder.jsp, /weixin/payorder.jsp): kept, and never paid.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class MeApi {

    /** One order; none is ever paid. */
    static final class Order {
        int uid;
        String outTradeNo;
        String price;
        String product;
        String amount;
        boolean iyubi;
        String method;
        boolean paid;
    }

    private static final Map<Integer, byte[]> AVATARS = new HashMap<>();
    private static final List<Map<String, String>> FEEDBACK = new ArrayList<>();
    private static final List<Order> ORDERS = new ArrayList<>();
    private static final int SIGN_MONEY = 20;
    /** The avatar the rankings show for users without a picture. */
    private static final String NO_AVATAR = "http://static.example/uc_server/images/noavatar_middle.jpg";
    /** "uid/day" of each sign-in. */
    private static final List<String> SIGNS = new ArrayList<>();

    private MeApi() {
    }

    static void register() {
        synchronized (MeApi.class) {
            AVATARS.clear();
            FEEDBACK.clear();
            ORDERS.clear();
            SIGNS.clear();
        }
        StubServer.route("/v2/updateUserName.jsp", MeApi::rename);
        StubServer.route("/v2/cancelAccount.jsp", MeApi::cancelAccount);
        StubServer.route("/v2/avatar", MeApi::uploadAvatar);
        StubServer.route("/avatar/*", MeApi::avatar);
        StubServer.route("/credits/updateSign.jsp", MeApi::signIn);
        StubServer.route("/ecollege/getMyTime.jsp", MeApi::studyTime);
        StubServer.route("/ecollege/getStudyRanking.jsp", MeApi::studyRank);
        StubServer.route("/ecollege/getTestRanking.jsp", MeApi::testRank);
        StubServer.route("/ecollege/getPassHomePage.jsp", MeApi::wordStatistics);
        StubServer.route("api.example/voa/getWorksByUserId.jsp", MeApi::works);
        StubServer.route("/management/getHomePage.jsp", MeApi::speakHome);
        StubServer.route("/management/getDetailInfo.jsp", MeApi::speakDetail);
        StubServer.route("/jlpt/getJpQQGroup.jsp", MeApi::qqGroup);
        StubServer.route("/feedback/submitFeedback.jsp", MeApi::feedback);
        StubServer.route("/alipay/payorder.jsp", req -> order(req, "alipay"));
        StubServer.route("/weixin/payorder.jsp", req -> order(req, "weixin"));
    }

    private static Map<String, Object> answer(String result, String message) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("result", result);
        reply.put("message", message);
        return reply;
    }

    private static Reply rename(Req req) {
        String name = req.get("username").trim();
        synchronized (Store.class) {
            Store.User user = Store.user(req.getInt("uid", 0));
            if (user == null || !user.username.equals(req.get("oldUsername"))) {
                return Reply.json(answer("0", "用户不存在"));
            }
            if (name.isEmpty() || Store.userByName(name) != null) {
                return Reply.json(answer("0", "用户名已存在"));
            }
            user.username = name;
        }
        return Reply.json(answer("1", "修改成功"));
    }

    private static Reply cancelAccount(Req req) {
        Store.User user = Store.userByName(req.get("username"));
        if (!"11005".equals(req.get("protocol")) || user == null) {
            return Reply.json(answer("0", "用户不存在"));
        }
        if (!user.passwordMd5.equals(req.get("password"))) {
            return Reply.json(answer("0", "密码错误"));
        }
        Store.removeUser(user.uid);
        synchronized (MeApi.class) {
            AVATARS.remove(user.uid);
        }
        return Reply.json(answer("1", "注销成功"));
    }

    private static Reply uploadAvatar(Req req) {
        byte[] image = req.files.values().stream().findFirst().orElse(null);
        Map<String, Object> reply = new LinkedHashMap<>();
        if (Store.user(req.getInt("uid", 0)) == null || image == null || image.length == 0) {
            reply.put("status", "1");
        } else {
            synchronized (MeApi.class) {
                AVATARS.put(req.getInt("uid", 0), image);
            }
            PersonalApi.keepAvatar(req.getInt("uid", 0), image);
            reply.put("status", "0");
        }
        return Reply.json(reply);
    }

    /** /avatar/<uid>.png: the picture the user uploaded last, else the placeholder. */
    private static Reply avatar(Req req) throws Exception {
        byte[] image;
        synchronized (MeApi.class) {
            image = AVATARS.get(parseInt(req.path.replaceAll("\\D", "")));
        }
        return image == null ? placeholderAvatar() : Reply.bytes("image/jpeg", image);
    }

    /** The picture of a user without an avatar. */
    static Reply placeholderAvatar() throws Exception {
        return Reply.bytes("image/png", java.nio.file.Files.readAllBytes(StubServer.data("me/avatar.png").toPath()));
    }

    private static int parseInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    /**
     * The daily sign-in: a red packet of 20 fen, once a day. Answers the money of this time and
     * the user's money in all (fen), or 203 when the day's packet was taken.
     */
    private static Reply signIn(Req req) {
        Store.User user = Store.user(req.getInt("uid", 0));
        if (user == null) {
            return Reply.json(answer("0", "no such user"));
        }
        String key = user.uid + "/" + today();
        synchronized (MeApi.class) {
            if (SIGNS.contains(key)) {
                return Reply.json(answer("203", "signed in today"));
            }
            SIGNS.add(key);
        }
        synchronized (Store.class) {
            user.money += SIGN_MONEY;
        }
        Map<String, Object> reply = answer("200", "success");
        reply.put("money", String.valueOf(SIGN_MONEY));
        reply.put("totalcredit", String.valueOf(user.money));
        return Reply.json(reply);
    }

    /** The avatar of a user as the rankings show it. */
    private static String avatarUrl(int uid) {
        synchronized (MeApi.class) {
            return AVATARS.containsKey(uid) ? "http://static1.learnapp.example/avatar/" + uid + ".png" : NO_AVATAR;
        }
    }

    private static long millis(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    /** Seconds of one listening record. */
    private static long seconds(LessonApi.StudyRecord record) {
        return Math.max(0, (millis(record.endTime) - millis(record.beginTime)) / 1000);
    }

    /** The seconds a user studied (listened) on a day (yyyy-MM-dd). */
    private static Reply studyTime(Req req) {
        long total = 0;
        for (LessonApi.StudyRecord record : LessonApi.studyRecordList()) {
            if (record.uid == req.getInt("uid", 0) && record.endTime.startsWith(req.get("day"))) {
                total += seconds(record);
            }
        }
        Map<String, Object> reply = answer(Store.user(req.getInt("uid", 0)) == null ? "0" : "1", "ok");
        reply.put("totalTime", total);
        return Reply.json(reply);
    }

    /**
     * A ranking: per user the figures of figure(), best first by the first one; the page start..
     * start+total and the asking user's own entry ("my..." fields, place after everyone when the
     * user has no figures).
     */
    private static Reply rank(Req req, Map<Integer, int[]> figures, String[] names) {
        int uid = req.getInt("uid", 0);
        int start = req.getInt("start", 0);
        int total = req.getInt("total", 20);
        List<Map.Entry<Integer, int[]>> order = new ArrayList<>(figures.entrySet());
        order.sort((a, b) -> b.getValue()[0] != a.getValue()[0] ? b.getValue()[0] - a.getValue()[0] : b.getValue()[1] - a.getValue()[1]);
        Store.User me = Store.user(uid);
        Map<String, Object> reply = answer(me == null ? "0" : "1", me == null ? "no such user" : "Success");
        reply.put("myid", uid);
        reply.put("myname", me == null ? "" : me.username);
        reply.put("myimgSrc", avatarUrl(uid));
        reply.put("myranking", order.size() + 1);
        for (String name : names) {
            reply.put(name, 0);
        }
        List<Map<String, Object>> data = new ArrayList<>();
        for (int i = 0; i < order.size(); i++) {
            Store.User user = Store.user(order.get(i).getKey());
            int[] values = order.get(i).getValue();
            if (user.uid == uid) {
                reply.put("myranking", i + 1);
                for (int k = 0; k < names.length; k++) {
                    reply.put(names[k], values[k]);
                }
            }
            if (i >= start && i < start + total) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("uid", user.uid);
                row.put("name", user.username);
                row.put("imgSrc", avatarUrl(user.uid));
                for (int k = 0; k < names.length; k++) {
                    row.put(names[k], values[k]);
                }
                row.put("ranking", i + 1);
                row.put("sort", i + 1);
                data.add(row);
            }
        }
        reply.put("data", data);
        return Reply.json(reply);
    }

    /**
     * The study ranking of a period (type D, W, M) from the listening records: time listened
     * (seconds), the words field they carry (TestWords) and lessons listened to. mode "listening"
     * takes listening records (TestMode 1) only, "all" every record.
     */
    private static Reply studyRank(Req req) {
        long from = periodStart(req.get("type"));
        Map<Integer, int[]> figures = new LinkedHashMap<>();
        Map<Integer, List<String>> lessons = new HashMap<>();
        for (LessonApi.StudyRecord record : LessonApi.studyRecordList()) {
            if (millis(record.endTime) < from || Store.user(record.uid) == null
                    || ("listening".equals(req.get("mode")) && !"1".equals(record.testMode))) {
                continue;
            }
            int[] sum = figures.computeIfAbsent(record.uid, k -> new int[3]);
            sum[0] += seconds(record);
            sum[1] += record.testWords;
            List<String> seen = lessons.computeIfAbsent(record.uid, k -> new ArrayList<>());
            if (!seen.contains(record.lessonId)) {
                seen.add(record.lessonId);
                sum[2]++;
            }
        }
        return rank(req, figures, new String[]{"totalTime", "totalWord", "totalEssay"});
    }

    /** A JSON answer of another endpoint of this server. */
    private static JsonObject fetch(String pathAndQuery) {
        try {
            java.net.HttpURLConnection connection = (java.net.HttpURLConnection)
                    new java.net.URL("http://127.0.0.1" + pathAndQuery).openConnection();
            connection.setRequestProperty("Connection", "close");
            try (java.io.InputStream in = connection.getInputStream()) {
                return new JsonParser().parse(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (Exception e) {
            return new JsonObject();
        }
    }

    /**
     * The test ranking of a period from the answered exam titles the lesson service keeps
     * (getTestRecordDetail.jsp): titles answered, and answered right.
     */
    private static Reply testRank(Req req) {
        long from = periodStart(req.get("type"));
        Map<Integer, int[]> figures = new LinkedHashMap<>();
        for (Store.User user : Store.users()) {
            JsonObject records = fetch("/ecollege/getTestRecordDetail.jsp?uid=" + user.uid);
            if (!records.has("data")) {
                continue;
            }
            for (JsonElement e : records.getAsJsonArray("data")) {
                JsonObject record = e.getAsJsonObject();
                if (millis(record.get("TestTime").getAsString()) >= from) {
                    int[] sum = figures.computeIfAbsent(user.uid, k -> new int[2]);
                    sum[0]++;
                    sum[1] += record.get("UserAnswer").getAsString().equals(record.get("RightAnswer").getAsString()) ? 1 : 0;
                }
            }
        }
        return rank(req, figures, new String[]{"totalTest", "totalRight"});
    }

    /** The word sources (level names) of the word challenge's records. */
    private static final String[] WORD_SOURCES = {"N1", "N2", "N3", "N4", "N5", "jp3", "jp2", "jp1", "dajia1", "dajia2"};

    /** A user's answered words of one source from the word service (getExamDetail.jsp): right, wrong. */
    private static JsonArray[] words(int uid, String source) {
        JsonObject detail = fetch("/ecollege/getExamDetail.jsp?uid=" + uid + "&lesson=" + source);
        return new JsonArray[]{detail.has("dataRight") ? detail.getAsJsonArray("dataRight") : new JsonArray(),
                detail.has("dataWrong") ? detail.getAsJsonArray("dataWrong") : new JsonArray()};
    }

    /**
     * Word statistics from the word challenge's records. chooseType=home: words answered, the
     * share right and the user's place by words right; chooseType=detail: a page (pageNumber,
     * pageCounts) of the words answered of one source (Lesson).
     */
    private static Reply wordStatistics(Req req) {
        int uid = req.getInt("userId", 0);
        Map<String, Object> reply = answer(Store.user(uid) == null ? "201" : "200", "ok");
        if ("detail".equals(req.get("chooseType"))) {
            List<Map<String, Object>> rows = new ArrayList<>();
            JsonArray[] answered = words(uid, req.get("Lesson"));
            for (int k = 0; k < 2; k++) {
                for (JsonElement e : answered[k]) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("TestId", e.getAsJsonObject().get("id").getAsString());
                    row.put("Score", k == 0 ? "100%" : "0%");
                    row.put("UserAnswer", k == 0 ? "答对" : "答错");
                    row.put("UpdateTime", "");
                    row.put("Lesson", req.get("Lesson"));
                    rows.add(row);
                }
            }
            int size = req.getInt("pageCounts", 20);
            int from = (Math.max(1, req.getInt("pageNumber", 1)) - 1) * size;
            reply.put("data", from >= rows.size() ? new ArrayList<>() : rows.subList(from, Math.min(rows.size(), from + size)));
            return Reply.json(reply);
        }
        Map<Integer, Integer> rightOf = new HashMap<>();
        int total = 0;
        for (Store.User user : Store.users()) {
            int right = 0;
            for (String source : WORD_SOURCES) {
                JsonArray[] answered = words(user.uid, source);
                right += answered[0].size();
                total += user.uid == uid ? answered[0].size() + answered[1].size() : 0;
            }
            rightOf.put(user.uid, right);
        }
        int mine = rightOf.getOrDefault(uid, 0);
        int rank = 1;
        for (int right : rightOf.values()) {
            rank += right > mine ? 1 : 0;
        }
        reply.put("total", String.valueOf(total));
        reply.put("rankNum", String.valueOf(rank));
        reply.put("precision", (total == 0 ? 0 : mine * 100 / total) + "%");
        return Reply.json(reply);
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(millis));
    }

    /** A user's published works of a topic, of one kind (shuoshuoType) and lesson (topicId) when given. */
    private static Reply works(Req req) {
        int uid = req.getInt("uid", 0);
        String type = req.get("shuoshuoType");
        int topicId = req.getInt("topicId", 0);
        List<Map<String, Object>> data = new ArrayList<>();
        for (Store.Work work : Store.works()) {
            if (work.uid != uid || !work.topic.equals(req.get("topic"))
                    || (!type.isEmpty() && !type.equals(String.valueOf(work.type)))
                    || (topicId != 0 && topicId != parseInt(work.voaId))) {
                continue;
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", work.id);
            item.put("TopicId", parseInt(work.voaId));
            item.put("IdIndex", work.idIndex);
            item.put("ShuoShuoType", work.type);
            item.put("ShuoShuo", work.url);
            item.put("score", String.valueOf(work.score));
            item.put("CreateDate", time(work.time));
            item.put("agreeCount", work.agree);
            item.put("againstCount", work.against);
            data.add(item);
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("result", Store.user(uid) != null);
        reply.put("message", Store.user(uid) != null ? "ok" : "no such user");
        reply.put("count", data.size());
        reply.put("data", data);
        return Reply.json(reply);
    }

    /** The first moment of the period D (today), W (this week) or M (this month). */
    static long periodStart(String type) {
        Calendar start = Calendar.getInstance(Locale.CHINA);
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        if ("W".equals(type)) {
            start.set(Calendar.DAY_OF_WEEK, start.getFirstDayOfWeek());
        } else if ("M".equals(type)) {
            start.set(Calendar.DAY_OF_MONTH, 1);
        }
        return start.getTimeInMillis();
    }

    /**
     * A user's evaluated sentences of a book in the period: how many, the average score (0-100)
     * and the user's place among the users by sentences evaluated.
     */
    private static Reply speakHome(Req req) {
        int uid = req.getInt("userId", 0);
        long from = periodStart(req.get("type"));
        Map<Integer, Integer> counts = new HashMap<>();
        double sum = 0;
        for (Store.Evaluation evaluation : Store.evaluations()) {
            if (evaluation.time >= from && evaluation.type.equals(req.get("newstype"))) {
                counts.merge(evaluation.uid, 1, Integer::sum);
                sum += evaluation.uid == uid ? evaluation.score : 0;
            }
        }
        int mine = counts.getOrDefault(uid, 0);
        int rank = 1;
        for (int count : counts.values()) {
            rank += count > mine ? 1 : 0;
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("result", "1");
        reply.put("total", String.valueOf(mine));
        reply.put("avg", String.valueOf(mine == 0 ? 0 : Math.round(sum / mine * 20)));
        reply.put("rankNum", String.valueOf(rank));
        return Reply.json(reply);
    }

    /** A page of a user's evaluated sentences of a book: pageCounts of them after id lastId. */
    private static Reply speakDetail(Req req) {
        int uid = req.getInt("userId", 0);
        int lastId = req.getInt("lastId", 0);
        int size = req.getInt("pageCounts", 20);
        List<Store.Evaluation> evaluations = Store.evaluations();
        List<Map<String, Object>> data = new ArrayList<>();
        for (int id = lastId + 1; id <= evaluations.size() && data.size() < size; id++) {
            Store.Evaluation evaluation = evaluations.get(id - 1);
            if (evaluation.uid == uid && evaluation.type.equals(req.get("newstype"))) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", id);
                item.put("score", String.valueOf(Math.round(evaluation.score * 20)));
                item.put("newstype", evaluation.type);
                item.put("newsid", evaluation.newsId);
                item.put("idindex", evaluation.idIndex);
                item.put("updatetime", time(evaluation.time));
                data.add(item);
            }
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("result", "1");
        reply.put("data", data);
        return Reply.json(reply);
    }

    private static Reply qqGroup(Req req) throws Exception {
        JsonObject groups = Store.load("me/qqgroup.json").getAsJsonObject();
        JsonObject group = groups.has(req.get("type")) ? groups.getAsJsonObject(req.get("type")) : new JsonObject();
        return Reply.text("application/json", group.toString());
    }

    private static Reply feedback(Req req) {
        if (req.get("content").trim().isEmpty()) {
            return Reply.json(answer("0", "content is empty"));
        }
        Map<String, String> item = new LinkedHashMap<>();
        for (String field : new String[]{"uid", "content", "email", "app", "platform"}) {
            item.put(field, req.get(field));
        }
        item.put("time", time(System.currentTimeMillis()));
        synchronized (MeApi.class) {
            FEEDBACK.add(item);
        }
        return Reply.json(answer("1", "ok"));
    }

    /**
     * Keeps the order and answers it in the shape of its payment service. Nothing pays it: it
     * stays WAIT_BUYER_PAY (Alipay) / NOTPAY (WeChat).
     */
    private static Reply order(Req req, String method) {
        boolean alipay = "alipay".equals(method);
        Order order = new Order();
        order.uid = req.getInt(alipay ? "userId" : "uid", 0);
        order.outTradeNo = req.get(alipay ? "WIDout_trade_no" : "out_trade_no");
        order.price = req.get(alipay ? "WIDtotal_fee" : "money");
        order.product = req.get(alipay ? "product_id" : "productid");
        order.amount = req.get("amount");
        order.iyubi = "true".equals(req.get("isIyubi"));
        order.method = method;
        String error = Store.user(order.uid) == null ? "用户不存在"
                : order.outTradeNo.isEmpty() || parsePrice(order.price) <= 0 ? "订单信息有误" : null;
        if (error == null) {
            synchronized (MeApi.class) {
                ORDERS.add(order);
            }
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        if (alipay) {
            reply.put("result", error == null ? "200" : "0");
            reply.put("message", error == null ? "success" : error);
            reply.put("out_trade_no", order.outTradeNo);
            reply.put("trade_status", order.paid ? "TRADE_SUCCESS" : "WAIT_BUYER_PAY");
        } else {
            reply.put("retcode", error == null ? "0" : "-1");
            reply.put("retmsg", error == null ? "ok" : error);
            reply.put("prepayid", error == null ? "wx" + order.outTradeNo : "");
            reply.put("trade_state", order.paid ? "SUCCESS" : "NOTPAY");
        }
        return Reply.json(reply);
    }

    private static double parsePrice(String price) {
        try {
            return Double.parseDouble(price);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
