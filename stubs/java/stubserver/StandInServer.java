// Stand-in for the app's backend behind XtmService/XtmLoginService (not obtainable): an in-memory HTTP server on 127.0.0.1.
package stubserver;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.*;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.*;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.zip.*;

public final class StandInServer {
    /** One request as received: method, path (no leading slash), merged query and form params, bearer token. */
    public static final class Request {
        public final String method, path, token;
        public final Map<String, String> params;

        Request(String method, String path, Map<String, String> params, String token) {
            this.method = method;
            this.path = path;
            this.params = Collections.unmodifiableMap(params);
            this.token = token;
        }

        public String get(String key) { return params.get(key); }

        @Override
        public String toString() { return method + " " + path + " " + params; }
    }

    private interface Handler { Object on(Ctx c) throws Exception; }

    private static final class Fail extends RuntimeException {
        final int status;
        Fail(int status, String msg) { super(msg); this.status = status; }
    }

    private static final class Reply {
        final int status;
        final String msg;
        final Object result;
        Reply(int status, String msg, Object result) { this.status = status; this.msg = msg; this.result = result; }
    }

    private final class Ctx {
        final Map<String, String> p;
        final String token, type;
        final byte[] body;

        Ctx(Map<String, String> p, String token, String type, byte[] body) { this.p = p; this.token = token; this.type = type; this.body = body; }

        String s(String k) { return p.getOrDefault(k, "").trim(); }

        int i(String k, int d) { try { return Integer.parseInt(s(k)); } catch (NumberFormatException e) { return d; } }

        double d(String k, double d) { try { return Double.parseDouble(s(k)); } catch (NumberFormatException e) { return d; } }

        User opt() { User u = tokens.get(token); return u == null ? null : u.roll(); }

        User user() { User u = opt(); if (u == null) throw new Fail(551, "登录验证失败"); return u; }

        User member() { User u = user(); if (u.mobile.isEmpty()) throw new Fail(258, "您是游客，请先登录"); return u; }
    }

    private final class User {
        final int id;
        final String created = stamp(new Date());
        String mobile = "", password = "", openid = "", deviceId = "", nickname, realname = "", avatar = "", gender = "1", day = "";
        User invitedBy;
        final List<User> invitees = new ArrayList<>();
        final Map<String, LinkedHashMap<String, JsonObject>> records = new HashMap<>();
        final List<JsonObject> notifies = new ArrayList<>(), feedback = new ArrayList<>(), messages = new ArrayList<>(),
                exchanges = new ArrayList<>(), withdrawals = new ArrayList<>(), wallet = new ArrayList<>(), xianwan = new ArrayList<>();
        final Set<String> tracked = new LinkedHashSet<>(), boxes = new HashSet<>();
        int coin, totalCoin, todayCoin, signCount, wheelCount, idiomIndex, idiomRight, idiomCoin, idiomLeft;
        long cash, usedCash, redPacketAt; // cash in cents
        boolean gift, signed;

        User(int id) { this.id = id; nickname = "用户" + id; }

        /** Resets the daily counters on a new day. */
        User roll() {
            if (!today().equals(day)) {
                day = today();
                todayCoin = wheelCount = idiomRight = idiomCoin = 0;
                idiomLeft = 20;
                signed = false;
                boxes.clear();
            }
            return this;
        }

        LinkedHashMap<String, JsonObject> recs(String billType) { return records.computeIfAbsent(billType, k -> new LinkedHashMap<>()); }

        String inviteCode() { return "BK" + id; }
    }

    private static final Gson GSON = new Gson();
    private final String dataPath;
    private final Map<String, Handler> routes = new HashMap<>();
    private final List<Request> requests = new ArrayList<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final List<User> users = new ArrayList<>();
    private final Map<String, String> devices = new HashMap<>(), smsCodes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, Integer> failures = new HashMap<>();
    private final Map<String, LinkedHashMap<Integer, Integer>> pk = new TreeMap<>(); // day -> user id -> coins that day
    private final Random random = new Random();
    private JsonObject data;
    private HttpServer http;
    private String base;
    private int seq, stopCode;
    private String stopMsg = "";

    public StandInServer() { this("stubs/data/server.json"); }

    public StandInServer(String dataPath) { this.dataPath = dataPath; routes(); }

    /** Binds 127.0.0.1 on a free port and returns the base URL, e.g. http://127.0.0.1:40123/ */
    public synchronized String start() throws IOException {
        if (http != null) return base;
        data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(dataPath)), StandardCharsets.UTF_8)).getAsJsonObject();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::serve);
        http.start();
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        files.put("files/icons.zip", iconZip());
        files.put("download/app.apk", apk());
        return base;
    }

    public synchronized String baseUrl() { return base; }

    public void stop() {
        HttpServer h;
        synchronized (this) { h = http; http = null; }
        if (h != null) h.stop(0);
    }

    public List<Request> requests() { synchronized (requests) { return new ArrayList<>(requests); } }

    /** The latest request to path (leading slash optional), or null. */
    public Request last(String path) {
        List<Request> all = requests();
        for (int i = all.size() - 1; i >= 0; i--) if (all.get(i).path.equals(path.replaceFirst("^/+", ""))) return all.get(i);
        return null;
    }

    /** The SMS code sms/send last generated for mobile (also printed to stdout), or null. */
    public synchronized String smsCode(String mobile) { return smsCodes.get(mobile); }

    /** Adds a registered phone account (for tests). */
    public synchronized String addUser(String mobile, String password) { User u = newUser(); u.mobile = mobile; u.password = password; return u.inviteCode(); }
    /** Credits coins to a phone account (for tests). */
    public synchronized void addCoins(String mobile, int n) { credit(byMobile(mobile).roll(), n); }
    /** Records offer-wall (XianWan) income for the user signed in with token, as the offer wall's backend would; status 2: withdrawn. */
    public synchronized void addXianWan(String token, String adName, String money, int status) {
        tokens.get(token).xianwan.add(o("CreateTime", stamp(new Date()), "Adname", adName, "Status", status, "Money", money));
    }
    /** Adds a player named nickname with coins to day's coin PK (for tests). */
    public synchronized void addPk(String day, String nickname, int coins) { User u = newUser(); u.nickname = nickname; pk.computeIfAbsent(day, k -> new LinkedHashMap<>()).put(u.id, coins); }
    /** Sets the version Common/Init/start and checkVersion report; downUrl null serves download/app.apk. */
    public synchronized void version(String verCode, String lowVerCode, String downUrl) {
        JsonObject v = data.getAsJsonObject("version");
        v.addProperty("VerCode", verCode); v.addProperty("LowVerCode", lowVerCode); v.remove("DownUrl");
        if (downUrl != null) v.addProperty("DownUrl", downUrl);
    }

    /** Sets the StopServer code and message Common/Init/start reports (0 lets the app start). */
    public synchronized void stopServer(int code, String msg) { stopCode = code; stopMsg = msg; }
    /** Makes path answer with status (a server error) until called again with 0. */
    public synchronized void fail(String path, int status) { if (status == 0) failures.remove(path); else failures.put(path, status); }
    /** Set by a test: Common/Init/start then serves one in-house image screen ad (AppScreen). */
    public volatile boolean screenAd;

    public static void main(String[] args) throws IOException {
        System.out.println(new StandInServer(args.length > 0 ? args[0] : "stubs/data/server.json").start());
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", ""), type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            byte[] body = ex.getRequestBody().readAllBytes(), file;
            Map<String, String> p = new LinkedHashMap<>();
            form(ex.getRequestURI().getRawQuery(), p);
            if (type.startsWith("application/x-www-form-urlencoded")) form(new String(body, StandardCharsets.UTF_8), p);
            String auth = ex.getRequestHeaders().getFirst("Authorization"), token = auth == null ? "" : auth.replaceFirst("(?i)^Bearer\\s*", "").trim();
            synchronized (requests) { requests.add(new Request(ex.getRequestMethod(), path, new LinkedHashMap<>(p), token)); }
            synchronized (this) { file = files.get(path); }
            if (file == null && path.matches("img/[\\w.-]+\\.png")) file = png(64, color(path));
            if (file != null) {
                send(ex, 200, path.endsWith(".png") ? "image/png" : path.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/zip", file);
                return;
            }
            Handler h = routes.get(path);
            JsonObject out = envelope(404, "接口不存在", null);
            if (h != null) synchronized (this) {
                try {
                    if (failures.containsKey(path)) throw new Fail(failures.get(path), "服务器繁忙");
                    Object r = h.on(new Ctx(p, token, type, body));
                    out = r instanceof Reply ? envelope(((Reply) r).status, ((Reply) r).msg, ((Reply) r).result) : envelope(200, "", r);
                } catch (Fail f) {
                    out = envelope(f.status, f.getMessage(), o("ErrorMsg", f.getMessage()));
                } catch (RuntimeException e) {
                    out = envelope(400, "参数错误", o("ErrorMsg", "参数错误"));
                }
            }
            send(ex, h == null ? 404 : 200, "application/json;charset=UTF-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", new byte[0]);
        } finally {
            ex.close();
        }
    }

    private static JsonObject envelope(int status, String msg, Object result) {
        JsonObject j = o("Status", status, "ServerTime", System.currentTimeMillis() / 1000, "ErrorMsg", msg, "errmsg", msg, "success", status == 200);
        j.add("Result", el(result));
        return j;
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) ex.getResponseBody().write(bytes);
    }

    private static void form(String s, Map<String, String> into) throws IOException {
        if (s != null && !s.isEmpty()) for (String kv : s.split("&")) {
            int eq = kv.indexOf('=');
            into.put(URLDecoder.decode(eq < 0 ? kv : kv.substring(0, eq), "UTF-8"), eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), "UTF-8"));
        }
    }

    // ---------------------------------------------------------------- start, sync, mine

    private void on(String path, Handler h) { routes.put(path, h); }

    private void routes() {
        on("Common/Init/start", c -> {
            String dev = c.s("deviceid").isEmpty() ? "D" + hex(15) : c.s("deviceid");
            devices.putIfAbsent(dev, "");
            JsonObject share = data.getAsJsonObject("share").deepCopy();
            share.addProperty("ImgUrl", base + "img/share.png");
            if (str(share, "LinkUrl").isEmpty()) share.addProperty("LinkUrl", base);
            return o("DeviceId", dev, "StopServer", o("Code", stopCode, "Msg", stopMsg), "Update", version(), "Document", data.get("document"),
                    "WeiXin", share, "AdParameter", o("Kvalue", 0, "KvalueSplash", 0, "Nvalue", 0, "NvalueSplash", 0),
                    "JzzbPayUrl", "", "TaskUrl", base, "TaoPassword", "", "AppScreen", el(screenAd ? Collections.singletonList(o("Id", "9", "ImgUrl", base + "img/screen.png", "JumpUrl", "bk://app/mine",
                    "ShowStartTime", "2020-01-01 00:00:00", "ShowEndTime", "2099-12-31 23:59:59", "LTime", 3, "ApiPlatform", "", "AdvType", "1")) : Collections.emptyList()));
        });
        on("Common/Init/checkVersion", c -> version());
        on("Common/Init/addDeviceToken", c -> {
            if (c.s("token").isEmpty()) return new Reply(400, "token不能为空", null); // Result is a String here
            devices.put(c.s("deviceid"), c.s("token"));
            return "ok";
        });
        Handler dic = c -> {
            JsonElement l = data.getAsJsonObject("dic").get(c.s("key"));
            if (l == null) throw new Fail(400, "字典不存在");
            return o("list", abs(l));
        };
        on("Common/Common/getDicInfoByKey", dic);
        on("App/CashLog/getPriceChoicey", dic);
        on("App/Adv/getInfoByCateTag", c -> {
            JsonArray l = new JsonArray();
            JsonElement ads = data.getAsJsonObject("ads").get(c.s("cateTag"));
            if (ads != null) for (JsonElement a : abs(ads).getAsJsonArray()) {
                JsonObject j = o("CateTag", c.s("cateTag"), "ShowStartTime", "2020-01-01 00:00:00", "ShowEndTime", "2099-12-31 23:59:59",
                        "LTime", 5, "ApiPlatform", "", "ApiPlatformId", "", "ShowType", "1", "ShowTimes", "0", "Status", "1", "Sorted", "1");
                a.getAsJsonObject().entrySet().forEach(e -> j.add(e.getKey(), e.getValue()));
                l.add(j);
            }
            return o("list", l);
        });
        Handler noAd = c -> o("banner", 0, "video", 0);
        on("App/Adv/gameCoin", noAd);
        on("App/Adv/taskCoin", noAd);

        on("App/Category/getAll", c -> {
            String scene = c.s("Scene").isEmpty() ? "1" : c.s("Scene"), type = c.s("type");
            JsonArray cats = data.getAsJsonObject("categories").getAsJsonArray(scene), list = new JsonArray();
            if (cats == null) throw new Fail(400, "场景不存在");
            for (JsonElement e : cats) {
                JsonArray a = e.getAsJsonArray(), sons = new JsonArray();
                String t = a.get(3).getAsString(), id = a.get(0).getAsString();
                if (!type.isEmpty() && !type.equals("0") && !type.equals(t)) continue;
                for (JsonElement s : a.get(4).getAsJsonArray())
                    sons.add(category(s.getAsJsonArray().get(0).getAsString(), s.getAsJsonArray().get(1).getAsString(), s.getAsJsonArray().get(2).getAsString(), t, scene, id));
                JsonObject top = category(id, a.get(1).getAsString(), a.get(2).getAsString(), t, scene, null);
                top.add("SonList", sons);
                list.add(top);
            }
            return o("List", list);
        });
        on("App/Category/getCategoryScene", c -> {
            JsonArray l = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("scenes")) {
                JsonObject j = o("IconUrl", base + "img/scene" + str(e.getAsJsonObject(), "Id") + ".png", "IsShow", "1", "Status", "1",
                        "CreateTime", "2020-01-01 00:00:00", "UpdateTime", "2020-01-01 00:00:00");
                e.getAsJsonObject().entrySet().forEach(x -> j.add(x.getKey(), x.getValue()));
                l.add(j);
            }
            return o("info", l);
        });
        on("App/Category/getImgZip", c -> o("info", base + "files/icons.zip"));
        on("App/Category/getMenu", c -> o("info", c.user().recs("2").entrySet().stream()
                .filter(e -> e.getKey().startsWith(c.s("booksType") + ":")).map(Map.Entry::getValue).collect(Collectors.toList())));
        on("App/Category/getAllBillRecord", c -> {
            List<JsonObject> all = new ArrayList<>(c.user().recs(c.s("billType")).values());
            return o("Count", String.valueOf(all.size()), "List", page(all, c.i("page", 1), c.i("limit", 100)));
        });
        on("App/Category/setBillData", c -> c.s("recordData").isEmpty() ? new Reply(201, "数据同步成功", o())
                : write(c.user(), c.s("billType"), c.s("recordData"), c.s("type")));
        // A batch may mix changes under the last entry's type: each record is kept as sent, its own isDelete telling whether it is live.
        for (String batch : new String[]{"addBillRecords", "updateBillRecords", "deletBillRecords"})
            on("App/Category/" + batch, c -> write(c.user(), c.s("billType"), c.s("recordDataAll"), "1"));
        on("App/Category/addMenu", c -> {
            LinkedHashMap<String, JsonObject> m = c.user().recs("2");
            String bt = c.s("booksType") + ":";
            m.keySet().removeIf(k -> k.startsWith(bt));
            for (JsonObject r : items(c.s("menuData"))) m.put(bt + id(r), r);
            return o("count", m.size());
        });
        on("App/Category/upload", c -> {
            String s = new String(c.body, StandardCharsets.ISO_8859_1), boundary = c.type.replaceFirst(".*boundary=", "");
            int f = s.indexOf("filename=\"");
            if (f < 0) throw new Fail(400, "请选择图片");
            int start = s.indexOf("\r\n\r\n", f) + 4, end = s.indexOf("\r\n--" + boundary, start);
            String key = "uploads/" + (++seq) + "_" + s.substring(f + 10, s.indexOf('"', f + 10)).replaceAll("[^\\w.-]", "_");
            files.put(key, Arrays.copyOfRange(c.body, start, end < 0 ? c.body.length : end));
            return o("ImgUrl", base + key);
        });

        on("App/Notify/index", c -> {
            User u = c.opt();
            List<JsonObject> l = u == null ? new ArrayList<>() : new ArrayList<>(u.messages);
            Collections.reverse(l);
            return o("List", l);
        });
        on("App/Notify/list", c -> {
            List<JsonObject> l = sorted(new ArrayList<>(c.user().notifies), Comparator.comparing(j -> str(j, "Time")));
            return o("Total", String.valueOf(l.size()), "List", l);
        });
        on("App/Notify/addNotify", c -> {
            User u = c.user();
            Date t;
            try {
                t = new SimpleDateFormat(c.s("time").length() <= 5 ? "HH:mm" : "yyyy-MM-dd HH:mm:ss").parse(c.s("time"));
            } catch (ParseException e) {
                throw new Fail(400, "时间格式错误");
            }
            String hm = new SimpleDateFormat("HH:mm").format(t), now = stamp(new Date());
            if (u.notifies.stream().anyMatch(j -> str(j, "Time").equals(hm))) throw new Fail(400, "该提醒时间已存在");
            u.notifies.add(o("Id", String.valueOf(++seq), "UserId", String.valueOf(u.id), "ShowTime", stamp(t), "Time", hm, "Type", "1", "CreateTime", now, "UpdateTime", now));
            return o("ErrorMsg", "添加成功");
        });
        on("App/Notify/delete", c -> {
            if (!c.user().notifies.removeIf(j -> str(j, "Id").equals(c.s("id")))) throw new Fail(400, "提醒不存在");
            return o("ErrorMsg", "删除成功");
        });
        on("App/Feedback/mQuestion", c -> {
            User u = c.user();
            if (c.s("Content").isEmpty()) throw new Fail(400, "反馈内容不能为空");
            u.feedback.add(o("Content", c.s("Content"), "Mobile", c.s("Mobile"), "CreateTime", stamp(new Date())));
            message(u, "反馈已收到", "感谢您的反馈：" + c.s("Content"));
            return o("ErrorMsg", "感谢您的反馈！");
        });
        on("App/Currency/problem", c -> o("list", data.get("problems")));
        on("App/Currency/protocol", c -> o("protocol", str(data.getAsJsonObject("texts"), "protocol")));
        on("App/Currency/getInfoByTag", c -> {
            JsonElement t = data.getAsJsonObject("texts").get(c.s("tag"));
            if (t == null) throw new Fail(400, "内容不存在");
            return o("content", t);
        });
        financeRoutes();
        coinRoutes();
        gameRoutes();
        authRoutes();
    }

    private JsonObject version() {
        JsonObject v = data.getAsJsonObject("version").deepCopy();
        if (!v.has("DownUrl")) v.addProperty("DownUrl", base + "download/app.apk");
        return v;
    }

    private static JsonObject category(String id, String name, String icon, String type, String scene, String parent) {
        JsonObject j = o("Id", id, "Name", name, "IconId", icon, "Status", "0", "Scene", scene, "Type", type,
                "CreateTime", "2020-01-01 00:00:00", "UncheckIcon", icon + "-u.png", "SelectIcon", icon + "-s.png");
        if (parent != null) { j.addProperty("Parent", parent); j.addProperty("PId", parent); }
        return j;
    }

    /** Upserts (action 1, 2) or deletes (3) the records in json (one object or an array) for billType; billType 5 keeps only budgets (they have a parentId). */
    private Object write(User u, String billType, String json, String action) {
        List<JsonObject> items = items(json);
        if ("5".equals(billType)) items.removeIf(r -> !r.has("parentId"));
        for (JsonObject r : items) {
            String k = "2".equals(billType) ? str(r, "booksType") + ":" + id(r) : id(r);
            if ("3".equals(action)) u.recs(billType).remove(k);
            else u.recs(billType).put(k, r);
        }
        return o("count", items.size());
    }

    private static List<JsonObject> items(String json) {
        JsonElement e = json.isEmpty() ? JsonNull.INSTANCE : JsonParser.parseString(json);
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement x : e.isJsonArray() ? e.getAsJsonArray() : Collections.singletonList(e)) if (x.isJsonObject()) l.add(x.getAsJsonObject());
        return l;
    }

    private static String id(JsonObject r) { return r.has("Id") ? str(r, "Id") : r.has("id") ? str(r, "id") : String.valueOf(r.hashCode()); }

    private void message(User u, String title, String content) {
        u.messages.add(o("Id", String.valueOf(++seq), "Title", title, "Content", content, "Img", base + "img/message.png", "CreateTime", stamp(new Date())));
    }

    // ---------------------------------------------------------------- wealth products

    private List<JsonObject> products(Predicate<JsonObject> keep) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("products")) if (keep.test(e.getAsJsonObject())) l.add(e.getAsJsonObject());
        return l;
    }

    private JsonObject productById(String id) {
        return products(p -> str(p, "Id").equals(id)).stream().findFirst().orElseThrow(() -> new Fail(400, "产品不存在"));
    }

    private List<JsonObject> byIds(String ids) {
        List<JsonObject> l = new ArrayList<>();
        for (String id : new LinkedHashSet<>(Arrays.asList(ids.split("[,|\\s]+")))) if (!id.isEmpty()) l.add(productById(id));
        return l;
    }

    private JsonObject bank(String id) {
        for (JsonElement e : data.getAsJsonArray("banks")) if (str(e.getAsJsonObject(), "Id").equals(id)) {
            JsonObject j = e.getAsJsonObject().deepCopy();
            j.addProperty("Logo", base + "img/bank" + id + ".png");
            j.addProperty("Sorted", id);
            j.addProperty("FinanceProductNum", String.valueOf(products(p -> str(p, "BankId").equals(id)).size()));
            return j;
        }
        throw new Fail(400, "银行不存在");
    }

    private List<JsonObject> banks(Predicate<JsonObject> keep) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("banks")) l.add(bank(str(e.getAsJsonObject(), "Id")));
        l.removeIf(keep.negate());
        return l;
    }

    /** The full product record the beans read, with Income/IncomeMax for amount over day days (0: its own term). */
    private JsonObject product(JsonObject p, double amount, int day) {
        JsonObject j = data.getAsJsonObject("productDefaults").deepCopy(), bank = bank(str(p, "BankId"));
        p.entrySet().forEach(e -> j.add(e.getKey(), e.getValue()));
        int days = day > 0 ? day : Math.max(1, (int) num(j, "InvestmentDays"));
        j.addProperty("BankName", str(bank, "BankName"));
        j.addProperty("PurchaseAmount", str(j, "PurchaseAmountNew"));
        j.addProperty("ProductSort", str(j, "Id"));
        j.addProperty("UpdateTime", str(j, "CreateTime"));
        j.addProperty("Income", money(amount * num(j, "AnnualizedIncomeMin") * days / 36500));
        j.addProperty("IncomeMax", money(amount * num(j, "AnnualizedIncomeMax") * days / 36500));
        j.add("BankInfo", bank);
        return j;
    }

    private JsonObject product(JsonObject p) { return product(p, 10000, 0); }

    private JsonObject flatTrait(JsonObject p) {
        JsonObject j = product(p);
        List<String> t = new ArrayList<>();
        j.getAsJsonArray("Trait").forEach(e -> t.add(e.getAsString()));
        j.addProperty("Trait", String.join(",", t));
        return j;
    }

    private static int risk(JsonObject p) { String r = str(p, "RiskType").replaceAll("\\D", ""); return r.isEmpty() ? 1 : Integer.parseInt(r); }

    private static String riskText(int r) { return new String[]{"低风险", "低风险", "中低风险", "中风险", "中高风险", "高风险"}[Math.min(5, Math.max(0, r))]; }

    private static final Comparator<JsonObject> BY_RATE = Comparator.comparingDouble(p -> -num(p, "AnnualizedIncomeMin"));

    /** Products of a finance tab: a high yield, b low risk, c demand, d low threshold. */
    private List<JsonObject> tagged(String tag) {
        switch (tag) {
            case "b": return sorted(products(p -> risk(p) <= 2), Comparator.comparingInt(StandInServer::risk).thenComparing(BY_RATE));
            case "c": return sorted(products(p -> "2".equals(str(p, "IncomeSort")) || str(p, "ProductType").contains("活期")), BY_RATE);
            case "d": return sorted(products(p -> num(p, "PurchaseAmountNew") <= 1000), Comparator.comparingDouble(p -> num(p, "PurchaseAmountNew")));
            default: return sorted(products(p -> true), BY_RATE);
        }
    }

    private static boolean has(String text, String key) { return text.toLowerCase(Locale.ROOT).contains(key.toLowerCase(Locale.ROOT)); }

    private List<JsonObject> search(String k) { return products(p -> has(str(p, "ProductName") + str(bank(str(p, "BankId")), "BankName"), k)); }

    private static JsonObject listBean(String key, List<JsonObject> l, JsonObject def) {
        JsonObject j = o("product", new JsonArray(), "select", new JsonArray(), "seach", new JsonArray(), "default", def, "default_", def);
        j.add(key, el(l));
        return j;
    }

    private static JsonObject def(Ctx c, int day) { return o("amount", c.s("amount").isEmpty() ? "10000" : c.s("amount"), "time", String.valueOf(day)); }

    private void financeRoutes() {
        on("Financial/Index/getInfo", c -> {
            JsonObject groups = new JsonObject();
            for (String t : new String[]{"a", "b", "c", "d"}) groups.add(t, el(map(page(tagged(t), 1, 3), this::flatTrait)));
            return o("bank", banks(b -> "1".equals(str(b, "IsRecomend"))), "product", groups);
        });
        on("Financial/Index/getCalculator", c -> o("list", abs(data.get("apps"))));
        on("Financial/Product/getList", c -> listBean("product", map(page(tagged(c.s("type")), c.i("page", 1), c.i("limit", 20)), this::product), null));
        on("Financial/Product/getInfo", c -> {
            JsonObject p = product(productById(c.s("id"))), j = o("product", p);
            int days = (int) num(p, "InvestmentDays");
            Function<Double, JsonObject> rate = r -> o("rate", money(r) + "%", "Income", money(10000 * r * days / 36500));
            j.add("deposit", o("amount", "10000", "time", String.valueOf(days), "yuebao", rate.apply(2.0),
                    "fixed", rate.apply(num(p, "AnnualizedIncomeMin")), "current", rate.apply(0.35), "oneself", rate.apply(num(p, "AnnualizedIncomeMin"))));
            return j;
        });
        on("Financial/Product/seach", c -> {
            String k = c.s("seach"), type = c.s("type");
            if (type.equals("3")) {
                double amount = c.d("amount", 10000);
                int day = c.i("day", 365);
                return listBean("product", map(page(k.isEmpty() ? tagged("a") : search(k), c.i("page", 1), c.i("limit", 20)), p -> product(p, amount, day)), def(c, day));
            }
            if (k.isEmpty()) return o("bankInfo", new JsonArray(), "product", new JsonArray());
            List<JsonObject> banks = banks(b -> has(str(b, "BankName"), k));
            return o("bankInfo", type.equals("2") ? map(banks, b -> o("Id", str(b, "Id"), "ProductName", str(b, "BankName"))) : banks,
                    "product", map(search(k), this::product));
        });
        on("Financial/Product/getByBankId", c -> {
            JsonObject b = bank(c.s("bankid"));
            List<JsonObject> ps = sorted(products(p -> str(p, "BankId").equals(c.s("bankid"))), BY_RATE);
            JsonObject max = ps.isEmpty() ? null : product(ps.get(0));
            // The bank card shows max's IncomeSort before "日年化": the days the yield is annualized over (7 for a 7-day yield, code 2; else its term).
            if (max != null) max.addProperty("IncomeSort", "2".equals(str(max, "IncomeSort")) ? "7" : str(max, "InvestmentDays"));
            return o("bankInfo", b, "product", map(ps, this::product), "max", max);
        });
        on("Financial/Bank/ranking", c -> {
            String sort = c.s("sort"), field = sort.equals("b") ? "TotalAssets" : sort.equals("c") ? "FinanceProductNum" : sort.equals("d") ? "NplRatio" : "MarketValue";
            Comparator<JsonObject> cmp = Comparator.comparingDouble(b -> num(b, field));
            List<JsonObject> l = sorted(banks(b -> true), sort.equals("d") ? cmp : cmp.reversed());
            for (int i = 0; i < l.size(); i++) { l.get(i).addProperty("Ranking", i + 1); l.get(i).addProperty("sort", sort); }
            return o("list", page(l, c.i("page", 1), c.i("limit", 20)));
        });
        on("Financial/Product/incomeRank", c -> {
            double amount = c.d("amount", 10000);
            int day = c.i("day", 365);
            List<JsonObject> l = sorted(map(new ArrayList<>(c.user().tracked), id -> product(productById(id), amount, day)), Comparator.comparingDouble(j -> -num(j, "Income")));
            return o("product", l, "default", def(c, day), "default_", def(c, day));
        });
        on("Financial/Product/incomeInRankList", c -> {
            Set<String> ids = new LinkedHashSet<>(c.user().tracked);
            byIds(c.s("seach")).forEach(p -> ids.add(str(p, "Id")));
            return listBean("product", map(new ArrayList<>(ids), id -> product(productById(id))), def(c, 365));
        });
        on("Financial/Product/addIncomeInRank", c -> {
            User u = c.user();
            List<JsonObject> l = byIds(c.s("productids"));
            u.tracked.clear();
            l.forEach(p -> u.tracked.add(str(p, "Id")));
            return o("count", l.size());
        });
        on("Financial/ProductCompare/selectProduct", c -> listBean("select", map(byIds(c.s("seachids")), this::product), null));
        on("Financial/ProductCompare/comparison", c -> compare(byIds(c.s("selectid"))));

        on("Financial/IntelligentRecom/first", c -> o("isAgain", "0", "isEnd", "0", "problem", question(0),
                "tips", el(Collections.singletonList(o("Id", "1", "Content", "回答几个问题，为您推荐合适的理财方案", "Type", "1")))));
        on("Financial/IntelligentRecom/answer", c -> {
            JsonArray quiz = data.getAsJsonArray("quiz");
            int n = c.i("qusId", -1), qi = n / 10 - 1, ai = n % 10 - 1;
            if (qi < 0 || qi >= quiz.size() || ai < 0 || ai >= quiz.get(qi).getAsJsonObject().getAsJsonArray("a").size()) throw new Fail(400, "答案无效");
            if (qi + 1 < quiz.size()) return o("isAgain", "0", "isEnd", "0", "problem", question(qi + 1), "tips", new JsonArray());
            String rule = String.valueOf(ai + 1);
            JsonArray groups = new JsonArray();
            for (String g : new String[]{"1", "2"}) groups.add(o("GroupId", g, "RuleId", rule, "Time", g.equals("1") ? "稳健方案" : "收益方案",
                    "ProductList", map(plan(rule, g), p -> o("Id", str(p, "Id"), "ProductName", str(p, "ProductName"),
                            "BankName", str(bank(str(p, "BankId")), "BankName"), "DetailsType", 0, "DetailsLink", ""))));
            return o("isAgain", "1", "isEnd", "1", "problem", new JsonArray(), "Product", groups,
                    "tips", el(Collections.singletonList(o("Id", "2", "Content", "根据您的回答，为您推荐以下方案", "Type", "1"))));
        });
        on("Financial/IntelligentRecom/ruleInfo", c -> {
            List<JsonObject> ps = plan(c.s("ruleid"), c.s("groupid")), dep = new ArrayList<>(), fin = new ArrayList<>();
            if (ps.isEmpty()) throw new Fail(400, "方案不存在");
            double income = 0, each = 10000.0 / ps.size();
            int maxRisk = 1;
            for (JsonObject p : ps) {
                (num(p, "Attribute") == 2 ? dep : fin).add(product(p, each, 365));
                income += each * num(p, "AnnualizedIncomeMin") / 100;
                maxRisk = Math.max(maxRisk, risk(p));
            }
            return o("counter", o("total", "10000", "deposit", money(each * dep.size()), "financial", money(each * fin.size()), "time", "365", "income", money(income)),
                    "deposit", dep, "financial", fin, "income", money(income), "risk", riskText(maxRisk));
        });
        on("Financial/IntelligentRecom/calculator", c -> {
            double amount = c.d("deposit", 0) + c.d("financial", 0);
            int day = c.i("day", 365) > 0 ? c.i("day", 365) : 365;
            double rate = !c.s("productid").isEmpty() ? num(productById(c.s("productid")), "AnnualizedIncomeMin")
                    : plan(c.s("ruleid"), c.s("groupid")).stream().mapToDouble(p -> num(p, "AnnualizedIncomeMin")).average().orElse(3.0);
            return o("cash", money(amount * rate * day / 36500), "deposit", money(amount * 1.5 * day / 36500));
        });
    }

    private JsonObject compare(List<JsonObject> ps) {
        if (ps.isEmpty()) throw new Fail(400, "请选择对比产品");
        double best = ps.stream().mapToDouble(p -> num(p, "AnnualizedIncomeMin")).max().orElse(1);
        JsonArray list = new JsonArray(), common = new JsonArray(), banks = new JsonArray();
        JsonObject core = new JsonObject();
        for (String k : new String[]{"summary", "expect", "risk", "bearingday", "effective"}) core.add(k, new JsonArray());
        Set<String> seen = new HashSet<>();
        for (JsonObject raw : ps) {
            JsonObject p = product(raw), b = p.getAsJsonObject("BankInfo");
            double rate = num(p, "AnnualizedIncomeMin");
            int r = risk(p), speed = (int) Math.round(rate / best * 100);
            String id = str(p, "Id"), name = str(p, "ProductName");
            p.addProperty("IsWin", rate == best ? 1 : 0);
            list.add(p);
            core.getAsJsonArray("summary").add(o("Id", id, "Name", name, "grade", money(rate * 15 + (6 - r) * 5), "speed", (speed + (6 - r) * 20) / 2));
            core.getAsJsonArray("expect").add(o("Id", id, "Name", name, "grade", str(p, "Income"), "speed", speed));
            core.getAsJsonArray("risk").add(o("Id", id, "Name", name, "grade", riskText(r), "speed", (6 - r) * 20));
            core.getAsJsonArray("bearingday").add(o("Id", id, "Name", name, "grade", "T+" + str(p, "InterestBearingDay"), "speed", 80));
            core.getAsJsonArray("effective").add(o("Id", id, "Name", name, "grade", "T+" + str(p, "RedemptionDay"), "speed", 80));
            JsonObject row = o("Id", id, "ProductName", name, "guestName", str(p, "BankName"), "IsContinue", (int) num(p, "IsContinue"));
            for (String k : new String[]{"AnnualizedIncomeMin", "InterestBearingDay", "InvestmentDays", "PurchaseAmountNew", "RedemptionDay", "RiskType"}) row.add(k, p.get(k));
            common.add(row);
            if (seen.add(str(b, "Id"))) banks.add(o("Id", str(b, "Id"), "BankName", str(b, "BankName"), "TotalAssets", str(b, "TotalAssets"), "FinanceProductNum", str(b, "FinanceProductNum")));
        }
        return o("list", list, "core", core, "common", common, "bank", banks);
    }

    private JsonArray question(int qi) {
        JsonObject q = data.getAsJsonArray("quiz").get(qi).getAsJsonObject();
        JsonArray l = new JsonArray(), a = q.getAsJsonArray("a");
        l.add(o("Id", "q" + (qi + 1), "Content", str(q, "q"), "Type", "4"));
        for (int i = 0; i < a.size(); i++) l.add(o("Id", String.valueOf((qi + 1) * 10 + i + 1), "Content", a.get(i).getAsString(), "Type", "5"));
        return l;
    }

    /** Products of smart-plan rule (risk level 1..3) and group (1 steady, 2 yield). */
    private List<JsonObject> plan(String rule, String group) {
        int maxRisk = "3".equals(rule) ? 5 : "2".equals(rule) ? 2 : 1;
        return page(sorted(products(p -> risk(p) <= maxRisk), "2".equals(group) ? BY_RATE : Comparator.comparingInt(StandInServer::risk).thenComparing(BY_RATE)), 1, 3);
    }

    // ---------------------------------------------------------------- coins, wallet, invites

    private int coins(String key) {
        JsonObject c = data.getAsJsonObject("coins");
        return c.get(c.has(key) ? key : "default").getAsInt();
    }

    private int credit(User u, int n) {
        u.coin += n;
        u.totalCoin += n;
        u.todayCoin += n;
        LinkedHashMap<Integer, Integer> reg = pk.get(today());
        if (reg != null && reg.containsKey(u.id)) reg.put(u.id, u.todayCoin);
        return n;
    }

    private static int gameCoins(int seconds) { return seconds >= 30 ? Math.min(seconds / 30 * 5, 50) : 0; }

    private JsonObject added(int n, int seconds) { return o("coinCount", String.valueOf(n), "id", ++seq, "seconds", seconds); }

    private static String cash(long cents) { return money(cents / 100.0); }

    private void coinRoutes() {
        on("App/Task/newGift", c -> {
            User u = c.user();
            if (!u.gift) {
                u.gift = true;
                int n = credit(u, coins("newUser"));
                return o("isNew", 0, "newUser", n, "newSign", n, "signCash", "0", "signInfo", o("isSign", 0, "signCount", u.signCount, "isCash", 0, "cash", "0", "coin", 0, "signDesc", ""));
            }
            boolean already = u.signed;
            if (!already) { u.signed = true; u.signCount++; credit(u, coins("sign")); }
            return o("isNew", 1, "newUser", 0, "newSign", coins("sign"), "signCash", "0", "signInfo", o("isSign", already ? 1 : 0, "signCount", u.signCount,
                    "isCash", 0, "cash", "0", "coin", coins("sign"), "signDesc", "已累计签到<font color='#F94813'>" + u.signCount + "</font>天"));
        });
        on("App/Task/recommend", c -> abs(data.get("recommend")));
        on("App/CoinOrder/add", c -> {
            User u = c.user();
            int type = c.i("type", 0);
            if (type == 11) {
                JsonArray b = data.getAsJsonObject("wheel").getAsJsonObject("boxes").getAsJsonArray(c.s("box"));
                if (b == null) throw new Fail(400, "宝箱不存在");
                if (u.wheelCount < b.get(0).getAsInt()) throw new Fail(400, "抽奖次数不足，暂不能开启宝箱");
                if (!u.boxes.add("w" + c.s("box"))) throw new Fail(400, "宝箱已领取");
                return added(credit(u, b.get(1).getAsInt()), 0);
            }
            if (type == 10) return added(credit(u, gameCoins(c.i("second", 0))), 0);
            if (type == 17) {
                LinkedHashMap<Integer, Integer> reg = pk.computeIfAbsent(today(), k -> new LinkedHashMap<>());
                if (reg.containsKey(u.id)) throw new Fail(400, "今日已报名");
                reg.put(u.id, u.todayCoin);
            }
            return added(credit(u, coins(String.valueOf(type))), 0);
        });
        on("App/CoinOrder/coinJibuInfo", c -> {
            User u = c.user();
            return o("info", o("balanceCoin", String.valueOf(u.coin), "todayCoin", String.valueOf(u.todayCoin), "totalCoin", String.valueOf(u.totalCoin),
                    "withdrawCash", cash(u.cash), "alreadyCash", cash(u.usedCash), "useCash", cash(u.usedCash)));
        });
        on("App/CoinOrder/getGameCoin", c -> {
            int n = gameCoins(c.i("second", 0)); // what the play time earns; CoinOrder/add type 10 credits it
            return o("count", n, "coin", n);
        });
        on("App/CoinOrder/getRedPacketCoin", c -> {
            User u = c.user();
            long now = System.currentTimeMillis() / 1000, wait = coins("redPacketSeconds");
            if (now - u.redPacketAt < wait) return added(0, (int) (wait - (now - u.redPacketAt)));
            u.redPacketAt = now;
            return added(credit(u, coins("redPacket")), (int) wait);
        });
        on("App/CashLog/getChangeInfo", c -> {
            User u = c.user();
            return o("exchange", coins("exchange"), "balanceCoin", String.valueOf(u.coin), "withdrawCash", cash(u.cash), "ErrorMsg", "");
        });
        on("App/CashLog/exchangeCash", c -> {
            User u = c.member();
            int yuan = u.coin / coins("exchange");
            if (yuan == 0) throw new Fail(400, "金币不足");
            u.coin -= yuan * coins("exchange");
            u.cash += yuan * 100L;
            String now = stamp(new Date());
            u.exchanges.add(o("Id", String.valueOf(++seq), "UserId", String.valueOf(u.id), "Type", "1", "Cash", money(yuan), "Coin", String.valueOf(yuan * coins("exchange")), "AppType", "bk", "CreateTime", now));
            u.wallet.add(o("Name", "金币兑换", "CreateTime", now, "StatusName", "", "Cash", money(yuan)));
            return o("cash", money(yuan));
        });
        on("App/CashLog/withdrawalCash", c -> {
            User u = c.member();
            if (u.openid.isEmpty()) throw new Fail(205, "请先绑定微信");
            String value = dic("withdrawalPriceChoice", c.s("withdrawType"));
            if (value == null) throw new Fail(400, "提现金额无效");
            long cents = Math.round(Double.parseDouble(value) * 100);
            if (u.cash < cents) throw new Fail(400, "余额不足");
            u.cash -= cents;
            u.usedCash += cents;
            String now = stamp(new Date());
            u.withdrawals.add(o("CreateTime", now, "Status", "0", "Cash", cash(cents), "UserId", String.valueOf(u.id)));
            u.wallet.add(o("Name", "提现", "CreateTime", now, "StatusName", "待打款", "Cash", cash(cents)));
            message(u, "提现申请已提交", "您申请提现" + cash(cents) + "元，正在审核中。");
            return o("ErrorMsg", "提现申请已提交");
        });
        on("App/CashLog/getCashAndCoinCashList", c -> o("Total", c.user().wallet.size(), "List", page(newest(c.user().wallet), c.i("page", 1), 20)));
        on("App/CashLog/getExchangeList", c -> o("Total", String.valueOf(c.user().exchanges.size()), "List", page(newest(c.user().exchanges), c.i("page", 1), c.i("limit", 20))));
        on("App/CashLog/getPageList", c -> o("count", String.valueOf(c.user().withdrawals.size()), "data", page(newest(c.user().withdrawals), c.i("page", 1), c.i("limit", 20))));
        on("App/XianWan/getPageList", c -> {
            User u = c.user();
            double all = 0, day = 0, out = 0;
            for (JsonObject r : u.xianwan) {
                all += num(r, "Money");
                if (str(r, "CreateTime").startsWith(today())) day += num(r, "Money");
                if (str(r, "Status").equals("2")) out += num(r, "Money");
            }
            return o("allSum", money(all), "count", String.valueOf(u.xianwan.size()), "todaySum", money(day), "withdrawSum", money(out),
                    "list", page(newest(u.xianwan), c.i("page", 1), 20));
        });
        on("App/Invite/myInvites", c -> o("data", map(c.user().invitees, i -> o("avatar", i.avatar, "nickName", i.nickname))));
        on("App/Invite/inviteBubble", c -> o("inviteCode", c.user().inviteCode(), "list", new JsonArray()));
        on("App/Invite/invite", c -> {
            User u = c.member(), target = users.stream().filter(x -> x.inviteCode().equalsIgnoreCase(c.s("code"))).findFirst().orElseThrow(() -> new Fail(400, "邀请码无效"));
            if (target == u) throw new Fail(400, "不能填写自己的邀请码");
            if (u.invitedBy != null) throw new Fail(400, "您已填写过邀请码");
            u.invitedBy = target;
            target.invitees.add(u);
            credit(u, Integer.parseInt(dic("inviteConfig", "invitedCoin")));
            credit(target.roll(), Integer.parseInt(dic("inviteConfig", target.invitees.size() == 1 ? "firstInvite" : "otherInvite")));
            return o("ErrorMsg", "邀请成功");
        });
    }

    private String dic(String dic, String key) {
        for (JsonElement e : data.getAsJsonObject("dic").getAsJsonArray(dic)) if (str(e.getAsJsonObject(), "Key").equals(key)) return str(e.getAsJsonObject(), "Value");
        return null;
    }

    private static List<JsonObject> newest(List<JsonObject> l) {
        List<JsonObject> r = new ArrayList<>(l);
        Collections.reverse(r);
        return r;
    }

    // ---------------------------------------------------------------- games

    private String idiom(User u) {
        JsonArray l = data.getAsJsonArray("idioms");
        return l.get(u.idiomIndex % l.size()).getAsString();
    }

    private static List<String> chars(String s) { return s.codePoints().mapToObj(cp -> new String(Character.toChars(cp))).collect(Collectors.toCollection(ArrayList::new)); }

    private void gameRoutes() {
        on("App/Idiom/index", c -> {
            User u = c.user();
            JsonArray extra = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("idiomBoxes")) {
                int count = e.getAsJsonArray().get(0).getAsInt();
                extra.add(o("count", count, "coin", e.getAsJsonArray().get(1).getAsInt(), "status", u.boxes.contains("i" + count) ? 1 : 0));
            }
            return o("today_coin", u.idiomCoin, "last_count", u.idiomLeft, "right_count", u.idiomRight, "extra", extra);
        });
        on("App/Idiom/getNextIdiom", c -> {
            User u = c.user();
            List<String> items = chars(idiom(u)), filler = chars(str(data, "idiomFiller"));
            Collections.shuffle(filler, new Random(u.idiomIndex));
            items.addAll(filler.subList(0, Math.min(16, filler.size())));
            Collections.shuffle(items, new Random(u.idiomIndex + 7));
            return o("id", String.valueOf(u.idiomIndex + 1), "answer", idiom(u), "img_url", base + "img/idiom" + (u.idiomIndex + 1) + ".png", "last", u.idiomLeft, "items", items);
        });
        on("App/Idiom/submit", c -> {
            User u = c.user();
            if (u.idiomLeft <= 0) throw new Fail(400, "今日答题次数已用完");
            if (!c.s("id").equals(String.valueOf(u.idiomIndex + 1))) throw new Fail(400, "题目已过期");
            if (!c.s("answer").equals(idiom(u))) throw new Fail(400, "答案错误");
            u.idiomLeft--;
            u.idiomRight++;
            u.idiomIndex++;
            int n = credit(u, coins("idiom"));
            u.idiomCoin += n;
            return o("coin", n, "last", u.idiomLeft == 0 || u.idiomIndex % data.getAsJsonArray("idioms").size() == 0 ? 1 : 0);
        });
        on("App/Idiom/prompt", c -> o("prompt", chars(idiom(c.user()))));
        on("App/Idiom/skip", c -> { c.user().idiomIndex++; return o(); });
        on("App/Idiom/restart", c -> { User u = c.user(); if (u.idiomIndex % data.getAsJsonArray("idioms").size() == 0) u.idiomIndex = 0; return o(); });
        on("App/Idiom/extraReward", c -> {
            User u = c.user();
            for (JsonElement e : data.getAsJsonArray("idiomBoxes")) {
                int count = e.getAsJsonArray().get(0).getAsInt();
                if (!String.valueOf(count).equals(c.s("count_key"))) continue;
                if (u.idiomRight < count) throw new Fail(400, "答对题数不足");
                if (!u.boxes.add("i" + count)) throw new Fail(400, "奖励已领取");
                u.idiomCoin += credit(u, e.getAsJsonArray().get(1).getAsInt());
                return o();
            }
            throw new Fail(400, "奖励不存在");
        });
        on("App/Turntable/getInfo", c -> {
            User u = c.user();
            JsonObject w = data.getAsJsonObject("wheel"), treasure = new JsonObject();
            w.getAsJsonObject("boxes").entrySet().forEach(e -> treasure.add(e.getKey(), o("count", e.getValue().getAsJsonArray().get(0),
                    "coin", e.getValue().getAsJsonArray().get(1), "isHave", u.boxes.contains("w" + e.getKey()) ? 1 : 0)));
            return o("info", o("alreadyCount", u.wheelCount, "balanceCoin", u.coin, "restCount", Math.max(0, w.get("count").getAsInt() - u.wheelCount),
                    "tadayCoin", u.todayCoin, "treasure", treasure));
        });
        on("App/Turntable/clickTurntable", c -> {
            User u = c.user();
            JsonObject w = data.getAsJsonObject("wheel");
            if (u.wheelCount >= w.get("count").getAsInt()) throw new Fail(400, "今日抽奖次数已用完");
            JsonArray prizes = w.getAsJsonArray("prizes");
            String prize = prizes.get(u.wheelCount++ % prizes.size()).getAsString();
            JsonElement coin = w.getAsJsonObject("coin").get(prize);
            return o("info", o("gifId", prize, "coin", credit(u, coin == null ? 0 : coin.getAsInt())));
        });

        on("App/Activitie/info", c -> o("info", pkInfo(c.user())));
        on("App/Activitie/isNewUser", c -> c.user().signCount > 0 ? o() : new Reply(201, "新用户需完成首次签到", o()));
        on("App/Activitie/leaderboard", c -> {
            User u = c.user();
            List<JsonObject> rank = ranking(today());
            JsonObject me = mine(rank, u), info = pkInfo(u);
            info.addProperty("isSign", str(info, "isSign"));
            return o("activitieInfo", info, "list", rank, "user", o("name", str(me, "UserName"), "avatar", str(me, "Avatar"), "coin", me.has("Coin") ? str(me, "Coin") : "0", "rank", str(me, "Rank")));
        });
        on("App/Activitie/allActivitie", c -> {
            User u = c.user();
            JsonObject p = data.getAsJsonObject("pk");
            List<JsonObject> l = new ArrayList<>();
            for (String day : pk.keySet()) if (day.compareTo(today()) < 0) {
                JsonObject me = mine(ranking(day), u);
                l.add(0, o("Id", day, "CreateTime", day + " 00:00:00", "UpdateTime", day + " 23:59:59", "Status", "2", "Name", day + str(p, "name"), "Date", day,
                        "Count", String.valueOf(pk.get(day).size()), "BonusPool", str(p, "bonusPool"), "NumberCoin", str(p, "numberCoin"), "AppType", "bk",
                        "user", o("rank", str(me, "Rank"), "rewardCoin", me.has("RewardCoin") ? str(me, "RewardCoin") : "0")));
            }
            return o("list", l);
        });
        on("App/Activitie/showActivitie", c -> {
            String day = c.s("activitieDate");
            if (!pk.containsKey(day)) throw new Fail(400, "活动不存在");
            List<JsonObject> rank = ranking(day);
            JsonObject me = mine(rank, c.user());
            return o("name", day + str(data.getAsJsonObject("pk"), "name"), "list", rank,
                    "user", me.size() > 0 ? me : o("UserName", "", "Avatar", "", "Coin", "0", "Rank", "", "RewardCoin", "0"));
        });
    }

    /** Registered users of a day's coin PK, ranked by the coins they earned that day; the top three share the bonus pool. */
    private List<JsonObject> ranking(String day) {
        List<Map.Entry<Integer, Integer>> l = new ArrayList<>(pk.getOrDefault(day, new LinkedHashMap<>()).entrySet());
        l.sort((a, b) -> b.getValue() - a.getValue());
        int pool = Integer.parseInt(str(data.getAsJsonObject("pk"), "bonusPool"));
        List<JsonObject> out = new ArrayList<>();
        for (int i = 0; i < l.size(); i++) {
            User u = users.get(l.get(i).getKey() - 1001);
            out.add(o("Rank", String.valueOf(i + 1), "UserId", String.valueOf(u.id), "UserName", u.nickname, "Avatar", u.avatar,
                    "Coin", String.valueOf(l.get(i).getValue()), "RewardCoin", String.valueOf(i < 3 ? pool * new int[]{50, 30, 20}[i] / 100 : 0)));
        }
        return out;
    }

    private static JsonObject mine(List<JsonObject> rank, User u) {
        return rank.stream().filter(r -> str(r, "UserId").equals(String.valueOf(u.id))).findFirst().orElse(new JsonObject());
    }

    private JsonObject pkInfo(User u) {
        JsonObject p = data.getAsJsonObject("pk");
        LinkedHashMap<Integer, Integer> reg = pk.getOrDefault(today(), new LinkedHashMap<>());
        int left = (int) ChronoUnit.SECONDS.between(LocalDateTime.now(), LocalDate.now().plusDays(1).atStartOfDay());
        return o("activitieName", today() + str(p, "name"), "signCount", String.valueOf(reg.size()), "banner", base + "img/pk.png", "isSign", reg.containsKey(u.id) ? 1 : 0,
                "bonusPool", str(p, "bonusPool"), "endTime", left, "numberCoin", str(p, "numberCoin"), "signCoin", str(p, "signCoin"));
    }

    // ---------------------------------------------------------------- sign-in

    private User newUser() {
        User u = new User(1001 + users.size()).roll();
        users.add(u);
        for (JsonElement m : data.getAsJsonArray("messages")) message(u, str(m.getAsJsonObject(), "Title"), str(m.getAsJsonObject(), "Content"));
        return u;
    }

    private User byMobile(String mobile) { return users.stream().filter(u -> !mobile.isEmpty() && u.mobile.equals(mobile)).findFirst().orElse(null); }

    private JsonObject token(User u) {
        String t = "T" + hex(24);
        tokens.put(t, u);
        return o("access_token", t, "token_type", "bearer", "expires_in", "604800");
    }

    private void code(Ctx c) { if (c.s("code").isEmpty() || !c.s("code").equals(smsCodes.get(c.s("mobile")))) throw new Fail(400, "验证码错误"); }

    private static String password(String p) {
        if (p.length() < 6 || p.length() > 20) throw new Fail(400, "密码需为6-20位");
        return p;
    }

    private void authRoutes() {
        on("sms/send", c -> {
            if (!c.s("mobile").matches("1\\d{10}")) throw new Fail(400, "手机号格式不正确");
            // No text message is sent to the phone; the code is only kept in smsCodes and printed
            // to standard output.
            String code = String.format("%06d", random.nextInt(1000000));
            smsCodes.put(c.s("mobile"), code);
            System.out.println("[stand-in server] SMS code for " + c.s("mobile") + ": " + code);
            return o();
        });
        on("auth/guest", c -> {
            String dev = c.s("deviceid");
            if (dev.isEmpty()) throw new Fail(400, "设备号不能为空");
            User u = users.stream().filter(x -> x.mobile.isEmpty() && x.openid.isEmpty() && x.deviceId.equals(dev)).findFirst().orElseGet(this::newUser);
            u.deviceId = dev;
            return token(u);
        });
        on("auth/login", c -> {
            User u = byMobile(c.s("mobile"));
            if (u == null) throw new Fail(400, "该手机号未注册");
            if (!u.password.equals(c.s("password"))) throw new Fail(400, "密码错误");
            return token(u);
        });
        on("auth/me", c -> {
            User u = c.user();
            return o("data", o("id", String.valueOf(u.id), "nickname", u.nickname, "avatar", u.avatar, "gender", u.gender, "age", "0",
                    "realname", u.realname.isEmpty() ? u.nickname : u.realname, "is_guest", u.mobile.isEmpty() ? "1" : "0", "city", "", "coin", String.valueOf(u.coin),
                    "unionid", u.openid.isEmpty() ? "" : "u" + u.openid, "openid", u.openid, "mobile", u.mobile, "created_at", u.created, "updated_at", u.created,
                    "platform", "android", "access_token", c.token, "amount", cash(u.cash)));
        });
        on("auth/logout", c -> {
            c.user();
            tokens.remove(c.token);
            return new Reply(200, "退出成功", o());
        });
        on("auth/bind_guest", c -> {
            code(c);
            if (byMobile(c.s("mobile")) != null) return new Reply(201, "用户已经存在", o());
            User u = c.opt();
            if (u == null || !u.mobile.isEmpty()) u = newUser();
            u.password = password(c.s("password"));
            u.mobile = c.s("mobile");
            smsCodes.remove(u.mobile);
            return new Reply(200, "注册成功", token(u));
        });
        on("auth/bind", c -> {
            code(c);
            User cur = c.user(), existing = byMobile(c.s("mobile"));
            if ("0".equals(c.s("is_new"))) { // 0: bind an existing account, 1: register this one as new
                if (existing == null) throw new Fail(400, "该手机号未注册");
                if (!existing.password.equals(c.s("password"))) throw new Fail(400, "密码错误");
                if (existing != cur && !cur.openid.isEmpty()) { existing.openid = cur.openid; cur.openid = ""; }
                cur = existing;
            } else {
                if (existing != null) return new Reply(201, "用户已经存在", o());
                cur.password = password(c.s("password"));
                cur.mobile = c.s("mobile");
            }
            smsCodes.remove(c.s("mobile"));
            return new Reply(200, "绑定成功", token(cur));
        });
        on("auth/bind_wx", c -> {
            User u = c.user();
            if (c.s("code").isEmpty()) throw new Fail(400, "微信授权失败");
            // WeChat is never asked: its login turns an authorization code into an openid through
            // its own API, while this stub builds the openid from the code text, so one code
            // always maps to one account.
            String openid = "o" + c.s("code");
            User other = users.stream().filter(x -> x.openid.equals(openid) && x != u).findFirst().orElse(null);
            if (other != null) return new Reply(200, "登录成功", token(other));
            u.openid = openid;
            return new Reply(200, "绑定成功", o("access_token", c.token, "token_type", "bearer"));
        });
        on("auth/edit", c -> {
            User u = c.user();
            if (!c.s("avatar").isEmpty()) u.avatar = c.s("avatar");
            if (!c.s("realname").isEmpty()) u.realname = u.nickname = c.s("realname");
            if (!c.s("gender").isEmpty()) u.gender = c.s("gender");
            return new Reply(200, "保存成功", o());
        });
        on("auth/password/check", c -> {
            if (!c.user().password.equals(c.s("password"))) throw new Fail(400, "密码错误");
            return o();
        });
        on("auth/password", c -> {
            User u = c.user();
            if (!u.password.equals(c.s("old_password"))) throw new Fail(400, "原密码错误");
            if (!c.s("new_password").equals(c.s("c_password"))) throw new Fail(400, "两次输入的密码不一致");
            u.password = password(c.s("new_password"));
            return new Reply(200, "修改成功", o());
        });
        on("auth/password/forget", c -> {
            code(c);
            User u = byMobile(c.s("mobile"));
            if (u == null) throw new Fail(400, "该手机号未注册");
            u.password = password(c.s("password"));
            smsCodes.remove(u.mobile);
            return new Reply(200, "密码重置成功", o("msg", "密码重置成功"));
        });
    }

    // ---------------------------------------------------------------- files

    /** Icon pack unzipped into AppConfig.iconDirectory: <IconId>-s.png and <IconId>-u.png for every category icon. */
    private byte[] iconZip() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(out)) {
            Set<String> icons = new LinkedHashSet<>();
            for (Map.Entry<String, JsonElement> s : data.getAsJsonObject("categories").entrySet()) for (JsonElement e : s.getValue().getAsJsonArray()) {
                icons.add(e.getAsJsonArray().get(2).getAsString());
                for (JsonElement son : e.getAsJsonArray().get(4).getAsJsonArray()) icons.add(son.getAsJsonArray().get(2).getAsString());
            }
            for (String icon : icons) {
                z.putNextEntry(new ZipEntry(icon + "-s.png"));
                z.write(png(48, color(icon)));
                z.putNextEntry(new ZipEntry(icon + "-u.png"));
                z.write(png(48, 0xBBBBBB));
            }
        }
        return out.toByteArray();
    }

    private static byte[] apk() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(out)) {
            z.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            z.write("<manifest package=\"com.obdeno.bookkeeping\"/>".getBytes(StandardCharsets.UTF_8));
            z.putNextEntry(new ZipEntry("classes.dex"));
            z.write(Arrays.copyOf("dex\n035\0".getBytes(StandardCharsets.ISO_8859_1), 112));
            z.putNextEntry(new ZipEntry("resources.arsc"));
            z.putNextEntry(new ZipEntry("META-INF/MANIFEST.MF"));
            z.write("Manifest-Version: 1.0\r\n".getBytes(StandardCharsets.UTF_8));
        }
        return out.toByteArray();
    }

    private static int color(String name) { return 0x404040 | (name.hashCode() & 0xBFBFBF); }

    /** A size x size PNG filled with one RGB colour. */
    private static byte[] png(int size, int rgb) throws IOException {
        ByteArrayOutputStream raw = new ByteArrayOutputStream(), z = new ByteArrayOutputStream(), out = new ByteArrayOutputStream();
        for (int y = 0; y < size; y++) {
            raw.write(0);
            for (int x = 0; x < size; x++) raw.write(new byte[]{(byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb});
        }
        try (DeflaterOutputStream d = new DeflaterOutputStream(z)) { raw.writeTo(d); }
        DataOutputStream o = new DataOutputStream(out);
        o.write(new byte[]{(byte) 137, 80, 78, 71, 13, 10, 26, 10});
        chunk(o, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put(new byte[]{8, 2, 0, 0, 0}).array());
        chunk(o, "IDAT", z.toByteArray());
        chunk(o, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(DataOutputStream o, String type, byte[] d) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(d);
        o.writeInt(d.length);
        o.write(t);
        o.write(d);
        o.writeInt((int) crc.getValue());
    }

    // ---------------------------------------------------------------- helpers

    private static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) j.add((String) kv[i], el(kv[i + 1]));
        return j;
    }

    private static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (!(v instanceof Iterable)) return new JsonPrimitive(v.toString());
        JsonArray a = new JsonArray();
        for (Object x : (Iterable<?>) v) a.add(el(x));
        return a;
    }

    /** Copy of e with relative file paths ("img/...", "download/...") made absolute on this server. */
    private JsonElement abs(JsonElement e) {
        if (e.isJsonPrimitive() && e.getAsString().matches("(img|download|files)/.*")) return new JsonPrimitive(base + e.getAsString());
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            e.getAsJsonArray().forEach(x -> a.add(abs(x)));
            return a;
        }
        if (!e.isJsonObject()) return e;
        JsonObject j = new JsonObject();
        e.getAsJsonObject().entrySet().forEach(x -> j.add(x.getKey(), abs(x.getValue())));
        return j;
    }

    private static String str(JsonObject j, String k) {
        JsonElement e = j.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static double num(JsonObject j, String k) { try { return Double.parseDouble(str(j, k)); } catch (NumberFormatException e) { return 0; } }

    private static String money(double v) { return String.format(Locale.ROOT, "%.2f", v); }

    private static <T> List<T> page(List<T> l, int page, int limit) {
        int n = Math.max(1, limit), from = Math.max(0, (page - 1) * n);
        return from >= l.size() ? new ArrayList<>() : new ArrayList<>(l.subList(from, Math.min(l.size(), from + n)));
    }

    private static <T> List<T> sorted(List<T> l, Comparator<T> c) { l.sort(c); return l; }

    private static <T, R> List<R> map(List<T> l, Function<T, R> f) { return l.stream().map(f).collect(Collectors.toList()); }

    private String hex(int n) {
        StringBuilder b = new StringBuilder();
        while (b.length() < n) b.append(Integer.toHexString(random.nextInt(16)));
        return b.toString();
    }

    private static String today() { return LocalDate.now().toString(); }

    private static String stamp(Date d) { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(d); }
}
