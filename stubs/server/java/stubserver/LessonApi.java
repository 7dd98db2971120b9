/*
 * Part of the stand-in server (see StubServer): the textbook lessons and past exams: lesson lists and
 * sentences (data/lessons/lessons.json), exam packs (data/lessons/exams.json) with their question
 * images, lesson PDFs made from the sentences, the listening (study) and answer (test) records the
 * app uploads with the credits they earn, evaluation progress and the speaking rank of a lesson or
 * exam title (from Store's evaluations).
 * Lesson audio for download is static: data/www/static2.lessons.example/jp/<source>/Lesson<nn>.mp3.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class LessonApi {
    /** The avatar the rank shows for users without a picture. */
    private static final String NO_AVATAR = "http://static.example/uc_server/images/noavatar_middle.jpg";

    /** One listening record (updateStudyRecordNew.jsp). */
    static final class StudyRecord {
        int uid;
        String lesson;
        String lessonId;
        String testMode;
        String beginTime;
        String endTime;
        int testWords;
    }

    /** One answered exam title (updateTestRecordInput.jsp). */
    static final class TestRecord {
        int uid;
        String appName;
        String lessonId;
        String userAnswer;
        String rightAnswer;
        String testTime;
    }

    private static final List<StudyRecord> STUDY_RECORDS = new ArrayList<>();
    private static final List<TestRecord> TEST_RECORDS = new ArrayList<>();

    private LessonApi() {
    }

    static void register() {
        synchronized (STUDY_RECORDS) {
            STUDY_RECORDS.clear();
            TEST_RECORDS.clear();
        }
        StubServer.route("/japanese/japanese/getLesson", LessonApi::lessons);
        StubServer.route("/japanese/japanese/getSentence", LessonApi::sentences);
        StubServer.route("/management/getJapanesePdfFile.jsp", req -> pdfLink(req, false));
        StubServer.route("/management/getJapanesePdfFileWithCn.jsp", req -> pdfLink(req, true));
        StubServer.route("/management/pdf/*", LessonApi::pdf);
        StubServer.route("/japanese/japanese/getNTestList", LessonApi::packs);
        StubServer.route("/japanese/japanese/getNTestDetail", LessonApi::packDetail);
        // the question images under http://static2.example/标日/images/
        StubServer.route("/%E6%A0%87%E6%97%A5/images/*", LessonApi::image);
        // the app's study records (lessons, exams); other hosts of the path are not this area's
        StubServer.route("study-records.example/ecollege/updateStudyRecordNew.jsp", LessonApi::uploadStudy);
        StubServer.route("college.study-host.example/ecollege/updateStudyRecordNew.jsp", LessonApi::uploadStudy);
        StubServer.route("/ecollege/getStudyRecordByTestMode.jsp", LessonApi::studyRecords);
        StubServer.route("/ecollege/updateTestRecordInput.jsp", LessonApi::uploadTest);
        StubServer.route("/ecollege/getTestRecordDetail.jsp", LessonApi::testRecords);
        StubServer.route("/management/getTestRecord.jsp", LessonApi::evaluations);
        // the app's speaking rank (DaxueService): lessons, exam titles, and all of them (topicid 0)
        StubServer.route("rank.studyhost.example/ecollege/getTopicRanking.jsp", LessonApi::speakRank);
    }

    /** The recorded study (listening) records, oldest first. */
    static List<StudyRecord> studyRecordList() {
        synchronized (STUDY_RECORDS) {
            return new ArrayList<>(STUDY_RECORDS);
        }
    }

    // ---- lessons ----

    private static JsonArray books() throws Exception {
        return Store.load("lessons/lessons.json").getAsJsonObject().getAsJsonArray("books");
    }

    /** The lessons of a source name (jp3, dajia1, ...), each with the book it belongs to as source. */
    private static Reply lessons(Req req) throws Exception {
        List<Map<String, Object>> data = new ArrayList<>();
        for (JsonElement b : books()) {
            JsonObject book = b.getAsJsonObject();
            if (!book.get("source").getAsString().equals(req.get("source"))) {
                continue;
            }
            for (JsonElement l : book.getAsJsonArray("lessons")) {
                JsonObject lesson = l.getAsJsonObject();
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("lesson", lesson.get("lesson").getAsString());
                row.put("lessonCH", lesson.get("lessonch").getAsString());
                row.put("lessonID", lesson.get("lessonid").getAsString());
                row.put("source", String.valueOf(book.get("book").getAsInt()));
                row.put("version", lesson.get("version").getAsInt());
                row.put("sentenceNum", lesson.getAsJsonArray("sentences").size());
                row.put("wordNum", lesson.get("wordNum").getAsInt());
                data.add(row);
            }
        }
        return Reply.json(Map.of("data", data));
    }

    /**
     * The sentences of lesson sourceid (a number, "1" for lesson "001") of a source name; the books
     * of one source (初级 上 and 下 are both jp3) number their lessons on from each other.
     */
    private static Reply sentences(Req req) throws Exception {
        List<Map<String, Object>> data = new ArrayList<>();
        JsonObject lesson = null;
        for (JsonElement b : books()) {
            if (lesson == null && b.getAsJsonObject().get("source").getAsString().equals(req.get("source"))) {
                lesson = findLesson(b.getAsJsonObject(), req.getInt("sourceid", -1));
            }
        }
        if (lesson != null) {
            JsonArray sentences = lesson.getAsJsonArray("sentences");
            for (int i = 0; i < sentences.size(); i++) {
                JsonArray s = sentences.get(i).getAsJsonArray();
                String index = String.format("%02d", i + 1);
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("announcer", s.get(0).getAsString());
                row.put("sentence", s.get(1).getAsString());
                row.put("sentencech", s.get(2).getAsString());
                row.put("source", req.get("source"));
                row.put("sourceid", lesson.get("lessonid").getAsString());
                row.put("idindex", index);
                row.put("sound", lesson.get("lessonid").getAsString() + "_" + index);
                row.put("startTime", s.get(3).getAsString());
                row.put("endTime", s.get(4).getAsString());
                data.add(row);
            }
        }
        return Reply.json(Map.of("data", data));
    }

    private static JsonObject findLesson(JsonObject book, int number) {
        for (JsonElement l : book.getAsJsonArray("lessons")) {
            if (Integer.parseInt(l.getAsJsonObject().get("lessonid").getAsString()) == number) {
                return l.getAsJsonObject();
            }
        }
        return null;
    }

    /** The lesson of a book number and lesson id, or null. */
    private static JsonObject lessonOfBook(String book, String lessonId) throws Exception {
        for (JsonElement b : books()) {
            if (String.valueOf(b.getAsJsonObject().get("book").getAsInt()).equals(book)) {
                return findLesson(b.getAsJsonObject(), Integer.parseInt(lessonId));
            }
        }
        return null;
    }

    /** Where the PDF of a lesson (source = book number) is, when the lesson exists. */
    private static Reply pdfLink(Req req, boolean withCn) throws Exception {
        Map<String, Object> reply = new LinkedHashMap<>();
        boolean exists = req.get("sourceid").matches("\\d+") && lessonOfBook(req.get("source"), req.get("sourceid")) != null;
        reply.put("exists", String.valueOf(exists));
        if (exists) {
            reply.put("path", "/pdf/" + req.get("source") + "_" + req.get("sourceid") + (withCn ? "_cn" : "") + ".pdf");
        }
        return Reply.json(reply);
    }

    /** A one-page PDF listing the lesson's sentences (their Chinese too for a "_cn" file). */
    private static Reply pdf(Req req) throws Exception {
        String[] name = req.path.substring("/management/pdf/".length()).replace(".pdf", "").split("_");
        JsonObject lesson = name.length >= 2 ? lessonOfBook(name[0], name[1]) : null;
        if (lesson == null) {
            return Reply.notFound(req);
        }
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 50 780 Td 16 TL\n");
        line(text, lesson.get("lesson").getAsString());
        for (JsonElement s : lesson.getAsJsonArray("sentences")) {
            line(text, s.getAsJsonArray().get(0).getAsString() + ": " + s.getAsJsonArray().get(1).getAsString());
            if (name.length > 2) {
                line(text, s.getAsJsonArray().get(2).getAsString());
            }
        }
        text.append("ET");
        return Reply.bytes("application/pdf", pdfOf(text.toString()));
    }

    /** One text line, as UTF-16BE hex so any character survives. */
    private static void line(StringBuilder text, String s) {
        StringBuilder hex = new StringBuilder("FEFF");
        for (char c : s.toCharArray()) {
            hex.append(String.format("%04X", (int) c));
        }
        text.append('<').append(hex).append("> Tj T*\n");
    }

    private static byte[] pdfOf(String content) {
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + content.getBytes(StandardCharsets.ISO_8859_1).length + " >>\nstream\n" + content + "\nendstream",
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
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    // ---- exam packs ----

    private static JsonArray packList() throws Exception {
        return Store.load("lessons/exams.json").getAsJsonObject().getAsJsonArray("packs");
    }

    /** The packs: id and version (how many titles a pack has, the app learns from its detail). */
    private static Reply packs(Req req) throws Exception {
        List<Map<String, Object>> data = new ArrayList<>();
        for (JsonElement p : packList()) {
            data.add(Map.of("id", p.getAsJsonObject().get("id").getAsString(), "version", p.getAsJsonObject().get("version").getAsInt()));
        }
        return Reply.json(Map.of("size", data.size(), "data", data));
    }

    /** One pack in the DetailInfoBean shape: per title its info, answers, explanation and text. */
    private static Reply packDetail(Req req) throws Exception {
        JsonObject pack = null;
        for (JsonElement p : packList()) {
            if (p.getAsJsonObject().get("id").getAsString().equals(req.get("id"))) {
                pack = p.getAsJsonObject();
            }
        }
        if (pack == null) {
            return Reply.json(Map.of("itemNum", 0, "itemList", new ArrayList<>()));
        }
        String id = pack.get("id").getAsString();
        String packName = id.substring(0, 4) + "年" + Integer.parseInt(id.substring(4)) + "月";
        List<Map<String, Object>> items = new ArrayList<>();
        for (JsonElement t : pack.getAsJsonArray("titles")) {
            JsonObject title = t.getAsJsonObject();
            int titleNum = Integer.parseInt(id) * 100 + title.get("num").getAsInt();
            int partType = title.get("partType").getAsInt();
            String sound = id + "_" + String.format("%02d", title.get("num").getAsInt()) + "_" + titleNum + ".mp3";
            JsonArray questions = title.getAsJsonArray("questions");

            Map<String, Object> info = new LinkedHashMap<>();
            info.put("titleNum", titleNum);
            info.put("titleName", title.get("name").getAsString());
            info.put("packName", packName);
            info.put("partType", partType);
            info.put("testType", 6);
            info.put("quesNum", questions.size());
            info.put("soundTime", title.get("soundTime").getAsInt());

            List<Map<String, Object>> answers = new ArrayList<>();
            for (int i = 0; i < questions.size(); i++) {
                JsonArray q = questions.get(i).getAsJsonArray();
                Map<String, Object> answer = new LinkedHashMap<>();
                answer.put("id", titleNum + "_" + (i + 1));
                answer.put("titleNum", titleNum);
                answer.put("quesIndex", i + 1);
                answer.put("quesText", q.get(0).getAsString());
                answer.put("answerText", q.get(1).getAsString());
                answer.put("answer", q.get(2).getAsString());
                answer.put("answerNum", q.get(1).getAsString().isEmpty() ? 4 : q.get(1).getAsString().split("\\+\\+").length);
                answer.put("quesImage", q.get(3).getAsString());
                answer.put("partType", partType);
                answer.put("testType", 6);
                answer.put("isSingle", "1");
                answer.put("sound", sound);
                answers.add(answer);
            }

            List<Map<String, Object>> texts = new ArrayList<>();
            JsonArray lines = title.getAsJsonArray("texts");
            for (int i = 0; i < lines.size(); i++) {
                JsonArray line = lines.get(i).getAsJsonArray();
                Map<String, Object> text = new LinkedHashMap<>();
                text.put("titleNum", titleNum);
                text.put("titleName", title.get("name").getAsString());
                text.put("senIndex", i + 1);
                text.put("sentence", line.get(0).getAsString());
                text.put("sentenceCn", line.get(1).getAsString());
                text.put("timing", line.get(2).getAsInt());
                text.put("sound", sound);
                text.put("partType", String.valueOf(partType));
                text.put("testType", "6");
                texts.add(text);
            }

            Map<String, Object> item = new LinkedHashMap<>();
            item.put("sound", sound);
            item.put("titleInfo", List.of(info));
            item.put("answer", answers);
            item.put("explain", List.of(Map.of("number", titleNum, "explains", title.get("explain").getAsString(), "testType", 6)));
            item.put("textList", texts);
            items.add(item);
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("itemNum", items.size());
        reply.put("itemList", items);
        return Reply.json(reply);
    }

    private static Reply image(Req req) throws Exception {
        String name = req.path.substring(req.path.lastIndexOf('/') + 1);
        java.io.File file = StubServer.data("lessons/" + name);
        return name.contains("..") || !file.isFile() ? Reply.notFound(req) : Reply.bytes("image/png", Files.readAllBytes(file.toPath()));
    }

    // ---- study and test records ----

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Keeps a listening record of a user; a record with progress earns a credit. */
    private static Reply uploadStudy(Req req) {
        Store.User user = Store.user(req.getInt("uid", 0));
        if (user == null) {
            return Reply.json(Map.of("result", "0", "jiFen", "0"));
        }
        StudyRecord record = new StudyRecord();
        record.uid = user.uid;
        record.lesson = req.get("Lesson");
        record.lessonId = req.get("LessonId");
        record.testMode = req.get("TestMode");
        record.beginTime = req.get("BeginTime");
        record.endTime = req.get("EndTime").isEmpty() ? now() : req.get("EndTime");
        record.testWords = req.getInt("TestWords", 0);
        synchronized (STUDY_RECORDS) {
            STUDY_RECORDS.add(record);
        }
        int credits = record.testWords > 0 ? Store.addCredits(user.uid, 1) : 0;
        return Reply.json(Map.of("result", "1", "jiFen", String.valueOf(credits)));
    }

    /** A user's listening records of a test mode (and lesson, when given), newest first, by page. */
    private static Reply studyRecords(Req req) {
        int uid = req.getInt("uid", 0);
        if (Store.user(uid) == null) {
            return Reply.json(Map.of("result", "0", "data", new ArrayList<>()));
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (StudyRecord record : studyRecordList()) {
            if (record.uid == uid && (req.get("TestMode").isEmpty() || req.get("TestMode").equals(record.testMode))
                    && (req.get("Lesson").isEmpty() || req.get("Lesson").equalsIgnoreCase(record.lesson))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("Lesson", record.lesson);
                row.put("LessonId", record.lessonId);
                row.put("BeginTime", record.beginTime);
                row.put("EndTime", record.endTime);
                row.put("TestWords", String.valueOf(record.testWords));
                rows.add(0, row);
            }
        }
        return Reply.json(Map.of("result", "1", "data", page(rows, req.getInt("Pageth", 1), req.getInt("NumPerPage", rows.size()))));
    }

    private static <T> List<T> page(List<T> rows, int pageth, int perPage) {
        int from = Math.max(0, (pageth - 1) * perPage);
        return from >= rows.size() ? new ArrayList<>() : new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + perPage)));
    }

    /** Keeps the answered titles a user sends (JSON body); each right answer earns a credit. */
    private static Reply uploadTest(Req req) {
        JsonObject body = new Gson().fromJson(new String(req.body, StandardCharsets.UTF_8), JsonObject.class);
        Store.User user = body == null || !body.has("uid") ? null : Store.user(body.get("uid").getAsInt());
        if (user == null || !body.has("datalist")) {
            return Reply.json(Map.of("result", 0, "jiFen", 0));
        }
        int right = 0;
        for (JsonElement e : body.getAsJsonArray("datalist")) {
            JsonObject answer = e.getAsJsonObject();
            TestRecord record = new TestRecord();
            record.uid = user.uid;
            record.appName = body.get("appName").getAsString();
            record.lessonId = answer.get("LessonId").getAsString();
            record.userAnswer = answer.get("UserAnswer").getAsString();
            record.rightAnswer = answer.get("RightAnswer").getAsString();
            record.testTime = answer.has("TestTime") ? answer.get("TestTime").getAsString() : now();
            synchronized (STUDY_RECORDS) {
                TEST_RECORDS.add(record);
            }
            if (record.userAnswer.equals(record.rightAnswer)) {
                right++;
            }
        }
        return Reply.json(Map.of("result", 1, "jiFen", Store.addCredits(user.uid, right)));
    }

    /** A user's answered titles, newest first, by page. */
    private static Reply testRecords(Req req) {
        int uid = req.getInt("uid", 0);
        if (Store.user(uid) == null) {
            return Reply.json(Map.of("result", "0", "data", new ArrayList<>()));
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        synchronized (STUDY_RECORDS) {
            for (TestRecord record : TEST_RECORDS) {
                if (record.uid == uid) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("AppName", record.appName);
                    row.put("LessonId", record.lessonId);
                    row.put("TestTime", record.testTime);
                    row.put("RightAnswer", record.rightAnswer);
                    row.put("UserAnswer", record.userAnswer);
                    rows.add(0, row);
                }
            }
        }
        return Reply.json(Map.of("result", "1", "data", page(rows, req.getInt("Pageth", 1), req.getInt("NumPerPage", rows.size()))));
    }

    // ---- evaluations and rank ----

    /** The latest evaluation of each sentence a user read, keyed by newsId and index. */
    private static Map<String, Store.Evaluation> latest(int uid, String type) {
        Map<String, Store.Evaluation> latest = new LinkedHashMap<>();
        for (Store.Evaluation e : Store.evaluations()) {
            if ((uid == 0 || e.uid == uid) && (type == null || type.equals(e.type))) {
                latest.put(e.uid + "/" + e.newsId + "/" + e.idIndex, e);
            }
        }
        return latest;
    }

    /** A user's evaluated sentences of one type (jp3, dajia1, jlpt6, ...). */
    private static Reply evaluations(Req req) {
        List<Map<String, Object>> data = new ArrayList<>();
        int uid = req.getInt("userId", 0);
        if (Store.user(uid) != null) {
            for (Store.Evaluation e : latest(uid, req.get("newstype")).values()) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("newsid", Integer.parseInt(e.newsId));
                row.put("idindex", e.idIndex);
                row.put("score", String.valueOf(e.score));
                row.put("url", e.url);
                data.add(row);
            }
        }
        return Reply.json(Map.of("size", data.size(), "data", data));
    }

    /**
     * The speaking rank of one lesson or title (topicid; 0 is every one) over a day, week or month
     * (type D, W, M): per user the sentences read and their total score (0-100 each), best first.
     */
    private static Reply speakRank(Req req) {
        int uid = req.getInt("uid", 0);
        String topicId = req.get("topicid");
        int start = req.getInt("start", 0);
        int total = req.getInt("total", 20);
        String sign = Store.md5(uid + req.get("topic") + topicId + start + total + new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        if (!sign.equals(req.get("sign"))) {
            return Reply.json(Map.of("result", -1, "message", "sign error"));
        }
        long days = "M".equals(req.get("type")) ? 30 : "W".equals(req.get("type")) ? 7 : 1;
        long since = System.currentTimeMillis() - days * 24 * 3600 * 1000;
        Map<Integer, int[]> byUser = new LinkedHashMap<>();
        for (Store.Evaluation e : latest(0, null).values()) {
            if (e.time >= since && ("0".equals(topicId) || topicId.equals(e.newsId)) && Store.user(e.uid) != null) {
                int[] sum = byUser.computeIfAbsent(e.uid, k -> new int[2]);
                sum[0]++;
                sum[1] += (int) Math.round(e.score * 20);
            }
        }
        List<Map.Entry<Integer, int[]>> order = new ArrayList<>(byUser.entrySet());
        order.sort(Comparator.comparingInt((Map.Entry<Integer, int[]> en) -> -en.getValue()[1]).thenComparingInt(en -> -en.getValue()[0]));
        List<Map<String, Object>> data = new ArrayList<>();
        Map<String, Object> reply = new LinkedHashMap<>();
        Store.User me = Store.user(uid);
        reply.put("myid", uid);
        reply.put("myname", me == null ? "" : me.username);
        reply.put("myimgSrc", NO_AVATAR);
        reply.put("vip", me == null ? "0" : me.vipStatus);
        for (int i = 0; i < order.size(); i++) {
            Store.User user = Store.user(order.get(i).getKey());
            int[] sum = order.get(i).getValue();
            if (user.uid == uid) {
                reply.put("mycount", sum[0]);
                reply.put("myscores", sum[1]);
                reply.put("myranking", i + 1);
            }
            if (i >= start && i < start + total) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("uid", user.uid);
                row.put("name", user.username);
                row.put("imgSrc", NO_AVATAR);
                row.put("vip", user.vipStatus);
                row.put("count", sum[0]);
                row.put("scores", sum[1]);
                row.put("ranking", i + 1);
                data.add(row);
            }
        }
        reply.put("result", 1);
        reply.put("message", "Success");
        reply.put("data", data);
        return Reply.json(reply);
    }
}
