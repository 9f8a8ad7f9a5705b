// Replacement server for the app's back end (not available): every API path the app calls plus the live-score push stream.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppServer {
    private static final String[] TYPES = {"spf", "yp", "dxq"};
    private static final String[] STYLES = {"胜平负", "亚盘", "大小球"};
    private static final String[] KINDS = {"ou", "ya", "dx"};
    private static final String CLOSE = "";
    private static final int PAGE = 10;
    private static final Pattern PASSWORD = Pattern.compile("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,16}$");
    private static final Map<String, Double> HANDICAP = new HashMap<>();

    static {
        String[] names = {"受一球", "受半球/一球", "受半球", "受平手/半球", "平手", "平手/半球", "半球", "半球/一球", "一球", "一球/球半", "球半"};
        for (int i = 0; i < names.length; i++) HANDICAP.put(names[i], (i - 4) * 0.25);
    }

    private final int requestedPort;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Random random = new Random();
    private HttpServer http;
    private ExecutorService pool;
    private PrintStream log = System.out;
    private Data data;
    private final Map<Integer, Match> matches = new LinkedHashMap<>();
    private final List<User> users = new ArrayList<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Set<String> expiredTokens = new HashSet<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    private final Set<String> verified = new HashSet<>();
    private final Map<String, Pending> pending = new HashMap<>();
    private final List<Order> orders = new ArrayList<>();
    private final List<RechargeOrder> recharges = new ArrayList<>();
    private final List<Feedback> feedbacks = new ArrayList<>();
    private final List<BlockingQueue<String>> clients = new CopyOnWriteArrayList<>();
    private int sequence;

    public AppServer(int port) {
        requestedPort = port;
    }

    public static void main(String[] args) throws Exception {
        AppServer server = new AppServer(args.length > 0 ? Integer.parseInt(args[0]) : 8123);
        if (args.length > 1) server.logTo(args[1]);
        server.start();
    }

    /** Appends the log (requests, codes sent, pushes) to the file. */
    public AppServer logTo(String file) throws IOException {
        log = new PrintStream(new FileOutputStream(file, true), true, "UTF-8");
        return this;
    }

    public synchronized AppServer start() throws IOException {
        // All state lives in memory, seeded from data.json on each start, so accounts, orders and
        // beans are lost when the process stops, unlike a real back end.
        load();
        http = HttpServer.create(new InetSocketAddress(java.net.InetAddress.getLoopbackAddress(), requestedPort), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "app-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
        log("server listening on port " + port());
        return this;
    }

    public void stop() {
        for (BlockingQueue<String> client : clients) client.add(CLOSE);
        http.stop(0);
        pool.shutdownNow();
        log("server stopped");
    }

    public int port() {
        return http.getAddress().getPort();
    }

    // ---- test API ----

    public synchronized String lastCode(String phone) {
        return lastCodes.get(phone);
    }

    public synchronized User user(String phone) {
        for (User u : users) if (u.phone.equals(phone)) return u;
        return null;
    }

    public synchronized void setBeans(String phone, int beans) {
        user(phone).beans = beans;
    }

    public synchronized List<Order> orders() {
        return new ArrayList<>(orders);
    }

    public synchronized List<RechargeOrder> recharges() {
        return new ArrayList<>(recharges);
    }

    public synchronized List<Feedback> feedbacks() {
        return new ArrayList<>(feedbacks);
    }

    public synchronized Match match(int id) {
        return matches.get(id);
    }

    public synchronized void payRecharge(String orderNo) {
        RechargeOrder o = recharge(orderNo);
        if (o.paid) return;
        o.paid = true;
        o.payTime = now();
        int num = o.product.get("prod_num").getAsInt(), give = o.product.get("prod_give").getAsInt();
        o.user.beans += num;
        entry(o.user, "充值", num, 2, null, null);
        if (give > 0) {
            o.user.beans += give;
            entry(o.user, "充值赠送", give, 3, null, null);
        }
        log("recharge " + orderNo + " paid: +" + (num + give) + " beans for " + o.user.phone);
    }

    public synchronized void setScore(int matchId, int status, int homeGoals, int awayGoals) {
        Match x = matches.get(matchId);
        if (x.status != status && (status == 1 || status == 3)) x.cdate = now();
        x.status = status;
        x.jq = homeGoals;
        x.sq = awayGoals;
        if (status <= 2) {
            x.bjq = homeGoals;
            x.bsq = awayGoals;
        }
        push(Collections.singletonList(x));
    }

    // ---- data ----

    private void load() throws IOException {
        InputStream in = AppServer.class.getResourceAsStream("data.json");
        if (in == null) in = new FileInputStream(new File("stubs/server/data.json"));
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            data = gson.fromJson(reader, Data.class);
        }
        for (JsonArray a : Arrays.asList(data.news, data.weekly)) resolveDates(a);
        for (Match x : data.matches) {
            Calendar c = day(x.day);
            if (x.start != null) {
                Calendar s = Calendar.getInstance();
                s.add(Calendar.MINUTE, x.start);
                if (s.get(Calendar.DAY_OF_YEAR) != c.get(Calendar.DAY_OF_YEAR)) s = x.start < 0 ? c : end(c);
                x.mdate = format(s.getTime());
            } else {
                x.mdate = date(c) + " " + x.time;
            }
            x.cdate = x.status == 3 ? format(new Date(time(x.mdate) + 60 * 60000L)) : x.mdate;
            matches.put(x.id, x);
        }
        users.addAll(data.users);
    }

    private void resolveDates(JsonArray array) {
        Pattern p = Pattern.compile("^@(-?\\d+)(.*)$");
        for (JsonElement e : array) {
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                Matcher m = f.getValue().isJsonPrimitive() ? p.matcher(f.getValue().getAsString()) : null;
                if (m != null && m.matches()) f.setValue(new JsonPrimitive(date(day(Integer.parseInt(m.group(1)))) + m.group(2)));
            }
        }
    }

    // ---- http ----

    private void serve(HttpExchange ex) throws IOException {
        try {
            List<String> seg = new ArrayList<>();
            for (String s : ex.getRequestURI().getPath().split("/")) if (!s.isEmpty()) seg.add(s);
            if (seg.size() == 1 && seg.get(0).equalsIgnoreCase("push")) {
                push(ex);
                return;
            }
            Req r = new Req();
            r.seg = seg;
            r.p = params(ex);
            r.token = ex.getRequestHeaders().getFirst("Authorization");
            Object body;
            synchronized (this) {
                r.user = r.token == null ? null : tokens.get(r.token);
                try {
                    body = route(r);
                } catch (RuntimeException e) {
                    log("bad request: " + e);
                    body = env(402, "参数错误", null);
                }
            }
            String json = gson.toJson(body);
            log(ex.getRequestMethod() + " " + ex.getRequestURI().getPath() + " " + r.p + " -> " + json);
            byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
            ex.sendResponseHeaders(200, bytes.length);
            ex.getResponseBody().write(bytes);
        } catch (IOException | RuntimeException e) {
            log("error " + ex.getRequestURI() + ": " + e);
            throw e;
        } finally {
            ex.close();
        }
    }

    private Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new LinkedHashMap<>();
        form(ex.getRequestURI().getRawQuery(), p);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        InputStream in = ex.getRequestBody();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            String body = new String(out.toByteArray(), StandardCharsets.ISO_8859_1);
            String boundary = type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
            for (String part : body.split("--" + Pattern.quote(boundary))) {
                int head = part.indexOf("\r\n\r\n");
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
                if (head < 0 || !name.find() || part.substring(0, head).contains("filename=")) continue;
                String value = part.substring(head + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
                p.put(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        } else {
            form(new String(out.toByteArray(), StandardCharsets.UTF_8), p);
        }
        return p;
    }

    private static void form(String s, Map<String, String> p) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) p.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private Object route(Req r) {
        List<String> s = r.seg;
        if (s.size() < 2) return env(404, "接口不存在", null);
        String key = (s.get(0) + "/" + s.get(1)).toLowerCase();
        int rest = 2;
        if (key.startsWith("api/") || key.startsWith("getse/") || key.startsWith("getmx/")) {
            key += "/" + s.get(2).toLowerCase();
            rest = 3;
        }
        Map<String, String> kv = new HashMap<>();
        for (int i = rest; i + 1 < s.size(); i += 2) kv.put(s.get(i).toLowerCase(), s.get(i + 1));
        switch (key) {
            case "code/get_code": return getCode(s.get(2), s.get(3), s.get(4));
            case "user/registerforapp": return register(r);
            case "user/login": return login(r);
            case "user/loginbyvercode": return loginByCode(r);
            case "user/wxapplogin": return thirdLogin("wx:" + r.p.get("code"), "微信用户", "");
            case "user/wbqqlogin": return thirdLogin(("1".equals(r.p.get("type")) ? "wb:" + r.p.get("wbid") : "qq:" + r.p.get("unid")),
                    r.p.get("nickname"), r.p.get("image"));
            case "user/zjregist": return createFromPending(r);
            case "user/glregist": return bindPending(r);
            case "user/findpwd": return findPwd(r);
            case "user/uppassword": return resetPassword(r);
            case "user/chanpwd": return changePassword(r);
            case "user/changemob": return changePhone(r);
            case "bdmobile/bdphone": return bindPhone(r);
            case "immag/getnewsone": return env(200, "获取成功", m("news", data.news));
            case "immag/getapphot":
            case "immag/get_inform": return forecastList(r, kv);
            case "immag/addcollect": return collect(r);
            case "immag/getcarousel": return env(200, "获取成功", m("banner", data.banners));
            case "immag/getslogan": return slogans();
            case "bigdata/getdsj": return hitRates(Integer.parseInt(kv.get("type")));
            case "bigdata/getdatalist": return env(200, "获取成功", m("list", data.weekly));
            case "bigdata/getdatadetail": return weekDetail(kv.get("date"));
            case "livescores/get_live": return live(kv.get("date"));
            case "getse/web/ouzhi": return oddsList(Integer.parseInt(s.get(3)), 0);
            case "getse/web/yazhi": return oddsList(Integer.parseInt(s.get(3)), 1);
            case "getse/web/daxiao": return oddsList(Integer.parseInt(s.get(3)), 2);
            case "getmx/web/ouzhi": return oddsHistory(Integer.parseInt(s.get(3)), s.get(4), 0);
            case "getmx/web/yazhi": return oddsHistory(Integer.parseInt(s.get(3)), s.get(4), 1);
            case "getmx/web/daxiao": return oddsHistory(Integer.parseInt(s.get(3)), s.get(4), 2);
            case "dataanalysis/getmatch": return sameOdds(Integer.parseInt(s.get(2)), s.get(3));
            case "dataanalysis/gettongpei": return tongPei(Integer.parseInt(s.get(2)));
            case "dataanalysis/getcuprank": return cupRank(Integer.parseInt(s.get(3)));
            case "dataanalysis/getjifen": return standings(Integer.parseInt(s.get(2)), Integer.parseInt(s.get(3)));
            case "dataanalysis/gethistory": return history(Integer.parseInt(s.get(2)), Integer.parseInt(s.get(3)));
            case "dataanalysis/getrecent": return recent(Integer.parseInt(s.get(2)), Integer.parseInt(s.get(3)), Integer.parseInt(s.get(4)),
                    "1".equals(s.get(5)), "1".equals(s.get(6)));
            case "api/forecast/index": return forecast(r, Integer.parseInt(kv.get("id")), kv.get("type").toLowerCase());
            case "getbean/getmybean": return r.user == null ? denied(r, m("bean", 0)) : env(200, "获取成功", m("bean", r.user.beans));
            case "order/addorder": return addOrder(r);
            case "orderpay/payment": return pay(r);
            case "api/order/getmyorder": return myOrders(r);
            case "myratesvone/myrate": return myMatches(r);
            case "getrecord/getmyrecord": return ledger(r);
            case "recharge/getdata": return env(200, "获取成功", data.recharge);
            case "apppay/payorder": return payOrder(r);
            case "appwxpaynotify/returnurl": return payResult(r);
            case "reprecord/getmyrecord": return rechargeRecords(r);
            case "getversion/getvers": return env(200, "获取成功", m("version", data.version));
            case "feedback/addfeedback": return feedback(r);
            default: return env(404, "接口不存在", null);
        }
    }

    // ---- accounts ----

    private Object getCode(String phone, String mustExist, String purpose) {
        if (!phone.matches("1\\d{10}")) return env(402, "手机号格式不正确", null);
        boolean exists = user(phone) != null;
        if ("1".equals(mustExist) && !exists) return env(402, "该手机号未注册", null);
        if ("0".equals(mustExist) && exists) return env(402, "该手机号已注册", null);
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone + "/" + purpose, code);
        lastCodes.put(phone, code);
        // No text message goes out: the code is only written to the log and kept for lastCode.
        log("verification code for " + phone + " (purpose " + purpose + "): " + code);
        return env(200, "验证码已发送", null);
    }

    private boolean checkCode(String phone, String purpose, String code) {
        if (code == null || !code.equals(codes.get(phone + "/" + purpose))) return false;
        codes.remove(phone + "/" + purpose);
        return true;
    }

    private Object register(Req r) {
        String phone = r.p.get("username"), password = r.p.get("password");
        if (!checkCode(phone, "0", r.p.get("verifycode"))) return env(400, "验证码错误", null);
        if (user(phone) != null) return env(402, "该手机号已注册", null);
        if (password == null || !PASSWORD.matcher(password).matches()) return env(402, "密码须为6-16位字母和数字组合", null);
        User u = newUser(phone, "用户" + phone.substring(7), "");
        u.password = password;
        u.channel = r.p.get("channel");
        u.machcode = r.p.get("machcode");
        return env(200, "注册成功", loginBean(u));
    }

    private User newUser(String phone, String nickname, String image) {
        User u = new User();
        u.phone = phone;
        u.nickname = nickname;
        u.image = image == null ? "" : image;
        users.add(u);
        if (data.give > 0) {
            u.beans = data.give;
            entry(u, "注册赠送", data.give, 3, null, null);
        }
        return u;
    }

    private Map<String, Object> loginBean(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u);
        return m("token", token, "image", u.image, "user_nickname", u.nickname, "user_name", u.phone, "total_num", u.beans);
    }

    private Object login(Req r) {
        User u = user(r.p.get("username"));
        if (u == null || !u.password.equals(r.p.get("password")) || u.password.isEmpty()) return env(402, "账号或密码错误", null);
        return env(200, "登录成功", loginBean(u));
    }

    private Object loginByCode(Req r) {
        String phone = r.p.get("username");
        User u = user(phone);
        if (u == null) return env(402, "该手机号未注册", null);
        if (!checkCode(phone, "1", r.p.get("verifycode"))) return env(402, "验证码错误", null);
        return env(200, "登录成功", loginBean(u));
    }

    private Object thirdLogin(String identity, String nickname, String image) {
        for (User u : users) if (u.identities.contains(identity)) return env(200, "登录成功", loginBean(u));
        Pending p = new Pending();
        p.unicid = UUID.randomUUID().toString().replace("-", "");
        p.identity = identity;
        p.nickname = nickname;
        p.image = image == null ? "" : image;
        pending.put(p.unicid, p);
        return env(201, "账号未绑定", m("unicid", p.unicid, "user_nickname", p.nickname, "image", p.image));
    }

    private Object createFromPending(Req r) {
        Pending p = pending.remove(r.p.get("unicid"));
        if (p == null) return env(402, "授权已失效，请重新登录", null);
        String nickname = r.p.get("nickname");
        User u = newUser("", nickname == null || nickname.isEmpty() ? p.nickname : nickname, r.p.containsKey("image") ? r.p.get("image") : p.image);
        u.identities.add(p.identity);
        return env(200, "注册成功", loginBean(u));
    }

    private Object bindPending(Req r) {
        Pending p = pending.get(r.p.get("unicid"));
        if (p == null) return env(402, "授权已失效，请重新登录", null);
        String phone = r.p.get("username");
        User u = user(phone);
        if (u == null) return env(402, "该手机号未注册", null);
        boolean ok = "vc".equals(r.p.get("type")) ? checkCode(phone, "1", r.p.get("verifycode"))
                : !u.password.isEmpty() && u.password.equals(r.p.get("password"));
        if (!ok) return env(402, "vc".equals(r.p.get("type")) ? "验证码错误" : "密码错误", null);
        pending.remove(p.unicid);
        u.identities.add(p.identity);
        return env(200, "绑定成功", loginBean(u));
    }

    private Object findPwd(Req r) {
        String phone = r.p.get("username");
        if (!checkCode(phone, "2", r.p.get("verifycode"))) return env(402, "验证码错误", null);
        verified.add(phone);
        return env(200, "验证成功", null);
    }

    private Object resetPassword(Req r) {
        String phone = r.p.get("username"), password = r.p.get("password");
        User u = user(phone);
        if (u == null || !verified.contains(phone)) return env(402, "请先验证手机号", null);
        if (password == null || !PASSWORD.matcher(password).matches()) return env(402, "密码须为6-16位字母和数字组合", null);
        verified.remove(phone);
        u.password = password;
        expireTokens(u);
        return env(200, "密码已修改", null);
    }

    private Object changePassword(Req r) {
        User u = user(r.p.get("username"));
        if (u == null || u.password.isEmpty() || !u.password.equals(r.p.get("oldpwd"))) return env(402, "原密码错误", null);
        String password = r.p.get("newpwd");
        if (password == null || !PASSWORD.matcher(password).matches()) return env(402, "密码须为6-16位字母和数字组合", null);
        u.password = password;
        expireTokens(u);
        return env(200, "修改成功，请重新登录！", null);
    }

    private Object changePhone(Req r) {
        String old = r.p.get("username"), phone = r.p.get("newuser");
        User u = user(old);
        if (u == null || !verified.contains(old) || !verified.contains(phone)) return env(402, "请先验证手机号", null);
        if (user(phone) != null) return env(402, "该手机号已注册", null);
        verified.remove(old);
        verified.remove(phone);
        u.phone = phone;
        return env(200, "手机号已更换", null);
    }

    private Object bindPhone(Req r) {
        if (r.user == null) return denied(r, null);
        String phone = r.p.get("username"), password = r.p.get("password");
        if (!r.user.phone.isEmpty()) return env(402, "账号已绑定手机号", null);
        if (!checkCode(phone, "3", r.p.get("verifycode"))) return env(402, "验证码错误", null);
        if (user(phone) != null) return env(402, "该手机号已注册", null);
        if (password == null || !PASSWORD.matcher(password).matches()) return env(402, "密码须为6-16位字母和数字组合", null);
        r.user.phone = phone;
        r.user.password = password;
        return env(200, "绑定成功", m("user_name", phone));
    }

    private void expireTokens(User u) {
        for (Map.Entry<String, User> e : new ArrayList<>(tokens.entrySet())) {
            if (e.getValue() == u) {
                tokens.remove(e.getKey());
                expiredTokens.add(e.getKey());
            }
        }
    }

    private Map<String, Object> denied(Req r, Object data) {
        return r.token != null && expiredTokens.contains(r.token) ? env(4003, "登录已过期，请重新登录！", data) : env(4001, "登录已过期，请重新登录！", data);
    }

    // ---- matches and odds ----

    private Object live(String date) {
        List<Object> list = new ArrayList<>();
        for (Match x : matches.values()) {
            if (!x.mdate.startsWith(date)) continue;
            League l = league(x.lsid);
            List<Object> odds = Arrays.asList(pair(x.ya), pair(x.ou), pair(x.dx));
            List<Integer> res = new ArrayList<>();
            for (String t : TYPES) res.add(x.fc.containsKey(t) ? 0 : 2);
            list.add(m("id", x.id, "lsid", x.lsid, "lsname", l.lsname, "lscolor", l.color, "lslevel", l.level, "mname", x.mname,
                    "dname", x.dname, "mrank", x.mrank, "drank", x.drank, "rounds", x.rounds, "status", x.status, "mdate", x.mdate,
                    "mlog", x.mlog, "dlog", x.dlog, "odds", odds, "res", res, "score", Arrays.asList(x.jq, x.bjq, x.sq, x.bsq),
                    "cards", Arrays.asList(x.mycard, x.mrcard, x.dycard, x.drcard)));
        }
        return env(200, list.isEmpty() ? "暂无比赛" : "获取成功", m("live", list));
    }

    private List<Object> pair(Map<String, List<List<Object>>> kind) {
        List<List<Object>> rows = first(kind);
        return rows == null ? null : Arrays.asList(rows.get(0).subList(0, 3), rows.get(rows.size() - 1).subList(0, 3));
    }

    private List<List<Object>> first(Map<String, List<List<Object>>> kind) {
        for (Company c : data.companies) if (kind.containsKey("" + c.bid)) return kind.get("" + c.bid);
        return null;
    }

    private Map<String, List<List<Object>>> kind(Match x, int t) {
        return t == 0 ? x.ou : t == 1 ? x.ya : x.dx;
    }

    private Object oddsList(int id, int t) {
        Match x = matches.get(id);
        List<Object> cmy = new ArrayList<>();
        if (x != null) {
            for (Company c : data.companies) {
                List<List<Object>> rows = kind(x, t).get("" + c.bid);
                if (rows == null) continue;
                List<Object> s = rows.get(0), e = rows.get(rows.size() - 1);
                if (t == 0) {
                    cmy.add(m("bid", c.bid, "name", c.name, "index", cmy.size(), "change_time", at(x, e),
                            "odds", Arrays.asList(s.subList(0, 3), e.subList(0, 3)),
                            "jsgl", Arrays.asList(probabilities(s), probabilities(e)),
                            "jskl", Arrays.asList(kelly(x, s, 0), kelly(x, e, 1)),
                            "retra", Arrays.asList(round(returnRate(s) * 100), round(returnRate(e) * 100))));
                } else {
                    cmy.add(m("bid", c.bid, "name", c.name, "index", cmy.size(), "odds1_s", s.get(0), "pk_s", s.get(1), "odds2_s", s.get(2),
                            "cdate_s", at(x, s), "odds1_e", e.get(0), "pk_e", e.get(1), "odds2_e", e.get(2), "cdate_e", at(x, e)));
                }
            }
        }
        return cmy.isEmpty() ? env(401, "暂无数据", m("cmy", cmy)) : env(200, "获取成功", m("cmy", cmy));
    }

    private Object oddsHistory(int id, String bid, int t) {
        Match x = matches.get(id);
        List<List<Object>> rows = x == null ? null : kind(x, t).get(bid);
        if (rows == null) return env(400, "数据变化同步中", null);
        List<Object> imzs = new ArrayList<>();
        for (List<Object> row : rows) {
            imzs.add(0, t == 0 ? m("owin", row.get(0), "odraw", row.get(1), "olose", row.get(2), "retratio", round(returnRate(row) * 100), "cdate", at(x, row))
                    : m("odds1", row.get(0), "disc", row.get(1), "odds2", row.get(2), "cdate", at(x, row)));
        }
        return env(200, "获取成功", m("imzs", imzs));
    }

    private String at(Match x, List<Object> row) {
        return format(new Date(time(x.mdate) + (long) (double) (Double) row.get(3) * 60000L));
    }

    private static double returnRate(List<Object> r) {
        return 1 / (1 / d(r.get(0)) + 1 / d(r.get(1)) + 1 / d(r.get(2)));
    }

    private static List<Double> probabilities(List<Object> r) {
        double rate = returnRate(r);
        return Arrays.asList(round(rate / d(r.get(0)) * 100), round(rate / d(r.get(1)) * 100), round(rate / d(r.get(2)) * 100));
    }

    private List<Double> kelly(Match x, List<Object> row, int which) {
        double[] avg = new double[3];
        int n = 0;
        for (List<List<Object>> rows : x.ou.values()) {
            List<Object> r = which == 0 ? rows.get(0) : rows.get(rows.size() - 1);
            for (int i = 0; i < 3; i++) avg[i] += returnRate(r) / d(r.get(i));
            n++;
        }
        return Arrays.asList(round(d(row.get(0)) * avg[0] / n), round(d(row.get(1)) * avg[1] / n), round(d(row.get(2)) * avg[2] / n));
    }

    private Object sameOdds(int id, String bid) {
        Match x = matches.get(id);
        List<Object> rows = new ArrayList<>();
        if (x != null && x.ou.containsKey(bid)) {
            for (List<Object> row : similar(x, bid, 0)) {
                List<String> s = new ArrayList<>();
                for (int i : new int[]{0, 3, 1, 2, 4, 5, 6, 7, 8, 10}) s.add(String.valueOf(row.get(i)));
                rows.add(s);
            }
        }
        return env(200, "获取成功", m("match", rows));
    }

    // matches already finished whose odds of the same company were close to this match's
    private List<List<Object>> similar(Match x, String bid, int t) {
        List<List<Object>> out = new ArrayList<>();
        List<List<Object>> mine = kind(x, t).get(bid);
        if (mine == null) return out;
        List<Object> cur = mine.get(mine.size() - 1);
        for (Match y : matches.values()) {
            List<List<Object>> rows = kind(y, t).get(bid);
            if (y == x || y.status != 4 || rows == null) continue;
            List<Object> e = rows.get(rows.size() - 1);
            if (t == 0 ? Math.abs(d(e.get(0)) - d(cur.get(0))) > 0.3 : !e.get(1).equals(cur.get(1))) continue;
            int v = outcome(y, t, e);
            List<Object> row = new ArrayList<>(Arrays.asList(league(y.lsid).lsname, y.mname, y.dname, y.mdate, y.jq, y.sq, e.get(0), e.get(1), e.get(2)));
            row.add(t == 0 ? round(returnRate(e) * 100) : t == 1 ? y.jq - y.sq : y.jq + y.sq);
            row.add(t == 0 ? new String[]{"胜", "平", "负"}[v] : t == 1 ? new String[]{"走", "赢", "输"}[v] : new String[]{"走", "大", "小"}[v]);
            for (int i = 0; i < (t == 0 ? 3 : 1); i++) row.add(series(rows, i == 0 ? 0 : i == 1 ? 1 : 2));
            out.add(row);
        }
        return out;
    }

    private static List<Double> series(List<List<Object>> rows, int i) {
        List<Double> out = new ArrayList<>();
        for (List<Object> r : rows) out.add(d(r.get(i)));
        return out;
    }

    // spf: 0 home win, 1 draw, 2 away win; yp/dxq: 0 push, 1 home/over won, 2 away/under won
    private int outcome(Match x, int t, List<Object> last) {
        if (t == 0) return x.jq > x.sq ? 0 : x.jq == x.sq ? 1 : 2;
        double line = t == 1 ? HANDICAP.get((String) last.get(1)) : 0;
        if (t == 2) for (String part : ((String) last.get(1)).split("/")) line += Double.parseDouble(part) / ((String) last.get(1)).split("/").length;
        double diff = t == 1 ? x.jq - x.sq - line : x.jq + x.sq - line;
        return diff > 0 ? 1 : diff < 0 ? 2 : 0;
    }

    // the forecast's verdict once the match is over: spf 0 missed, 1 first pick hit, 2 second pick hit; yp/dxq as outcome
    private int verdict(Match x, int t) {
        if (x.status != 4) return -1;
        List<List<Object>> rows = first(kind(x, t));
        int v = outcome(x, t, rows.get(rows.size() - 1));
        if (t != 0) return v;
        Fc f = x.fc.get("spf");
        return v == f.sel[0] ? 1 : f.sel.length > 1 && v == f.sel[1] ? 2 : 0;
    }

    private boolean hit(Match x, int t) {
        int v = verdict(x, t);
        return t == 0 ? v > 0 : v > 0 && v - 1 == x.fc.get(TYPES[t]).sel[0];
    }

    private Object hitRates(int type) {
        int t = type - 1;
        List<Object> list = new ArrayList<>();
        for (League l : data.leagues) {
            int n = 0, hits = 0;
            for (Match x : matches.values()) {
                if (x.lsid != l.lsid || x.status != 4 || !x.fc.containsKey(TYPES[t]) || n == 10) continue;
                n++;
                if (hit(x, t)) hits++;
            }
            if (n > 0) list.add(m("sname", l.lsname, "mzl", String.format("%.1f", hits * 100.0 / n)));
        }
        return env(200, "获取成功", m("winrate", list));
    }

    // ---- analysis: same odds, standings, meetings, recent form ----

    private Object tongPei(int id) {
        Match x = matches.get(id);
        List<Object> cmy = new ArrayList<>();
        for (Company c : data.companies) {
            int[] n = new int[3];
            for (List<Object> row : similar(x, "" + c.bid, 0)) n[Arrays.asList("胜", "平", "负").indexOf(row.get(10))]++;
            if (n[0] + n[1] + n[2] > 0) cmy.add(Arrays.asList(c.name, "" + c.bid, "" + n[0], "" + n[1], "" + n[2]));
        }
        return env(200, cmy.isEmpty() ? "暂无数据" : "获取成功", m("cmy", cmy));
    }

    // games, won, drawn, lost, goals for, goals against of a team's finished league matches; venue 0 all, 1 home, 2 away
    private int[] stats(int lsid, String team, int venue) {
        int[] s = new int[6];
        for (Match y : matches.values()) {
            boolean home = y.mname.equals(team);
            if (y.status != 4 || y.lsid != lsid || !home && !y.dname.equals(team) || venue == 1 && !home || venue == 2 && home) continue;
            int f = home ? y.jq : y.sq, a = home ? y.sq : y.jq;
            s[0]++;
            s[f > a ? 1 : f == a ? 2 : 3]++;
            s[4] += f;
            s[5] += a;
        }
        return s;
    }

    private static int points(int[] s) {
        return s[1] * 3 + s[2];
    }

    private int rank(int lsid, String team, int venue) {
        int[] mine = stats(lsid, team, venue);
        Set<String> teams = new HashSet<>();
        for (Match y : matches.values()) if (y.lsid == lsid) teams.addAll(Arrays.asList(y.mname, y.dname));
        int r = 1;
        for (String t : teams) {
            int[] o = stats(lsid, t, venue);
            if (points(o) > points(mine) || points(o) == points(mine) && o[4] - o[5] > mine[4] - mine[5]) r++;
        }
        return r;
    }

    private Map<String, Object> standing(int lsid, String team) {
        String[][] keys = {{"totalcs", "htadium", "dcount"}, {"totalwincs", "mainwin", "dwin"}, {"totalplaincs", "mainplain", "dplain"},
                {"totallosecs", "mainfail", "dlose"}, {"totaljq", "mainjq", "djq"}, {"totalsq", "mainsq", "dsq"},
                {"cleartotal", "clearmainnwins", "cleardainwins"}, {"score", "mscore", "dscore"}, {"rank", "mrank", "drank"},
                {"totalwinrates", "mwinrates", "dwinrates"}};
        Map<String, Object> row = m("sname", league(lsid).lsname, "fname", team);
        for (int v = 0; v < 3; v++) {
            int[] s = stats(lsid, team, v);
            for (int k = 0; k < 6; k++) row.put(keys[k][v], s[k]);
            row.put(keys[6][v], s[4] - s[5]);
            row.put(keys[7][v], v == 0 ? (Object) ("" + points(s)) : points(s));
            row.put(keys[8][v], rank(lsid, team, v));
            row.put(keys[9][v], s[0] == 0 ? 0 : round(s[1] * 100.0 / s[0]));
        }
        return row;
    }

    // a cup's table: every team of its matches, ranked as a league's
    private Object cupRank(int lsid) {
        List<Map<String, Object>> rows = new ArrayList<>();
        Set<String> teams = new LinkedHashSet<>();
        for (Match y : matches.values()) if (y.lsid == lsid && league(lsid).cup) teams.addAll(Arrays.asList(y.mname, y.dname));
        for (String t : teams) {
            int[] s = stats(lsid, t, 0);
            rows.add(m("rank", rank(lsid, t, 0), "name", t, "zcs", s[0], "win", s[1], "plain", s[2], "lose", s[3], "jq", s[4], "sq", s[5],
                    "jsq", s[4] - s[5], "tscore", points(s)));
        }
        rows.sort((a, b) -> (Integer) a.get("rank") - (Integer) b.get("rank"));
        return env(200, rows.isEmpty() ? "暂无杯赛排名" : "获取成功", m("cuprank", rows));
    }

    private Object standings(int id, int lsid) {
        Match x = matches.get(id);
        return env(200, "获取成功", m("mtm", Collections.singletonList(standing(lsid, x.mname)), "dtm", Collections.singletonList(standing(lsid, x.dname))));
    }

    private List<Match> finished() {
        List<Match> out = new ArrayList<>();
        for (Match y : matches.values()) if (y.status == 4) out.add(y);
        out.sort((a, b) -> b.mdate.compareTo(a.mdate));
        return out;
    }

    // a finished match seen from one team: result and handicap result (first company's closing line)
    private Map<String, Object> played(Match y, String team) {
        boolean home = y.mname.equals(team);
        int v = outcome(y, 0, null);
        List<List<Object>> ya = first(y.ya);
        List<Object> line = ya == null ? null : ya.get(ya.size() - 1);
        int h = line == null ? -1 : outcome(y, 1, line);
        return m("id", y.id, "sname", league(y.lsid).lsname, "mname", y.mname, "dname", y.dname, "mdate", y.mdate, "jq", y.jq, "sq", y.sq,
                "end", v == 1 ? "平" : (v == 0) == home ? "胜" : "负", "d_max_disc", line == null ? null : line.get(1),
                "y_disc", line == null ? null : HANDICAP.get((String) line.get(1)), "yamain", h < 0 ? "" : h == 0 ? "走" : (h == 1) == home ? "赢" : "输");
    }

    // type 0 all meetings, 1 same league, 2 same home and away sides
    private Object history(int id, int type) {
        Match x = matches.get(id);
        int[] res = new int[3];
        List<Object> rows = new ArrayList<>();
        for (Match y : finished()) {
            boolean same = y.mname.equals(x.mname) && y.dname.equals(x.dname), swapped = y.mname.equals(x.dname) && y.dname.equals(x.mname);
            if (y == x || !same && (!swapped || type == 2) || type == 1 && y.lsid != x.lsid) continue;
            Map<String, Object> row = played(y, x.mname);
            res[Arrays.asList("胜", "平", "负").indexOf(row.get("end"))]++;
            rows.add(row);
        }
        return env(200, rows.isEmpty() ? "暂无交战历史" : "获取成功", m("res", Arrays.asList(res[0], res[1], res[2]), "history", rows));
    }

    private Object recent(int id, int side, int num, boolean sameVenue, boolean sameLeague) {
        Match x = matches.get(id);
        String team = side == 1 ? x.mname : x.dname;
        List<Object> rows = new ArrayList<>();
        for (Match y : finished()) {
            boolean home = y.mname.equals(team);
            if (y == x || !home && !y.dname.equals(team) || sameVenue && home != (side == 1) || sameLeague && y.lsid != x.lsid) continue;
            if (rows.size() < num) rows.add(played(y, team));
        }
        return env(200, "获取成功", m("recent", rows));
    }

    // finished forecast matches of the seven days starting on date
    private Object weekDetail(String date) {
        long from = time(date + " 00:00:00"), end = from + 7 * 24 * 3600000L;
        String[][] odds = {{"owin", "odraw", "olose"}, {"ohome", "pk", "oguest"}, {"obig", "dpk", "osmall"}};
        String[][] g = {{"gwin", "gdraw", "glose"}, {"ghome", "gguest"}, {"gbig", "gsmall"}};
        List<Object> list = new ArrayList<>();
        for (Match x : matches.values()) {
            long t = time(x.mdate);
            if (x.status != 4 || x.fc.isEmpty() || t < from || t >= end) continue;
            Map<String, Object> row = m("id", list.size() + 1, "rid", x.id, "mid", x.id, "match", league(x.lsid).lsname, "mname", x.mname,
                    "dname", x.dname, "mdate", x.mdate, "jq", x.jq, "sq", x.sq, "ouwin", x.fc.containsKey("spf") ? hit(x, 0) ? 1 : 2 : 0);
            for (int k = 0; k < 3; k++) {
                List<List<Object>> rows = first(kind(x, k));
                for (int i = 0; rows != null && i < 3; i++) row.put(odds[k][i], String.valueOf(rows.get(rows.size() - 1).get(i)));
                Fc f = x.fc.get(TYPES[k]);
                for (int i = 0; f != null && i < g[k].length; i++) row.put(g[k][i], f.g[i]);
            }
            list.add(row);
        }
        return env(200, list.isEmpty() ? "暂无数据" : "获取成功", m("list", list));
    }

    private Object feedback(Req r) {
        if (r.user == null) return denied(r, null);
        String content = r.p.get("content");
        if (content == null || content.trim().isEmpty()) return env(402, "请输入反馈内容", null);
        Feedback f = new Feedback();
        f.user = r.user;
        f.content = content;
        f.contact = r.p.get("contact");
        f.time = now();
        feedbacks.add(f);
        return env(200, "提交成功", null);
    }

    // ---- forecasts, collections ----

    private Object forecastList(Req r, Map<String, String> kv) {
        boolean collected = "1".equals(kv.get("collect"));
        if (collected && r.user == null) return env(405, "暂无收藏", null);
        int num = Integer.parseInt(kv.get("num"));
        List<Object> basic = new ArrayList<>();
        for (Match x : matches.values()) {
            if (!x.mdate.startsWith(kv.get("date")) || x.fc.isEmpty() || collected && !r.user.collects.contains(x.id)) continue;
            if (num > 0 && basic.size() == num) break;
            League l = league(x.lsid);
            List<List<Object>> ya = first(x.ya);
            basic.add(m("id", x.id, "lsid", x.lsid, "lsname", l.lsname, "color", l.color, "level", l.level, "rounds", x.rounds,
                    "mdate", x.mdate, "status", x.status, "mname", x.mname, "dname", x.dname, "mlog", x.mlog, "dlog", x.dlog,
                    "jq", x.jq, "sq", x.sq, "bjq", x.bjq, "bsq", x.bsq, "mycard", x.mycard, "mrcard", x.mrcard, "dycard", x.dycard,
                    "drcard", x.drcard, "desc", x.desc, "pk", ya == null ? null : ya.get(ya.size() - 1).get(1),
                    "owin", offered(x, 0), "ohome", offered(x, 1), "obig", offered(x, 2),
                    "buy_ou", paidNo(r.user, x, 0), "buy_ya", paidNo(r.user, x, 1), "buy_dx", paidNo(r.user, x, 2),
                    "colle", r.user != null && r.user.collects.contains(x.id) ? 1 : 0));
        }
        if (collected && basic.isEmpty()) return env(405, "暂无收藏", m("basic", basic));
        return env(200, "获取成功", m("basic", basic));
    }

    private Object offered(Match x, int t) {
        List<List<Object>> rows = first(kind(x, t));
        return x.fc.containsKey(TYPES[t]) && rows != null ? rows.get(rows.size() - 1).get(0) : null;
    }

    private String paidNo(User u, Match x, int t) {
        Order o = order(u, x.id, TYPES[t], true);
        return o == null ? "" : o.orderNo;
    }

    private Object collect(Req r) {
        if (r.user == null) return denied(r, null);
        int rid = Integer.parseInt(r.p.get("rid"));
        if (!matches.containsKey(rid)) return env(402, "比赛不存在", null);
        if ("1".equals(r.p.get("type"))) {
            r.user.collects.add(rid);
            return env(200, "收藏成功", null);
        }
        r.user.collects.remove(rid);
        return env(200, "已取消收藏", null);
    }

    private Object slogans() {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : data.slogans) {
            JsonObject s = e.getAsJsonObject();
            Match x = matches.get(s.get("rid").getAsInt());
            League l = league(x.lsid);
            list.add(m("rid", x.id, "lsid", x.lsid, "lsname", l.lsname, "sname", l.lsname, "mdate", x.mdate, "status", x.status,
                    "mname", x.mname, "dname", x.dname, "mlog", x.mlog, "dlog", x.dlog, "rounds", x.rounds, "jq", x.jq, "sq", x.sq,
                    "slogan", s.get("slogan").getAsString(), "per", s.get("per").getAsString()));
        }
        return env(200, "获取成功", m("slogan", list));
    }

    private boolean published(Match x) {
        return time(x.mdate) - System.currentTimeMillis() <= 12 * 3600 * 1000L;
    }

    private Object forecast(Req r, int id, String type) {
        Match x = matches.get(id);
        int t = Arrays.asList(TYPES).indexOf(type);
        Fc f = x == null || t < 0 ? null : x.fc.get(type);
        if (f == null) return env(402, "暂无该预测", null);
        boolean view = order(r.user, id, type, true) != null;
        List<List<Object>> rows = first(kind(x, t));
        List<Object> cur = rows.get(rows.size() - 1);
        String[][] names = {{"owin", "odraw", "olose"}, {"ohome", "pk", "oguest"}, {"obig", "pk", "osmall"}};
        Map<String, Object> rates = m("id", id * 10 + t, "mid", id, names[t][0], cur.get(0), names[t][1], cur.get(1), names[t][2], cur.get(2));
        Map<String, Object> body = m("price", f.price, "rates", published(x) ? rates : null);
        if (view && published(x)) {
            String[][] g = {{"gwin", "gdraw", "glose"}, {"ghome", "gguest"}, {"gbig", "gsmall"}};
            for (int i = 0; i < g[t].length; i++) rates.put(g[t][i], f.g[i]);
            if (t == 0) {
                rates.put("firstsel", f.sel[0]);
                rates.put("secondsel", f.sel.length > 1 ? f.sel[1] : 3);
            }
            String firstBid = "";
            for (Company c : data.companies) if (kind(x, t).containsKey("" + c.bid) && firstBid.isEmpty()) firstBid = "" + c.bid;
            List<Object> seeq = new ArrayList<>();
            List<Object> result = new ArrayList<>();
            if (t == 0) {
                int[] counts = new int[3];
                for (List<Object> row : similar(x, firstBid, 0)) counts[Arrays.asList("胜", "平", "负").indexOf(row.get(10))]++;
                if (counts[0] + counts[1] + counts[2] > 0) seeq.addAll(Arrays.asList(counts[0], counts[1], counts[2]));
                for (Company c : data.companies) {
                    List<List<Object>> ou = x.ou.get("" + c.bid);
                    if (ou == null) continue;
                    List<Integer> chance = new ArrayList<>();
                    for (double p : probabilities(ou.get(ou.size() - 1))) chance.add((int) Math.round(p));
                    result.add(m("bid", c.bid, "name", c.name, "chance", chance, "wline", series(ou, 0), "dline", series(ou, 1),
                            "lline", series(ou, 2), "match", similar(x, "" + c.bid, 0)));
                }
            } else {
                for (Company c : data.companies) {
                    List<List<Object>> k = kind(x, t).get("" + c.bid);
                    if (k != null) seeq.add(Arrays.asList(c.name, k.get(k.size() - 1).get(0), k.get(k.size() - 1).get(1), k.get(k.size() - 1).get(2)));
                }
                List<List<Object>> same = similar(x, firstBid, t);
                int won = 0, lost = 0;
                for (List<Object> row : same) {
                    if (row.get(10).equals(t == 1 ? "赢" : "大")) won++;
                    if (row.get(10).equals(t == 1 ? "输" : "小")) lost++;
                }
                double home = 1 / (1 + d(cur.get(0))), away = 1 / (1 + d(cur.get(2)));
                List<Long> chance = Arrays.asList(same.isEmpty() ? 0 : Math.round(won * 100.0 / same.size()), same.isEmpty() ? 0 : Math.round(lost * 100.0 / same.size()),
                        Math.round(home / (home + away) * 100), Math.round(away / (home + away) * 100));
                result.add(m("chance", chance, "line", series(rows, 0), "match", same));
            }
            List<Object> start = rows.get(0);
            body.put("tips", m("odds", start.get(0) + (t == 0 ? "" : " " + start.get(1)) + " → " + cur.get(0) + (t == 0 ? "" : " " + cur.get(1)),
                    "concern", f.concern, "seeq", seeq));
            body.put("result", result);
        }
        return env(200, "获取成功", m(new String[]{"ou", "ya", "dx"}[t], body, "give", data.give, "isview", view ? "ok" : "no",
                "winorlose", view ? verdict(x, t) : -1, "jc", m("res", x.desc)));
    }

    private String forecastText(Match x, int t) {
        int[] sel = x.fc.get(TYPES[t]).sel;
        if (t == 1) return sel[0] == 0 ? "主赢" : "客赢";
        if (t == 2) return sel[0] == 0 ? "大球" : "小球";
        String[] spf = {"主胜", "平局", "客胜"};
        return spf[sel[0]] + (sel.length > 1 && sel[1] < 3 ? "/" + spf[sel[1]] : "");
    }

    // ---- orders and beans ----

    private Order order(User u, int rid, String rule, boolean paid) {
        if (u == null) return null;
        for (Order o : orders) if (o.user == u && o.rid == rid && o.rule.equals(rule) && o.paid == paid && (paid || !closed(o))) return o;
        return null;
    }

    private Order order(String orderNo) {
        for (Order o : orders) if (o.orderNo.equals(orderNo)) return o;
        return null;
    }

    private boolean closed(Order o) {
        return !o.paid && matches.get(o.rid).status >= 4;
    }

    private String nextNo(String prefix) {
        return prefix + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", ++sequence);
    }

    private Object addOrder(Req r) {
        if (r.user == null) return denied(r, null);
        String rule = r.p.get("rule");
        int rid = Integer.parseInt(r.p.get("rid"));
        Match x = matches.get(rid);
        if (x == null || rule == null || !x.fc.containsKey(rule)) return env(402, "该比赛暂无此预测", null);
        if (!published(x)) return env(402, "赛前12小时开放预测", null);
        if (order(r.user, rid, rule, true) != null) return env(402, "您已购买该预测", null);
        Order o = order(r.user, rid, rule, false);
        if (o != null) return env(401, "订单已存在", m("order_no", o.orderNo, "bean", r.user.beans));
        if (x.status >= 4) return env(402, "比赛已结束", null);
        o = new Order();
        o.orderNo = nextNo("Q");
        o.user = r.user;
        o.rid = rid;
        o.rule = rule;
        o.price = x.fc.get(rule).price;
        o.time = now();
        orders.add(o);
        return env(200, "下单成功", m("order_no", o.orderNo, "bean", r.user.beans));
    }

    private Object pay(Req r) {
        if (r.user == null) return denied(r, null);
        Order o = order(r.p.get("order_no"));
        if (o == null || o.user != r.user) return env(402, "订单不存在", null);
        if (closed(o)) return env(402, "订单已关闭", null);
        Match x = matches.get(o.rid);
        int t = Arrays.asList(TYPES).indexOf(o.rule);
        if (!o.paid) {
            if (r.user.beans < o.price) return env(403, "余额不足！", m("bean", r.user.beans, "price", o.price));
            r.user.beans -= o.price;
            o.paid = true;
            entry(r.user, "消费", -o.price, 1, x, STYLES[t]);
        }
        return env(200, "支付成功", m("bean", r.user.beans, "price", o.price, "res", forecastText(x, t)));
    }

    private Object myOrders(Req r) {
        if (r.user == null) return denied(r, null);
        int tp = Integer.parseInt(r.p.get("tp")), page = Integer.parseInt(r.p.get("page"));
        String[] states = {null, "未支付", "已支付", "已关闭"};
        List<Object> rows = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            Order o = orders.get(i);
            String state = o.paid ? "已支付" : closed(o) ? "已关闭" : "未支付";
            if (o.user != r.user || tp > 0 && !states[tp].equals(state)) continue;
            Match x = matches.get(o.rid);
            int t = Arrays.asList(TYPES).indexOf(o.rule);
            rows.add(m("order_no", o.orderNo, "order_payment", o.price, "order_style", STYLES[t], "orderstatus", state,
                    "order_time", o.time, "order_forecast", o.paid ? forecastText(x, t) : "", "rid", x.id, "lsid", x.lsid,
                    "status", x.status, "jq", x.jq, "sq", x.sq, "mname", x.mname, "dname", x.dname, "mdate", x.mdate,
                    "mlog", x.mlog, "dlog", x.dlog, "rounds", x.rounds, "lsname", league(x.lsid).lsname));
        }
        return env(200, "获取成功", m("count", pages(rows), "order", page(rows, page)));
    }

    private Object myMatches(Req r) {
        if (r.user == null) return denied(r, null);
        int tp = Integer.parseInt(r.p.get("tp")), start = Integer.parseInt(r.p.getOrDefault("starnum", "0")),
                count = Integer.parseInt(r.p.getOrDefault("reqnum", "" + Integer.MAX_VALUE));
        String[] styles = tp == 0 ? new String[]{"胜平负", "让球", "进球"} : STYLES;
        List<Object> rows = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            Order o = orders.get(i);
            Match x = matches.get(o.rid);
            if (o.user != r.user || !o.paid || tp == 1 && x.status != 0 || tp == 2 && x.status == 0) continue;
            int t = Arrays.asList(TYPES).indexOf(o.rule);
            Fc f = x.fc.get(o.rule);
            Map<String, Object> row = m("id", x.id, "lsid", x.lsid, "lsname", league(x.lsid).lsname, "mdate", x.mdate, "mlog", x.mlog,
                    "dlog", x.dlog, "rounds", x.rounds, "mname", x.mname, "dname", x.dname, "mtshort", x.mtshort, "dtshort", x.dtshort,
                    "status", x.status, "jq", x.jq, "sq", x.sq, "order_style", styles[t], "order_forecast", forecastText(x, t),
                    "order_status", 1, "isreturn", 0, "isaim", x.status == 4 ? verdict(x, t) : null);
            String[][] g = {{"gwin", "gdraw", "glose"}, {"ghome", "gguest"}, {"gbig", "gsmall"}};
            for (int k = 0; k < g[t].length; k++) row.put(g[t][k], t == 0 ? (Object) f.g[k] : "" + f.g[k]);
            if (t == 0) {
                row.put("firstsel", "" + f.sel[0]);
                row.put("secondsel", "" + (f.sel.length > 1 ? f.sel[1] : 3));
            }
            rows.add(row);
        }
        List<Object> window = rows.subList(Math.min(start, rows.size()), (int) Math.min((long) start + count, rows.size()));
        return env(200, "获取成功", m("countnum", rows.size(), "totalnum", rows.size(), "re", new ArrayList<>(window)));
    }

    private void entry(User u, String detail, int num, int tp, Match x, String style) {
        Entry e = new Entry();
        e.change_detail = detail;
        e.change_num = num;
        e.change_time = now();
        e.change_total_num = u.beans;
        e.tp = tp;
        if (x != null) {
            e.mname = x.mname;
            e.dname = x.dname;
            e.order_style = style;
        }
        u.ledger.add(e);
    }

    private Object ledger(Req r) {
        if (r.user == null) return denied(r, null);
        int tp = Integer.parseInt(r.p.get("tp")), page = Integer.parseInt(r.p.get("page"));
        List<Object> rows = new ArrayList<>();
        for (int i = r.user.ledger.size() - 1; i >= 0; i--) {
            Entry e = r.user.ledger.get(i);
            if (tp == 0 || e.tp == tp) rows.add(e);
        }
        return env(200, "获取成功", m("count", pages(rows), "record", page(rows, page)));
    }

    private static int pages(List<Object> rows) {
        return (rows.size() + PAGE - 1) / PAGE;
    }

    private static List<Object> page(List<Object> rows, int page) {
        int from = Math.min((page - 1) * PAGE, rows.size());
        return new ArrayList<>(rows.subList(from, Math.min(from + PAGE, rows.size())));
    }

    // ---- recharge (no payment provider here: an order is paid only through payRecharge) ----

    private Object payOrder(Req r) {
        if (r.user == null) return m("status", 0, "msg", "登录已过期，请重新登录！");
        JsonObject product = null;
        for (JsonElement e : data.recharge) if (e.getAsJsonObject().get("id").getAsString().equals(r.p.get("id"))) product = e.getAsJsonObject();
        if (product == null || !"wx".equals(r.p.get("pay_type"))) return m("status", 0, "msg", "获取订单信息失败！");
        RechargeOrder o = new RechargeOrder();
        o.orderNo = nextNo("R");
        o.user = r.user;
        o.product = product;
        recharges.add(o);
        // The sign and partnerid are empty and the prepayid is invented, so the WeChat Pay SDK
        // cannot start a real payment with this order.
        Map<String, Object> prepay = m("noncestr", UUID.randomUUID().toString().replace("-", ""), "package", "Sign=WXPay", "sign", "",
                "partnerid", "", "prepayid", "prepay" + o.orderNo, "timestamp", "" + System.currentTimeMillis() / 1000);
        return m("status", 1, "order_no", o.orderNo, "prepay_order", prepay);
    }

    private RechargeOrder recharge(String orderNo) {
        for (RechargeOrder o : recharges) if (o.orderNo.equals(orderNo)) return o;
        return null;
    }

    private Object payResult(Req r) {
        RechargeOrder o = recharge(r.p.get("tradeno"));
        if (o == null) return env(402, "订单不存在", null);
        int price = (int) o.product.get("prod_price").getAsDouble();
        return env(200, o.paid ? "支付成功" : "支付处理中", m("orderno", o.orderNo, "prod_num", o.product.get("prod_num").getAsInt(),
                "prodprice", price, "payprice", price, "pay_status", o.paid ? 1 : 0, "pay_time", o.paid ? o.payTime : "", "bean", o.user.beans));
    }

    private Object rechargeRecords(Req r) {
        if (r.user == null) return denied(r, null);
        List<Object> rows = new ArrayList<>();
        for (int i = recharges.size() - 1; i >= 0; i--) {
            RechargeOrder o = recharges.get(i);
            if (o.user == r.user) rows.add(m("pay_price", o.product.get("prod_price").getAsString(), "pay_status", o.paid ? "成功" : "未支付",
                    "pay_time", o.paid ? o.payTime : ""));
        }
        return env(200, "获取成功", m("count", pages(rows), "record", page(rows, Integer.parseInt(r.p.get("page")))));
    }

    // ---- push stream: one JSON message per line ----

    private void push(HttpExchange ex) throws IOException {
        BlockingQueue<String> queue = new LinkedBlockingQueue<>();
        List<Match> today = new ArrayList<>();
        synchronized (this) {
            for (Match x : matches.values()) if (x.mdate.startsWith(date(day(0)))) today.add(x);
            queue.add(message(today));
            clients.add(queue);
        }
        log("push client connected");
        ex.getResponseHeaders().set("Content-Type", "application/x-ndjson;charset=utf-8");
        ex.sendResponseHeaders(200, 0);
        OutputStream out = ex.getResponseBody();
        try {
            for (String line; !(line = queue.take()).equals(CLOSE); ) {
                out.write((line + "\n").getBytes(StandardCharsets.UTF_8));
                out.flush();
            }
        } catch (InterruptedException | IOException e) {
            log("push client gone: " + e);
        } finally {
            clients.remove(queue);
            ex.close();
        }
    }

    private void push(List<Match> changed) {
        String line = message(changed);
        log("push " + line);
        for (BlockingQueue<String> client : clients) client.add(line);
    }

    private String message(List<Match> list) {
        List<Object> rows = new ArrayList<>();
        for (Match x : list) {
            rows.add(m("mid", x.id, "status", x.status, "minfo", x.jq + "," + x.bjq + "," + x.mrcard + "," + x.mycard,
                    "dinfo", x.sq + "," + x.bsq + "," + x.drcard + "," + x.dycard, "cdate", x.cdate));
        }
        return gson.toJson(m("cmd", "live", "data", rows));
    }

    // ---- helpers ----

    private League league(int lsid) {
        for (League l : data.leagues) if (l.lsid == lsid) return l;
        return null;
    }

    private static Map<String, Object> env(int code, String msg, Object data) {
        return m("code", code, "msg", msg, "data", data);
    }

    private static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    private static double d(Object o) {
        return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(o.toString());
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static Calendar day(int offset) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.DAY_OF_MONTH, offset);
        return c;
    }

    private static Calendar end(Calendar day) {
        Calendar c = (Calendar) day.clone();
        c.add(Calendar.MINUTE, 24 * 60 - 1);
        return c;
    }

    private static String date(Calendar c) {
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    private static String format(Date d) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(d);
    }

    private static String now() {
        return format(new Date());
    }

    private static long time(String s) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(s).getTime();
        } catch (java.text.ParseException e) {
            throw new IllegalArgumentException(s);
        }
    }

    private void log(String line) {
        log.println(format(new Date()) + " " + line);
    }

    // ---- state ----

    public static class User {
        public String phone = "", password = "", nickname = "", image = "", channel, machcode;
        public int beans;
        public final Set<Integer> collects = new LinkedHashSet<>();
        public final Set<String> identities = new HashSet<>();
        public final List<Entry> ledger = new ArrayList<>();
    }

    public static class Order {
        public String orderNo, rule, time;
        public int rid, price;
        public boolean paid;
        public User user;
    }

    public static class Feedback {
        public String content, contact, time;
        public User user;
    }

    public static class RechargeOrder {
        public String orderNo, payTime;
        public boolean paid;
        public JsonObject product;
        public User user;
    }

    public static class Entry {
        public String change_detail, change_time, mname, dname, order_style;
        public int change_num;
        public Integer change_total_num;
        public transient int tp;
    }

    public static class Match {
        public int id, lsid, day, status, jq, sq, bjq, bsq, mycard, mrcard, dycard, drcard;
        public String rounds, mname, dname, mtshort, dtshort, mlog, dlog, mrank, drank, desc = "", mdate, cdate;
        Integer start;
        String time;
        Map<String, List<List<Object>>> ou = new HashMap<>(), ya = new HashMap<>(), dx = new HashMap<>();
        Map<String, Fc> fc = new HashMap<>();
    }

    static class Fc {
        int price, concern;
        int[] g, sel;
    }

    static class Company {
        int bid;
        String name;
    }

    static class League {
        int lsid, color, level;
        String lsname;
        boolean cup;
    }

    static class Pending {
        String unicid, identity, nickname, image;
    }

    static class Data {
        int give;
        List<Company> companies;
        List<League> leagues;
        List<Match> matches;
        List<User> users = new ArrayList<>();
        JsonArray news, banners, slogans, weekly, recharge, version;
    }

    static class Req {
        List<String> seg;
        Map<String, String> p;
        String token;
        User user;
    }
}
