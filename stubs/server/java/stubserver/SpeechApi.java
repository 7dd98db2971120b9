/*
 * Part of the stand-in server (see StubServer): speech evaluation and published recordings.
 * "/jtest/" (and "/test/eval/") scores a recorded sentence: each word of the sentence it was sent
 * gets a score (0-5) from how the recording's length fits the sentence's length; the recording
 * is kept and served under /voa/wav/. "/jtest/merge/" joins kept recordings into one.
 * "/voa/UnicomApi" protocol 60003 publishes a recording as a work of the user, worth credits;
 * protocol 61001 counts one more upvote for the work of that id.
 */
package stubserver;

import java.io.ByteArrayOutputStream;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class SpeechApi {
    /** Milliseconds a reader takes for one character of a sentence. */
    private static final int MS_PER_CHAR = 150;

    private SpeechApi() {
    }

    static void register() {
        StubServer.route("/jtest/", SpeechApi::evaluate);
        StubServer.route("/test/eval/", SpeechApi::evaluate);
        StubServer.route("/jtest/merge/", SpeechApi::merge);
        StubServer.route("/test/merge/", SpeechApi::merge);
        StubServer.route("/voa/UnicomApi", SpeechApi::publish);
        StubServer.route("/voa/wav/*", req -> {
            byte[] audio = Store.recording(req.path.substring("/voa/".length()));
            return audio == null ? Reply.notFound(req) : Reply.bytes("audio/wav", audio);
        });
    }

    private static Reply evaluate(Req req) throws Exception {
        byte[] audio = req.files.values().stream().findFirst().orElse(null);
        String sentence = URLDecoder.decode(req.get("sentence"), "UTF-8").trim();
        Map<String, Object> reply = new LinkedHashMap<>();
        if (audio == null || sentence.isEmpty()) {
            reply.put("result", 0);
            reply.put("message", "no recording or sentence");
            return Reply.json(reply);
        }
        double score = score(audio.length, sentence.replaceAll("\\s", "").length());
        List<Map<String, Object>> words = new ArrayList<>();
        String[] tokens = sentence.contains(" ") ? sentence.split("\\s+") : sentence.split("(?<=[、。，,！？!?])");
        for (int i = 0; i < tokens.length; i++) {
            Map<String, Object> word = new LinkedHashMap<>();
            word.put("index", i);
            word.put("content", tokens[i]);
            word.put("pron", tokens[i]);
            word.put("score", score);
            words.add(word);
        }
        int uid = req.getInt("userId", 0);
        String url = Store.keepRecording(uid, audio);
        Store.addEvaluation(uid, req.get("type"), req.get("newsId"), req.getInt("IdIndex", 0), score, url);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("sentence", sentence);
        data.put("URL", url);
        data.put("total_score", String.format("%.1f", score));
        data.put("word_count", tokens.length);
        data.put("words", words);
        reply.put("result", 1);
        reply.put("message", "ok");
        reply.put("data", data);
        return Reply.json(reply);
    }

    /** 5 when the recording is as long as the sentence takes to read, less the further off it is. */
    static double score(int bytes, int chars) {
        double recorded = Math.max(0, bytes - 44) / 16.0;
        double expected = Math.max(1, chars) * MS_PER_CHAR;
        double fit = Math.min(recorded, expected) / Math.max(recorded, expected);
        return Math.round(fit * 50) / 10.0;
    }

    private static Reply merge(Req req) throws Exception {
        ByteArrayOutputStream pcm = new ByteArrayOutputStream();
        int parts = 0;
        for (String url : URLDecoder.decode(req.get("audios"), "UTF-8").split(",")) {
            byte[] audio = Store.recording(url.trim());
            if (audio != null && audio.length > 44) {
                pcm.write(audio, 44, audio.length - 44);
                parts++;
            }
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        if (parts < 2) {
            reply.put("result", 0);
            return Reply.json(reply);
        }
        reply.put("result", 1);
        reply.put("URL", Store.keepRecording(0, Store.wav(pcm.toByteArray())));
        return Reply.json(reply);
    }

    private static Reply publish(Req req) {
        Map<String, Object> reply = new LinkedHashMap<>();
        if ("61001".equals(req.get("protocol"))) {
            boolean counted = Store.upvoteWork(req.getInt("id", 0));
            reply.put("ResultCode", counted ? "001" : "000");
            reply.put("Message", counted ? "ok" : "no such work");
            return Reply.json(reply);
        }
        Store.User user = Store.user(req.getInt("userid", 0));
        if (!"60003".equals(req.get("protocol")) || user == null) {
            reply.put("Message", "Fail");
            reply.put("ResultCode", "500");
            reply.put("ShuoshuoId", "0");
            reply.put("AddScore", "0");
            return Reply.json(reply);
        }
        Store.Work work = Store.addWork(user.uid, req.get("topic"), req.get("voaid"), req.getInt("idIndex", 0),
                req.getInt("shuoshuotype", 0), req.get("content"), req.getInt("score", 0));
        int credits = Store.addCredits(user.uid, 5);
        reply.put("Message", "Ok");
        reply.put("ResultCode", "501");
        reply.put("ShuoshuoId", String.valueOf(work.id));
        reply.put("AddScore", String.valueOf(credits));
        return Reply.json(reply);
    }
}
