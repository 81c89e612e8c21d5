// Stand-in for the app's REST server, which can't be had (see the class comment).
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's REST server, which can't be had: a small JDK HTTP server on localhost with
 * the seed content of stubs/data/seed.json and all state (accounts, sessions, wallets) in memory.
 * Start: {@code java -cp <classes>:<gson jar> backend.BackendServer [port]} (0 = a free port).
 */
public class BackendServer {
    private static final String API = "/api/v1/";

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final String base;
    private final JsonObject seed;
    private final Store store;
    private final List<String> outbox = Collections.synchronizedList(new ArrayList<>());

    private BackendServer(HttpServer http) throws IOException {
        this.http = http;
        this.base = "http://127.0.0.1:" + port() + "/";
        this.seed = JsonParser.parseString(readSeed().replace("{base}", base)).getAsJsonObject();
        this.store = new Store(seed, outbox);
    }

    public static BackendServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            BackendServer server = new BackendServer(http);
            http.createContext("/", server::handle);
            http.setExecutor(Executors.newFixedThreadPool(4, r -> {
                Thread t = new Thread(r, "backend");
                t.setDaemon(true);
                return t;
            }));
            http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The mails the server would have sent (e.g. the password-reset OTP), oldest first. */
    public List<String> outbox() {
        return outbox;
    }

    /** The seed content it serves, read afresh on each call: a test may change it and put it back. */
    public JsonObject seed() {
        return seed;
    }

    public static void main(String[] args) {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend stand-in on " + server.base + " (Ctrl-C stops it)");
    }

    private static String readSeed() throws IOException {
        String name = System.getProperty("backend.data");
        if (name != null) {
            return new String(Files.readAllBytes(new File(name).toPath()), StandardCharsets.UTF_8);
        }
        for (File dir = new File(System.getProperty("user.dir")).getAbsoluteFile(); dir != null; dir = dir.getParentFile()) {
            File f = new File(dir, "stubs/data/seed.json");
            if (f.isFile()) {
                return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
            }
        }
        throw new IOException("stubs/data/seed.json not found (set -Dbackend.data=<file>)");
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Request req = new Request(ex);
            if (path.startsWith("/images/")) {
                byte[] upload = store.upload(path.substring(8));
                send(ex, 200, "image/png", upload != null ? upload : Media.png(path));
            } else if (path.startsWith("/files/")) {
                send(ex, 200, "application/pdf", Media.pdf(path.substring(7)));
            } else if (path.startsWith("/pages/")) {
                send(ex, 200, "text/html", Media.page(path.substring(7)));
            } else if (path.startsWith(API)) {
                Object body;
                synchronized (store) {
                    body = route(path.substring(API.length()).split("/"), req);
                }
                if (body instanceof Integer) {
                    int code = (Integer) body;
                    sendJson(ex, code, status("message", code == 401 ? "Please login again" : code == 403 ? "No spins left today" : "Not found"));
                } else {
                    sendJson(ex, 200, (JsonElement) body);
                }
            } else {
                sendJson(ex, 404, status("message", "Not found"));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            sendJson(ex, 500, status("message", String.valueOf(e)));
        } finally {
            ex.close();
        }
    }

    /** Returns the JSON answer, or an Integer HTTP status for a refused call whose answer is a list. */
    private Object route(String[] p, Request req) {
        String name = p[0];
        Store.User me = store.session(req.bearer);
        switch (name) {
            case "config": {
                JsonObject o = status("status", 1);
                JsonArray data = new JsonArray();
                data.add(seed.get("settings"));
                o.add("data", data);
                o.add("info", seed.get("info"));
                return o;
            }
            case "category":
                return seed.get("categories");
            case "stories":
                return store.stories(null, false, page(p, 1));
            case "storiesByCat":
                return store.stories(p.length > 1 ? p[1] : "", false, page(p, 2));
            case "storiesByTrend":
                return store.stories(null, true, page(p, 1));
            case "updateView":
                return store.view(p.length > 1 ? p[1] : "");
            case "promoBanner":
                return banners("promoBanner");
            case "PromotionBanner":
                return banners("promotionBanner");
            case "signup":
                return store.signup(decode(req.param("data")), req.files.isEmpty() ? null : req.files.get(0), base);
            case "login":
                return store.login(decode(req.param("data")));
            case "gloin":
                JsonObject g = decode(req.param("data"));
                g.addProperty("type", "gl");
                return store.login(g);
            case "reset-password":
                return store.resetPassword(req.param("email"));
            case "verify-otp":
                return store.verifyOtp(req.param("email"), req.param("otp"));
            case "update_password":
                return store.updatePassword(req.param("email"), req.param("password"));
            default:
                break;
        }
        // Wallet calls: the Bearer session names the user; a path or payload user id must match it.
        JsonObject data = decode(req.param("data"));
        String uid = p.length > 1 ? p[1] : req.param("mid") != null ? req.param("mid") : Json.str(data, "uid");
        boolean allowed = me != null && (uid == null || uid.isEmpty() || uid.equals(me.uid));
        switch (name) {
            case "checkspin":
                return allowed ? store.spinStatus(me) : 401;
            case "credit_spin":
                if (!allowed) {
                    return 401;
                }
                JsonObject spin = store.creditSpin(me, data);
                return spin != null ? spin : (Object) 403;
            case "rewards_by_id":
                return allowed ? seed.get("rewards") : 401;
            case "redeem_history":
                return allowed ? me.history : 401;
            case "custom_offer":
                return allowed ? seed.get("offers") : 401;
            case "redeem":
                return allowed ? store.redeem(me, data) : Store.reply(401, "Please login again", 0);
            case "checkPromo":
                return allowed ? store.promo(me, data) : Store.reply(401, "Please login again", 0);
            case "checkRefer":
                return allowed ? store.refer(me, data) : Store.reply(401, "Please login again", 0);
            case "submit_custom_offer":
                return allowed ? store.submitOffer(me, req.param("id"), req.files.isEmpty() ? null : req.files.get(0))
                        : Store.reply(401, "Please login again", 0);
            default:
                return 404;
        }
    }

    private JsonObject banners(String key) {
        JsonArray list = seed.getAsJsonArray(key);
        JsonObject o = status("status", list.size() > 0 ? 1 : 0);
        o.add("data", list);
        return o;
    }

    private static int page(String[] p, int i) {
        try {
            return p.length > i ? Integer.parseInt(p[i]) : 1;
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    private static JsonObject status(String key, Object value) {
        JsonObject o = new JsonObject();
        if (value instanceof Number) {
            o.addProperty(key, (Number) value);
        } else {
            o.addProperty(key, String.valueOf(value));
        }
        return o;
    }

    /** The app's payloads are the Base64 (MIME line breaks allowed) of a JSON object; else an empty one. */
    static JsonObject decode(String data) {
        try {
            String json = new String(Base64.getMimeDecoder().decode(data == null ? "" : data), StandardCharsets.UTF_8);
            return JsonParser.parseString(json).getAsJsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static void sendJson(HttpExchange ex, int code, JsonElement body) throws IOException {
        send(ex, code, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** Query and form parameters of one call, its uploaded files (every multipart part) and its Bearer token. */
    static final class Request {
        final Map<String, String> params = new HashMap<>();
        final List<byte[]> files = new ArrayList<>();
        final String bearer;

        Request(HttpExchange ex) throws IOException {
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            bearer = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : "";
            form(ex.getRequestURI().getRawQuery());
            byte[] body = readAll(ex.getRequestBody());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("application/x-www-form-urlencoded")) {
                form(new String(body, StandardCharsets.UTF_8));
            } else if (type.startsWith("multipart/") && type.contains("boundary=")) {
                multipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
            }
        }

        String param(String name) {
            return params.get(name);
        }

        private void form(String text) {
            if (text == null || text.isEmpty()) {
                return;
            }
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }

        private void multipart(byte[] body, String boundary) {
            // ISO-8859-1 maps each byte to one char, so part bodies convert back unchanged.
            String all = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) {
                    continue;
                }
                String content = part.substring(split + 4);
                if (content.endsWith("\r\n")) {
                    content = content.substring(0, content.length() - 2);
                }
                files.add(content.getBytes(StandardCharsets.ISO_8859_1));
            }
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toByteArray();
        }
    }

    /** Small JSON helpers. */
    static final class Json {
        static String str(JsonObject o, String key) {
            return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString().trim() : null;
        }

        static String today() {
            return LocalDate.now().toString();
        }

        static String now() {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        }

        static String b64twice(String s) {
            Base64.Encoder e = Base64.getEncoder();
            return e.encodeToString(e.encodeToString(s.getBytes(StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8));
        }

        static String random(Random rnd, String chars, int n) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < n; i++) {
                sb.append(chars.charAt(rnd.nextInt(chars.length())));
            }
            return sb.toString();
        }

        static Map<String, JsonObject> byId(JsonArray list) {
            Map<String, JsonObject> map = new LinkedHashMap<>();
            for (JsonElement e : list) {
                map.put(e.getAsJsonObject().get("id").getAsString(), e.getAsJsonObject());
            }
            return map;
        }
    }
}
