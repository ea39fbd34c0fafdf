/*
 * Stand-in for the app's backend, in memory: the API under /fool_account/ ({code, msg, data}, code 1 =
 * success, -1 = login expired), the IP and weather API (/api/ip/self, /api/weather/current/{city})
 * and an object store for the OSS SDK (PUT/GET /{bucket}/{key}). The caller is told by the headers
 * "token" (logged-in user) and "device_id" (what is made before login belongs to the device).
 * Start: StubServer.start(port) or main(port); verification codes are printed and kept for
 * lastCode(phone).
 */
package com.belbevan.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static java.nio.charset.StandardCharsets.UTF_8;

public class StubServer {
    static final String API = "/fool_account/", BUCKET = "fool-account", EXPIRED = "登录已过期，请重新登录";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final ZoneId ZONE = ZoneId.systemDefault();
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd"),
            TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"), MD = DateTimeFormatter.ofPattern("MM月dd日");
    /** Same names and icons as model/sql/SqlHelper.java, grouped under parent categories. */
    static final String[][] EXPENSE = {
            {"餐饮美食", "餐饮 category_e_catering", "蔬菜 category_e_vegetable", "水果 category_e_fruite", "零食 category_e_snack"},
            {"购物消费", "购物 category_e_shopping", "日用 category_e_commodity", "服饰 category_e_dress", "美容 category_e_beauty",
                    "数码 category_e_digital", "书籍 category_e_books", "礼物 category_e_gift", "办公 category_e_office"},
            {"交通出行", "交通 category_e_traffic", "汽车 category_e_car", "旅行 category_e_travel"},
            {"居家生活", "住房 category_e_house", "居家 category_e_home", "通讯 category_e_communicate", "维修 category_e_repair",
                    "快递 category_e_express", "宠物 category_e_pet"},
            {"休闲娱乐", "运动 category_e_sport", "娱乐 category_e_entertainmente", "烟酒 category_e_smoke", "彩票 category_e_lottery"},
            {"人情往来", "社交 category_e_social", "礼金 category_e_money", "亲友 category_e_friend", "捐赠 category_e_donate",
                    "孩子 category_e_child", "长辈 category_e_elder"},
            {"医疗教育", "医疗 category_e_medical", "学习 category_e_study"}},
            INCOME = {{"职业收入", "工资 category_i_wage", "兼职 category_i_parttimework"},
                    {"其他收入", "理财 category_i_finance", "礼金 category_i_money", "其他 category_i_other"}};
    static final String[] EXPENSE_ORDER = ("餐饮 购物 日用 交通 蔬菜 水果 零食 运动 娱乐 通讯 服饰 美容 住房 居家 孩子 长辈 社交 旅行 "
            + "烟酒 数码 汽车 医疗 书籍 学习 宠物 礼金 礼物 办公 维修 捐赠 彩票 亲友 快递").split(" "),
            INCOME_ORDER = "工资 兼职 理财 礼金 其他".split(" ");
    static final Set<String> PUBLIC = Set.of("app/user/register", "app/user/login", "app/user/code/send", "app/user/codelogin",
            "app/user/psw/set", "app/user/psw/reset", "app/version", "app/shareinfo", "app/qqgroup");

    static class User {
        int id, sex = 1, exp;
        String phone, psw, nickname, avatar = "", signature = "", birthday = "", email, umengToken;
        boolean closed;
        final Set<String> signDays = new TreeSet<>();
    }

    static class Owner {
        int book, lastReadMsg;
        final Map<Integer, List<Integer>> chosen = new HashMap<>();
    }

    static class Book { int id; String owner, name, backup, budget; }

    static class Cat { int id, type, parent; String owner, name, icon; }

    static class Rec { int id, book, type, cat; String owner, backup; BigDecimal money; long time, created; }

    static class TodoList { int id; String owner, title; long created; }

    static class TodoItem { int id, list, star, done; String content, backup = ""; long created, updated; }

    static class Msg { int id, type; String owner, title, content; long time; }

    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One request: its form fields, caller and server base URL. */
    class Ctx {
        Map<String, String> f;
        User u;
        String ownerKey, device, token, base, remote;

        String s(String k) {
            String v = f.get(k);
            return v == null ? "" : v;
        }

        long l(String k) {
            try {
                return Long.parseLong(s(k).trim());
            } catch (NumberFormatException e) {
                throw new Fail(0, "参数错误：" + k);
            }
        }

        int i(String k) {
            return (int) l(k);
        }

        boolean b(String k) {
            return s(k).equals("true") || s(k).equals("1");
        }

        User me() {
            if (u == null) throw new Fail(0, "请先登录");
            return u;
        }

        Owner o() {
            return owners.computeIfAbsent(ownerKey, k -> new Owner());
        }
    }

    final HttpServer http;
    final JsonObject conf;
    final Random random = new Random();
    int seq = 1000;
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Integer> phones = new HashMap<>(), tokens = new HashMap<>();
    final Map<String, Owner> owners = new HashMap<>();
    final Map<Integer, Book> books = new LinkedHashMap<>();
    final Map<Integer, Cat> cats = new LinkedHashMap<>();
    final Map<Integer, Rec> recs = new LinkedHashMap<>();
    final Map<Integer, TodoList> lists = new LinkedHashMap<>();
    final Map<Integer, TodoItem> items = new LinkedHashMap<>();
    final List<Msg> msgs = new ArrayList<>();
    final List<String> feedbacks = new ArrayList<>();
    final Map<String, String> codes = new HashMap<>(), lastCodes = new HashMap<>();
    final Set<String> verifiedPhones = new HashSet<>();
    final Map<String, byte[]> objects = new HashMap<>();

    StubServer(int port) throws IOException {
        conf = loadConf();
        initCats(EXPENSE, EXPENSE_ORDER, 1, 1, 101);
        initCats(INCOME, INCOME_ORDER, 2, 34, 101 + EXPENSE.length);
        msg(null, 1, "欢迎使用", "点击这里，开始记下第一笔账吧");
        msg(null, 2, "账单导出", "绑定邮箱后，点击这里可将全部账单导出到邮箱");
        http = HttpServer.create(new InetSocketAddress(port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8052);
        System.out.println("[stub] listening on " + s.url() + " (run the app with -Dapi.host=" + s.url() + ")");
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
    }

    /** The last verification code sent to a phone number or an email address, or null. */
    public synchronized String lastCode(String phoneOrEmail) {
        return lastCodes.get(phoneOrEmail);
    }

    /** The push device token held for this phone's user, or null. */
    public synchronized String umengToken(String phone) {
        Integer id = phones.get(phone);
        return id == null ? null : users.get(id).umengToken;
    }

    /** Sets the release that app/version answers with. */
    public synchronized void version(int code, String name) {
        conf.getAsJsonObject("version").addProperty("versionCode", code);
        conf.getAsJsonObject("version").addProperty("versionName", name);
    }

    static JsonObject loadConf() throws IOException {
        InputStream in = StubServer.class.getResourceAsStream("stub-data.json");
        if (in == null) in = Files.newInputStream(Paths.get(System.getProperty("stub.data",
                "stubs/server/com/belbevan/stub/stub-data.json")));
        try (InputStreamReader r = new InputStreamReader(in, UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    void initCats(String[][] groups, String[] order, int type, int firstId, int parentId) {
        List<String> names = Arrays.asList(order);
        for (String[] g : groups) {
            Cat p = new Cat();
            p.id = parentId++;
            p.type = type;
            p.name = g[0];
            p.icon = g[1].split(" ")[1];
            cats.put(p.id, p);
            for (int k = 1; k < g.length; k++) {
                Cat c = new Cat();
                String[] ni = g[k].split(" ");
                c.id = firstId + names.indexOf(ni[0]);
                c.type = type;
                c.parent = p.id;
                c.name = ni[0];
                c.icon = ni[1];
                cats.put(c.id, c);
            }
        }
    }

    // ---------------------------------------------------------------- transport

    synchronized void handle(HttpExchange ex) throws IOException {
        try {
            // Only the path is read, and runs of slashes become one. So the query string, which
            // OSS uses for sub-resources such as multipart upload, is ignored, and a key holding
            // "//" lands on the single-slash path, which OSS would keep as a different key.
            String path = ex.getRequestURI().getPath().replaceAll("/+", "/"), method = ex.getRequestMethod();
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host != null ? host : "127.0.0.1:" + port());
            byte[] body = ex.getRequestBody().readAllBytes();
            if (path.startsWith(API + "web/")) {
                send(ex, 200, "text/html;charset=utf-8", page(path.substring(API.length() + 4)));
            } else if (path.startsWith(API)) {
                json(ex, api(path.substring(API.length()), method, form(new String(body, UTF_8)), ex, base));
            } else if (path.equals("/api/ip/self") || path.startsWith("/api/weather/current/")) {
                json(ex, mxn(path, ex.getRemoteAddress().getAddress().getHostAddress()));
            } else if (method.equals("PUT")) {
                objects.put(path, body);
                System.out.println("[stub] stored object " + path + " (" + body.length + " bytes)");
                ex.getResponseHeaders().set("ETag", "\"" + md5(body).toUpperCase() + "\"");
                ex.getResponseHeaders().set("x-oss-request-id", UUID.randomUUID().toString());
                send(ex, 200, "application/xml", new byte[0]);
            } else if (objects.containsKey(path)) {
                // The type is guessed from the key's file name because the upload's Content-Type
                // was never kept, while OSS answers with the Content-Type stored at upload.
                String type = URLConnection.guessContentTypeFromName(path);
                send(ex, 200, type == null ? "application/octet-stream" : type, method.equals("HEAD") ? new byte[0] : objects.get(path));
            } else {
                // A missing object gets this JSON body with status 404, while OSS answers with an
                // XML NoSuchKey error.
                json(ex, r(404, "not found: " + path, null));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(UTF_8));
        }
    }

    static void json(HttpExchange ex, Map<String, Object> r) throws IOException {
        Object code = r.get("code");
        send(ex, Integer.valueOf(404).equals(code) ? 404 : 200, "application/json;charset=utf-8", GSON.toJson(r).getBytes(UTF_8));
    }

    static void send(HttpExchange ex, int status, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
        if (b.length > 0) ex.getResponseBody().write(b);
        ex.close();
    }

    static Map<String, String> form(String body) {
        Map<String, String> f = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            f.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
        return f;
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    static String md5(byte[] b) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(b)) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The sign HttpParamInterceptor makes: md5 of the sorted "name=value" pairs joined by "&", then the time. */
    static String sign(Map<String, String> f, String time) {
        List<String> pairs = new ArrayList<>();
        f.forEach((k, v) -> {
            if (!k.equals("sign") && !k.equals("time")) pairs.add(k + "=" + v + "&");
        });
        Collections.sort(pairs);
        String s = String.join("", pairs);
        return md5(((s.isEmpty() ? "" : s.substring(0, s.length() - 1)) + time).getBytes(UTF_8));
    }

    static Map<String, Object> r(int code, String msg, Object data) {
        return m("code", code, "msg", msg, "data", data);
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int k = 0; k < kv.length; k += 2) m.put((String) kv[k], kv[k + 1]);
        return m;
    }

    Map<String, Object> api(String p, String method, Map<String, String> f, HttpExchange ex, String base) {
        boolean userinfo = p.equals("app/user/userinfo");
        try {
            if (!method.equals("POST")) throw new Fail(0, "请求方式错误");
            String time = f.get("time");
            if (time == null || !time.matches("\\d+") || !sign(f, time).equals(f.get("sign"))) throw new Fail(0, "签名错误");
            Ctx c = new Ctx();
            c.f = f;
            c.base = base;
            c.remote = ex.getRemoteAddress().getAddress().getHostAddress();
            c.device = Objects.toString(ex.getRequestHeaders().getFirst("device_id"), "");
            c.token = Objects.toString(ex.getRequestHeaders().getFirst("token"), "");
            Integer uid = c.token.isEmpty() ? null : tokens.get(c.token);
            c.u = uid == null ? null : users.get(uid);
            if (userinfo && c.u != null && c.u.closed) return r(1, "账号已注销", m("login", false, "close", true));
            if (!c.token.isEmpty() && (c.u == null || c.u.closed)) {
                if (!PUBLIC.contains(p)) throw new Fail(-1, EXPIRED);
                c.u = null;
            }
            c.ownerKey = c.u != null ? "u" + c.u.id : "d" + c.device;
            return r(1, "成功", call(p, c));
        } catch (Fail e) {
            return r(e.code, e.getMessage(), userinfo ? m("login", false, "close", false) : null);
        }
    }

    // ---------------------------------------------------------------- endpoints

    Object call(String p, Ctx c) {
        switch (p) {
            case "app/user/userinfo":
                return c.u == null ? m("login", false, "close", false, "user", counts(c, m()))
                        : m("login", true, "close", false, "user", user(c, c.u, c.token));
            case "app/user/code/send": return sendPhoneCode(c);
            case "app/user/code/email/send": {
                c.me();
                if (!c.s("email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail(0, "邮箱格式错误");
                newCode(c.s("email"), "email" + c.s("type"));
                return null;
            }
            case "app/user/register": {
                String phone = phone(c);
                if (phones.containsKey(phone)) throw new Fail(0, "该手机号已注册");
                if (c.s("psw").isEmpty()) throw new Fail(0, "密码不能为空");
                checkCode(phone, "1", c.s("verification"));
                User u = newUser(phone, c.s("psw"));
                return user(c, u, login(u));
            }
            case "app/user/login": {
                User u = users.get(phones.getOrDefault(c.s("phone"), -1));
                if (u == null) throw new Fail(0, "账号不存在");
                if (u.psw == null || !u.psw.equalsIgnoreCase(c.s("psw"))) throw new Fail(0, "密码错误");
                return user(c, u, login(u));
            }
            case "app/user/codelogin": {
                String phone = phone(c);
                checkCode(phone, "3", c.s("verification"));
                User u = users.get(phones.getOrDefault(phone, -1));
                if (u == null) verifiedPhones.add(phone);
                return m("regist", u != null, "userResp", u == null ? null : user(c, u, login(u)));
            }
            case "app/user/psw/set": {
                String phone = phone(c);
                if (!verifiedPhones.remove(phone)) throw new Fail(0, "请先通过验证码验证手机号");
                if (c.s("psw").isEmpty()) throw new Fail(0, "密码不能为空");
                User u = users.get(phones.getOrDefault(phone, -1));
                if (u == null) u = newUser(phone, c.s("psw"));
                u.psw = c.s("psw");
                return user(c, u, login(u));
            }
            case "app/user/psw/reset": {
                User u = users.get(phones.getOrDefault(phone(c), -1));
                if (u == null) throw new Fail(0, "该手机号未注册");
                if (c.s("psw").isEmpty()) throw new Fail(0, "密码不能为空");
                checkCode(u.phone, "2", c.s("verification"));
                u.psw = c.s("psw");
                return null;
            }
            case "app/user/psw/change": {
                User u = c.me();
                if (u.psw == null || !u.psw.equalsIgnoreCase(c.s("old_psw"))) throw new Fail(0, "原密码错误");
                if (c.s("new_psw").isEmpty()) throw new Fail(0, "新密码不能为空");
                u.psw = c.s("new_psw");
                return null;
            }
            case "app/user/async/token":
                for (User x : users.values()) if (c.s("umeng_token").equals(x.umengToken)) x.umengToken = null;
                if (c.u != null) c.u.umengToken = c.s("umeng_token");
                return null;
            case "app/user/signin": {
                User u = c.me();
                if (!u.signDays.add(LocalDate.now(ZONE).toString())) throw new Fail(0, "今日已打卡");
                u.exp += 10;
                Map<String, Object> s = signin(u);
                s.put("obtainExperience", 10);
                return s;
            }
            case "app/user/update": return update(c);
            case "app/user/feedback": {
                if (c.s("content").isBlank()) throw new Fail(0, "反馈内容不能为空");
                feedbacks.add(c.ownerKey + ": " + c.s("content"));
                System.out.println("[stub] feedback from " + c.ownerKey + ": " + c.s("content"));
                msg(c.ownerKey, 0, "感谢您的反馈", "我们已收到您的反馈：" + c.s("content"));
                return null;
            }
            case "app/user/system_msg": return systemMsg(c);
            case "app/user/close_account": {
                User u = c.me();
                checkCode(u.phone, "4", c.s("verification"));
                u.closed = true;
                phones.remove(u.phone);
                return null;
            }
            case "app/user/email/bind": {
                User u = c.me();
                checkCode(c.s("email"), "email1", c.s("verification"));
                u.email = c.s("email");
                return null;
            }
            case "app/user/achievement": {
                Map<String, Object> a = counts(c, m());
                if (c.u != null) a.putAll(m("avatar", url(c, c.u.avatar), "nickname", c.u.nickname, "signature", c.u.signature,
                        "allSigninCount", c.u.signDays.size()));
                a.put("shareQrcode", share(c).get("url").getAsString());
                return a;
            }
            case "app/user/export_data": return export(c);
            case "app/user/check_merge": {
                c.me();
                String dev = "d" + c.device;
                return m("localAccountRecordNum", recs.values().stream().filter(x -> x.owner.equals(dev)).count(),
                        "localTodoNum", items.values().stream().filter(x -> lists.get(x.list).owner.equals(dev)).count());
            }
            case "app/user/data_merge": return merge(c);
            case "app/version": {
                JsonObject v = conf.getAsJsonObject("version").deepCopy();
                v.addProperty("downurl", abs(c, v.get("downurl").getAsString()));
                return v;
            }
            case "app/shareinfo": return share(c);
            case "app/qqgroup": return conf.get("qqgroup");
            case "todo/main": {
                List<Object> l = new ArrayList<>();
                int all = 0, important = 0;
                for (TodoList t : myLists(c)) {
                    int open = 0;
                    for (TodoItem i : itemsOf(t)) if (i.done == 0) {
                        open++;
                        important += i.star;
                    }
                    all += open;
                    l.add(m("id", t.id, "title", t.title, "unCompleteCount", open));
                }
                return m("all", all, "important", important, "list", l);
            }
            case "todo/title/add": {
                if (c.s("title").isBlank()) throw new Fail(0, "清单名称不能为空");
                TodoList t = new TodoList();
                t.id = ++seq;
                t.owner = c.ownerKey;
                t.title = c.s("title");
                t.created = System.currentTimeMillis();
                lists.put(t.id, t);
                return m("id", t.id);
            }
            case "todo/title/edit": {
                if (c.s("title").isBlank()) throw new Fail(0, "清单名称不能为空");
                myList(c, c.i("titleId")).title = c.s("title");
                return null;
            }
            case "todo/title/delete": {
                TodoList t = myList(c, c.i("titleId"));
                items.values().removeIf(i -> i.list == t.id);
                lists.remove(t.id);
                return null;
            }
            case "todo/item/list": {
                TodoList t = myList(c, c.i("titleId"));
                return m("title", t.title, "list", itemsOf(t).stream().map(this::item).collect(Collectors.toList()));
            }
            case "todo/item/add": {
                if (c.s("content").isBlank()) throw new Fail(0, "内容不能为空");
                TodoItem i = new TodoItem();
                i.id = ++seq;
                i.list = myList(c, c.f.containsKey("titieId") ? c.i("titieId") : c.i("titleId")).id;
                i.content = c.s("content");
                i.star = c.b("is_star") ? 1 : 0;
                i.created = i.updated = System.currentTimeMillis();
                items.put(i.id, i);
                return item(i);
            }
            case "todo/item/edit": {
                TodoItem i = myItem(c);
                if (c.s("content").isBlank()) throw new Fail(0, "内容不能为空");
                i.content = c.s("content");
                i.backup = c.s("backup");
                i.star = c.b("is_star") ? 1 : 0;
                i.updated = System.currentTimeMillis();
                return null;
            }
            case "todo/item/complete":
            case "todo/item/star": {
                TodoItem i = myItem(c);
                if (p.endsWith("complete")) i.done = c.b("is_complete") ? 1 : 0;
                else i.star = c.b("is_star") ? 1 : 0;
                i.updated = System.currentTimeMillis();
                return null;
            }
            case "todo/item/delete":
                items.remove(myItem(c).id);
                return null;
            case "todo/item/list_type": {
                int type = c.i("type");
                Predicate<TodoItem> keep = type == 1 ? i -> i.done == 1 : type == 2 ? i -> i.done == 0 && i.star == 1 : i -> i.done == 0;
                List<Object> l = new ArrayList<>();
                for (TodoList t : myLists(c)) for (TodoItem i : itemsOf(t)) if (keep.test(i)) l.add(item(i));
                return l;
            }
            case "account/list": return month(c);
            case "account/add":
            case "account/edit": {
                Rec x;
                if (p.equals("account/add")) {
                    x = new Rec();
                    x.id = ++seq;
                    x.owner = c.ownerKey;
                    x.book = book(c).id;
                    x.created = System.currentTimeMillis();
                } else x = myRec(c, c.i("accountRecordId"));
                long time = c.l("accountTime");
                int type = c.i("accountType");
                Cat cat = cats.get(c.i("classTypeId"));
                if (type != 1 && type != 2) throw new Fail(0, "记账类型错误");
                if (cat == null || cat.parent == 0 || cat.type != type || !mine(c, cat)) throw new Fail(0, "记账分类不存在");
                BigDecimal money = decimal(c.s("money"), "金额格式错误");
                if (money == null) throw new Fail(0, "金额不能为空");
                x.time = time;
                x.type = type;
                x.cat = cat.id;
                x.money = money;
                x.backup = c.s("backup");
                recs.put(x.id, x);
                return null;
            }
            case "account/delete":
                recs.remove(myRec(c, c.i("accountRecordId")).id);
                return null;
            case "account/details": return rec(c, myRec(c, c.i("recordId")));
            case "account/account_type/add": {
                Cat parent = cats.get(c.i("parent_id"));
                int type = c.i("account_type");
                if (parent == null || parent.parent != 0 || parent.type != type) throw new Fail(0, "请选择主分类");
                if (c.s("account_name").isBlank()) throw new Fail(0, "分类名称不能为空");
                if (c.s("account_icon").isBlank()) throw new Fail(0, "请上传或者选择分类图标");
                Cat x = new Cat();
                x.id = ++seq;
                x.owner = c.ownerKey;
                x.type = type;
                x.parent = parent.id;
                x.name = c.s("account_name");
                x.icon = c.s("account_icon");
                cats.put(x.id, x);
                chosen(c.o(), type).add(x.id);
                return null;
            }
            case "account/account_book/add":
            case "account/account_book/edit": {
                Book b;
                if (p.endsWith("add")) {
                    book(c);
                    b = new Book();
                    b.id = ++seq;
                    b.owner = c.ownerKey;
                } else b = myBook(c, c.i("book_id"));
                if (c.s("book_name").isBlank()) throw new Fail(0, "名称不能为空");
                decimal(c.s("budget"), "预算格式错误");
                b.name = c.s("book_name");
                b.backup = c.s("backup");
                b.budget = c.s("budget");
                books.put(b.id, b);
                if (c.b("is_default")) c.o().book = b.id;
                return null;
            }
            case "account/account_book/delete": {
                Book b = myBook(c, c.i("book_id"));
                recs.values().removeIf(x -> x.book == b.id);
                books.remove(b.id);
                return null;
            }
            case "account/account_book/select":
                c.o().book = myBook(c, c.i("book_id")).id;
                return null;
            case "account/account_book/list": {
                int cur = book(c).id;
                return myBooks(c).stream().map(b -> book(b, cur)).collect(Collectors.toList());
            }
            case "account/account_book/default": return book(book(c), book(c).id);
            case "account/types/system":
                return types(c, cats.values().stream().filter(x -> x.parent != 0 && x.type == c.i("account_type") && mine(c, x)));
            case "account/types/system/parent":
                return types(c, cats.values().stream().filter(x -> x.parent == 0 && x.type == c.i("account_type")));
            case "account/types/system/select": {
                Set<String> icons = new HashSet<>();
                return types(c, cats.values().stream().filter(x -> x.parent != 0 && x.owner == null && icons.add(x.icon)));
            }
            case "account/types/user": {
                int type = c.i("account_type");
                return types(c, chosen(c.o(), type).stream().map(cats::get).filter(x -> x != null && mine(c, x)));
            }
            case "account/types/user/save": {
                int type = c.i("account_type");
                List<Integer> ids = new ArrayList<>();
                for (String s : c.s("account_ids").split(",")) {
                    Cat x = s.isBlank() ? null : cats.get(Integer.parseInt(s.trim()));
                    if (x != null && x.parent != 0 && x.type == type && mine(c, x) && !ids.contains(x.id)) ids.add(x.id);
                }
                c.o().chosen.put(type, ids);
                return null;
            }
            case "statistics/main": return statistics(c);
            case "statistics/class_type/details": return classTypeDetails(c);
            default:
                throw new Fail(404, "not found: " + p);
        }
    }

    // ---------------------------------------------------------------- users

    String phone(Ctx c) {
        String phone = c.s("phone").trim();
        if (!phone.matches("1\\d{10}")) throw new Fail(0, "请输入正确手机号");
        return phone;
    }

    Object sendPhoneCode(Ctx c) {
        String phone = phone(c), type = c.s("type");
        boolean known = phones.containsKey(phone);
        switch (type) {
            case "1": if (known) throw new Fail(0, "该手机号已注册"); break;
            case "2": if (!known) throw new Fail(0, "该手机号未注册"); break;
            case "3": break;
            case "4": if (!phone.equals(c.me().phone)) throw new Fail(0, "手机号与当前账号不符"); break;
            default: throw new Fail(0, "验证码类型错误");
        }
        newCode(phone, type);
        return null;
    }

    void newCode(String target, String type) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(type + ":" + target, code);
        lastCodes.put(target, code);
        System.out.println("[stub] verification code for " + target + " (type " + type + "): " + code);
    }

    void checkCode(String target, String type, String code) {
        if (code.isEmpty() || !code.equals(codes.get(type + ":" + target))) throw new Fail(0, "验证码错误");
        codes.remove(type + ":" + target);
    }

    User newUser(String phone, String psw) {
        User u = new User();
        u.id = ++seq;
        u.phone = phone;
        u.psw = psw;
        u.nickname = "用户" + phone.substring(phone.length() - 4);
        users.put(u.id, u);
        phones.put(phone, u.id);
        msg("u" + u.id, 1, "注册成功", "欢迎加入，点击这里记下第一笔账吧");
        return u;
    }

    String login(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.id);
        return token;
    }

    Map<String, Object> user(Ctx c, User u, String token) {
        Ctx uc = new Ctx();
        uc.ownerKey = "u" + u.id;
        uc.u = u;
        return counts(uc, m("userId", u.id, "token", token, "avatar", url(c, u.avatar), "nickname", u.nickname,
                "signature", u.signature, "sex", u.sex, "telephone", u.phone, "birthday", u.birthday, "email", u.email,
                "signinInfo", signin(u)));
    }

    /** Adds the caller's record days, record count, to-do item count and unread messages. */
    Map<String, Object> counts(Ctx c, Map<String, Object> m) {
        List<Rec> mine = recs.values().stream().filter(x -> x.owner.equals(c.ownerKey)).collect(Collectors.toList());
        m.put("accountDay", mine.stream().map(x -> day(x.time)).distinct().count());
        m.put("accountCount", mine.size());
        m.put("todoCount", myLists(c).stream().mapToInt(t -> itemsOf(t).size()).sum());
        int last = c.o().lastReadMsg;
        m.put("unreadCount", myMsgs(c).stream().filter(x -> x.id > last).count());
        return m;
    }

    Map<String, Object> signin(User u) {
        int level = u.exp / 100 + 1;
        return m("level", level, "isSignin", u.signDays.contains(LocalDate.now(ZONE).toString()), "totalDay", u.signDays.size(),
                "experience", u.exp, "nextLevelExperience", level * 100);
    }

    Object update(Ctx c) {
        User u = c.me();
        String v = c.s("value");
        switch (c.i("type")) {
            case 1: u.avatar = v; break;
            case 2:
                if (v.isBlank()) throw new Fail(0, "昵称不能为空");
                u.nickname = v;
                break;
            case 3: u.signature = v; break;
            case 4:
                if (!v.equals("0") && !v.equals("1")) throw new Fail(0, "性别错误");
                u.sex = Integer.parseInt(v);
                break;
            case 5:
                try {
                    u.birthday = LocalDate.parse(v).toString();
                } catch (RuntimeException e) {
                    throw new Fail(0, "生日格式错误");
                }
                break;
            default: throw new Fail(0, "修改类型错误");
        }
        return null;
    }

    void msg(String owner, int type, String title, String content) {
        Msg x = new Msg();
        x.id = ++seq;
        x.owner = owner;
        x.type = type;
        x.title = title;
        x.content = content;
        x.time = System.currentTimeMillis();
        msgs.add(x);
    }

    List<Msg> myMsgs(Ctx c) {
        List<Msg> l = msgs.stream().filter(x -> x.owner == null || x.owner.equals(c.ownerKey)).collect(Collectors.toList());
        Collections.reverse(l);
        return l;
    }

    Object systemMsg(Ctx c) {
        List<Msg> all = myMsgs(c);
        int page = Math.max(1, c.i("pageIndex")), size = 10, total = Math.max(1, (all.size() + size - 1) / size);
        if (page == 1 && !all.isEmpty()) c.o().lastReadMsg = Math.max(c.o().lastReadMsg, all.get(0).id);
        List<Object> l = all.stream().skip((long) (page - 1) * size).limit(size)
                .map(x -> m("title", x.title, "content", x.content, "createTime", x.time, "type", x.type)).collect(Collectors.toList());
        return m("list", l, "page", page, "totalPage", total);
    }

    Object export(Ctx c) {
        User u = c.me();
        if (u.email == null) throw new Fail(0, "请先绑定邮箱");
        StringBuilder csv = new StringBuilder("账本,日期,类型,分类,金额,备注\n");
        for (Rec x : recs.values())
            if (x.owner.equals(c.ownerKey)) csv.append(String.join(",", books.get(x.book).name, day(x.time).toString(),
                    x.type == 1 ? "支出" : "收入", cats.get(x.cat).name, money(x.money), x.backup)).append('\n');
        System.out.println("[stub] export for " + u.email + ":\n" + csv);
        msg(c.ownerKey, 0, "账单导出", "全部账单数据已发送至邮箱 " + u.email);
        return null;
    }

    /** Moves what the device made before login into the logged-in account. */
    Object merge(Ctx c) {
        c.me();
        String dev = "d" + c.device;
        Map<String, Book> named = new HashMap<>();
        for (Book b : myBooks(c)) named.putIfAbsent(b.name, b);
        long n = 0, t = 0;
        for (Book b : new ArrayList<>(books.values())) {
            if (!b.owner.equals(dev)) continue;
            Book into = named.get(b.name);
            if (into == null) b.owner = c.ownerKey;
            else books.remove(b.id);
            for (Rec x : recs.values())
                if (x.book == b.id) {
                    x.owner = c.ownerKey;
                    x.book = into == null ? b.id : into.id;
                    n++;
                }
        }
        for (TodoList l : lists.values())
            if (l.owner.equals(dev)) {
                l.owner = c.ownerKey;
                t += itemsOf(l).size();
            }
        for (Cat x : cats.values())
            if (dev.equals(x.owner)) {
                x.owner = c.ownerKey;
                chosen(c.o(), x.type).add(x.id);
            }
        return m("localAccountRecordNum", n, "localTodoNum", t);
    }

    // ---------------------------------------------------------------- books, categories, records

    List<Book> myBooks(Ctx c) {
        return books.values().stream().filter(b -> b.owner.equals(c.ownerKey)).collect(Collectors.toList());
    }

    /** The caller's current book; a first "默认账本" is made when the caller has none. */
    Book book(Ctx c) {
        List<Book> mine = myBooks(c);
        if (mine.isEmpty()) {
            Book b = new Book();
            b.id = ++seq;
            b.owner = c.ownerKey;
            b.name = "默认账本";
            b.backup = b.budget = "";
            books.put(b.id, b);
            mine.add(b);
        }
        Book cur = books.get(c.o().book);
        if (cur == null || !cur.owner.equals(c.ownerKey)) cur = mine.get(0);
        c.o().book = cur.id;
        return cur;
    }

    Book myBook(Ctx c, int id) {
        Book b = books.get(id);
        if (b == null || !b.owner.equals(c.ownerKey)) throw new Fail(0, "账本不存在");
        return b;
    }

    Map<String, Object> book(Book b, int current) {
        return m("bookId", b.id, "bookName", b.name, "accountRecordNum", recs.values().stream().filter(x -> x.book == b.id).count(),
                "isUsing", b.id == current, "backup", b.backup, "budget", b.budget);
    }

    boolean mine(Ctx c, Cat x) {
        return x.owner == null || x.owner.equals(c.ownerKey);
    }

    List<Integer> chosen(Owner o, int type) {
        return o.chosen.computeIfAbsent(type, k -> cats.values().stream()
                .filter(x -> x.owner == null && x.parent != 0 && x.type == k).map(x -> x.id).sorted().collect(Collectors.toList()));
    }

    List<Object> types(Ctx c, java.util.stream.Stream<Cat> s) {
        return s.map(x -> m("id", x.id, "typeName", x.name, "typeIcon", url(c, x.icon))).collect(Collectors.toList());
    }

    Rec myRec(Ctx c, int id) {
        Rec x = recs.get(id);
        if (x == null || !x.owner.equals(c.ownerKey)) throw new Fail(0, "账单不存在");
        return x;
    }

    Map<String, Object> rec(Ctx c, Rec x) {
        Cat cat = cats.get(x.cat);
        return m("id", x.id, "accountTime", x.time, "accountTimeStr", day(x.time).toString(),
                "createTimeStr", LocalDateTime.ofInstant(Instant.ofEpochMilli(x.created), ZONE).format(TIME),
                "accountType", x.type, "money", money(x.money), "classTypeId", cat.id, "classTypeName", cat.name,
                "classTypeIcon", url(c, cat.icon), "mainClassTypeName", cats.get(cat.parent).name,
                "accountBookName", books.get(x.book).name, "backup", x.backup);
    }

    Object month(Ctx c) {
        YearMonth ym;
        try {
            ym = YearMonth.parse(c.s("month"));
        } catch (RuntimeException e) {
            throw new Fail(0, "月份格式错误");
        }
        Book b = book(c);
        List<Rec> l = recs.values().stream().filter(x -> x.book == b.id && YearMonth.from(day(x.time)).equals(ym))
                .sorted(Comparator.comparingLong((Rec x) -> x.time).thenComparingInt(x -> x.id).reversed()).collect(Collectors.toList());
        Map<LocalDate, List<Rec>> days = l.stream().collect(Collectors.groupingBy(x -> day(x.time), LinkedHashMap::new, Collectors.toList()));
        List<Object> groups = new ArrayList<>();
        days.forEach((d, rs) -> groups.add(m("date", d.format(MD), "income", money(sum(rs, 2)), "outcome", money(sum(rs, 1)),
                "accouts", rs.stream().map(x -> rec(c, x)).collect(Collectors.toList()))));
        BigDecimal in = sum(l, 2), out = sum(l, 1), budget = decimal(b.budget, "预算格式错误"), basis = budget != null ? budget : in,
                surplus = basis.subtract(out);
        return m("monthDate", ym.toString(), "monthIncome", money(in), "monthOutcome", money(out), "currentAccountBook", b.name,
                "currentAccountBookId", b.id, "budgetSurplus", money(surplus), "surplusPercent", String.valueOf(percent(surplus, basis)),
                "accoutsModel", groups);
    }

    /** The caller's records in [startTime, endTime] (epoch seconds) of bookId (-1 = all books). */
    List<Rec> range(Ctx c) {
        long start = c.l("startTime"), end = c.l("endTime");
        int book = c.i("bookId");
        return recs.values().stream().filter(x -> x.owner.equals(c.ownerKey) && (book == -1 || x.book == book)
                && x.time >= start && x.time <= end).collect(Collectors.toList());
    }

    Object statistics(Ctx c) {
        List<Rec> l = range(c);
        Map<String, Object> out = m("income", money(sum(l, 2)), "outcome", money(sum(l, 1)));
        LocalDate from = day(c.l("startTime")), to = day(c.l("endTime"));
        for (int t = 1; t <= 2; t++) {
            int type = t;
            String side = type == 1 ? "outcome" : "income";
            List<Rec> rs = filter(l, type);
            List<Object> series = new ArrayList<>();
            for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) {
                LocalDate dd = d;
                series.add(m("day", d.atStartOfDay(ZONE).toEpochSecond(),
                        "value", sum(rs.stream().filter(x -> day(x.time).equals(dd)).collect(Collectors.toList()), type).floatValue()));
            }
            BigDecimal total = sum(rs, type);
            Map<Integer, List<Rec>> byParent = rs.stream().collect(Collectors.groupingBy(x -> cats.get(x.cat).parent));
            List<Map<String, Object>> parents = new ArrayList<>();
            for (Map.Entry<Integer, List<Rec>> e : byParent.entrySet()) {
                BigDecimal all = sum(e.getValue(), type);
                List<Map<String, Object>> children = new ArrayList<>();
                e.getValue().stream().collect(Collectors.groupingBy(x -> x.cat)).forEach((id, cr) -> {
                    Cat cat = cats.get(id);
                    BigDecimal s = sum(cr, type);
                    children.add(m("type", 0, "classTypeId", id, "classTypeName", cat.name, "classTypeIcon", url(c, cat.icon),
                            "money", money(s), "percent", percent(s, all), "percentInAll", ratio(s, total), "accountType", type,
                            "mainCLassTypeId", cat.parent, "sum", s));
                });
                parents.add(m("percent", percent(all, total), "allMoney", money(all), "mainClassTypeName", cats.get(e.getKey()).name,
                        "childrens", sorted(children), "sum", all));
            }
            out.put(side + "StatisticsList", series);
            out.put(side + "list", sorted(parents));
        }
        return out;
    }

    /** Largest sum first; the helper key "sum" is dropped. */
    static List<Map<String, Object>> sorted(List<Map<String, Object>> l) {
        l.sort(Comparator.comparing((Map<String, Object> x) -> (BigDecimal) x.get("sum")).reversed());
        l.forEach(x -> x.remove("sum"));
        return l;
    }

    Object classTypeDetails(Ctx c) {
        Cat cat = cats.get(c.i("classTypeId"));
        if (cat == null || cat.parent == 0 || !mine(c, cat)) throw new Fail(0, "分类不存在");
        List<Rec> l = range(c).stream().filter(x -> x.cat == cat.id).sorted(Comparator.comparingLong((Rec x) -> x.time).reversed())
                .collect(Collectors.toList());
        int book = c.i("bookId");
        return m("allMoney", money(sum(l, cat.type)), "accountNums", l.size(), "mainAccountTypeId", cat.parent,
                "mainAccountTypeName", cats.get(cat.parent).name, "accountBookName", book == -1 ? "所有账本"
                        : Optional.ofNullable(books.get(book)).map(b -> b.name).orElse(""),
                "accountType", cat.type, "accountTypeId", cat.id, "accountTypeName", cat.name, "accountTypeIcon", url(c, cat.icon),
                "items", l.stream().map(x -> rec(c, x)).collect(Collectors.toList()));
    }

    // ---------------------------------------------------------------- to-do

    List<TodoList> myLists(Ctx c) {
        return lists.values().stream().filter(t -> t.owner.equals(c.ownerKey)).collect(Collectors.toList());
    }

    /** Newest first. */
    List<TodoItem> itemsOf(TodoList t) {
        List<TodoItem> l = items.values().stream().filter(i -> i.list == t.id).collect(Collectors.toList());
        Collections.reverse(l);
        return l;
    }

    TodoList myList(Ctx c, int id) {
        TodoList t = lists.get(id);
        if (t == null || !t.owner.equals(c.ownerKey)) throw new Fail(0, "清单不存在");
        return t;
    }

    TodoItem myItem(Ctx c) {
        TodoItem i = items.get(c.i("id"));
        if (i == null || !lists.get(i.list).owner.equals(c.ownerKey)) throw new Fail(0, "待办事项不存在");
        return i;
    }

    Map<String, Object> item(TodoItem i) {
        return m("id", i.id, "titleId", i.list, "title", lists.get(i.list).title, "content", i.content, "backup", i.backup,
                "isStar", i.star, "isComplete", i.done, "createTime", i.created, "updateTime", i.updated, "type", 0);
    }

    // ---------------------------------------------------------------- helpers

    static LocalDate day(long epochSecond) {
        return Instant.ofEpochSecond(epochSecond).atZone(ZONE).toLocalDate();
    }

    static List<Rec> filter(List<Rec> l, int type) {
        return l.stream().filter(x -> x.type == type).collect(Collectors.toList());
    }

    static BigDecimal sum(List<Rec> l, int type) {
        return filter(l, type).stream().map(x -> x.money).reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    static String money(BigDecimal b) {
        return b.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static BigDecimal decimal(String s, String error) {
        if (s.isBlank()) return null;
        try {
            return new BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            throw new Fail(0, error);
        }
    }

    static int percent(BigDecimal part, BigDecimal total) {
        return total.signum() == 0 ? 0 : part.multiply(BigDecimal.valueOf(100)).divide(total, 0, RoundingMode.HALF_UP).intValue();
    }

    static float ratio(BigDecimal part, BigDecimal total) {
        return total.signum() == 0 ? 0 : part.multiply(BigDecimal.valueOf(100)).divide(total, 2, RoundingMode.HALF_UP).floatValue();
    }

    static String abs(Ctx c, String path) {
        return path == null || path.startsWith("http") ? path : c.base + path;
    }

    /** A stored object key (it has a "/") becomes a full URL; a URL or a mipmap name stays. */
    static String url(Ctx c, String v) {
        return v == null || v.isEmpty() || v.startsWith("http") || !v.contains("/") ? v : c.base + "/" + BUCKET + "/" + v.replaceAll("^/+", "");
    }

    JsonObject share(Ctx c) {
        JsonObject s = conf.getAsJsonObject("share").deepCopy();
        s.addProperty("url", abs(c, s.get("url").getAsString()));
        return s;
    }

    Map<String, Object> mxn(String path, String ip) {
        JsonObject ips = conf.getAsJsonObject("ip"), weather = conf.getAsJsonObject("weather");
        if (path.equals("/api/ip/self")) {
            JsonElement city = ips.has(ip) ? ips.get(ip) : ips.get("default");
            return r(1, "数据返回成功", m("ip", ip, "city", city == null ? null : city.getAsString()));
        }
        String city = path.substring("/api/weather/current/".length());
        if (!weather.has(city)) return r(0, "暂无该城市的天气数据", null);
        JsonObject w = weather.getAsJsonObject(city).deepCopy();
        w.addProperty("address", city);
        return r(1, "数据返回成功", w);
    }

    byte[] page(String name) {
        String body = name.equals("rank_role") ? "<h3>等级规则</h3><p>每日打卡获得10点经验值，每100点经验值升一级。</p>"
                : "<h3>记账本</h3><p>" + conf.getAsJsonObject("share").get("text").getAsString() + "</p>";
        return ("<html><head><meta charset=\"utf-8\"></head><body>" + body + "</body></html>").getBytes(UTF_8);
    }
}
