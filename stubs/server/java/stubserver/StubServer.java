/*
 * Stand-in for the servers the app calls (their names are pointed at 127.0.0.1 by stubs/hosts):
 * one in-process HTTP server on port 80 and HTTPS server on port 443 (certificate made by the
 * build, see pom.xml). Each request goes to the endpoint registered for its path; a GET that no
 * endpoint takes is answered from the files in stubs/server/data/www/<host>/<path>.
 * Started by the host (AppHost) and by the tests (AppTestBase).
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StubServer {

    /** Answers one request. */
    public interface Endpoint {
        Reply handle(Req req) throws Exception;
    }

    private static final Map<String, Endpoint> ROUTES = new HashMap<>();
    private static HttpServer http;
    private static HttpsServer https;

    private StubServer() {
    }

    /** The folder of the server's data files (-Dstub.data, else stubs/server/data). */
    public static File data(String name) {
        return new File(System.getProperty("stub.data", "stubs/server/data"), name);
    }

    /**
     * Registers the endpoint for a path, e.g. "/getAdEntryAll.jsp"; a path ending in "*" takes
     * every path that starts with the rest. A key of host and path ("comments.service.example/
     * appApi/UnicomApi") serves that host only and goes before a key of the path alone.
     */
    public static void route(String path, Endpoint endpoint) {
        ROUTES.put(path, endpoint);
    }

    /** Starts both servers with fresh stores; does nothing when they run already. */
    public static synchronized void start() throws Exception {
        if (http != null) {
            return;
        }
        ROUTES.clear();
        Store.reset();
        AdApi.register();
        FavorApi.register();
        UserApi.register();
        SpeechApi.register();
        LessonApi.register();
        WordApi.register();
        MeApi.register();
        HeadlineApi.register();
        CourseApi.register();
        PersonalApi.register();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        http.createContext("/", StubServer::serve);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
        https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        https.createContext("/", StubServer::serve);
        https.setExecutor(Executors.newCachedThreadPool());
        https.start();
    }

    public static synchronized void stop() {
        if (http != null) {
            http.stop(0);
            https.stop(0);
            http = null;
            https = null;
        }
    }

    private static SSLContext sslContext() throws Exception {
        char[] password = "changeit".toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(System.getProperty("stub.keystore", "target/tls/server.p12"))) {
            keyStore.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }

    private static void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Req req = Req.of(exchange);
            Endpoint endpoint = ROUTES.get(req.host + req.path);
            if (endpoint == null) {
                endpoint = ROUTES.get(req.path);
            }
            for (Map.Entry<String, Endpoint> route : ROUTES.entrySet()) {
                String key = route.getKey();
                if (endpoint == null && key.endsWith("*") && req.path.startsWith(key.substring(0, key.length() - 1))) {
                    endpoint = route.getValue();
                }
            }
            if (endpoint != null) {
                reply = endpoint.handle(req);
            } else {
                reply = file(req);
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = new Reply(500, "text/plain", String.valueOf(e).getBytes("UTF-8"));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private static Reply file(Req req) throws IOException {
        File file = data("www/" + req.host + req.path);
        if (!req.path.contains("..") && file.isFile()) {
            String type = Files.probeContentType(file.toPath());
            return new Reply(200, type == null ? "application/octet-stream" : type, Files.readAllBytes(file.toPath()));
        }
        return Reply.notFound(req);
    }
}
