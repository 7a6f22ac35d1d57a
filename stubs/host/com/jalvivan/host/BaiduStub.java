// Stand-in for Baidu's AI translation APIs (token, text, picture, speech): aip.baidubce.com is not reachable here.
package com.jalvivan.host;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BaiduStub extends LoopbackServer {
    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
    private static final Pattern DISPOSITION_PARAM = Pattern.compile("(name|filename)=\"([^\"]*)\"");
    private static final java.lang.reflect.Type MAP_TYPE = new TypeToken<Map<String, Object>>() {}.getType();
    private final Gson gson = new Gson();
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    private final List<Map<String, Object>> translations = new CopyOnWriteArrayList<>();
    private final List<Map<String, Object>> uploads = new CopyOnWriteArrayList<>();
    private final List<Map<String, Object>> speeches = new CopyOnWriteArrayList<>();

    public List<Map<String, Object>> translations() { return Collections.unmodifiableList(translations); }
    public List<Map<String, Object>> uploads() { return Collections.unmodifiableList(uploads); }
    public List<Map<String, Object>> speeches() { return Collections.unmodifiableList(speeches); }

    @Override
    void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> query = parseQuery(ex.getRequestURI().getRawQuery());
            byte[] body = ex.getRequestBody().readAllBytes();
            if (path.equals("/token")) {
                String id = query.getOrDefault("client_id", ""), secret = query.getOrDefault("client_secret", "");
                // Any non-empty client_id and client_secret get a token here, unlike Baidu, which
                // checks them against a registered app.
                if (!"client_credentials".equals(query.get("grant_type")) || id.isEmpty() || secret.isEmpty()) {
                    send(ex, 400, map("error", "invalid_client", "error_description",
                            "grant_type must be client_credentials and client_id, client_secret non-empty"));
                    return;
                }
                String token = "stand-in." + UUID.randomUUID().toString().replace("-", "");
                tokens.add(token);
                send(ex, 200, map("access_token", token, "expires_in", 2592000L));
            } else if (!tokens.contains(query.getOrDefault("access_token", ""))) {
                send(ex, 200, map("error_code", "110", "error_msg", "Access token invalid or no longer valid"));
            } else if (path.equals("/rpc/2.0/mt/texttrans/v1")) {
                Map<String, Object> req = readJson(body);
                String from = str(req.get("from")), to = str(req.get("to")), q = str(req.get("q"));
                translations.add(map("from", from, "to", to, "q", q));
                List<Map<String, Object>> lines = new ArrayList<>();
                // Nothing is translated: each non-empty line comes back with a marker and the
                // target language prefixed, unlike Baidu, which returns the translated text.
                for (String line : q.split("\r?\n")) {
                    if (!line.isEmpty()) lines.add(map("src", line, "dst", "[stand-in " + to + "] " + line));
                }
                send(ex, 200, map("result", map("from", from, "to", to, "trans_result", lines)));
            } else if (path.equals("/file/2.0/mt/pictrans/v1")) {
                Map<String, Map<String, Object>> parts = parseMultipart(ex.getRequestHeaders().getFirst("Content-Type"), body);
                Map<String, Object> image = parts.getOrDefault("image", Map.of("bytes", new byte[0]));
                int size = ((byte[]) image.get("bytes")).length;
                if (size == 0) {
                    send(ex, 200, map("error_code", "69002", "error_msg", "image empty"));
                    return;
                }
                String from = text(parts.get("from")), to = text(parts.get("to")), filename = str(image.get("filename"));
                uploads.add(map("from", from, "to", to, "v", text(parts.get("v")), "filename", filename, "size", size));
                // The picture is never read: the answer only names the file and its size, unlike
                // Baidu, which recognises and translates the text in the image.
                String src = "image " + filename + " " + size + " bytes", dst = "[stand-in " + to + "] " + src;
                send(ex, 200, map("error_code", "0", "error_msg", "success", "data", map("from", from, "to", to,
                        "sumSrc", src, "sumDst", dst, "content", List.of(map("src", src, "dst", dst, "lineCount", 1)))));
            } else if (path.equals("/rpc/2.0/mt/v2/speech-translation")) {
                Map<String, Object> req = readJson(body);
                String from = str(req.get("from")), to = str(req.get("to")), format = str(req.get("format"));
                byte[] voice;
                try {
                    voice = Base64.getMimeDecoder().decode(str(req.get("voice")));
                } catch (IllegalArgumentException e) {
                    voice = new byte[0];
                }
                if (voice.length == 0) {
                    send(ex, 200, map("error_code", "31101", "error_msg", "voice empty or not base64"));
                    return;
                }
                speeches.add(map("from", from, "to", to, "format", format, "bytes", voice.length));
                // The speech is not recognised: source and target only give the decoded byte count
                // and format, unlike Baidu, which returns the spoken text and its translation.
                String source = voice.length + " bytes of " + format + " audio";
                send(ex, 200, map("result", map("source", source, "target", "[stand-in " + to + "] " + source)));
            } else {
                send(ex, 404, map("error_code", "404", "error_msg", "no such path " + path));
            }
        } catch (RuntimeException e) {
            send(ex, 500, map("error_code", "500", "error_msg", "stand-in error: " + e));
        } finally {
            ex.close();
        }
    }

    /** Part name -> {filename (or null), bytes}. The boundary comes from Content-Type. */
    private static Map<String, Map<String, Object>> parseMultipart(String contentType, byte[] body) {
        Map<String, Map<String, Object>> parts = new HashMap<>();
        String raw = new String(body, StandardCharsets.ISO_8859_1); // one char per byte, so offsets match bytes
        Matcher m = BOUNDARY.matcher(contentType == null ? "" : contentType);
        if (!m.find()) return parts;
        String boundary = m.group(1);
        String delimiter = "--" + boundary;
        int pos = raw.indexOf(delimiter);
        while (pos >= 0) {
            int start = pos + delimiter.length();
            if (raw.startsWith("--", start)) break; // closing delimiter
            int headersEnd = raw.indexOf("\r\n\r\n", start);
            int next = raw.indexOf("\r\n" + delimiter, start);
            if (headersEnd < 0 || next < 0 || headersEnd > next) break;
            String headers = new String(raw.substring(start, headersEnd).getBytes(StandardCharsets.ISO_8859_1),
                    StandardCharsets.UTF_8);
            Map<String, Object> part = new HashMap<>();
            Matcher d = DISPOSITION_PARAM.matcher(headers);
            while (d.find()) part.put(d.group(1), d.group(2));
            part.put("bytes", raw.substring(headersEnd + 4, next).getBytes(StandardCharsets.ISO_8859_1));
            if (part.get("name") != null) parts.put((String) part.get("name"), part);
            pos = next + 2;
        }
        return parts;
    }

    private static String text(Map<String, Object> part) {
        return part == null ? "" : new String((byte[]) part.get("bytes"), StandardCharsets.UTF_8);
    }

    private Map<String, Object> readJson(byte[] body) {
        try {
            Map<String, Object> m = gson.fromJson(new String(body, StandardCharsets.UTF_8), MAP_TYPE);
            return m == null ? Map.of() : m;
        } catch (JsonParseException e) {
            return Map.of();
        }
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> q = new HashMap<>();
        if (rawQuery == null) return q;
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq), value = eq < 0 ? "" : pair.substring(eq + 1);
            q.putIfAbsent(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return q;
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return Collections.unmodifiableMap(m);
    }

    private void send(HttpExchange ex, int status, Object json) throws IOException {
        byte[] bytes = gson.toJson(json).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes); // the caller's ex.close() flushes and closes it
    }
}
