// Stand-in for the app's REST server and the Qiniu upload host: plain Java, in memory, on this machine.
package com.lannezo.stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Answers every /app/* call the app makes, form POST or GET, as a JSON array whose first object
 * holds errcode, errmsg and the data fields (the shape ApiResult.parse reads), takes Qiniu form
 * uploads at /upload and serves them at /files/{key}. Each area registers its endpoints; all state
 * lives in {@link #store}.
 */
public class StubServer {

    /** One endpoint: reads the request, returns the data fields, or throws ApiError. */
    public interface Endpoint {
        JSONObject handle(Call call) throws Exception;
    }

    /** A refusal the app shows: errcode and errmsg. */
    public static class ApiError extends Exception {
        public final String code;

        public ApiError(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One request: its form or query parameters. */
    public static class Call {
        public final Map<String, String> params;
        public final Store store;

        Call(Map<String, String> params, Store store) {
            this.params = params;
            this.store = store;
        }

        public String param(String name) {
            String value = params.get(name);
            return null == value ? "" : value;
        }

        public int intParam(String name, int fallback) {
            try {
                return Integer.parseInt(param(name));
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        /** The signed-in user: the app sends its token (the account id) as expertId. */
        public JSONObject user() throws ApiError {
            JSONObject user = store.table("users").get(param("expertId"));
            if (null == user) {
                throw new ApiError("E10002", "用户不存在");
            }
            return user;
        }
    }

    public final Store store = new Store();

    private final Map<String, Endpoint> endpoints = new ConcurrentHashMap<>();

    private HttpServer server;

    public StubServer() {
        AccountApi.register(this);
        DiscoveryApi.register(this);
        GossipApi.register(this);
        RewardApi.register(this);
        MeApi.register(this);
        ChatApi.register(this);
        UploadApi.register(this);
    }

    public void on(String name, Endpoint endpoint) {
        endpoints.put(name, endpoint);
    }

    /** Starts on 127.0.0.1 at the given port (0 for a free one). */
    public StubServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/app/", this::serveApi);
        server.createContext("/upload", exchange -> UploadApi.serve(this, exchange));
        server.createContext("/files/", exchange -> UploadApi.file(this, exchange));
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Points the app at this server (the settings ApiClient and App read). */
    public StubServer install() {
        System.setProperty("investment.baseUrl", baseUrl());
        System.setProperty("investment.uploadUrl", baseUrl() + "/upload");
        return this;
    }

    private void serveApi(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/app/".length());
        Map<String, String> params = parseForm(exchange.getRequestURI().getRawQuery());
        params.putAll(parseForm(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8)));
        store.log.add(name + " " + params);
        JSONObject answer;
        Endpoint endpoint = endpoints.get(name);
        try {
            if (null == endpoint) {
                throw new ApiError("E404", "未知接口 " + name);
            }
            synchronized (store) {
                answer = endpoint.handle(new Call(params, store));
            }
            if (null == answer) {
                answer = new JSONObject();
            }
            answer.put("errcode", "0").put("errmsg", "ok");
        } catch (ApiError e) {
            answer = new JSONObject();
            try {
                answer.put("errcode", e.code).put("errmsg", e.getMessage());
            } catch (Exception ignored) {
                // put of two strings does not fail
            }
        } catch (Exception e) {
            byte[] body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(500, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
            return;
        }
        send(exchange, 200, new JSONArray().put(answer).toString());
    }

    static void send(HttpExchange exchange, int status, String text) throws IOException {
        byte[] body = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    static Map<String, String> parseForm(String form) {
        Map<String, String> params = new HashMap<>();
        if (null == form || form.isEmpty()) {
            return params;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return params;
    }
}
