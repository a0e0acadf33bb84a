/*
 * Stand-in for the app's API server (http://203.0.113.x/education/api/<hash>), which can't be had.
 * A small HTTP server on 127.0.0.1 in the same JVM; start() also points the JVM's HTTP proxy
 * setting at it, so the app's requests to the fixed hosts arrive here and nowhere else.
 * State lives in memory (Store), seeded from the data files in resources/apiserver/.
 * Each area's endpoints are registered by its own class (AuthApi, HomeApi, ...).
 */
package apiserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class ApiServer {
    public interface Endpoint {
        Object handle(Req req);
    }

    private static ApiServer running;

    public final Store store = new Store();
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final HttpServer http;

    private ApiServer() throws IOException {
        AuthApi.register(this);
        HomeApi.register(this);
        DetailApi.register(this);
        StudyApi.register(this);
        FabuApi.register(this);
        MineApi.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    /**
     * Starts the server once per class loader (Robolectric keeps one a sandbox) and routes the JVM's
     * plain-HTTP traffic to this loader's server, so a test talks to the server whose store it reads.
     */
    public static synchronized ApiServer start() {
        if (running == null) {
            try {
                running = new ApiServer();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            log("API stand-in listening on 127.0.0.1:" + running.http.getAddress().getPort());
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(running.port()));
        return running;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public static void log(String line) {
        System.out.println("[api] " + line);
    }

    public void on(String hash, Endpoint endpoint) {
        endpoints.put(hash, endpoint);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body;
        String type = "application/json; charset=utf-8";
        int status = 200;
        try {
            if (path.contains("/education/api/")) {
                String hash = path.substring(path.lastIndexOf('/') + 1);
                Endpoint endpoint = endpoints.get(hash);
                if (endpoint == null) {
                    status = 404;
                    body = json(fail(-1, "unknown api " + hash));
                } else {
                    Req req = Req.parse(ex, store);
                    Object reply = endpoint.handle(req);
                    log(hash + " " + req.params + " -> " + (reply instanceof byte[] ? "bytes" : new Gson().toJson(reply)));
                    body = reply instanceof byte[] ? (byte[]) reply : json(reply);
                }
            } else {
                Store.File file = store.file(path);
                if (file == null) {
                    status = 404;
                    body = new byte[0];
                } else {
                    type = file.type;
                    body = file.bytes;
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            body = json(fail(-1, String.valueOf(e)));
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] json(Object reply) {
        return new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8);
    }

    /** {code:1, msg, data}. */
    public static Map<String, Object> ok(String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 1);
        m.put("msg", msg);
        m.put("data", data);
        return m;
    }

    public static Map<String, Object> ok(Object data) {
        return ok("成功", data);
    }

    /** {code, msg, data:null}. */
    public static Map<String, Object> fail(int code, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        m.put("data", null);
        return m;
    }
}
