/*
 * Stands in for the app's server: the HTTP API the app calls (JDK HttpServer, Gson, state in memory in
 * ServerState), bound to 127.0.0.1. It also serves the object storage the app uploads to with the OSS
 * SDK (PutObject, path-style /<bucket>/<key> as the SDK sends it for an IP endpoint) and the files at
 * downloadUrl + objectKey. The IM listener (ImServer) is started beside it on the same state.
 *
 *   StandInServer server = StandInServer.start(0);   // 0 = a free port; the IM listener on a free port
 *   server.getUrl();  server.getImPort();  server.stop();
 *   java -cp target/classes:<deps> com.weltario.sxchatapp.server.StandInServer [httpPort [imPort]]
 */
package com.weltario.sxchatapp.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StandInServer {
    /** The bucket named in the upload credentials; objects are served under /file/. */
    public static final String BUCKET = "files";

    /** A refusal: the envelope carries the code and the message the app shows. */
    public static class Refusal extends RuntimeException {
        public final int code;

        public Refusal(int code, String message) {
            super(message);
            this.code = code;
        }

        public Refusal(String message) {
            this(0, message);
        }
    }

    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** The IM side of the hook: started on the shared state with a port (0 = free), stopped with the server. */
    public interface ImStarter {
        ImListener start(ServerState state, int port) throws IOException;
    }

    public interface ImListener {
        int getPort();

        void stop();
    }

    /** One request: its parameters from the query, a form body or a JSON body, and the caller. */
    public static class Req {
        public final HttpExchange exchange;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final ServerState state;
        public final StandInServer server;

        Req(StandInServer server, HttpExchange exchange, byte[] body) {
            this.server = server;
            this.state = server.state;
            this.exchange = exchange;
            parseQuery(exchange.getRequestURI().getRawQuery(), params);
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                    JsonElement v = e.getValue();
                    params.put(e.getKey().trim(), v.isJsonNull() ? null : v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            } else if (!text.isEmpty() && (type == null || type.contains("form-urlencoded"))) {
                parseQuery(text, params);
            }
        }

        /** The first non-empty value among the keys, else "". */
        public String str(String... keys) {
            for (String k : keys) {
                String v = params.get(k);
                if (v != null && !v.isEmpty()) {
                    return v;
                }
            }
            return "";
        }

        public String need(String key, String... alternates) {
            String v = str(key);
            for (int i = 0; v.isEmpty() && i < alternates.length; i++) {
                v = str(alternates[i]);
            }
            if (v.isEmpty()) {
                throw new Refusal(1010101, "参数错误: " + key);
            }
            return v;
        }

        public int num(int def, String... keys) {
            String v = str(keys);
            try {
                return v.isEmpty() ? def : (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return def;
            }
        }

        public long lng(long def, String... keys) {
            String v = str(keys);
            try {
                return v.isEmpty() ? def : (long) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return def;
            }
        }

        public boolean has(String key) {
            return params.containsKey(key);
        }

        /** The access token from the header, the query or the body. */
        public String token() {
            String t = exchange.getRequestHeaders().getFirst("access_token");
            return t != null && !t.isEmpty() ? t : str("access_token");
        }

        /** The logged-in caller, or a refusal. */
        public ServerState.User user() {
            ServerState.User u = state.userByToken(token());
            if (u == null) {
                throw new Refusal(1030101, "登录已过期，请重新登录");
            }
            return u;
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }
    }

    final ServerState state;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private HttpServer http;
    private ExecutorService executor;
    private ImListener im;
    private int imPort;

    public StandInServer(ServerState state) {
        this.state = state;
        AccountApi.register(this);
        FriendApi.register(this);
        RoomApi.register(this);
        MiscApi.register(this);
        route("/config", r -> config());
        route("/file/v1/check/md5", this::checkMd5);
        route("/config/getUploadInfo", this::uploadInfo);
    }

    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** Starts on 127.0.0.1:port (0 = free port), with the IM listener (ImServer) on a free port. */
    public static StandInServer start(int port) throws IOException {
        return start(port, 0, ImServer::start);
    }

    public static StandInServer start(int port, int imPort, ImStarter imStarter) throws IOException {
        StandInServer server = new StandInServer(new ServerState());
        server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-http");
            t.setDaemon(true);
            return t;
        });
        server.http.setExecutor(server.executor);
        server.http.createContext("/", server::serve);
        server.http.start();
        if (imStarter != null) {
            server.im = imStarter.start(server.state, imPort);
            server.imPort = server.im.getPort();
        }
        return server;
    }

    public void stop() {
        if (im != null) {
            im.stop();
        }
        http.stop(0);
        executor.shutdownNow();
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    public int getImPort() {
        return imPort;
    }

    public ServerState getState() {
        return state;
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        int imPort = args.length > 1 ? Integer.parseInt(args[1]) : 0;
        StandInServer server = start(port, imPort, ImServer::start);
        System.out.println("stand-in server at " + server.getUrl() + ", IM port " + server.getImPort());
        Thread.currentThread().join();
    }

    // ---- dispatch ----

    private void serve(HttpExchange ex) throws IOException {
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            String path = ex.getRequestURI().getPath().replaceAll("/+", "/");
            if (path.length() > 1 && path.endsWith("/")) {
                path = path.substring(0, path.length() - 1);
            }
            String method = ex.getRequestMethod();
            if (method.equals("PUT")) {
                putObject(ex, path, body);
                return;
            }
            if (path.startsWith("/file/") && !routes.containsKey(path)) {
                getObject(ex, path.substring("/file/".length()));
                return;
            }
            Handler h = routes.get(path);
            if (h == null) {
                send(ex, 404, "text/plain", ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Map<String, Object> out = new LinkedHashMap<>();
            try {
                Object data = h.handle(new Req(this, ex, body));
                out.put("resultCode", 1);
                out.put("resultMsg", "");
                out.put("data", data);
            } catch (Refusal e) {
                out.put("resultCode", e.code);
                out.put("resultMsg", e.getMessage());
            } catch (RuntimeException e) {
                out.put("resultCode", 1010101);
                out.put("resultMsg", "请求失败: " + e);
            }
            out.put("currentTime", System.currentTimeMillis());
            send(ex, 200, "application/json; charset=utf-8", gson.toJson(out).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(status, body.length == 0 || head ? -1 : body.length);
        if (!head && body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
        ex.close();
    }

    static void parseQuery(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq)).trim();
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            if (!k.isEmpty() && !into.containsKey(k)) {
                into.put(k, v);
            }
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    Object json(String text) {
        return gson.fromJson(text, Object.class);
    }

    String toJson(Object value) {
        return gson.toJson(value);
    }

    // ---- config ----

    private Map<String, Object> config() {
        String base = getUrl();
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("apiUrl", base + "/");
        c.put("uploadUrl", base);
        c.put("downloadUrl", base + "/file/");
        c.put("downloadAvatarUrl", base + "/file/avatar");
        c.put("ossUploadUrl", base);
        c.put("ossDownloadUrl", base + "/file/");
        c.put("uploadType", "1");
        c.put("h5Url", base + "/h5/");
        c.put("website", base + "/");
        c.put("webChatUrl", base + "/web/");
        c.put("privacyPolicyPrefix", base + "/h5/");
        c.put("webSocketUrl", "");
        c.put("address", "127.0.0.1");
        c.put("ipAddress", "127.0.0.1");
        c.put("xMPPHost", "127.0.0.1");
        c.put("xMPPDomain", "127.0.0.1");
        c.put("tcpPort", String.valueOf(imPort));
        c.put("xmppPingTime", 30);
        c.put("xMPPTimeout", 15);
        c.put("jitsiServer", "");
        c.put("isOpenRegister", 1);
        c.put("isOpenSMSCode", 1);
        c.put("needRegditCode", 0);
        c.put("isOpenReceipt", 1);
        c.put("isOpenReadReceipt", 1);
        c.put("isOpenOnlineStatus", 1);
        c.put("isCommonCreateGroup", 0);
        c.put("isCommonFindFriends", 0);
        c.put("regeditPhoneOrName", 0);
        c.put("nicknameSearchUser", 1);
        c.put("allowAddFriend", 1);
        c.put("fileValidTime", -1);
        c.put("chatRecordTimeOut", -1);
        c.put("enableAliPay", 1);
        c.put("enableWxPay", 1);
        c.put("noVipLimitSendingImages", 0);
        return c;
    }

    // ---- files: OSS PutObject, downloads, the instant-upload check and upload credentials ----

    private Object checkMd5(Req r) {
        String md5 = r.str("md5Code");
        synchronized (state) {
            for (Map.Entry<String, ServerState.StoredFile> e : state.files.entrySet()) {
                if (!md5.isEmpty() && md5.equalsIgnoreCase(e.getValue().md5)) {
                    return getUrl() + "/file/" + e.getKey();
                }
            }
        }
        return "";
    }

    private Object uploadInfo(Req r) {
        String name = r.str("fileName");
        String jid = r.str("jid");
        String userId = r.str("userId");
        int resourceType = r.num(0, "resourceType");
        int slash = name.lastIndexOf('/');
        int dot = name.lastIndexOf('.');
        String ext = dot > slash && name.length() - dot <= 8 ? name.substring(dot).toLowerCase() : "";
        String dir;
        String fileName = ServerState.uuidHex() + ext;
        if (resourceType == 1 && !userId.isEmpty() && jid.isEmpty()) {
            // avatars are published where the app looks for them: avatarThumbHead/<id % 10000>/<id>.jpg
            dir = "avatar/" + (Long.parseLong(userId) % 10000) + "/";
            fileName = userId + ".jpg";
        } else if (resourceType == 1 && !jid.isEmpty()) {
            // a room's avatar, one per room: avatar/group/<jid>.jpg
            dir = "avatar/group/";
            fileName = jid + ".jpg";
        } else if (!jid.isEmpty()) {
            dir = "room/" + jid + "/";
        } else {
            dir = "chat/" + (userId.isEmpty() ? "0" : userId) + "/";
        }
        String keyId = "STS." + state.randomHex(8);
        String secret = state.randomHex(16);
        String token = state.randomHex(24);
        synchronized (state) {
            state.ossKeys.put(keyId, token);
        }
        Map<String, Object> oss = new LinkedHashMap<>();
        oss.put("accessKeyId", keyId);
        oss.put("accessKeySecret", secret);
        oss.put("securityToken", token);
        oss.put("bucket", BUCKET);
        oss.put("endpoint", getUrl());
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("oUrl", dir);
        out.put("tUrl", "");
        out.put("fileName", fileName);
        out.put("ossConfig", oss);
        return out;
    }

    private void putObject(HttpExchange ex, String path, byte[] body) throws Exception {
        String key = path.substring(1);
        if (key.startsWith(BUCKET + "/")) {
            key = key.substring(BUCKET.length() + 1);
        }
        // Any request whose Authorization header merely contains an issued access key id is
        // accepted in this stub. The signature is never computed from the secret, which is not
        // even kept. Neither the x-oss-security-token header nor a Content-MD5 header is checked.
        // OSS, by contrast, rejects a PutObject whose signature, STS security token or Content-MD5
        // does not match.
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        boolean allowed = false;
        synchronized (state) {
            for (String id : state.ossKeys.keySet()) {
                allowed |= auth != null && auth.contains(id);
            }
        }
        if (!allowed || key.isEmpty()) {
            String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>AccessDenied</Code>"
                    + "<Message>unknown access key</Message><RequestId>" + state.randomHex(12)
                    + "</RequestId></Error>";
            ex.getResponseHeaders().set("x-oss-request-id", state.randomHex(12));
            send(ex, 403, "application/xml", xml.getBytes(StandardCharsets.UTF_8));
            return;
        }
        ServerState.StoredFile f = new ServerState.StoredFile();
        f.data = body;
        f.contentType = ex.getRequestHeaders().getFirst("Content-Type");
        StringBuilder md5 = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(body)) {
            md5.append(String.format("%02x", b));
        }
        f.md5 = md5.toString();
        synchronized (state) {
            state.files.put(key, f);
        }
        Headers h = ex.getResponseHeaders();
        h.set("ETag", "\"" + f.md5.toUpperCase() + "\"");
        h.set("x-oss-request-id", state.randomHex(12));
        send(ex, 200, "application/xml", new byte[0]);
    }

    private void getObject(HttpExchange ex, String key) throws IOException {
        ServerState.StoredFile f;
        synchronized (state) {
            f = state.files.get(URLDecoder.decode(key, StandardCharsets.UTF_8));
        }
        if (f == null) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = f.contentType;
        if (type == null || type.isEmpty() || type.startsWith("application/octet")) {
            String guess = java.net.URLConnection.guessContentTypeFromName(key);
            type = guess != null ? guess : "application/octet-stream";
        }
        // "Range: bytes=N-" (a download going on after a stop) gets the rest from byte N
        String range = ex.getRequestHeaders().getFirst("Range");
        // Only the open-ended form bytes=N- is honoured here. OSS also answers bytes=A-B and
        // suffix ranges with 206, but in this stub any other Range header gets the whole object
        // with 200.
        if (range != null && range.matches("bytes=\\d+-") && Long.parseLong(range.substring(6, range.length() - 1)) < f.data.length) {
            int from = Integer.parseInt(range.substring(6, range.length() - 1));
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (f.data.length - 1) + "/" + f.data.length);
            send(ex, 206, type, java.util.Arrays.copyOfRange(f.data, from, f.data.length));
            return;
        }
        send(ex, 200, type, f.data);
    }
}
