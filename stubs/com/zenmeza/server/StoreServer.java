/*
 * Stand-in for the maker's server, which can't be had: a small working server on 127.0.0.1 that
 * serves exactly what the app asks of it (Util.HttpUtilXYPro under "xypro/api/", AD.ADSDK.HOST's
 * "appconfig.json" and notice, privacy and terms pages, the store's hot keywords, shared images and the
 * network time) and a plain stand-in for WeChat's sign-in (wxapi.WXEntryActivity's "sns/" requests).
 * It keeps what it is sent in memory and answers from what it keeps, in the bodies the app's
 * Bean.XyProBean classes read ({errcode: 1 = ok, errmsg, data}). Requests come as the head-signed
 * BasicPostBean, encrypted with Util.AesUtilHttp or, where the app sends them so, as plain JSON or
 * multipart ("json" field plus a file). No reviewer stands behind it: uploads and comments are
 * published at once (check state 1). Orders are kept unpaid: nothing here makes a user VIP, and
 * vip fields, points and money can't be edited. The app reaches it through the system properties
 * "ycjiejin.url" and "ycjiejin.wx" (http://127.0.0.1:PORT/) and "ycjiejin.host" (http://127.0.0.1:PORT).
 * Tests: start(port) (0 = a free port) / getUrl().
 */
package com.zenmeza.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.zenmeza.ycjiejin.Util.AesUtilHttp;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class StoreServer {
    private static final int MAX_SHARES = 10;
    private static final List<String> GUARDED = Arrays.asList("is_vip", "vip_level", "vip_start_time", "vip_end_time", "user_point", "user_money");

    private final HttpServer server;
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, JsonObject> files = new LinkedHashMap<>();
    private final Map<String, byte[]> contents = new HashMap<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private final List<JsonObject> comments = new ArrayList<>();
    private final Map<String, Integer> keywords = new LinkedHashMap<>();
    private final JsonObject config = new JsonObject();
    private final Map<String, String> pages = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();

    private StoreServer(int port) throws IOException {
        for (String[] price : new String[][]{{"vip_day", "3"}, {"vip_day_old", "6"}, {"vip_month", "12"},
                {"vip_month_old", "24"}, {"vip_year", "48"}, {"vip_year_old", "96"}, {"v01", "3"}, {"v01_src", "6"},
                {"v02", "12"}, {"v02_src", "24"}, {"v03", "48"}, {"v03_src", "96"}}) {
            config.addProperty(price[0], Integer.parseInt(price[1]));
        }
        pages.put("/know.html", page("共享须知", "上传的捷径对所有用户公开，每个用户最多上传10个；设置了密码的捷径需输入密码才能下载；评论只能由发表者删除。"));
        pages.put("/state.html", page("免责声明", "共享市场的捷径由用户上传，内容由上传者负责，请在下载和执行前确认其动作。"));
        for (String variant : new String[]{"", "o"}) {
            pages.put("/server" + variant + ".html", page("服务协议", "本应用按用户自己编辑的捷径执行动作，执行前请确认其动作，结果由用户负责；上传到共享市场的捷径须不违法、不侵权。"));
            pages.put("/private" + variant + ".html", page("隐私政策", "捷径、动作和设置只保存在手机上；登录时向服务器发送设备ID、机型和系统版本，微信登录时另有微信昵称和头像；上传的捷径对所有用户公开。"));
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static StoreServer start(int port) throws IOException {
        return new StoreServer(port);
    }

    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private static String page(String title, String text) {
        return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title + "</h3><p>" + text + "</p></body></html>";
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = readAll(ex.getRequestBody());
            if (path.startsWith("/xypro/api/")) {
                api(ex, path.substring("/xypro/api/".length()), body);
            } else if (path.equals("/appconfig.json")) {
                send(ex, 200, "application/json", config.toString().getBytes(StandardCharsets.UTF_8));
            } else if (pages.containsKey(path)) {
                send(ex, 200, "text/html; charset=utf-8", pages.get(path).getBytes(StandardCharsets.UTF_8));
            } else if (path.matches("/download/[^/]+/hotlist.txt")) {
                JsonArray hot = new JsonArray();
                keywords.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue()).limit(20).forEach(e -> {
                    JsonObject k = new JsonObject();
                    k.addProperty("keyword", e.getKey());
                    hot.add(k);
                });
                send(ex, 200, "text/plain; charset=utf-8", hot.toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/images/") && images.containsKey(path.substring(path.indexOf('/', 8) + 1))) {
                send(ex, 200, "image/png", images.get(path.substring(path.indexOf('/', 8) + 1)));
            } else if (path.equals("/sns/oauth2/access_token") || path.equals("/sns/userinfo")) {
                send(ex, 200, "application/json", wx(path, ex.getRequestURI().getQuery()).getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/rest/api3.do")) {
                send(ex, 200, "application/json", ("{\"api\":\"mtop.common.getTimestamp\",\"data\":{\"t\":\"" + System.currentTimeMillis() + "\"}}").getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(ex, 200, "application/json", answer(0, "请求有误：" + e.getMessage(), null));
        }
    }

    /** WeChat's sign-in (a plain stand-in): a token for the code sent, then the user it names, both made from the code. */
    private String wx(String path, String query) {
        Map<String, String> q = new HashMap<>();
        for (String pair : String.valueOf(query).split("&")) {
            if (pair.indexOf('=') > 0) q.put(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
        }
        JsonObject res = new JsonObject();
        if (path.endsWith("access_token")) {
            if (q.getOrDefault("code", "").isEmpty()) return "{\"errcode\":40029,\"errmsg\":\"invalid code\"}";
            String token = UUID.randomUUID().toString().replace("-", "");
            tokens.put(token, "o_" + q.get("code"));
            res.addProperty("access_token", token);
            res.addProperty("openid", tokens.get(token));
        } else {
            String openid = tokens.get(q.get("access_token"));
            if (openid == null || !openid.equals(q.get("openid"))) return "{\"errcode\":40001,\"errmsg\":\"invalid credential\"}";
            res.addProperty("openid", openid);
            res.addProperty("nickname", "微信用户" + openid.substring(2));
            res.addProperty("headimgurl", "");
        }
        return res.toString();
    }

    private void api(HttpExchange ex, String cmd, byte[] body) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        Map<String, byte[]> parts = new HashMap<>();
        String text;
        if (type != null && type.startsWith("multipart/form-data")) {
            parts = multipart(body, type.substring(type.indexOf("boundary=") + 9));
            text = new String(parts.remove("json"), StandardCharsets.UTF_8);
        } else {
            text = new String(body, StandardCharsets.UTF_8).trim();
            if (!text.startsWith("{")) {
                text = AesUtilHttp.get3DesString(text);
            }
        }
        if (text == null) {
            send(ex, 200, "application/json", answer(0, "请求无法解密", null));
            return;
        }
        JsonObject post = new JsonParser().parse(text).getAsJsonObject();
        JsonObject head = post.getAsJsonObject("head");
        if (!AesUtilHttp.checkSign(head.get("cmd").getAsInt(), str(head, "noncestr"), str(head, "timestamp"), str(head, "sign"))) {
            send(ex, 200, "application/json", answer(0, "签名错误", null));
            return;
        }
        JsonObject d = post.getAsJsonObject("body").getAsJsonObject("data");
        if (cmd.equals("file/down") && files.containsKey(str(d, "file_id"))) {
            JsonObject file = files.get(str(d, "file_id"));
            file.addProperty("file_down_num", file.get("file_down_num").getAsInt() + 1);
            send(ex, 200, "application/json", contents.get(str(d, "file_id")));
            return;
        }
        byte[] upload = parts.isEmpty() ? null : parts.values().iterator().next();
        send(ex, 200, "application/json", call(cmd, d, upload));
    }

    private byte[] call(String cmd, JsonObject d, byte[] upload) {
        String devId = str(d, "dev_id");
        JsonObject user = users.get(devId);
        switch (cmd) {
            case "user/regist":
                if (devId.isEmpty()) return answer(0, "设备ID为空", null);
                if (user == null) {
                    user = new JsonObject();
                    for (String key : new String[]{"vip_level", "vip_start_time", "vip_end_time", "user_money", "last_dev", "last_ip", "remark"}) {
                        user.addProperty(key, key.equals("user_money") ? "0" : "");
                    }
                    user.addProperty("is_vip", 0);
                    user.addProperty("user_point", 0);
                    users.put(devId, user);
                }
                for (Map.Entry<String, JsonElement> e : d.entrySet()) {
                    if (!GUARDED.contains(e.getKey())) user.add(e.getKey(), e.getValue());
                }
                return answer(1, "注册成功", user);
            case "user/searchone":
                for (JsonObject u : users.values()) {
                    if (str(d, "flagValue").equals(str(u, str(d, "flagName")))) return answer(1, "", u);
                }
                return answer(0, "用户不存在", null);
            case "user/edit":
                if (user == null) return answer(0, "用户不存在", null);
                if (GUARDED.contains(str(d, "flagName")) || str(d, "flagName").equals("dev_id")) return answer(0, "该项不可修改", null);
                user.addProperty(str(d, "flagName"), str(d, "flagValue"));
                return answer(1, "修改成功", user);
            case "point/searchtotal":
                return user == null ? answer(0, "用户不存在", null) : answer(1, "", user.get("user_point"));
            case "point/add":
                if (user == null) return answer(0, "用户不存在", null);
                int num = d.get("point_num").getAsInt() * (d.get("point_count_type").getAsInt() == 1 ? 1 : -1);
                if (user.get("user_point").getAsInt() + num < 0) return answer(0, "积分不足", null);
                user.addProperty("user_point", user.get("user_point").getAsInt() + num);
                return answer(1, "", user.get("user_point"));
            case "order/pay":
                if (!users.containsKey(str(d, "app_dev_id"))) return answer(0, "用户不存在", null);
                if (str(d, "order_type").equals("wx")) {
                    JsonObject wx = new JsonObject();
                    wx.addProperty("app_id", str(d, "app_id"));
                    wx.addProperty("parent_id", "");
                    wx.addProperty("prepay_id", str(d, "order_id"));
                    wx.addProperty("nonce_str", UUID.randomUUID().toString().replace("-", ""));
                    wx.addProperty("time_stamp", String.valueOf(System.currentTimeMillis() / 1000));
                    wx.addProperty("sign", "");
                    return answer(1, "订单已建立，未支付", wx);
                }
                return answer(1, "订单已建立，未支付", new Gson().toJsonTree("order_id=" + str(d, "order_id") + "&amount=" + str(d, "app_pay_money")));
            case "file/upload":
                return upload(d, user, upload);
            case "file/uploadimg":
                if (user == null || upload == null) return answer(0, "图片上传失败", null);
                images.put(devId + "/" + str(d, "file_name"), upload);
                return answer(1, "图片上传成功", null);
            case "file/down":
                return answer(0, "文件不存在", null);
            case "file/searchone": {
                JsonObject file = files.get(str(d, "file_id"));
                return file == null || !str(file, "dev_id").equals(devId) ? answer(0, "文件不存在", null) : answer(1, "", file);
            }
            case "file/searchlistbyuser":
                return list(d, "dev_id", devId, false);
            case "file/searchlistbyname":
                String key = str(d, "file_name").trim();
                if (key.isEmpty()) return answer(0, "搜索内容不能为空", null);
                keywords.put(key, keywords.getOrDefault(key, 0) + 1);
                return list(d, "file_show_name", key, false);
            case "file/searchlistbytype":
                return list(d, "file_share_type", str(d, "file_share_type"), false);
            case "file/searchlistbyhot":
                return list(d, null, null, true);
            case "file/del": {
                JsonObject file = files.get(str(d, "file_id"));
                if (file == null) return answer(0, "文件不存在", null);
                if (!str(file, "dev_id").equals(devId)) return answer(0, "只能删除自己上传的文件", null);
                files.remove(str(d, "file_id"));
                contents.remove(str(d, "file_id"));
                comments.removeIf(c -> str(c, "file_id").equals(str(d, "file_id")));
                return answer(1, "删除成功", null);
            }
            case "comment/add": {
                JsonObject file = files.get(str(d, "file_id"));
                if (file == null || user == null) return answer(0, file == null ? "文件不存在" : "用户不存在", null);
                if (str(d, "comment_msg").trim().isEmpty()) return answer(0, "内容不能为空", null);
                JsonObject c = new JsonObject();
                for (String k : new String[]{"comment_id", "comment_msg", "comment_start", "comment_time", "file_id", "dev_id"}) {
                    c.add(k, d.get(k));
                }
                c.addProperty("comment_check_state", 1);
                comments.add(c);
                countComments(file);
                return answer(1, "评论成功", c);
            }
            case "comment/del": {
                for (JsonObject c : comments) {
                    if (str(c, "comment_id").equals(str(d, "comment_id")) && str(c, "file_id").equals(str(d, "file_id"))) {
                        if (!str(c, "dev_id").equals(devId)) return answer(0, "只能删除自己的评论", null);
                        comments.remove(c);
                        countComments(files.get(str(d, "file_id")));
                        return answer(1, "删除成功", null);
                    }
                }
                return answer(0, "评论不存在", null);
            }
            case "comment/searchlistbyfile": {
                JsonArray found = new JsonArray();
                comments.stream().filter(c -> str(c, "file_id").equals(str(d, "file_id"))).forEach(found::add);
                return answer(1, "", found);
            }
            default:
                return answer(0, "没有这个接口：" + cmd, null);
        }
    }

    private byte[] upload(JsonObject d, JsonObject user, byte[] content) {
        String fileId = str(d, "file_id");
        JsonObject old = files.get(fileId);
        if (user == null) return answer(0, "请先登录", null);
        if (content == null || fileId.isEmpty()) return answer(0, "文件为空", null);
        if (old != null && !str(old, "dev_id").equals(str(d, "dev_id"))) return answer(0, "文件已存在", null);
        if (old == null && str(d, "file_type").equals("share")
                && files.values().stream().filter(f -> str(f, "file_type").equals("share") && str(f, "dev_id").equals(str(d, "dev_id"))).count() >= MAX_SHARES) {
            return answer(0, "每个ID最多只能上传" + MAX_SHARES + "个捷径", null);
        }
        JsonObject file = d.deepCopy();
        file.addProperty("file_enable_down", 1);
        file.addProperty("file_check_state", 1);
        file.addProperty("file_check_msg", "");
        file.addProperty("file_down_num", old == null ? 0 : old.get("file_down_num").getAsInt());
        file.addProperty("file_comment_num", old == null ? 0 : old.get("file_comment_num").getAsInt());
        file.addProperty("file_start_num", old == null ? "0" : str(old, "file_start_num"));
        files.remove(fileId);
        files.put(fileId, file);
        contents.put(fileId, content);
        return answer(1, "上传成功", file);
    }

    /** Shared files of the app whose field holds the value (the name: contains it), newest first, or by downloads. */
    private byte[] list(JsonObject d, String field, String value, boolean byDownloads) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject f : files.values()) {
            boolean match = field == null || (field.equals("file_show_name") ? str(f, field).contains(value) : str(f, field).equals(value));
            if (match && str(f, "app_packname").equals(str(d, "app_packname"))
                    && str(f, "file_type").equals(d.has("file_type") ? str(d, "file_type") : "share")) {
                found.add(0, f);
            }
        }
        if (byDownloads) found.sort((a, b) -> b.get("file_down_num").getAsInt() - a.get("file_down_num").getAsInt());
        return answer(1, "", new Gson().toJsonTree(found));
    }

    private void countComments(JsonObject file) {
        int count = 0;
        int stars = 0;
        for (JsonObject c : comments) {
            if (str(c, "file_id").equals(str(file, "file_id"))) {
                count++;
                stars += c.get("comment_start").getAsInt();
            }
        }
        file.addProperty("file_comment_num", count);
        file.addProperty("file_start_num", count == 0 ? "0" : String.format(java.util.Locale.ROOT, "%.1f", stars / (float) count));
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null || key == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static byte[] answer(int errcode, String errmsg, JsonElement data) {
        JsonObject res = new JsonObject();
        res.addProperty("errcode", errcode);
        res.addProperty("errmsg", errmsg);
        res.add("data", data);
        return res.toString().getBytes(StandardCharsets.UTF_8);
    }

    /** The parts of a multipart/form-data body by name; bytes kept as sent. */
    private static Map<String, byte[]> multipart(byte[] body, String boundary) {
        Map<String, byte[]> parts = new LinkedHashMap<>();
        String all = new String(body, StandardCharsets.ISO_8859_1);
        String mark = "--" + boundary.replace("\"", "");
        for (String part : all.split(java.util.regex.Pattern.quote(mark))) {
            int end = part.indexOf("\r\n\r\n");
            int name = part.indexOf("name=\"");
            if (end < 0 || name < 0 || name > end) continue;
            String content = part.substring(end + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            parts.put(part.substring(name + 6, part.indexOf('"', name + 6)), content.getBytes(StandardCharsets.ISO_8859_1));
        }
        return parts;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
