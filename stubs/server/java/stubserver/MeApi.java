/*
 * Part of the stand-in server (see StubServer): the services the 我的 tab reaches.
 * Account: rename (/v2/updateUserName.jsp), delete (/v2/cancelAccount.jsp, protocol 11005),
 * avatar upload (/v2/avatar) and the avatars it serves (/avatar/<uid>.png).
 * Credits and red packets (/credits/updateScore.jsp): srid 81 is the daily sign-in red packet (once
 * a day), 82 a shared word card's red packet (three a day), any other srid a share worth credits
 * (three a day); answered as JSON, or as XML when format=xml. The day's study time for the sign-in
 * (/ecollege/getMyTime.jsp).
 * Works of a user (/voa/getWorksByUserId.jsp) with their votes; speaking statistics
 * (/management/getHomePage.jsp, /management/getDetailInfo.jsp) from the stored evaluations.
 * The app's QQ group (data/me/qqgroup.json), feedback (kept), and orders for VIP and 爱语币
 * (/alipay/payorder.jsp, /weixin/payorder.jsp): kept, and never paid.
 */
package stubserver;

import com.google.gson.JsonObject;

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
    /** "uid/srid/day" of each award given. */
    private static final List<String> AWARDS = new ArrayList<>();

    private MeApi() {
    }

    static void register() {
        synchronized (MeApi.class) {
            AVATARS.clear();
            FEEDBACK.clear();
            ORDERS.clear();
            AWARDS.clear();
        }
        StubServer.route("/v2/updateUserName.jsp", MeApi::rename);
        StubServer.route("/v2/cancelAccount.jsp", MeApi::cancelAccount);
        StubServer.route("/v2/avatar", MeApi::uploadAvatar);
        StubServer.route("/avatar/*", MeApi::avatar);
        StubServer.route("/credits/updateScore.jsp", MeApi::updateScore);
        StubServer.route("/voa/getWorksByUserId.jsp", MeApi::works);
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
        byte[] image = req.files.get("file");
        Map<String, Object> reply = new LinkedHashMap<>();
        if (Store.user(req.getInt("uid", 0)) == null || image == null || image.length == 0) {
            reply.put("status", "1");
        } else {
            synchronized (MeApi.class) {
                AVATARS.put(req.getInt("uid", 0), image);
            }
            reply.put("status", "0");
        }
        return Reply.json(reply);
    }

    /** /avatar/<uid>.png: the picture the user uploaded last. */
    private static Reply avatar(Req req) {
        byte[] image;
        synchronized (MeApi.class) {
            image = AVATARS.get(parseInt(req.path.replaceAll("\\D", "")));
        }
        return image == null ? Reply.notFound(req) : Reply.bytes("image/jpeg", image);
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
     * The day's award of srid to the user, if the day's limit allows it: the red packets add
     * money (fen), the other srids credits.
     */
    private static Reply updateScore(Req req) {
        Store.User user = Store.user(req.getInt("uid", 0));
        String srid = req.get("srid");
        boolean redPacket = "81".equals(srid) || "82".equals(srid);
        int limit = "81".equals(srid) ? 1 : 3;
        String result;
        int add = 0;
        int days;
        synchronized (MeApi.class) {
            String key = req.get("uid") + "/" + srid + "/" + today();
            int given = 0;
            for (String award : AWARDS) {
                given += award.equals(key) ? 1 : 0;
            }
            if (user == null) {
                result = "0";
            } else if (given >= limit) {
                result = "203";
            } else {
                AWARDS.add(key);
                add = "81".equals(srid) ? 20 : redPacket ? 10 : 5;
                synchronized (Store.class) {
                    if (redPacket) {
                        user.money += add;
                    } else {
                        user.credits += add;
                    }
                }
                result = "200";
            }
            days = 0;
            for (String award : AWARDS) {
                days += award.startsWith(req.get("uid") + "/81/") ? 1 : 0;
            }
        }
        int total = user == null ? 0 : redPacket ? user.money : user.credits;
        Map<String, Object> reply = answer(result, "200".equals(result) ? "success" : "no more today");
        reply.put("addcredit", redPacket ? "0" : String.valueOf(add));
        reply.put("money", redPacket ? String.valueOf(add) : "0");
        reply.put("totalcredit", String.valueOf(total));
        reply.put("days", String.valueOf(days));
        if ("xml".equals(req.get("format"))) {
            StringBuilder xml = new StringBuilder("<data>");
            for (Map.Entry<String, Object> field : reply.entrySet()) {
                xml.append('<').append(field.getKey()).append('>').append(field.getValue())
                        .append("</").append(field.getKey()).append('>');
            }
            return Reply.xml(xml.append("</data>").toString());
        }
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

    /** The feedback kept so far. */
    static synchronized List<Map<String, String>> feedback() {
        return new ArrayList<>(FEEDBACK);
    }

    /** The orders made so far. */
    static synchronized List<Order> orders() {
        return new ArrayList<>(ORDERS);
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
