// Stand-in for the app's own backend (logins, user info, version check, reports, feedback): the real one is not reachable here.
package com.jalvivan.host;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicInteger;

public class BackendStub extends LoopbackServer {
    private final Gson gson = new Gson();
    private final Map<String, Map<String, Object>> usersByKey = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Object>> usersByToken = new ConcurrentHashMap<>();
    private final Map<String, String> phonePasswords = new ConcurrentHashMap<>();
    private final List<Map<String, Object>> logins = new CopyOnWriteArrayList<>();
    private final List<Map<String, Object>> reports = new CopyOnWriteArrayList<>();
    private final List<Map<String, Object>> feedbacks = new CopyOnWriteArrayList<>();
    private final AtomicInteger nextUserId = new AtomicInteger(1);
    private volatile Map<String, Object> config;

    public BackendStub() {
        setConfig(0, "", false, "", "");
    }

    public void addPhoneUser(String account, String password) {
        phonePasswords.put(account, password);
        userFor("0:" + account, "0", account, "");
    }

    public void setConfig(int versionCode, String versionName, boolean adFlag, String kfWx, String kfQq) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("versionCode", versionCode);
        m.put("versionName", versionName);
        m.put("adFlag", adFlag);
        m.put("kfWx", kfWx);
        m.put("kfQq", kfQq);
        config = Collections.unmodifiableMap(m);
    }

    public List<Map<String, Object>> logins() { return Collections.unmodifiableList(logins); }
    public List<Map<String, Object>> reports() { return Collections.unmodifiableList(reports); }
    public List<Map<String, Object>> feedbacks() { return Collections.unmodifiableList(feedbacks); }

    private Map<String, Object> userFor(String key, String type, String account, String unionInfo) {
        return usersByKey.computeIfAbsent(key, k -> {
            Map<String, Object> u = new LinkedHashMap<>();
            u.put("id", String.valueOf(nextUserId.getAndIncrement()));
            u.put("type", type);
            u.put("account", account);
            u.put("unionInfo", unionInfo);
            u.put("vip", false);
            return Collections.unmodifiableMap(u);
        });
    }

    private String issueToken(Map<String, Object> user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        usersByToken.put(token, user);
        return token;
    }

    @Override
    void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            if (path.equals("/user/me/")) {
                Map<String, Object> user = usersByToken.get(str(ex.getRequestHeaders().getFirst("token")));
                if (!method.equals("GET")) send(ex, 405, "text/plain", "GET only");
                else if (user == null) send(ex, 401, "text/plain", "unknown or missing token");
                else send(ex, 200, "application/json", gson.toJson(user));
                return;
            }
            if (!List.of("/user/login", "/phone-user/login", "/app-v/check", "/accesslog/getuser", "/feedback/add")
                    .contains(path)) {
                send(ex, 404, "text/plain", "no such path " + path);
                return;
            }
            if (!method.equals("POST")) { send(ex, 405, "text/plain", "POST only"); return; }
            Map<String, Object> param = readParam(ex);
            if (param == null) { send(ex, 400, "text/plain", "body must be {\"param\":{...}}"); return; }
            if (path.equals("/user/login")) {
                param.put("path", path);
                logins.add(param);
                String type = str(param.get("type"));
                String key = type.equals("3") ? "3:" + str(param.get("unionInfo")) : type + ":" + str(param.get("unionId"));
                send(ex, 200, "text/plain", issueToken(userFor(key, type, "", str(param.get("unionInfo")))));
            } else if (path.equals("/phone-user/login")) {
                param.put("path", path);
                logins.add(param);
                String account = str(param.get("account"));
                String password = phonePasswords.get(account);
                if (password == null || !password.equals(str(param.get("password")))) {
                    send(ex, 401, "text/plain", "wrong account or password");
                } else {
                    send(ex, 200, "text/plain", issueToken(usersByKey.get("0:" + account)));
                }
            } else if (path.equals("/app-v/check")) {
                send(ex, 200, "application/json", gson.toJson(config));
            } else if (path.equals("/accesslog/getuser")) {
                reports.add(param);
                send(ex, 200, "text/plain", "");
            } else if (str(param.get("content")).trim().isEmpty()) { // /feedback/add
                send(ex, 400, "text/plain", "content is blank");
            } else {
                int number;
                synchronized (feedbacks) {
                    feedbacks.add(param);
                    number = feedbacks.size();
                }
                send(ex, 200, "text/plain", String.valueOf(number));
            }
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", "stand-in error: " + e);
        } finally {
            ex.close();
        }
    }

    private Map<String, Object> readParam(HttpExchange ex) throws IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        try {
            Map<String, Object> root = gson.fromJson(body, new TypeToken<Map<String, Object>>() {}.getType());
            Object param = root == null ? null : root.get("param");
            if (!(param instanceof Map)) return null;
            @SuppressWarnings("unchecked")
            Map<String, Object> copy = new LinkedHashMap<>((Map<String, Object>) param);
            return Collections.synchronizedMap(copy);
        } catch (JsonParseException e) {
            return null;
        }
    }

    private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) ex.getResponseBody().write(bytes); // the caller's ex.close() flushes and closes it
    }
}
