// Stand-in for the app's REST back-end, which can't be had here: a small working replacement
// on the JDK's HTTP server. State lives in memory, seeded from data.json beside this file; each
// area's endpoints are in its own *Api.java. It checks passwords and tokens, filters, pages and
// changes what it holds, and stores uploaded files and serves them back.
// Bases: <root>/pama/api/ and <root>/pam/api/ (the MVP stacks: envelope code "200" as a string)
// and <root>/ (the Koin stack's task-service/, file-service/: code 200 as a number).
// Start: java -cp <gson.jar>:target/test-classes server.StandInServer [port]
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StandInServer {
    public static final Gson GSON = new GsonBuilder().serializeNulls().create();
    /** The API bases the app's stacks call, besides the root. */
    public static final String[] BASES = {"pama/api/", "pam/api/"};

    /** What a handler answers: the envelope's data, or an error with its own code and message. */
    public interface Handler {
        Object handle(Request request) throws ApiError;
    }

    public static class ApiError extends Exception {
        public final String code;

        public ApiError(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A handler's answer that is sent as it is, with no envelope around it. */
    public static class Raw {
        public final Object body;
        public final String contentType;
        public final byte[] bytes;

        public Raw(Object body) {
            this(body, null, null);
        }

        public Raw(Object body, String contentType, byte[] bytes) {
            this.body = body;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    public static class UploadedFile {
        public final String name;
        public final String contentType;
        public final byte[] bytes;

        UploadedFile(String name, String contentType, byte[] bytes) {
            this.name = name;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    public class Request {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final Map<String, String> params = new HashMap<>();
        public final byte[] body;
        public final String contentType;
        public final String language;
        private final String token;

        Request(HttpExchange exchange, String path, byte[] body) {
            this.method = exchange.getRequestMethod();
            this.path = path;
            this.query = parseQuery(exchange.getRequestURI().getRawQuery());
            this.body = body;
            this.contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            this.language = exchange.getRequestHeaders().getFirst("Accept-Language");
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            String t = query.get("access_token");
            if ((t == null || t.isEmpty() || t.equals("null")) && auth != null && auth.startsWith("Bearer ")) t = auth.substring(7);
            this.token = t;
        }

        public JsonObject json() throws ApiError {
            try {
                JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            } catch (RuntimeException e) {
                throw new ApiError("400", "Bad request body");
            }
        }

        public JsonElement jsonElement() {
            return JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
        }

        public String param(String name) {
            return params.get(name);
        }

        public String query(String name) {
            return query.get(name);
        }

        /** The user that the call's token belongs to; answers the errors the back-end answers. */
        public JsonObject user() throws ApiError {
            if (token == null || token.isEmpty() || token.equals("null")) throw new ApiError("401", "Unauthorized");
            if (changedTokens.contains(token)) throw new ApiError("1013", "Your password has been changed, please log in again");
            Integer userId = tokens.get(token);
            if (userId == null) throw new ApiError("401", "Unauthorized");
            return byId("users", "userId", userId);
        }

        public List<UploadedFile> files() throws ApiError {
            return parseMultipart(this);
        }
    }

    private static class Route {
        final String method;
        final Pattern pattern;
        final List<String> names;
        final boolean numericCode;
        final Handler handler;

        Route(String method, String path, boolean numericCode, Handler handler) {
            this.method = method;
            this.numericCode = numericCode;
            this.handler = handler;
            this.names = new ArrayList<>();
            Matcher m = Pattern.compile("\\{(\\w+)}").matcher(path);
            StringBuffer sb = new StringBuffer();
            while (m.find()) {
                names.add(m.group(1));
                m.appendReplacement(sb, "([^/]+)");
            }
            m.appendTail(sb);
            this.pattern = Pattern.compile(sb.toString());
        }
    }

    public final JsonObject db;
    final Map<String, Integer> tokens = new HashMap<>();
    final java.util.Set<String> changedTokens = new java.util.HashSet<>();
    final Map<String, UploadedFile> files = new HashMap<>();
    private final List<Route> routes = new ArrayList<>();
    private final HttpServer http;
    private int nextId = 100000;

    public StandInServer(int port) throws IOException {
        try (InputStream in = StandInServer.class.getResourceAsStream("data.json")) {
            db = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4));
        get("files/{id}/{name}", r -> {
            UploadedFile f = files.get(r.param("id"));
            if (f == null) throw new ApiError("404", "No such file");
            return new Raw(null, f.contentType, f.bytes);
        });
        AccountApi.register(this);
        TaskApi.register(this);
        MgmtApi.register(this);
        TaskDetailApi.register(this);
        NotificationApi.register(this);
        FeedbackApi.register(this);
        NoticeApi.register(this);
        VisitorApi.register(this);
        LeaveDayApi.register(this);
        MvvmApi.register(this);
    }

    public static StandInServer start(int port) throws IOException {
        StandInServer server = new StandInServer(port);
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    /** http://127.0.0.1:PORT/ */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public static void main(String[] args) throws IOException {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("stand-in server on " + server.url());
    }

    // ---- routes: MVP stacks (under either API base, code "200") and the Koin stack (code 200)

    public void get(String path, Handler h) { on("GET", path, false, h); }

    public void post(String path, Handler h) { on("POST", path, false, h); }

    public void put(String path, Handler h) { on("PUT", path, false, h); }

    public void on(String method, String path, boolean numericCode, Handler h) {
        routes.add(new Route(method, path, numericCode, h));
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            for (String base : BASES) {
                if (path.startsWith(base)) {
                    path = path.substring(base.length());
                    break;
                }
            }
            byte[] body = readAll(exchange.getRequestBody());
            Route route = null;
            Matcher matcher = null;
            for (Route r : routes) {
                Matcher m = r.pattern.matcher(path);
                if (r.method.equals(exchange.getRequestMethod()) && m.matches()) {
                    route = r;
                    matcher = m;
                    break;
                }
            }
            if (route == null) {
                send(exchange, 404, "application/json", GSON.toJson(envelope(false, "404", "No such endpoint: " + path, null)).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Request request = new Request(exchange, path, body);
            for (int i = 0; i < route.names.size(); i++) {
                request.params.put(route.names.get(i), URLDecoder.decode(matcher.group(i + 1), "UTF-8"));
            }
            Object answer;
            synchronized (this) {
                try {
                    Object data = route.handler.handle(request);
                    answer = data instanceof Raw ? data : envelope(route.numericCode, "200", "Success", data);
                } catch (ApiError e) {
                    answer = envelope(route.numericCode, e.code, e.getMessage(), null);
                }
            }
            if (answer instanceof Raw && ((Raw) answer).bytes != null) {
                send(exchange, 200, ((Raw) answer).contentType, ((Raw) answer).bytes);
            } else {
                Object out = answer instanceof Raw ? ((Raw) answer).body : answer;
                send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "application/json", GSON.toJson(envelope(false, "500", String.valueOf(e), null)).getBytes(StandardCharsets.UTF_8));
        }
    }

    public static JsonObject envelope(boolean numericCode, String code, String message, Object data) {
        JsonObject o = new JsonObject();
        if (numericCode) o.addProperty("code", Integer.parseInt(code)); else o.addProperty("code", code);
        o.addProperty("message", message);
        o.addProperty("result", "200".equals(code));
        o.add("data", data == null ? JsonNull.INSTANCE : GSON.toJsonTree(data));
        return o;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            try {
                if (i < 0) q.put(URLDecoder.decode(pair, "UTF-8"), "");
                else q.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            } catch (IOException ignored) {
            }
        }
        return q;
    }

    // ---- multipart uploads: each part with a file name is stored and served at files/{id}/{name}

    private List<UploadedFile> parseMultipart(Request r) throws ApiError {
        List<UploadedFile> out = new ArrayList<>();
        if (r.contentType == null || !r.contentType.contains("boundary=")) throw new ApiError("400", "Expected a multipart body");
        String boundary = r.contentType.substring(r.contentType.indexOf("boundary=") + 9).replace("\"", "");
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] body = r.body;
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 2 <= body.length && body[start] == '-' && body[start + 1] == '-') break;
            int next = indexOf(body, delimiter, start);
            if (next < 0) break;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > next) break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            Matcher fn = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            Matcher ct = Pattern.compile("(?i)Content-Type: *([^\\r\\n]+)").matcher(headers);
            int dataEnd = next - 2; // the CRLF before the delimiter
            if (fn.find()) {
                byte[] data = java.util.Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, dataEnd));
                out.add(new UploadedFile(fn.group(1), ct.find() ? ct.group(1).trim() : "application/octet-stream", data));
            }
            pos = next;
        }
        return out;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** Keeps an uploaded file; answers the address it is served at. */
    public String store(UploadedFile f) {
        String id = UUID.randomUUID().toString().replace("-", "").substring(0, 12);
        files.put(id, f);
        String name = f.name == null || f.name.isEmpty() ? "file" : f.name.replaceAll("[^\\w.-]", "_");
        return url() + "files/" + id + "/" + name;
    }

    // ---- state helpers shared by the *Api classes

    public synchronized int newId() {
        return nextId++;
    }

    public JsonArray table(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    public JsonObject byId(String table, String idField, Object id) throws ApiError {
        JsonObject row = find(table, idField, id);
        if (row == null) throw new ApiError("404", "Not found: " + table + " " + id);
        return row;
    }

    public JsonObject find(String table, String field, Object value) {
        for (JsonElement e : table(table)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(String.valueOf(value))) return o;
        }
        return null;
    }

    /** One page of rows: offset counts rows. */
    public static JsonArray page(List<JsonObject> rows, int offset, int limit) {
        JsonArray out = new JsonArray();
        for (int i = Math.max(0, offset); i < rows.size() && out.size() < limit; i++) out.add(rows.get(i));
        return out;
    }

    public String issueToken(int userId) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, userId);
        return token;
    }

    /** After a password change every earlier token of the user answers code 1013. */
    public void revokeTokens(int userId) {
        for (Map.Entry<String, Integer> e : tokens.entrySet()) {
            if (e.getValue() == userId) changedTokens.add(e.getKey());
        }
        tokens.values().removeIf(v -> v == userId);
    }

    public static String str(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : null;
    }
}
