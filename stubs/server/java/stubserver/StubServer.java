// Stands in for the app's backend: a small HTTP server answering every path of ApiService.
package stubserver;

import com.google.gson.*;
import com.sun.net.httpserver.*;
import java.io.*;
import java.net.*;
import java.nio.charset.*;
import java.nio.file.*;
import java.util.*;

/**
 * Answers each API path inside the envelope {"code","message","data"} with HTTP status 200:
 * 200 success, 401 not logged in, any other code a refusal with a message for the user. Form
 * fields are read from the url-encoded body (the query for GET), the login token from
 * "Authorization: Bearer &lt;token&gt;". All handlers run under the state's lock.
 */
public class StubServer {

    static final int PUBLIC = 0, MEMBER = 1, AGENCY = 2;

    interface Handler {
        Object handle(Req r);
    }

    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One request: its form fields, the logged-in member (or null) and its token. */
    static class Req {
        final Map<String, String> f;
        final State.Member me;
        final String token;

        Req(Map<String, String> f, State.Member me, String token) {
            this.f = f;
            this.me = me;
            this.token = token;
        }

        String s(String key) {
            String v = f.get(key);
            return v == null ? "" : v.trim();
        }

        int i(String key, int def) {
            try {
                return Integer.parseInt(s(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** The sub-list for page/per_page (1-based page, 15 rows by default). */
        <T> List<T> page(List<T> all) {
            int per = Math.max(1, i("per_page", 15));
            int from = (Math.max(1, i("page", 1)) - 1) * per;
            return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + per)));
        }
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    public final State state;
    private final Map<String, Object[]> routes = new HashMap<>();
    private HttpServer server;

    StubServer(State state) {
        this.state = state;
        AuthApi.register(this);
        FeedApi.register(this);
        MemberApi.register(this);
        TeamApi.register(this);
    }

    void on(String path, int access, Handler handler) {
        routes.put(path, new Object[]{access, handler});
    }

    /** Starts the server on 127.0.0.1:port with the state seeded from stubs/server/data.json. */
    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer(State.load(Paths.get("stubs/server/data.json"), "http://127.0.0.1:" + port + "/"));
        s.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.server.createContext("/", s::serve);
        s.server.start();
        return s;
    }

    public void stop() {
        server.stop(0);
    }

    /** The code last sent to a mobile (bus/send, bus/send-bind), or null. */
    public String lastCode(String mobile) {
        synchronized (state) {
            State.Code c = state.codes.get(mobile);
            return c == null ? null : c.code;
        }
    }

    /** The member with this mobile, or null; read its fields under synchronized (server.state). */
    public State.Member member(String mobile) {
        synchronized (state) {
            return state.byMobile(mobile);
        }
    }

    /** The balance of the member with this mobile, as the app shows it ("12.34"), or null. */
    public String balance(String mobile) {
        synchronized (state) {
            State.Member m = state.byMobile(mobile);
            return m == null ? null : State.yuan(m.balance);
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        start(port);
        System.out.println("[stub] backend stand-in listening on http://127.0.0.1:" + port + "/");
        Thread.currentThread().join();
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("^/+", "").trim();
        String raw = "GET".equals(ex.getRequestMethod()) ? ex.getRequestURI().getRawQuery() : new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : null;
        Object[] route = routes.get(path);
        Map<String, Object> env = new LinkedHashMap<>();
        if (route == null) {
            env.put("code", 404);
            env.put("message", "接口不存在");
        } else {
            synchronized (state) {
                try {
                    State.Member me = state.byToken(token);
                    int access = (Integer) route[0];
                    if (access >= MEMBER && me == null) throw new Fail(401, "请先登录");
                    if (access == AGENCY && !me.isAgency()) throw new Fail(403, "仅代理商账号可以查看");
                    Object data = ((Handler) route[1]).handle(new Req(parseForm(raw), me, token));
                    env.put("code", 200);
                    env.put("message", "成功");
                    env.put("data", data);
                } catch (Fail f) {
                    env.put("code", f.code);
                    env.put("message", f.getMessage());
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    env.put("code", 500);
                    env.put("message", "服务器开小差了，请稍后再试");
                }
            }
        }
        System.out.println("[stub] " + ex.getRequestMethod() + " /" + path + " -> " + env.get("code") + " " + env.get("message"));
        byte[] out = GSON.toJson(env).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(route == null ? 404 : 200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** Decodes a url-encoded form once, as UTF-8. */
    static Map<String, String> parseForm(String raw) {
        Map<String, String> f = new HashMap<>();
        if (raw == null || raw.isEmpty()) return f;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            f.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return f;
    }

    /** A JSON object from key, value pairs, in order. */
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    static Fail fail(String message) {
        return new Fail(400, message);
    }
}
