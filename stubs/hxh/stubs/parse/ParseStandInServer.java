/*
 * Serves part of the Parse REST API from in-memory maps over the JDK HTTP server. handle merges
 * the JSON body, the _method override and the query parameters into one object, checks the
 * application id, and hands the request to route. route is synchronized, so only one request at a
 * time touches the shared maps, and it dispatches to cloud functions, login, signup, sessions or
 * object reads and writes. Failures become JSON answers carrying a code and an error message.
 */
package hxh.stubs.parse;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

/**
 * Stand-in for the app's Parse backend: an in-memory Parse REST server on loopback (objects, queries, users,
 * sessions) with the cloud functions that the app calls, each area's in its own file beside this one.
 */
public final class ParseStandInServer {
    public static final String USER_CLASS = "_User";

    private final String applicationId;
    private final HttpServer server;
    private final Map<String, LinkedHashMap<String, JSONObject>> classes = new HashMap<>();
    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, CloudFunction> functions = new HashMap<>();

    /** Listens on a free loopback port; requests must carry applicationId. */
    public ParseStandInServer(String applicationId) throws IOException {
        this.applicationId = applicationId;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        TeamCloud.register(this);
        BatchCloud.register(this);
        NotificationCloud.register(this);
        server.createContext("/parse/", this::handle);
        server.start();
    }

    /** The address to put in parse_server_url. */
    public String url() {
        InetSocketAddress address = server.getAddress();
        return "http://" + address.getHostString() + ":" + address.getPort() + "/parse/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Makes function name answer POST functions/name. */
    void define(String name, CloudFunction function) {
        functions.put(name, function);
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status;
        JSONObject answer;
        try {
            String path = exchange.getRequestURI().getPath().substring("/parse/".length());
            JSONObject body = readBody(exchange);
            String method = body.has("_method") ? body.getString("_method") : exchange.getRequestMethod();
            body.remove("_method");
            String query = exchange.getRequestURI().getRawQuery();
            if (query != null) {
                for (String pair : query.split("&")) {
                    String[] kv = pair.split("=", 2);
                    body.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
                }
            }
            if (path.equals("health")) {
                status = 200;
                answer = new JSONObject().put("status", "ok");
            } else if (!applicationId.equals(exchange.getRequestHeaders().getFirst("X-Parse-Application-Id"))) {
                status = 403;
                answer = new JSONObject().put("error", "unauthorized");
            } else {
                String token = exchange.getRequestHeaders().getFirst("X-Parse-Session-Token");
                Object[] result = route(method, path.split("/"), body, token);
                status = (Integer) result[0];
                answer = (JSONObject) result[1];
            }
        } catch (ParseError e) {
            status = e.status;
            answer = error(e.code, e.getMessage());
        } catch (Exception e) {
            status = 400;
            answer = error(107, String.valueOf(e.getMessage()));
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private synchronized Object[] route(String method, String[] parts, JSONObject body, String token)
            throws JSONException {
        String root = parts[0];
        if (root.equals("functions") && parts.length == 2) {
            CloudFunction function = functions.get(parts[1]);
            if (function == null) {
                throw new ParseError(400, 141, "function not available here");
            }
            // An unknown session token reaches the function here as a null user. Parse Server
            // instead rejects any request that carries an invalid session token with error 209.
            Object result = function.call(body, token == null ? null : sessions.get(token));
            return ok(200, new JSONObject().put("result", result == null ? JSONObject.NULL : result));
        }
        if (root.equals("login") && method.equals("GET")) {
            return ok(200, logIn(body.optString("username"), body.optString("password")));
        }
        if (root.equals("logout") && method.equals("POST")) {
            sessions.remove(token);
            return ok(200, new JSONObject());
        }
        if (root.equals("users") && parts.length == 2 && parts[1].equals("me") && method.equals("GET")) {
            String userId = token == null ? null : sessions.get(token);
            if (userId == null) {
                throw new ParseError(400, 209, "Invalid session token");
            }
            return ok(200, copy(table(USER_CLASS).get(userId)).put("sessionToken", token));
        }
        if (root.equals("users") && parts.length == 1 && method.equals("POST")) {
            return ok(201, signUp(body));
        }
        // Unlike Parse Server, no ACL, class-level permission or master key is checked. Any
        // request with the application id may read, change or delete any object, _User rows
        // included.
        String className;
        String objectId;
        if (root.equals("classes") && parts.length >= 2) {
            className = parts[1];
            objectId = parts.length > 2 ? parts[2] : null;
        } else if (root.equals("users")) {
            className = USER_CLASS;
            objectId = parts.length > 1 ? parts[1] : null;
        } else {
            throw new ParseError(404, 119, "unknown path " + String.join("/", parts));
        }
        if (objectId == null && method.equals("POST")) {
            return ok(201, create(className, body));
        }
        if (objectId == null && method.equals("GET")) {
            return ok(200, find(className, body));
        }
        JSONObject stored = table(className).get(objectId);
        if (stored == null) {
            throw new ParseError(404, 101, "Object not found.");
        }
        switch (method) {
            case "GET":
                return ok(200, copy(stored));
            case "PUT":
                String now = now();
                apply(stored, body).put("updatedAt", now);
                return ok(200, new JSONObject().put("updatedAt", now));
            case "DELETE":
                table(className).remove(objectId);
                return ok(200, new JSONObject());
            default:
                throw new ParseError(405, 119, "method " + method + " not allowed");
        }
    }

    private JSONObject signUp(JSONObject body) throws JSONException {
        String username = body.optString("username");
        String password = body.optString("password");
        if (username.isEmpty()) {
            throw new ParseError(400, 200, "bad or missing username");
        }
        if (password.isEmpty()) {
            throw new ParseError(400, 201, "password is required");
        }
        for (JSONObject user : table(USER_CLASS).values()) {
            if (username.equals(user.optString("username"))) {
                throw new ParseError(400, 202, "Account already exists for this username.");
            }
        }
        body.remove("password");
        JSONObject created = create(USER_CLASS, body);
        passwords.put(created.getString("objectId"), password);
        return created.put("sessionToken", newSession(created.getString("objectId")));
    }

    private JSONObject logIn(String username, String password) throws JSONException {
        for (JSONObject user : table(USER_CLASS).values()) {
            String id = user.getString("objectId");
            if (username.equals(user.optString("username")) && password.equals(passwords.get(id))) {
                return copy(user).put("sessionToken", newSession(id));
            }
        }
        throw new ParseError(404, 101, "Invalid username/password.");
    }

    String newSession(String userId) {
        String token = "r:" + UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, userId);
        return token;
    }

    JSONObject create(String className, JSONObject body) throws JSONException {
        String id = UUID.randomUUID().toString().replace("-", "").substring(0, 10);
        String now = now();
        JSONObject stored = apply(new JSONObject(), body).put("objectId", id).put("createdAt", now).put("updatedAt", now);
        table(className).put(id, stored);
        return new JSONObject().put("objectId", id).put("createdAt", now);
    }

    /** Sets each field of body on target; a {"__op":"Delete"} value removes the field. */
    private static JSONObject apply(JSONObject target, JSONObject body) throws JSONException {
        // Only the Delete operation is understood. Increment, Add, AddUnique, Remove and other
        // __op objects, which Parse Server applies, are stored here as literal field values.
        Iterator<String> keys = body.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = body.get(key);
            if (value instanceof JSONObject && "Delete".equals(((JSONObject) value).optString("__op"))) {
                target.remove(key);
            } else {
                target.put(key, value);
            }
        }
        return target;
    }

    JSONObject find(String className, JSONObject params) throws JSONException {
        Object whereParam = params.opt("where");
        JSONObject where = whereParam instanceof JSONObject ? (JSONObject) whereParam
                : new JSONObject(whereParam == null ? "{}" : whereParam.toString());
        List<JSONObject> matches = new ArrayList<>();
        for (JSONObject object : table(className).values()) {
            if (matches(object, where)) {
                matches.add(object);
            }
        }
        String order = params.optString("order");
        if (!order.isEmpty()) {
            String[] keys = order.split(",");
            matches.sort((a, b) -> {
                for (String key : keys) {
                    boolean descending = key.startsWith("-");
                    String field = descending ? key.substring(1) : key;
                    int c = compare(a.opt(field), b.opt(field));
                    if (c != 0) {
                        return descending ? -c : c;
                    }
                }
                return 0;
            });
        }
        int skip = Math.min(params.optInt("skip", 0), matches.size());
        int limit = params.optInt("limit", 100);
        JSONArray results = new JSONArray();
        for (int i = skip; i < matches.size() && results.length() < limit; i++) {
            results.put(copy(matches.get(i)));
        }
        JSONObject answer = new JSONObject().put("results", results);
        if ("1".equals(params.optString("count"))) {
            answer.put("count", matches.size());
        }
        return answer;
    }

    /** Equality on each key of where, or {"$in": [...]}. */
    private static boolean matches(JSONObject object, JSONObject where) throws JSONException {
        // Values are compared as strings, and $in is the only operator understood. Other Parse
        // query operators such as $gt, $ne or $exists are compared as literal JSON text and so
        // match nothing, whereas Parse Server evaluates them.
        Iterator<String> keys = where.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object wanted = where.get(key);
            String actual = String.valueOf(object.opt(key));
            if (wanted instanceof JSONObject && ((JSONObject) wanted).has("$in")) {
                JSONArray values = ((JSONObject) wanted).getJSONArray("$in");
                boolean found = false;
                for (int i = 0; i < values.length() && !found; i++) {
                    found = actual.equals(String.valueOf(values.get(i)));
                }
                if (!found) {
                    return false;
                }
            } else if (!actual.equals(String.valueOf(wanted))) {
                return false;
            }
        }
        return true;
    }

    private static int compare(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return String.valueOf(a).compareTo(String.valueOf(b));
    }

    LinkedHashMap<String, JSONObject> table(String className) {
        return classes.computeIfAbsent(className, k -> new LinkedHashMap<>());
    }

    private static JSONObject copy(JSONObject object) throws JSONException {
        return new JSONObject(object.toString());
    }

    private static JSONObject readBody(HttpExchange exchange) throws IOException, JSONException {
        String text;
        try (InputStream in = exchange.getRequestBody()) {
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
        }
        return text.isEmpty() ? new JSONObject() : new JSONObject(text);
    }

    static String now() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }

    private static Object[] ok(int status, JSONObject answer) {
        return new Object[] {status, answer};
    }

    private static JSONObject error(int code, String message) {
        try {
            return new JSONObject().put("code", code).put("error", message);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A Parse error answer: HTTP status, Parse code and message; cloud code refuses with code 141. */
    static final class ParseError extends RuntimeException {
        final int status;
        final int code;

        ParseError(int status, int code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }
}
