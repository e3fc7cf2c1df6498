// Part of the stand-in for the app's backend, which can't be had (README, stubs/).
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's backend (the hosts api.example and appapi.example), on 127.0.0.1 and a
 * free port. Every answer is computed from the in-memory {@link Store} and the request, in the
 * envelope {"code":0,"message":"…","data":…}; the "token" header names the user, and a token that
 * was never given answers code 1017 on the endpoints that need a user. Uploaded files are served
 * back under their path.
 */
public class StandInServer {
    public static final int TOKEN_TIMEOUT = 1017;

    public final Store store;
    private final Map<String, Endpoint> open = new HashMap<>();
    private final Map<String, Endpoint> signedIn = new HashMap<>();
    private final Gson gson = new Gson();
    private HttpServer server;
    private String baseUrl;
    /** The learning progress socket, on a port of its own (see Progress). */
    private Progress progress;

    /** One endpoint: computes the answer's data, or throws {@link Refusal}. */
    public interface Endpoint {
        Object answer(Call call);
    }

    /** A request: its parameters (JSON body or query) and the user its token names, if any. */
    public static class Call {
        public final JsonObject params;
        public final JsonObject user;
        /** The file parts of a multipart request: each file's name and bytes. */
        public final Map<String, byte[]> files = new HashMap<>();

        Call(JsonObject params, JsonObject user, Map<String, byte[]> files) {
            this.params = params;
            this.user = user;
            this.files.putAll(files);
        }

        public String string(String key) {
            JsonElement e = params.get(key);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        public int integer(String key, int fallback) {
            String s = string(key);
            return s == null || s.isEmpty() ? fallback : (int) Double.parseDouble(s);
        }
    }

    /** An answer whose success message is its own: "" or none (null), as some screens expect. */
    public static class Worded {
        final String message;
        final Object data;

        public Worded(String message, Object data) {
            this.message = message;
            this.data = data;
        }
    }

    /** An answer with a code other than 0. */
    public static class Refusal extends RuntimeException {
        final int code;

        public Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    public StandInServer(Store store) {
        this.store = store;
        Session.register(this);
        Club.register(this);
        Personal.register(this);
        Home.register(this);
        Circle.register(this);
        Learning.register(this);
        Groups.register(this);
        Mall.register(this);
        OldCourse.register(this);
    }

    /** An endpoint that answers without a user. */
    public void open(String path, Endpoint endpoint) {
        open.put(path, endpoint);
    }

    /** An endpoint that needs the user named by the token header. */
    public void signedIn(String path, Endpoint endpoint) {
        signedIn.put(path, endpoint);
    }

    /** Starts on 127.0.0.1 and a free port; returns the base URL, e.g. http://127.0.0.1:40123 */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        progress = Progress.start(store);
        return baseUrl;
    }

    public String baseUrl() {
        return baseUrl;
    }

    /** The progress socket's base URL, e.g. ws://127.0.0.1:40124/websocket/ */
    public String progressUrl() {
        return progress.url();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        byte[] file;
        synchronized (store) {
            file = store.files.get(path);
        }
        if (file == null && path.startsWith("files/")) {
            file = Learning.plainPicture();
        }
        if (file != null) {
            exchange.sendResponseHeaders(200, file.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(file);
            }
            return;
        }
        JsonObject answer = new JsonObject();
        int status = 200;
        try {
            Call call = call(exchange);
            String token = exchange.getRequestHeaders().getFirst("token");
            JsonObject user = store.userOfToken(token);
            call = new Call(call.params, user, call.files);
            Endpoint endpoint = open.get(path);
            if (endpoint == null && signedIn.containsKey(path)) {
                if (user == null) {
                    throw new Refusal(TOKEN_TIMEOUT, "登录超时");
                }
                endpoint = signedIn.get(path);
            }
            if (endpoint == null) {
                status = 404;
                throw new Refusal(404, "no such endpoint: " + path);
            }
            Object data;
            synchronized (store) {
                data = endpoint.answer(call);
            }
            answer.addProperty("code", 0);
            answer.addProperty("message", data instanceof Worded ? ((Worded) data).message : "成功");
            answer.add("data", gson.toJsonTree(data instanceof Worded ? ((Worded) data).data : data));
        } catch (Refusal refusal) {
            answer.addProperty("code", refusal.code);
            answer.addProperty("message", refusal.getMessage());
        } catch (RuntimeException e) {
            status = 500;
            answer.addProperty("code", 500);
            answer.addProperty("message", String.valueOf(e));
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The parameters of the query and of a JSON or multipart body, and a multipart body's files. */
    private static Call call(HttpExchange exchange) throws IOException {
        JsonObject params = new JsonObject();
        Map<String, byte[]> files = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.addProperty(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                            URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        byte[] bytes = exchange.getRequestBody().readAllBytes();
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        String body = new String(bytes, StandardCharsets.ISO_8859_1);
        if (type.startsWith("multipart/form-data")) {
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
            for (String part : body.split(Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                Matcher name = Pattern.compile("name=\"([^\"]*)\"(; filename=\"([^\"]*)\")?").matcher(part);
                if (split < 0 || !name.find()) {
                    continue;
                }
                String value = part.substring(split + 4, part.length() - 2);
                if (name.group(3) != null) {
                    files.put(name.group(3), value.getBytes(StandardCharsets.ISO_8859_1));
                } else {
                    params.addProperty(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        } else if (body.trim().startsWith("{")) {
            body = new String(bytes, StandardCharsets.UTF_8);
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                params.add(e.getKey(), e.getValue());
            }
        }
        return new Call(params, null, files);
    }
}
