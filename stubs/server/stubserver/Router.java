/*
 * Stand-in server plumbing (not part of the app): one HTTP server on this machine that carries every
 * stand-in of stubs/server. Each stand-in registers its routes here; a route pattern may hold {name}
 * segments, read back through Request.path(name).
 */
package stubserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Router {
    public interface Handler {
        /** Returns a Reply, a String (sent as JSON text), or any object (sent as Gson JSON, status 200). */
        Object handle(Request request) throws Exception;
    }

    public static final class Reply {
        public final int status;
        public final String body;
        public final String contentType;
        /** The body of a binary reply (a picture), else null. */
        public final byte[] bytes;

        public Reply(int status, String body, String contentType) {
            this.status = status;
            this.body = body;
            this.contentType = contentType;
            this.bytes = null;
        }

        public Reply(int status, byte[] bytes, String contentType) {
            this.status = status;
            this.body = "";
            this.contentType = contentType;
            this.bytes = bytes;
        }

        public static Reply json(int status, Object value) {
            return new Reply(status, value instanceof String ? (String) value : GSON.toJson(value), "application/json");
        }

        public static Reply text(int status, String body) {
            return new Reply(status, body, "text/plain");
        }
    }

    public static final class Request {
        public final String method;
        public final String pathText;
        public final Map<String, List<String>> query;
        public final Map<String, List<String>> form;
        public final Map<String, List<String>> headers;
        public final byte[] body;
        final Map<String, String> pathParams = new LinkedHashMap<>();

        Request(String method, String pathText, Map<String, List<String>> query, Map<String, List<String>> headers, byte[] body) {
            this.method = method;
            this.pathText = pathText;
            this.query = query;
            this.headers = headers;
            this.body = body;
            String type = header("Content-Type");
            this.form = type != null && type.startsWith("application/x-www-form-urlencoded")
                    ? parse(new String(body, StandardCharsets.UTF_8)) : new LinkedHashMap<>();
        }

        public String path(String name) { return pathParams.get(name); }

        /** A query or form value (first one), or null. */
        public String param(String name) {
            List<String> values = params(name);
            return values.isEmpty() ? null : values.get(0);
        }

        public List<String> params(String name) {
            List<String> all = new ArrayList<>(query.getOrDefault(name, List.of()));
            all.addAll(form.getOrDefault(name, List.of()));
            return all;
        }

        public String header(String name) {
            for (Map.Entry<String, List<String>> e : headers.entrySet()) {
                if (e.getKey() != null && e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty()) return e.getValue().get(0);
            }
            return null;
        }

        public String bodyText() { return new String(body, StandardCharsets.UTF_8); }

        /** The token of "Authorization: Bearer x", else the access_token parameter, else null. */
        public String bearer() {
            String auth = header("Authorization");
            if (auth != null && auth.regionMatches(true, 0, "Bearer ", 0, 7)) return auth.substring(7).trim();
            return param("access_token");
        }
    }

    public static final Gson GSON = new Gson();
    private final List<Object[]> routes = new ArrayList<>();

    public void on(String method, String pattern, Handler handler) {
        routes.add(new Object[] {method, pattern.split("/"), handler});
    }

    void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            String rawPath = exchange.getRequestURI().getRawPath();
            Request request = new Request(exchange.getRequestMethod(), rawPath,
                    parse(exchange.getRequestURI().getRawQuery()), exchange.getRequestHeaders(),
                    exchange.getRequestBody().readAllBytes());
            reply = dispatch(request);
        } catch (Exception e) {
            reply = Reply.json(500, Map.of("message", String.valueOf(e)));
        }
        byte[] bytes = reply.bytes != null ? reply.bytes : reply.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    Reply dispatch(Request request) throws Exception {
        String[] parts = request.pathText.replaceAll("/+$", "").split("/");
        for (Object[] route : routes) {
            if (!route[0].equals(request.method)) continue;
            String[] pattern = (String[]) route[1];
            if (pattern.length != parts.length) continue;
            Map<String, String> found = new LinkedHashMap<>();
            boolean match = true;
            for (int i = 0; i < parts.length && match; i++) {
                String segment = URLDecoder.decode(parts[i], StandardCharsets.UTF_8);
                if (pattern[i].startsWith("{") && pattern[i].endsWith("}")) {
                    found.put(pattern[i].substring(1, pattern[i].length() - 1), segment);
                } else if (pattern[i].endsWith("{}")) {
                    String prefix = pattern[i].substring(0, pattern[i].length() - 2);
                    match = segment.startsWith(prefix);
                    if (match) found.put(prefix, segment.substring(prefix.length()));
                } else {
                    match = pattern[i].equals(segment);
                }
            }
            if (!match) continue;
            request.pathParams.putAll(found);
            Object result = ((Handler) route[2]).handle(request);
            if (result instanceof Reply) return (Reply) result;
            return Reply.json(200, result);
        }
        return Reply.json(404, Map.of("message", "no stand-in route for " + request.method + " " + request.pathText));
    }

    static Map<String, List<String>> parse(String text) {
        Map<String, List<String>> map = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) return map;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            map.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
        return map;
    }
}
