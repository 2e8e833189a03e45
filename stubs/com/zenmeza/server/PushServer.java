/*
 * Stand-in for the push service's REST API (v2: "{appId}/auth", "{appId}/push/single/alias",
 * "{appId}/push/list/message", "{appId}/push/list/alias"), which the app's jpush.PushHttp calls to
 * send a shortcut or a command to other devices. The push service itself (delivery to devices) is
 * not rebuilt: this plain endpoint on 127.0.0.1 accepts the requests, hands out a token and task
 * ids, answers in the service's shape ({code: 0 = ok, msg, data}) and keeps each request it was
 * sent (path, JSON body) so they can be read back. A push without a token it gave
 * out, or a list push for a task id it did not make, is refused (code 10001).
 * The app reaches it through the system property "ycjiejin.push" (getUrl(), ending in "/v2/").
 * Tests: start(port) (0 = a free port) / getUrl() / requests() / stop().
 */
package com.zenmeza.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class PushServer {

    /** One request as it came in. */
    public static class Request {
        public final String path;
        public final JsonObject body;

        Request(String path, JsonObject body) {
            this.path = path;
            this.body = body;
        }
    }

    private final HttpServer server;
    private final Set<String> tokens = new HashSet<>();
    private final Set<String> tasks = new HashSet<>();
    private final List<Request> requests = new ArrayList<>();

    private PushServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/v2/", this::handle);
        server.start();
    }

    public static PushServer start(int port) throws IOException {
        return new PushServer(port);
    }

    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/v2/";
    }

    public synchronized List<Request> requests() {
        return new ArrayList<>(requests);
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String token = ex.getRequestHeaders().getFirst("token");
        JsonObject body;
        try {
            body = new JsonParser().parse(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            send(ex, answer(10001, "body is no JSON object", null));
            return;
        }
        requests.add(new Request(path, body));
        JsonObject data = new JsonObject();
        if (path.endsWith("/auth")) {
            if (!body.has("sign") || !body.has("timestamp") || !body.has("appkey")) {
                send(ex, answer(10001, "sign, timestamp and appkey are needed", null));
                return;
            }
            String newToken = UUID.randomUUID().toString().replace("-", "");
            tokens.add(newToken);
            data.addProperty("token", newToken);
            data.addProperty("expire_time", String.valueOf(System.currentTimeMillis() + 24 * 3600 * 1000L));
            send(ex, answer(0, "success", data));
        } else if (token == null || !tokens.contains(token)) {
            send(ex, answer(10001, "token invalid", null));
        } else if (path.endsWith("/push/list/message")) {
            String taskId = "RASL-" + UUID.randomUUID().toString().replace("-", "");
            tasks.add(taskId);
            data.addProperty("taskid", taskId);
            send(ex, answer(0, "success", data));
        } else if (path.endsWith("/push/list/alias")) {
            String taskId = body.has("taskid") ? body.get("taskid").getAsString() : "";
            send(ex, tasks.contains(taskId) ? answer(0, "success", data) : answer(10001, "taskid invalid", null));
        } else if (path.endsWith("/push/single/alias")) {
            send(ex, answer(0, "success", data));
        } else {
            send(ex, answer(10001, "unknown path", null));
        }
    }

    private static byte[] answer(int code, String msg, JsonObject data) {
        JsonObject res = new JsonObject();
        res.addProperty("code", code);
        res.addProperty("msg", msg);
        if (data != null) {
            res.add("data", data);
        }
        return res.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
