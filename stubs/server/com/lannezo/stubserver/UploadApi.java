// Stand-in for the Qiniu upload host: takes form uploads (token, key, file), keeps them and serves them back.
package com.lannezo.stubserver;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

final class UploadApi {

    private UploadApi() {
    }

    /** /app/getToken hands out an upload token that /upload then accepts. */
    static void register(StubServer server) {
        server.on("getToken", call -> {
            // Shaped as Qiniu's SDK parses it: accessKey:sign:urlsafe-base64 of {"scope","deadline"}.
            String policy = new JSONObject().put("scope", "stub").put("deadline", System.currentTimeMillis() / 1000 + 3600).toString();
            String token = "stub:up-" + call.store.newId() + ":"
                    + Base64.getUrlEncoder().encodeToString(policy.getBytes(StandardCharsets.UTF_8));
            call.store.table("uploadTokens").put(token, new JSONObject().put("token", token));
            return new JSONObject().put("token", token).put("record", token);
        });
    }

    static void serve(StubServer server, HttpExchange exchange) throws IOException {
        byte[] body = StubServer.readAll(exchange.getRequestBody());
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        exchange.getResponseHeaders().set("X-Reqid", "stub-" + server.store.newId());
        try {
            String boundary = contentType.substring(contentType.indexOf("boundary=") + 9);
            String text = new String(body, StandardCharsets.ISO_8859_1);
            String token = null;
            String key = null;
            byte[] file = new byte[0];
            for (String part : text.split("--" + boundary)) {
                int headerEnd = part.indexOf("\r\n\r\n");
                if (headerEnd < 0) {
                    continue;
                }
                String headers = part.substring(0, headerEnd);
                String value = part.substring(headerEnd + 4, Math.max(headerEnd + 4, part.length() - 2));
                if (headers.contains("name=\"token\"")) {
                    token = value;
                } else if (headers.contains("name=\"key\"")) {
                    key = new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                } else if (headers.contains("name=\"file\"")) {
                    file = value.getBytes(StandardCharsets.ISO_8859_1);
                }
            }
            synchronized (server.store) {
                // Only membership in uploadTokens is checked here, whereas Qiniu also verifies the
                // token's signature and refuses it once the policy deadline has passed, which this
                // stub never reads.
                if (null == token || !server.store.table("uploadTokens").containsKey(token)) {
                    StubServer.send(exchange, 401, new JSONObject().put("error", "bad token").toString());
                    return;
                }
                if (null == key) {
                    // With no key sent, Qiniu names the object by its content hash, while this
                    // stub makes a fresh file- id instead.
                    key = "file-" + server.store.newId();
                }
                server.store.table("uploads").put(key, new JSONObject().put("key", key).put("size", file.length)
                        .put("url", server.baseUrl() + "/files/" + key).put("bytes", Base64.getEncoder().encodeToString(file)));
            }
            // Qiniu answers with an etag of the file's content as hash, while here it is only h
            // followed by the byte length.
            StubServer.send(exchange, 200, new JSONObject().put("key", key).put("hash", "h" + file.length).toString());
        } catch (Exception e) {
            StubServer.send(exchange, 400, "{\"error\":\"" + e.getMessage() + "\"}");
        }
    }

    /** GET /files/{key}: the uploaded bytes. */
    static void file(StubServer server, HttpExchange exchange) throws IOException {
        JSONObject upload;
        synchronized (server.store) {
            upload = server.store.table("uploads").get(exchange.getRequestURI().getPath().substring("/files/".length()));
        }
        if (null == upload) {
            StubServer.send(exchange, 404, "{\"error\":\"no such file\"}");
            return;
        }
        byte[] body = Base64.getDecoder().decode(upload.optString("bytes"));
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The URL an uploaded key is served at; any other value as it is. */
    static String url(Store store, String key) {
        JSONObject upload = store.table("uploads").get(key);
        return null == upload ? key : upload.optString("url");
    }

    /** A JSON array of upload keys (or "") as the array of their URLs. */
    static JSONArray urls(Store store, String keys) throws Exception {
        JSONArray urls = keys.isEmpty() ? new JSONArray() : new JSONArray(keys);
        for (int i = 0; i < urls.length(); i++) {
            urls.put(i, url(store, urls.getString(i)));
        }
        return urls;
    }
}
