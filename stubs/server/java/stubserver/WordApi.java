/*
 * Part of the stand-in server (see StubServer): the word challenge: word and sentence updates, exam records of the word stages.
 * "/japanese/japanese/getVersionJson" lists the versions of the server's word and sentence lists
 * (data/words/words.json); getWordJson / getSentenceJson give the entries of one list (source) for
 * one level, matched to the app's words by sound. "/ecollege/updateExamRecord.jsp" stores the
 * answers of a user's word stages (per lesson, i.e. level source name) and pays a credit for each
 * word answered right for the first time; "/ecollege/getExamDetail.jsp" gives them back split into
 * right and wrong. "/credits/updateScore.jsp" pays for a share: srid 82 (a passed word stage shared
 * to Moments) a red packet of 10 fen per stage passed, at most 3 a day; any other srid 5 credits.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class WordApi {
    private static final int WORD_SHARE_SRID = 82;
    private static final int RED_PACKETS_A_DAY = 3;
    private static final int SHARE_CREDITS = 5;

    /** "uid/lesson" -> word id -> score (1 right, 0 wrong). */
    private static final Map<String, Map<Integer, Integer>> RECORDS = new HashMap<>();
    /** "uid/date" -> red packets paid that day. */
    private static final Map<String, Integer> RED_PACKETS = new HashMap<>();

    private WordApi() {
    }

    static void register() {
        RECORDS.clear();
        RED_PACKETS.clear();
        StubServer.route("/japanese/japanese/getVersionJson", req -> {
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("data", Store.load("words/words.json").getAsJsonObject().get("versions"));
            return Reply.json(reply);
        });
        StubServer.route("/japanese/japanese/getWordJson", WordApi::list);
        StubServer.route("/japanese/japanese/getSentenceJson", WordApi::list);
        StubServer.route("/ecollege/updateExamRecord.jsp", WordApi::uploadRecord);
        StubServer.route("/ecollege/getExamDetail.jsp", WordApi::examDetail);
        StubServer.route("/credits/updateScore.jsp", WordApi::updateScore);
    }

    private static Reply list(Req req) throws Exception {
        JsonArray data = new JsonArray();
        JsonElement list = Store.load("words/words.json").getAsJsonObject().getAsJsonObject("lists").get(req.get("source"));
        if (list != null) {
            for (JsonElement entry : list.getAsJsonArray()) {
                if (req.get("level").equals(entry.getAsJsonObject().get("level").getAsString())) {
                    data.add(entry);
                }
            }
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("data", data);
        return Reply.json(reply);
    }

    private static synchronized Reply uploadRecord(Req req) {
        JsonObject body = new JsonParser().parse(new String(req.body, StandardCharsets.UTF_8)).getAsJsonObject();
        Map<String, Object> reply = new LinkedHashMap<>();
        int uid = body.has("uid") ? body.get("uid").getAsInt() : 0;
        if (Store.user(uid) == null) {
            reply.put("result", 0);
            reply.put("jiFen", 0);
            return Reply.json(reply);
        }
        Map<Integer, Integer> records = RECORDS.computeIfAbsent(uid + "/" + body.get("lesson").getAsString(), k -> new HashMap<>());
        int firstRight = 0;
        for (JsonElement test : body.getAsJsonArray("testList")) {
            int wordId = test.getAsJsonObject().get("LessonId").getAsInt();
            int score = test.getAsJsonObject().get("AnswerResut").getAsInt() == 1 ? 1 : 0;
            Integer before = records.put(wordId, score);
            if (score == 1 && (before == null || before == 0)) {
                firstRight++;
            }
        }
        reply.put("result", 1);
        reply.put("jiFen", Store.addCredits(uid, firstRight));
        return Reply.json(reply);
    }

    private static synchronized Reply examDetail(Req req) {
        List<Map<String, Integer>> right = new ArrayList<>();
        List<Map<String, Integer>> wrong = new ArrayList<>();
        Map<Integer, Integer> records = RECORDS.get(req.get("uid") + "/" + req.get("lesson"));
        if (records != null) {
            for (Map.Entry<Integer, Integer> record : records.entrySet()) {
                Map<String, Integer> word = new LinkedHashMap<>();
                word.put("id", record.getKey());
                word.put("score", record.getValue());
                (record.getValue() != 0 ? right : wrong).add(word);
            }
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("dataRight", right);
        reply.put("dataWrong", wrong);
        return Reply.json(reply);
    }

    private static synchronized Reply updateScore(Req req) {
        Store.User user = Store.user(req.getInt("uid", 0));
        Map<String, Object> reply = new LinkedHashMap<>();
        if (user == null) {
            reply.put("result", "201");
            reply.put("message", "no such user");
        } else if (req.getInt("srid", 0) == WORD_SHARE_SRID) {
            String day = user.uid + "/" + LocalDate.now();
            int paid = RED_PACKETS.getOrDefault(day, 0);
            if (paid >= RED_PACKETS_A_DAY) {
                reply.put("result", "203");
                reply.put("message", "red packets of today used up");
            } else {
                RED_PACKETS.put(day, paid + 1);
                int money = 10 * Math.max(1, req.getInt("idindex", 0));
                user.money += money;
                reply.put("result", "200");
                reply.put("money", String.valueOf(money));
                reply.put("totalcredit", String.valueOf(user.money));
            }
        } else {
            reply.put("result", "200");
            reply.put("addcredit", String.valueOf(Store.addCredits(user.uid, SHARE_CREDITS)));
            reply.put("totalcredit", String.valueOf(user.credits));
        }
        if ("xml".equals(req.get("format"))) {
            StringBuilder xml = new StringBuilder("<data>");
            for (Map.Entry<String, Object> field : reply.entrySet()) {
                xml.append('<').append(field.getKey()).append('>').append(field.getValue()).append("</").append(field.getKey()).append('>');
            }
            return Reply.xml(xml.append("</data>").toString());
        }
        return Reply.json(reply);
    }
}
