/*
 * Stand-in for the app's API server (http://203.0.113.x/education/api/<hash>), which can't be had.
 * A small HTTP server on 127.0.0.1 in the same JVM; start() also points the JVM's HTTP proxy
 * setting at it, so the app's requests to the fixed hosts arrive here and nowhere else.
 * The same endpoints answer over HTTPS too (https://203.0.113.x/...): a local proxy port takes the
 * client's CONNECT and hands the tunnel to an HTTPS server whose certificate (resources/apiserver/
 * api.p12, made for those hosts) the JVM is told to trust, as a device trusts the real server's.
 * State lives in memory (Store), seeded from the data files in resources/apiserver/.
 * Each area's endpoints are registered by its own class (AuthApi, HomeApi, ...).
 */
package apiserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class ApiServer {
    public interface Endpoint {
        Object handle(Req req);
    }

    private static final String KEYSTORE_PASSWORD = "apiserver";
    private static ApiServer running;

    public final Store store = new Store();
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final HttpServer http;
    private final HttpsServer https;
    private final ServerSocket tunnel;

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
        https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls()));
        https.createContext("/", this::serve);
        https.start();
        tunnel = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        Thread accept = new Thread(this::acceptTunnels, "api-tunnel");
        accept.setDaemon(true);
        accept.start();
    }

    private static String keystorePath() {
        try {
            return Paths.get(ApiServer.class.getResource("/apiserver/api.p12").toURI()).toString();
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
    }

    private static SSLContext tls() throws IOException {
        try (InputStream in = ApiServer.class.getResourceAsStream("/apiserver/api.p12")) {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(in, KEYSTORE_PASSWORD.toCharArray());
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, KEYSTORE_PASSWORD.toCharArray());
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(kmf.getKeyManagers(), null, null);
            return tls;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    /** Each proxy connection: read the CONNECT request, answer 200, then relay bytes to the HTTPS server. */
    private void acceptTunnels() {
        while (true) {
            try {
                Socket client = tunnel.accept();
                new Thread(() -> relay(client), "api-tunnel-conn").start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void relay(Socket client) {
        try (Socket c = client; Socket server = new Socket("127.0.0.1", https.getAddress().getPort())) {
            InputStream in = c.getInputStream();
            int matched = 0;
            while (matched < 4) {
                int b = in.read();
                if (b < 0) return;
                matched = b == "\r\n\r\n".charAt(matched) ? matched + 1 : (b == '\r' ? 1 : 0);
            }
            c.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            Thread up = new Thread(() -> copy(in, server));
            up.setDaemon(true);
            up.start();
            copy(server.getInputStream(), c);
        } catch (IOException ignored) {
            // the client or the server closed the tunnel
        }
    }

    private static void copy(InputStream from, Socket to) {
        try {
            byte[] buf = new byte[8192];
            for (int n; (n = from.read(buf)) > 0; ) {
                to.getOutputStream().write(buf, 0, n);
            }
            to.shutdownOutput();
        } catch (IOException ignored) {
            // the other side closed the tunnel
        }
    }

    /**
     * Starts the server once per class loader (Robolectric keeps one a sandbox) and routes the JVM's
     * HTTP and HTTPS traffic to this loader's server, so a test talks to the server whose store it reads.
     */
    public static synchronized ApiServer start() {
        if (running == null) {
            try {
                running = new ApiServer();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            log("API stand-in listening on 127.0.0.1:" + running.http.getAddress().getPort());
            System.setProperty("javax.net.ssl.trustStore", keystorePath());
            System.setProperty("javax.net.ssl.trustStorePassword", KEYSTORE_PASSWORD);
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(running.port()));
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(running.tunnel.getLocalPort()));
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
