/*
 * Part of the stand-in server (see StubServer): the data files it serves from
 * (stubs/server/data) and what it stores from requests while it runs: the accounts (seeded from
 * data/users.json) with their VIP state, 爱语币, credits and red-packet money; recordings, speech
 * evaluations and published works.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Store {

    /** One account. */
    public static final class User {
        public int uid;
        public String username;
        public String passwordMd5;
        public String email = "";
        public String mobile = "";
        /** "0" none, "1" this app, "2" and up gold. */
        public String vipStatus = "0";
        /** Seconds since the epoch. */
        public long expireTime;
        public int amount;
        public int credits;
        /** Red-packet money, in fen. */
        public int money;
    }

    /** One scored recording. */
    public static final class Evaluation {
        public int uid;
        public String type;
        public String newsId;
        public int idIndex;
        public double score;
        public String url;
        public long time;
    }

    /** One published recording ("说说"). */
    public static final class Work {
        public int id;
        public int uid;
        public String topic;
        public String voaId;
        public int idIndex;
        public int type;
        public String url;
        public int score;
        public long time;
        public int agree;
        public int against;
    }

    private static final Map<Integer, User> USERS = new LinkedHashMap<>();
    private static final Map<String, byte[]> RECORDINGS = new LinkedHashMap<>();
    private static final List<Evaluation> EVALUATIONS = new ArrayList<>();
    private static final List<Work> WORKS = new ArrayList<>();
    private static int nextUid;

    private Store() {
    }

    /** Forgets everything stored and loads the seed data; called when the server starts. */
    static synchronized void reset() throws IOException {
        USERS.clear();
        RECORDINGS.clear();
        EVALUATIONS.clear();
        WORKS.clear();
        nextUid = 1001;
        for (JsonElement element : load("users.json").getAsJsonArray()) {
            JsonObject seed = element.getAsJsonObject();
            User user = addUser(seed.get("username").getAsString(), md5(seed.get("password").getAsString()));
            user.vipStatus = seed.get("vipStatus").getAsString();
            user.expireTime = seed.get("expireTime").getAsLong();
            user.amount = seed.get("amount").getAsInt();
        }
    }

    /** A JSON data file of stubs/server/data. */
    public static JsonElement load(String name) throws IOException {
        return new JsonParser().parse(new String(Files.readAllBytes(StubServer.data(name).toPath()), StandardCharsets.UTF_8));
    }

    public static synchronized User addUser(String username, String passwordMd5) {
        User user = new User();
        user.uid = nextUid++;
        user.username = username;
        user.passwordMd5 = passwordMd5;
        USERS.put(user.uid, user);
        return user;
    }

    public static synchronized User user(int uid) {
        return USERS.get(uid);
    }

    /** The account with this name, e-mail or mobile number, or null. */
    public static synchronized User userByName(String name) {
        for (User user : USERS.values()) {
            if (name.equals(user.username) || name.equals(user.email) || name.equals(user.mobile)) {
                return user;
            }
        }
        return null;
    }

    public static synchronized List<User> users() {
        return new ArrayList<>(USERS.values());
    }

    /** Adds credits to the user's account; answers how many were added. */
    public static synchronized int addCredits(int uid, int credits) {
        User user = USERS.get(uid);
        if (user == null) {
            return 0;
        }
        user.credits += credits;
        return credits;
    }

    /** Keeps a recording; answers its path under /voa/. */
    public static synchronized String keepRecording(int uid, byte[] audio) {
        String url = "wav/" + uid + "/" + (RECORDINGS.size() + 1) + ".wav";
        RECORDINGS.put(url, audio);
        return url;
    }

    public static synchronized byte[] recording(String url) {
        return RECORDINGS.get(url);
    }

    /** 8 kHz 16-bit mono WAV of the samples. */
    public static byte[] wav(byte[] pcm) {
        java.nio.ByteBuffer wav = java.nio.ByteBuffer.allocate(44 + pcm.length).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes()).putInt(36 + pcm.length).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(pcm.length).put(pcm);
        return wav.array();
    }

    public static synchronized Evaluation addEvaluation(int uid, String type, String newsId, int idIndex, double score, String url) {
        Evaluation evaluation = new Evaluation();
        evaluation.uid = uid;
        evaluation.type = type;
        evaluation.newsId = newsId;
        evaluation.idIndex = idIndex;
        evaluation.score = score;
        evaluation.url = url;
        evaluation.time = System.currentTimeMillis();
        EVALUATIONS.add(evaluation);
        return evaluation;
    }

    public static synchronized List<Evaluation> evaluations() {
        return new ArrayList<>(EVALUATIONS);
    }

    public static synchronized Work addWork(int uid, String topic, String voaId, int idIndex, int type, String url, int score) {
        Work work = new Work();
        work.id = WORKS.size() + 1;
        work.uid = uid;
        work.topic = topic;
        work.voaId = voaId;
        work.idIndex = idIndex;
        work.type = type;
        work.url = url;
        work.score = score;
        work.time = System.currentTimeMillis();
        WORKS.add(work);
        return work;
    }

    /** One more upvote for the work of that id; false when there is none. */
    public static synchronized boolean upvoteWork(int id) {
        for (Work work : WORKS) {
            if (work.id == id) {
                work.agree++;
                return true;
            }
        }
        return false;
    }

    public static synchronized List<Work> works() {
        return new ArrayList<>(WORKS);
    }

    /** Lower-case hex MD5 of the UTF-8 text, as the app signs and hashes. */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Deletes the account (MeApi, 注销账号). */
    public static synchronized void removeUser(int uid) {
        USERS.remove(uid);
    }

    /** Hits of the ads' trackers by "kind:ad id" (kind imp or clk); AdApi counts and clears them. */
    public static final Map<String, Integer> adHits = new java.util.concurrent.ConcurrentHashMap<>();

    /**
     * The courses bought, each with "uid", "packId", "productId", "amount" and "flag" "1"
     * (CourseApi answers them). Nothing in the server adds one: payment is never made here.
     */
    public static final List<Map<String, String>> purchases = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** Each user's favourites (collection entries by "type/id", in collecting order); FavorApi keeps them. */
    public static final Map<Integer, Map<String, JsonObject>> favorites = new LinkedHashMap<>();
}
