// Stand-in for the app's backend (the addresses util/UrlUtil builds), which can't be had here.
// One small HTTP server on the JDK's com.sun.net.httpserver with in-memory state seeded from the
// data files beside it (data/server/*.json). Each area registers its paths in its own *Routes class.
// Replies have the shape the app parses: {"code":200,"data":...,"message":...}; a failure is a
// non-200 code with the message the app shows. Payloads the app encrypts with the server's RSA key
// can't be read here: they are accepted for the user that the request names or that logged in last.
// A picture's address (a path ending in .png, .jpg, .jpeg or .gif that no route takes) answers the
// bytes uploaded under the path it ends with, else a plain generated picture.
package com.willy.app.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

public class StubServer {

    /** Answers one path: returns the reply's data, or throws {@link Fail}. */
    public interface Handler {
        Object handle(Req req);
    }

    /** A non-200 reply carrying the message the app shows. */
    public static class Fail extends RuntimeException {
        final int code;

        public Fail(int code, String message) {
            super(message);
            this.code = code;
        }

        public Fail(String message) {
            this(500, message);
        }
    }

    /** A reply sent as it is, without the {code,data,message} wrapper (outside hosts' answers). */
    public static class Raw {
        final String body;

        public Raw(String body) {
            this.body = body;
        }
    }

    /** A request: query, form and multipart parameters, uploaded files by name, a JSON body. */
    public static class Req {
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        public JSONObject json;
        public String authorization;

        Req(String path) {
            this.path = path;
        }

        public String str(String name) {
            String v = params.get(name);
            if (v == null && json != null) v = json.getString(name);
            return v;
        }

        public String str(String name, String def) {
            String v = str(name);
            return v == null || v.isEmpty() ? def : v;
        }

        public int num(String name, int def) {
            try {
                return Integer.parseInt(str(name).trim());
            } catch (RuntimeException e) {
                return def;
            }
        }

        public double dbl(String name, double def) {
            try {
                return Double.parseDouble(str(name).trim());
            } catch (RuntimeException e) {
                return def;
            }
        }

        /** A required parameter: a missing one is the error reply. */
        public String need(String name) {
            String v = str(name);
            if (v == null || v.isEmpty()) throw new Fail(400, "缺少参数" + name);
            return v;
        }
    }

    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    /** Tables of the in-memory state, by name, as the data files seed them. */
    public final JSONObject db = new JSONObject(true);
    /** The user that logged in last; requests that name no user act for this one. */
    public volatile int currentUserId;
    /** Each request's path, in order: what the app asked for. */
    public final List<String> log = new ArrayList<>();
    /** Uploaded pictures, by the path the upload answered. */
    public final Map<String, byte[]> images = new ConcurrentHashMap<>();
    private HttpServer http;

    public StubServer() {
        reset();
        AccountRoutes.register(this);
        HomeRoutes.register(this);
        GoodsRoutes.register(this);
        StoreRoutes.register(this);
        OrderRoutes.register(this);
        AfterSalesRoutes.register(this);
        WalletRoutes.register(this);
        BusinessRoutes.register(this);
        WebPushRoutes.register(this);
        MineRoutes.register(this);
    }

    /** Back to the seeded state: nobody logged in, nothing asked. */
    public synchronized void reset() {
        db.clear();
        for (String area : new String[]{"account", "home", "goods", "store", "order", "aftersales",
                "wallet", "business", "webpush", "mine"}) {
            seed("server/" + area + ".json");
        }
        currentUserId = 0;
        images.clear();
        synchronized (log) {
            log.clear();
        }
    }

    private void seed(String resource) {
        try (InputStream in = StubServer.class.getClassLoader().getResourceAsStream(resource)) {
            if (in == null) return;
            JSONObject data = JSON.parseObject(new String(readAll(in), StandardCharsets.UTF_8));
            for (String key : data.keySet()) db.put(key, data.get(key));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Registers a handler for a path such as {@code /app/store/order/addOrderInfo}. */
    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    // ---- state helpers shared by the route classes ----

    public JSONArray table(String name) {
        JSONArray t = db.getJSONArray(name);
        if (t == null) {
            t = new JSONArray();
            db.put(name, t);
        }
        return t;
    }

    public JSONObject find(String table, String key, Object value) {
        for (Object o : table(table)) {
            JSONObject row = (JSONObject) o;
            if (String.valueOf(value).equals(row.getString(key))) return row;
        }
        return null;
    }

    public List<JSONObject> where(String table, String key, Object value) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : table(table)) {
            JSONObject row = (JSONObject) o;
            if (value == null || String.valueOf(value).equals(row.getString(key))) out.add(row);
        }
        return out;
    }

    public int nextId(String table) {
        int max = 0;
        for (Object o : table(table)) {
            Integer id = ((JSONObject) o).getInteger("id");
            if (id != null && id > max) max = id;
        }
        return max + 1;
    }

    /** The user a request acts for: its {@code userId} (or the given key), else the last login. */
    public JSONObject user(Req req, String... keys) {
        for (String key : keys.length == 0 ? new String[]{"userId"} : keys) {
            String id = req.str(key);
            if (id != null && !id.isEmpty()) {
                JSONObject u = find("users", "id", id);
                if (u == null) throw new Fail("用户不存在");
                return u;
            }
        }
        JSONObject u = find("users", "id", currentUserId);
        if (u == null) throw new Fail(401, "请先登录");
        return u;
    }

    /** One page of a list: {@code pageNum}/{@code pageSize} or {@code currentPage}/{@code pageSize}, from 1. */
    public static <T> List<T> page(List<T> all, Req req) {
        int page = req.num("pageNum", req.num("currentPage", req.num("page", 1)));
        int size = req.num("pageSize", req.num("size", 10));
        int from = Math.max(0, (page - 1) * size);
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    // ---- HTTP ----

    public StubServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
        return this;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String address() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        if (http != null) http.stop(0);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("/{2,}", "/");
        Req req = new Req(path);
        parseQuery(ex.getRequestURI().getRawQuery(), req.params);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readAll(ex.getRequestBody());
        if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), req);
        } else if (type != null && type.contains("json") && body.length > 0) {
            req.json = JSON.parseObject(new String(body, StandardCharsets.UTF_8));
        } else if (body.length > 0) {
            parseQuery(new String(body, StandardCharsets.UTF_8), req.params);
        }
        req.authorization = ex.getRequestHeaders().getFirst("Authorization");
        synchronized (log) {
            log.add(path);
        }
        Handler h = routes.get(path);
        if (h == null && path.matches(".*\\.(png|jpe?g|gif)")) {
            send(ex, "image/png", picture(path));
            return;
        }
        JSONObject reply = new JSONObject(true);
        Object raw = null;
        if (h == null) {
            reply.put("code", 404);
            reply.put("message", "接口不存在");
        } else {
            try {
                Object data;
                synchronized (this) {
                    data = h.handle(req);
                }
                if (data instanceof Raw) raw = data;
                reply.put("code", 200);
                reply.put("data", data);
                reply.put("message", "成功");
            } catch (Fail f) {
                reply.put("code", f.code);
                reply.put("message", f.getMessage());
                reply.put("description", f.getMessage());
            } catch (RuntimeException e) {
                // Any other fault still gets a reply, so the exchange is not dropped.
                reply.put("code", 500);
                reply.put("message", "服务器异常");
                reply.put("description", e.toString());
            }
        }
        byte[] out = (raw != null ? ((Raw) raw).body
                : JSON.toJSONString(reply, SerializerFeature.DisableCircularReferenceDetect))
                .getBytes(StandardCharsets.UTF_8);
        send(ex, "application/json;charset=utf-8", out);
    }

    private static void send(HttpExchange ex, String type, byte[] out) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** The bytes uploaded under the path an address ends with, else a plain grey picture. */
    private byte[] picture(String path) throws IOException {
        for (Map.Entry<String, byte[]> image : images.entrySet()) {
            if (path.endsWith("/" + image.getKey())) return image.getValue();
        }
        BufferedImage picture = new BufferedImage(100, 100, BufferedImage.TYPE_INT_RGB);
        Graphics g = picture.getGraphics();
        g.setColor(Color.LIGHT_GRAY);
        g.fillRect(0, 0, 100, 100);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(picture, "png", png);
        return png.toByteArray();
    }

    private static void parseQuery(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) return;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            try {
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                into.put(k, v);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Reads the form fields and the uploaded files of a multipart body. */
    private static void parseMultipart(byte[] body, String boundary, Req req) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) continue;
            String headers = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            int n = headers.indexOf("name=\"");
            if (n < 0) continue;
            String name = headers.substring(n + 6, headers.indexOf('"', n + 6));
            if (headers.contains("filename=\"")) {
                req.files.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                req.params.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** Runs the stand-in alone: {@code StubServer [port]}. */
    public static void main(String[] args) throws IOException {
        StubServer s = new StubServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8123);
        System.out.println("stand-in server at " + s.address());
    }
}
