// Part of the backend replacement: the app's own server (and its ad server) can't be had here, so
// this one answers every path the app calls, whatever host name the app put in front of it, from
// its own small data (data/*.json) and per-user state (State). Routes are split by area.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Backend {

    /** One endpoint: answers the envelope object (serialised as JSON). */
    interface Route {
        /**
         * Returns the reply envelope; it may throw Req.Refusal instead, which serve turns into a
         * fail envelope carrying that refusal's code and message.
         */
        Object handle(Req r);
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer server;
    private final ExecutorService pool;
    /**
     * Also the lock: serve runs every route inside synchronized (state), so routes never run at
     * the same time.
     */
    private final State state = new State();
    private final Data data;
    private final Map<String, Route> routes = new HashMap<>();
    /**
     * Values are either a String (JSON to answer) or an Integer (an HTTP status, 0 for a dropped
     * connection). It is a concurrent map because tests change it from their own thread while pool
     * threads read it.
     */
    private final Map<String, Object> faults = new java.util.concurrent.ConcurrentHashMap<>();

    private Backend(HttpServer server, ExecutorService pool) {
        this.server = server;
        this.pool = pool;
        // url() already works here because HttpServer.create in start has bound the port before
        // this constructor runs.
        this.data = new Data(url());
        // Each register call adds paths through on(); a path registered twice keeps the later
        // route, since on() is a plain map put.
        AppRoutes.register(this);
        UserRoutes.register(this);
        CityRoutes.register(this);
        PracticeRoutes.register(this);
        ExamRoutes.register(this);
        ErrorBookRoutes.register(this);
        ContentRoutes.register(this);
        VipRoutes.register(this);
    }

    /** Starts the server on 127.0.0.1; port 0 takes any free port. */
    public static Backend start(int port) {
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            // Daemon threads do not keep the JVM alive; the cached pool adds a thread whenever
            // every existing one is busy.
            ExecutorService pool = Executors.newCachedThreadPool(task -> {
                Thread t = new Thread(task, "backend");
                t.setDaemon(true);
                return t;
            });
            Backend backend = new Backend(server, pool);
            // The root context receives every path, so serve does all the dispatching itself.
            server.createContext("/", backend::serve);
            server.setExecutor(pool);
            server.start();
            return backend;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        Backend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(backend.url());
        // Blocks forever. Without this, main would return and the JVM would exit, because the
        // server's threads are all daemons.
        Thread.currentThread().join();
    }

    public int port() {
        // The port actually bound; with start(0) this is the free port the system chose.
        return server.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    /** The per-user state (users, tokens, answers, papers, orders, feedback, tracking calls). */
    public State state() {
        return state;
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /**
     * For tests: requests to path (img/... and download/... too) get an HTTP status instead of their answer, or, with
     * status 0, a dropped connection (a network error), until restore(path).
     */
    public void fail(String path, int status) {
        // path is matched as serve normalises it: no leading slashes and no query, e.g.
        // "ad/adConfig".
        faults.put(path, status);
    }

    /** For tests: requests to path get this JSON instead of their answer, until restore(path). */
    public void answer(String path, String json) {
        faults.put(path, json);
    }

    public void restore(String path) {
        faults.remove(path);
    }

    void on(String path, Route route) {
        routes.put(path, route);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            // Leading slashes are stripped, so "//app/status" becomes "app/status". A '?' left at
            // the end of the decoded path is then dropped.
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            if (path.endsWith("?")) {
                path = path.substring(0, path.length() - 1);
            }
            String query = ex.getRequestURI().getRawQuery();
            String line = ex.getRequestMethod() + " " + path + (query == null || query.isEmpty() ? "" : "?" + decode(query));
            // The log line is cut at 160 characters, with an ellipsis added.
            System.out.println(line.length() > 160 ? line.substring(0, 160) + "…" : line);
            // Faults are checked before everything else, so they also override the img/, download/
            // and page/ answers.
            Object fault = faults.get(path);
            if (fault instanceof String) {
                send(ex, "application/json; charset=utf-8", ((String) fault).getBytes(StandardCharsets.UTF_8));
            } else if (fault != null) {
                // With 0 no response is sent at all; the close in finally then ends the exchange,
                // which the client sees as a network error. Any other status is sent with no body.
                if ((Integer) fault != 0) {
                    ex.sendResponseHeaders((Integer) fault, -1);
                }
            } else if (path.startsWith("img/")) {
                send(ex, "image/png", data.png(path.substring(4)));
            } else if (path.startsWith("download/")) {
                send(ex, "application/vnd.android.package-archive", data.download(path.substring(9)));
            } else if (path.startsWith("page/")) {
                send(ex, "text/html; charset=utf-8", data.page(path).getBytes(StandardCharsets.UTF_8));
            } else {
                Route route = routes.get(path);
                Object reply;
                // An unknown path still gets HTTP 200, with a "404" code inside the envelope.
                if (route == null) {
                    reply = Req.fail("404", "接口不存在：" + path);
                } else {
                    // The body is read here, outside the lock.
                    Req r = new Req(path, params(query, ex), ex.getRequestHeaders(), state, data);
                    synchronized (state) {
                        try {
                            reply = route.handle(r);
                        } catch (Req.Refusal f) {
                            reply = Req.fail(f.code, f.getMessage());
                        }
                    }
                }
                send(ex, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, "application/json; charset=utf-8", GSON.toJson(Req.fail("500", "服务器异常")).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** Query parameters, then those of a JSON or form body (the body wins). */
    private static Map<String, String> params(String query, HttpExchange ex) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        form(query, params);
        // An empty body gives "", which form turns into no parameters.
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        if (body.startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                JsonElement v = e.getValue();
                // Body entries overwrite query entries of the same name. A JSON null becomes null,
                // primitives become their text (3 gives "3", true gives "true"), and objects or
                // arrays become their JSON text.
                params.put(e.getKey(), v.isJsonNull() ? null : v.isJsonPrimitive() ? v.getAsString() : v.toString());
            }
        } else {
            form(body, params);
        }
        return params;
    }

    private static void form(String text, Map<String, String> into) {
        if (text == null) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            // Empty pairs and pairs that start with '=' are skipped. "a" gives a="" and "a=1=2"
            // gives a="1=2".
            if (!pair.isEmpty() && eq != 0) {
                into.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }
    }

    private static String decode(String s) {
        // Also turns '+' into a space.
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
