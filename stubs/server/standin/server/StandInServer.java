/*
 * Stand-in for the app's servers: the EPG portal (its /iptvepg/{frame}/*.jsp and /iptvepg/datasource/*.jsp
 * pages and serviceapi), the search server, the recommend server, the user/IMP server, the login server,
 * the app (upgrade) server, the ad server and the live-room server. One HTTP server on 127.0.0.1 answers
 * for all of them from data.json beside this file and keeps per-user state (sessions, favourites, bookmarks,
 * reminders, locks) in memory. Orders and payments always answer unpaid.
 * Start: StandInServer.start(); port from system property standin.port (default 18080).
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class StandInServer {
    public static final String HOST = "127.0.0.1";
    static HttpServer server;
    static int port;
    static JsonObject data;
    static final Map<String, User> users = new LinkedHashMap<>();
    static final Map<String, String> sessions = new HashMap<>();
    static final Map<String, JsonObject> rooms = new LinkedHashMap<>();
    static final Map<String, String> loginTokens = new HashMap<>();
    static int seq = 1000;

    static final class User {
        String id, password, nickname, phone, level, limitpwd, team, token;
        final Map<String, JsonObject> favourites = new LinkedHashMap<>();
        final Map<String, JsonObject> bookmarks = new LinkedHashMap<>();
        final Map<String, JsonObject> reminders = new LinkedHashMap<>();
        final Map<String, JsonObject> locks = new LinkedHashMap<>();
        final List<String> online = new ArrayList<>();
    }

    static final class Req {
        String method, path, name, cookie = "";
        final Map<String, String> p = new HashMap<>();
        User user;
        String g(String k) { String v = p.get(k.toLowerCase()); return v == null ? "" : v; }
        String g(String... ks) { for (String k : ks) { String v = g(k); if (!v.isEmpty()) return v; } return ""; }
        int i(String k, int def) { try { return Integer.parseInt(g(k).trim()); } catch (NumberFormatException e) { return def; } }
    }

    private StandInServer() { }

    /** Starts the server once per JVM and returns its port. */
    public static synchronized int start() {
        if (server != null) return port;
        port = Integer.getInteger("standin.port", 18080);
        try {
            load();
            HttpServer s = HttpServer.create(new InetSocketAddress(HOST, port), 0);
            s.createContext("/", StandInServer::handle);
            s.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "standin-server"); t.setDaemon(true); return t; }));
            s.start();
            server = s;
        } catch (Exception e) {
            throw new IllegalStateException("stand-in server did not start on " + HOST + ":" + port, e);
        }
        return port;
    }

    public static int port() { return start(); }

    public static String baseUrl() { return "http://" + HOST + ":" + start(); }

    static void load() throws Exception {
        String text;
        InputStream in = StandInServer.class.getResourceAsStream("data.json");
        if (in != null) { text = new String(readAll(in), StandardCharsets.UTF_8); in.close(); }
        else {
            File f = new File(System.getProperty("standin.data", "stubs/server/standin/server/data.json"));
            text = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
        }
        data = JsonParser.parseString(text.replace("{host}", HOST).replace("{port}", String.valueOf(port))).getAsJsonObject();
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            addUser(s(o, "id"), s(o, "password"), s(o, "nickname"), s(o, "phone"), s(o, "level"), s(o, "limitpwd"), s(o, "team"));
        }
        for (JsonElement e : data.getAsJsonArray("rooms")) rooms.put(s(e.getAsJsonObject(), "roomId"), e.getAsJsonObject());
    }

    static User addUser(String id, String pwd, String nick, String phone, String level, String limitpwd, String team) {
        User u = new User();
        u.id = id; u.password = pwd; u.nickname = nick; u.phone = phone; u.level = level; u.limitpwd = limitpwd; u.team = team;
        users.put(id, u);
        return u;
    }

    // ---------------------------------------------------------------- dispatch

    static void handle(HttpExchange ex) {
        byte[] out;
        int status = 200;
        String type = "application/json;charset=UTF-8";
        try {
            Req r = parse(ex);
            Object answer;
            synchronized (StandInServer.class) { answer = route(r); }
            if (answer == null) { status = 404; answer = err("404", "no such page: " + r.path); }
            if (answer instanceof byte[]) { out = (byte[]) answer; type = "image/png"; }
            else out = answer.toString().getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            status = 500;
            out = err("500", String.valueOf(e)).toString().getBytes(StandardCharsets.UTF_8);
        }
        try {
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(status, out.length);
            OutputStream os = ex.getResponseBody();
            os.write(out);
            os.close();
        } catch (Exception ignored) {
            ex.close();
        }
    }

    static Req parse(HttpExchange ex) throws Exception {
        Req r = new Req();
        r.method = ex.getRequestMethod().toUpperCase();
        r.path = ex.getRequestURI().getRawPath();
        String last = r.path.substring(r.path.lastIndexOf('/') + 1);
        r.name = (last.endsWith(".jsp") ? last.substring(0, last.length() - 4) : last).toLowerCase();
        form(r, ex.getRequestURI().getRawQuery());
        String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8).trim();
        if (body.startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                JsonElement v = e.getValue();
                r.p.put(e.getKey().toLowerCase(), v.isJsonPrimitive() ? v.getAsString() : v.isJsonNull() ? "" : v.toString());
            }
        } else if (body.contains("=") && !body.startsWith("--")) {
            form(r, body);
        }
        String c = ex.getRequestHeaders().getFirst("Cookie");
        r.cookie = c == null ? "" : c;
        r.user = whoIs(r);
        return r;
    }

    static void form(Req r, String q) throws Exception {
        if (q == null || q.isEmpty()) return;
        for (String kv : q.split("&")) {
            int i = kv.indexOf('=');
            if (i <= 0) continue;
            String v = kv.substring(i + 1);
            try { v = URLDecoder.decode(v, "UTF-8"); } catch (IllegalArgumentException ignored) { }
            r.p.put(kv.substring(0, i).toLowerCase(), v);
        }
    }

    /** Session cookie or jsessionid first, then a user named in the request, else the guest. */
    static User whoIs(Req r) {
        String sid = r.g("jsessionid");
        if (sessions.containsKey(sid)) return users.get(sessions.get(sid));
        for (Map.Entry<String, String> e : sessions.entrySet()) if (r.cookie.contains(e.getKey())) return users.get(e.getValue());
        for (String k : new String[] {"usercode", "userid", "ottuserid", "iptvuserid", "account", "user", "username"}) {
            User u = users.get(r.g(k));
            if (u != null) return u;
        }
        User g = users.get(s(data.getAsJsonObject("portal"), "GuestName"));
        return g != null ? g : users.get("guest");
    }

    static Object route(Req r) {
        String p = r.path;
        if (p.startsWith("/iptvlive/rest/live/")) return live(r, p.substring("/iptvlive/rest/live/".length()));
        if (p.startsWith("/mad_interface/")) return ad(r);
        if (p.startsWith("/SearchServer/") && !r.name.equals("search")) return searchSuggest(r);
        if (p.equals("/SearchServer/Search") || (p.equals("/") && r.method.equals("POST"))) return search(r);
        if (p.endsWith("/udas/submit")) return recommend(r);
        if (p.contains("/images/") || p.endsWith(".png") || p.endsWith(".jpg")) return PNG;
        switch (r.name) {
            // --- login server, session
            case "login": case "authlogin": case "userlogin": return login(r);
            case "heartbeat": case "doheartbeat": return heartbeat(r);
            case "logout": case "dologout": return logout(r);
            case "obtainlogincode": return obtainLoginCode(r);
            case "upgrade": case "check": case "checkversion": case "checkupgrade": return upgrade(r);
            // --- IMP / user server
            case "ottuserregister": case "register": return register(r);
            case "ottusersmscode": case "smscode": case "getsmscode": case "sendsmscode":
                return r.g("phone", "userid").matches("\\d{11}") ? ok("result", "0") : err("3009", "bad phone number");
            case "setusermediaservices": case "setuserlanguage": return ok();
            case "ottuserbind": return bind(r);
            case "ottusermod": return userMod(r);
            case "userpasswordreset": return passwordReset(r);
            case "userpasswordmodify": return passwordModify(r);
            case "ottuserpwdmod": case "changeuserpwd": case "changepassword": case "modifypassword": return changePassword(r);
            case "modifyuserlevel": case "dochangeuserlevel": return changeLevel(r);
            case "dochangeuserpwd": return changeLimitPassword(r);
            case "userfeatureoperate": return ok();
            case "querybinduser": return ok("binduserlist", new JsonArray(), "parentidlist", new JsonArray());
            case "getuserprofile": case "getuserinfo": return userInfo(r.user);
            // --- EPG: columns and catalogue
            case "getcolumn": case "getcolumnlist": case "homecolumnlist": return columns(r);
            case "get_channellist": return channelList(r);
            case "get_channelbyid": case "getchannelbyid": return channelById(r);
            case "getchannelinfo": return channelInfo(r);
            case "get_channellist_schedules": return schedules(r);
            case "getinfobar": return infobar(r);
            case "get_tvodbyid": return tvodById(r);
            case "get_moviebyid": case "getvoddetail": return movieById(r);
            case "get_moviebycolumn": return moviesByColumn(r);
            case "searchvod": return searchVod(r);
            case "getserieschild": return seriesChild(r);
            case "homebanner": return banners();
            case "get_recommend_video": return recommendVideo();
            case "get_recommend_channel": return recommendChannel();
            case "get_recommend_tvod": return recommendTvod();
            case "get_staticlist": return statics();
            case "get_panoramic_list": return ok("status", "ok", "item", new JsonArray());
            case "get_vod_search": return search(r);
            case "sdk_getsubscribechannel": return subscribedChannels(r);
            case "getvodurlbycontentcode": case "getvodurl": case "getplayurl": case "doauth": case "playauth": return playUrl(r);
            // --- EPG: per-user state
            case "doaddfavorite": case "addfavorite": return addFavourite(r);
            case "dodelfavorite": case "delfavorite": case "delfavoritebatch": return delFavourite(r);
            case "checkisfavorited": return r.user.favourites.containsKey(r.g("contentcode")) ? ok() : err("1", "not a favourite");
            case "getuserfavoritelist": return favourites(r);
            case "doaddbookmark": case "addbookmark": return addBookmark(r);
            case "getuserbookmarklistfordp": case "getuserbookmarklist": case "getuserviewhistorylist": return bookmarks(r);
            case "delbookmarkbatch": case "dodelbookmark": case "delhistory": return delBookmarks(r);
            case "doaddlock": case "addlock": return addLock(r);
            case "dodellock": case "dellock": return delLock(r);
            case "getuserlocklist": return locks(r);
            case "serviceapi": return "reminderset".equals(r.g("servicetype")) ? reminderSet(r) : reminderQuery(r);
            // --- orders and payments: always unpaid
            case "getuserconsumelist": case "getuserorderlist": return ok("consumelist", new JsonArray(), "orderlist", new JsonArray(), "totalcount", 0);
            case "dosubscribe": case "subscribe": case "order": case "doorder": case "pay": case "queryorder": case "querypay": return unpaid(r);
            default: return null;
        }
    }

    // ---------------------------------------------------------------- login, user server

    static JsonObject login(Req r) {
        String id = r.g("userid", "username", "user", "account", "usercode");
        User u = users.get(id);
        for (User x : users.values()) if (u == null && !x.phone.isEmpty() && x.phone.equals(id)) u = x;
        if (u == null) return err("70116101", "no such user");
        String token = loginTokens.get(u.phone);
        boolean bySms = token != null && token.equals(r.g("logintoken", "encrytoken", "token"))
                && s(data, "smscode").equals(r.g("smscode", "validatecode", "verifycode"));
        if (!bySms && !u.password.equals(r.g("password", "pwd", "userpwd"))) return err("70116206", "wrong password");
        String sid = "JS" + (++seq) + Long.toHexString(System.nanoTime() & 0xffffff);
        u.token = "TK" + seq;
        sessions.put(sid, u.id);
        JsonObject props = data.getAsJsonObject("portal").deepCopy();
        props.addProperty("UserID", u.id); props.addProperty("UserName", u.id); props.addProperty("UserToken", u.token);
        props.addProperty("TeamID", u.team); props.addProperty("LimitLevel", u.level); props.addProperty("blocktitlelevel", u.level);
        props.addProperty("FatherUserID", u.id); props.addProperty("transactionToken", u.token);
        props.addProperty("EpgHost", HOST); props.addProperty("EpgPort", String.valueOf(port));
        props.addProperty("GuestName", "guest"); props.addProperty("isFirstLoginFlag", "1");
        return ok("sessionid", sid, "jsessionid", sid, "usertoken", u.token, "userid", u.id, "epghost", HOST,
                "epgport", String.valueOf(port), "frame", s(props, "StypeUrl"), "servertime", fmt(new Date(), "yyyyMMddHHmmss"),
                "heartbeat", s(props, "Heartbeat_Interval"), "user", props, "properties", props);
    }

    static JsonObject heartbeat(Req r) {
        String sid = r.g("jsessionid", "sessionid");
        boolean known = sessions.containsKey(sid);
        for (String k : sessions.keySet()) known |= r.cookie.contains(k);
        return known ? ok("servertime", fmt(new Date(), "yyyyMMddHHmmss"), "nextcallinterval", s(data.getAsJsonObject("portal"), "Heartbeat_Interval"))
                : err("-1", "session unknown");
    }

    static JsonObject logout(Req r) {
        sessions.keySet().removeIf(k -> r.cookie.contains(k) || k.equals(r.g("jsessionid", "sessionid")));
        return ok();
    }

    static JsonObject obtainLoginCode(Req r) {
        String phone = r.g("userid");
        if (!phone.matches("\\d{11}")) return o("result", "1", "description", "bad phone number");
        String token = "LT" + (++seq);
        loginTokens.put(phone, token);
        return o("result", "0", "description", "sent", "encryToken", token);
    }

    static JsonObject upgrade(Req r) {
        JsonObject a = data.getAsJsonObject("app");
        return ok("versionname", s(a, "versionName"), "versioncode", s(a, "versionCode"), "stbversion", s(a, "stbVersion"),
                "forceupgrade", s(a, "force"), "url", s(a, "url"), "downloadurl", s(a, "url"), "description", s(a, "description"));
    }

    static JsonObject register(Req r) {
        String id = r.g("userid", "phone", "phonenum", "mobile", "username");
        if (id.isEmpty() || r.g("password").isEmpty()) return err("3004", "phone and password needed");
        if (users.containsKey(id)) return err("3005", "user exists");
        String code = r.g("smscode", "verifycode", "code", "checkcode");
        if (!code.isEmpty() && !code.equals(s(data, "smscode"))) return err("3006", "wrong sms code");
        addUser(id, r.g("password"), r.g("nickname", "username"), r.g("phone", "mobile"), "3", "0000", "T1");
        return ok();
    }

    static JsonObject bind(Req r) {
        User target = users.get(r.g("iptvuserid"));
        if (target == null) return err("3001", "no such user");
        if (!"0".equals(r.g("actiontype")) && !target.password.equals(r.g("checkword"))) return err("3002", "wrong password");
        return ok();
    }

    static JsonObject userMod(Req r) {
        User u = users.get(r.g("ottuserid"));
        if (u == null) u = r.user;
        String[] f = r.g("profile").split(";", -1);
        if (f.length > 0 && !f[0].isEmpty()) u.nickname = f[0];
        return ok("nickname", u.nickname);
    }

    static JsonObject userInfo(User u) {
        return ok("userid", u.id, "nickname", u.nickname, "phone", u.phone, "limitlevel", u.level, "limitpwd", u.limitpwd, "limitflag", "1", "teamid", u.team);
    }

    /** INFO is "a$$b$$c", plainly, Base64'd, or Base64 of its 3DES-ECB form under one of the callers' keys. */
    static String[] info(String info) {
        List<String> tries = new ArrayList<>(Arrays.asList(info));
        try {
            byte[] raw = Base64.getDecoder().decode(info);
            tries.add(new String(raw, StandardCharsets.UTF_8));
            for (JsonElement k : data.getAsJsonArray("infoKeys")) {
                try {
                    Cipher c = Cipher.getInstance("DESede/ECB/PKCS5Padding");
                    c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(k.getAsString().getBytes(StandardCharsets.UTF_8), "DESede"));
                    tries.add(new String(c.doFinal(raw), StandardCharsets.UTF_8));
                } catch (Exception ignored) { }
            }
        } catch (IllegalArgumentException ignored) { }
        for (String t : tries) if (t.contains("$$")) return t.split("\\$\\$", -1);
        return null;
    }

    static JsonObject passwordReset(Req r) {
        String[] f = info(r.g("info"));
        if (f == null || f.length < 3) return o("result", "3007", "description", "bad INFO");
        User u = null;
        for (User x : users.values()) if (x.phone.equals(f[0]) || x.id.equals(f[0])) u = x;
        if (u == null) return o("result", "3001", "description", "no such user");
        if (!f[1].equals(s(data, "smscode"))) return o("result", "3006", "description", "wrong sms code");
        u.password = f[2];
        return o("result", "0", "description", "password reset");
    }

    static JsonObject passwordModify(Req r) {
        String[] f = info(r.g("info"));
        if (f == null || f.length < 3) return err("3007", "bad INFO");
        User u = users.get(f[0]);
        if (u == null) u = users.get(r.g("userid"));
        if (u == null) return err("3001", "no such user");
        if (!u.password.equals(f[1])) return err("3002", "wrong password");
        u.password = f[2];
        return ok();
    }

    static JsonObject changePassword(Req r) {
        User u = users.get(r.g("usercode", "userid"));
        if (u == null) u = r.user;
        if (!u.password.equals(r.g("oldpassword", "oldpwd"))) return err("3002", "wrong password");
        String n = r.g("newpassword", "newpwd");
        if (n.isEmpty()) return err("3008", "empty password");
        u.password = n;
        return ok();
    }

    static JsonObject changeLevel(Req r) {
        if (!r.user.limitpwd.equals(r.g("password", "limitpwd"))) return err("3002", "wrong password");
        String level = r.g("limitlevel", "blocktitlelevel", "userlevel", "level");
        if (!level.isEmpty()) r.user.level = level;
        return ok("limitlevel", r.user.level);
    }

    static JsonObject changeLimitPassword(Req r) {
        String n = r.g("newpassword");
        if (n.isEmpty()) return err("3008", "empty password");
        String old = r.g("oldpassword");
        boolean lock = r.g("passwordtype").isEmpty() || "1".equals(r.g("passwordtype"));
        if (!old.isEmpty() && !old.equals(lock ? r.user.limitpwd : r.user.password)) return err("3002", "wrong password");
        if (lock) r.user.limitpwd = n; else r.user.password = n;
        return ok();
    }

    static JsonObject unpaid(Req r) {
        if ("2".equals(r.g("action"))) return err("3010", "no subscription to cancel");
        JsonObject e = err(s(data, "unpaidCode"), "unpaid");
        e.addProperty("paystatus", "0");
        e.addProperty("tradeno", "T" + (++seq));
        e.add("products", productsOf(find(r.g("contentcode", "programcode", "id"))));
        return e;
    }

    // ---------------------------------------------------------------- catalogue

    static JsonObject columns(Req r) {
        String parent = r.g("columncode", "id");
        if (r.name.equals("homecolumnlist")) parent = s(data.getAsJsonObject("portal"), "video_column");
        JsonArray codes = new JsonArray(), names = new JsonArray(), rows = new JsonArray();
        for (JsonObject c : list("columns")) {
            if (!s(c, "parent").equals(parent)) continue;
            codes.add(s(c, "code")); names.add(s(c, "name"));
            rows.add(o("columncode", s(c, "code"), "columnname", s(c, "name"), "parentcode", parent));
        }
        JsonObject res = ok("totalcount", codes.size(), "columncode", page(codes, r), "columnname", page(names, r));
        res.add("data", page(rows, r));
        res.add("columninfo", rows);
        return res;
    }

    static boolean inColumn(JsonObject item, String column) {
        if (column.isEmpty()) return true;
        for (String c = s(item, "column"); !c.isEmpty(); c = parentOf(c)) if (c.equals(column)) return true;
        return false;
    }

    static String parentOf(String code) {
        for (JsonObject c : list("columns")) if (s(c, "code").equals(code)) return s(c, "parent");
        return "";
    }

    static String columnName(String code) {
        for (JsonObject c : list("columns")) if (s(c, "code").equals(code)) return s(c, "name");
        return "";
    }

    static JsonObject channelList(Req r) {
        Date at = parseDate(r.g("begintime"));
        JsonArray items = new JsonArray();
        for (JsonObject ch : list("channels")) if (inColumn(ch, r.g("id", "columncode"))) items.add(channel(ch, at, r.user, "1"));
        return ok("status", "ok", "totalcount", items.size(), "item", items);
    }

    static JsonObject channel(JsonObject ch, Date at, User u, String definition) {
        JsonObject now = programmeAt(ch, at);
        String code = s(ch, "code");
        return o("id", s(ch, "id"), "tv_name", s(ch, "name"), "channelname", s(ch, "name"), "mixno", s(ch, "mixno"), "channelcode", code,
                "contentcode", code, "tv_code", code, "telecomcode", code, "tv_description", s(ch, "name"),
                "small_logo1", "images/channel/" + code + "_s1.png", "small_logo2", "images/channel/" + code + "_s2.png",
                "big_logo1", "images/channel/" + code + "_b1.png", "big_logo2", "images/channel/" + code + "_b2.png",
                "poster_image", "images/channel/" + code + ".png", "posterimage", "images/channel/" + code + ".png",
                "live_stream", "http://" + HOST + ":" + port + "/live/" + code + "_" + definition + ".m3u8", "definition", definition,
                "npvravailable", "0", "tvodavailable", s(ch, "timeshift"), "timeshiftenable", s(ch, "timeshift"), "tsavailable", s(ch, "timeshift"),
                "columncode", s(ch, "column"), "prevue_name", s(now, "prevuename"), "begintime", s(now, "begintime"), "endtime", s(now, "endtime"),
                "isfavourite", u.favourites.containsKey(code) ? "1" : "0", "ratingid", s(ch, "rating"), "isprotection", s(ch, "protect"),
                "authid", authCode(ch), "isdrm", "0", "advertisecontent", "", "islocked", u.locks.containsKey(code) ? "1" : "0");
    }

    static String authCode(JsonObject item) {
        return s(item, "product").isEmpty() ? "0" : s(data, "unpaidCode");
    }

    static JsonObject channelById(Req r) {
        JsonObject ch = find(r.g("id", "channelcode", "contentcode"));
        if (ch == null || !ch.has("schedule")) return err("1", "no such channel");
        Date at = parseDate(r.g("begintime"));
        JsonArray items = new JsonArray();
        items.add(channel(ch, at, r.user, "1"));
        items.add(channel(ch, at, r.user, "4"));
        return ok("status", "ok", "item", items);
    }

    static JsonObject channelInfo(Req r) {
        JsonObject ch = find(r.g("channelcode", "id"));
        if (ch == null || !ch.has("schedule")) return err("1", "no such channel");
        JsonObject c = channel(ch, new Date(), r.user, "1");
        JsonArray prevues = new JsonArray();
        for (JsonObject p : programmes(ch, startOfDay(new Date()), 24)) prevues.add(p);
        return ok("channelcode", s(c, "channelcode"), "channelname", s(c, "channelname"), "mixno", s(c, "mixno"), "usermixno", s(c, "mixno"),
                "mediaservices", "2", "channeltype", "1", "ippvenable", "0", "lpvrenable", "0", "parentcontrolenable", s(ch, "protect"),
                "ratingid", s(ch, "rating"), "sortnum", s(ch, "mixno"), "bocode", "", "telecomcode", s(c, "telecomcode"), "mediacode", s(c, "channelcode"),
                "description", s(c, "tv_description"), "columncode", s(ch, "column"), "columnname", columnName(s(ch, "column")),
                "filename", s(c, "poster_image"), "audiolang", "", "subtitlelang", "", "islocaltimeshift", s(ch, "timeshift"),
                "advertisecontent", "", "npvravailable", "0", "tvavailable", s(ch, "timeshift"), "isfavorite", s(c, "isfavourite"),
                "is3Sfavorite", s(c, "isfavourite"), "dirid", 0, "ispurchased", "0".equals(authCode(ch)) ? "1" : "0", "islocked", s(c, "islocked"),
                "channelurl", s(c, "live_stream"), "timeShifturl", s(c, "live_stream"), "cdnchannelinfo", new JsonArray(), "prevuelist", prevues);
    }

    /** The day's schedule repeats every day: one programme per schedule row, ending where the next begins. */
    static List<JsonObject> programmes(JsonObject ch, Date from, int count) {
        List<JsonObject> res = new ArrayList<>();
        JsonArray rows = ch.getAsJsonArray("schedule");
        Date day = startOfDay(from);
        for (int d = -1; res.size() < count && d < 30; d++) {
            for (int i = 0; i < rows.size() && res.size() < count; i++) {
                Date b = at(day, d, rows.get(i).getAsJsonArray().get(0).getAsString());
                Date e = i + 1 < rows.size() ? at(day, d, rows.get(i + 1).getAsJsonArray().get(0).getAsString()) : at(day, d + 1, "0000");
                if (!e.after(from)) continue;
                String code = s(ch, "code") + fmt(b, "yyyyMMddHHmm");
                res.add(o("prevuecode", code, "contentcode", code, "prevuename", rows.get(i).getAsJsonArray().get(1).getAsString(),
                        "channelcode", s(ch, "code"), "channelname", s(ch, "name"), "telecomcode", s(ch, "code"), "isprotection", s(ch, "protect"),
                        "begintime", fmt(b, "yyyy.MM.dd HH:mm:ss"), "endtime", fmt(e, "yyyy.MM.dd HH:mm:ss"),
                        "start_time", fmt(b, "yyyyMMddHHmmss"), "end_time", fmt(e, "yyyyMMddHHmmss"), "ratingid", s(ch, "rating"),
                        "posterimage", "images/prevue/" + code + ".png"));
            }
        }
        return res;
    }

    static JsonObject programmeAt(JsonObject ch, Date at) {
        List<JsonObject> l = programmes(ch, at, 1);
        return l.isEmpty() ? new JsonObject() : l.get(0);
    }

    static JsonObject schedules(Req r) {
        Date from = parseDate(r.g("begintime"));
        JsonArray items = new JsonArray();
        for (String code : r.g("channelcodes").split(",")) {
            JsonObject ch = find(code.trim());
            JsonArray a = new JsonArray();
            if (ch != null && ch.has("schedule")) for (JsonObject p : programmes(ch, from, 2)) a.add(p);
            if (a.size() > 0) items.add(a);
        }
        return ok("totalcount", items.size(), "item", items);
    }

    static JsonObject infobar(Req r) {
        JsonObject ch = find(r.g("channelcode"));
        JsonArray codes = new JsonArray(), names = new JsonArray(), begins = new JsonArray(), ends = new JsonArray();
        if (ch != null && ch.has("schedule")) {
            for (JsonObject p : programmes(ch, parseDate(r.g("starttime")), Math.max(1, r.i("numperpage", 1)))) {
                codes.add(s(ch, "code")); names.add(s(p, "prevuename")); begins.add(s(p, "begintime")); ends.add(s(p, "endtime"));
            }
        }
        return ok("totalcount", codes.size(), "channelcode", codes, "prevuename", names, "begintime", begins, "endtime", ends,
                "isfavorite", ch != null && r.user.favourites.containsKey(s(ch, "code")) ? "1" : "0");
    }

    /** Catch-up programme by its code (channel code + yyyyMMddHHmm). */
    static JsonObject tvodById(Req r) {
        String id = r.g("id", "prevuecode", "contentcode");
        for (JsonObject ch : list("channels")) {
            if (!id.startsWith(s(ch, "code")) || !ch.has("schedule")) continue;
            Date b = parseDate(id.substring(s(ch, "code").length()));
            JsonObject p = programmeAt(ch, b);
            if (!s(p, "prevuecode").equals(id) || !"1".equals(s(ch, "timeshift"))) break;
            JsonArray items = new JsonArray();
            for (String def : new String[] {"1", "4"}) {
                items.add(o("tvod_stream", "http://" + HOST + ":" + port + "/tvod/" + id + "_" + def + ".m3u8", "definition", def,
                        "authid", authCode(ch), "columncode", s(ch, "column"), "tv_id", s(ch, "id"), "prevuename", s(p, "prevuename")));
            }
            return ok("status", "ok", "item", items);
        }
        return ok("status", "fail", "item", new JsonArray());
    }

    static JsonObject vod(JsonObject m, User u) {
        String code = s(m, "code");
        boolean series = m.has("episodes");
        String poster = "images/poster/" + code + ".png";
        JsonObject b = u.bookmarks.get(code);
        return o("id", code, "programcode", code, "contentcode", code, "telecomcode", code, "title", s(m, "name"), "programname", s(m, "name"),
                "contentname", s(m, "name"), "programtype", series ? "14" : "1", "contentType", series ? "14" : "1", "contenttype", series ? "14" : "1",
                "category_code", s(m, "column"), "columncode", s(m, "column"), "parent_category_code", parentOf(s(m, "column")),
                "columnname", columnName(s(m, "column")), "actor", s(m, "actor"), "director", s(m, "director"), "writer", s(m, "director"),
                "genre", s(m, "genre"), "region", s(m, "region"), "countryname", s(m, "region"), "language", s(m, "language"),
                "year", s(m, "year"), "releaseyear", s(m, "year"), "length", s(m, "length"), "videoelapsedtime", s(m, "length"),
                "description", s(m, "desc"), "poster_img", poster, "poster4", poster, "posterfilelist", poster, "big_img1", poster,
                "big_img2", poster, "small_img1", poster, "small_img2", poster, "stream_url", "http://" + HOST + ":" + port + "/vod/" + code + ".m3u8",
                "definition", "1,4", "trailer", "", "web_url", "", "clipcode", code, "itemcode", code, "package_code", s(m, "product"),
                "package", s(m, "product"), "price", s(m, "price"), "ratingid", s(m, "rating"), "ratingnum", "1", "ratingsum", s(m, "star"),
                "starlevel", s(m, "star"), "cpcode", "CP1", "cpname", "Stand-in CP", "bocode", "BO1", "isdrm", "0", "isprotection", "0",
                "advertisecontent", "", "auth_returncode", authCode(m), "ExpiredTime", "2099.01.01 00:00:00", "mediaservices", "2",
                "seriesprogramcode", series ? code : "", "seriesnum", series ? String.valueOf(m.get("episodes").getAsInt()) : "",
                "isfavorite", u.favourites.containsKey(code) ? "1" : "0", "islocked", u.locks.containsKey(code) ? "1" : "0",
                "breakpoint", b == null ? "0" : s(b, "breakpoint"));
    }

    static JsonObject movieById(Req r) {
        JsonObject m = find(r.g("id", "programcode", "contentcode"));
        if (m == null || m.has("schedule")) return ok("status", "fail", "item", new JsonArray());
        JsonArray items = new JsonArray();
        items.add(m.has("code") ? vod(m, r.user) : m);
        return ok("status", "ok", "item", items);
    }

    static List<JsonObject> vods(String column, String keyword, Req r) {
        List<JsonObject> res = new ArrayList<>();
        String kw = keyword.toLowerCase();
        for (String kind : new String[] {"movies", "series"}) {
            for (JsonObject m : list(kind)) {
                if (!inColumn(m, column)) continue;
                String all = (s(m, "name") + " " + s(m, "actor") + " " + s(m, "director") + " " + s(m, "genre")).toLowerCase();
                if (!kw.isEmpty() && !all.contains(kw)) continue;
                boolean keep = true;
                for (String f : new String[] {"genre", "region", "language", "year"}) {
                    String want = r == null ? "" : r.g(f);
                    if (!want.isEmpty() && !want.equals("-1") && !want.equalsIgnoreCase(s(m, f))) keep = false;
                }
                if (keep) res.add(m);
            }
        }
        return res;
    }

    static JsonObject moviesByColumn(Req r) {
        String col = r.g("id", "columncode");
        List<JsonObject> all = vods(col, "", r);
        int size = r.i("pagesize", 24), from = Math.max(0, (r.i("pageindex", 1) - 1) * size);
        JsonArray items = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + size); i++) {
            JsonObject v = vod(all.get(i), r.user);
            v.addProperty("ColumnCode", col); v.addProperty("ColumnName", columnName(col)); v.addProperty("Type", "DynamicColumn");
            items.add(v);
        }
        return ok("status", "ok", "totalcount", all.size(), "item", items);
    }

    static JsonObject searchVod(Req r) {
        List<JsonObject> all = vods(r.g("columncode", "columnid", "id"), r.g("keyword", "programname"), r);
        JsonObject res = ok("totalcount", all.size());
        int size = r.i("numperpage", 15), from = Math.max(0, (r.i("pageno", 1) - 1) * size);
        String[] keys = {"columncode", "contentcode", "poster4", "programcode", "programname", "programtype", "ratingnum", "ratingsum", "starlevel"};
        for (String k : keys) res.add(k, new JsonArray());
        for (int i = from; i < Math.min(all.size(), from + size); i++) {
            JsonObject v = vod(all.get(i), r.user);
            for (String k : keys) res.getAsJsonArray(k).add(s(v, k));
        }
        return res;
    }

    static JsonObject episode(JsonObject series, int n, User u) {
        JsonObject e = vod(series, u);
        String code = s(series, "code") + String.format("E%02d", n);
        JsonObject b = u.bookmarks.get(code);
        for (String k : new String[] {"id", "programcode", "contentcode", "telecomcode"}) e.addProperty(k, code);
        e.addProperty("programname", s(series, "name") + " " + n);
        e.addProperty("contentname", s(series, "name") + " " + n);
        e.addProperty("title", s(series, "name") + " " + n);
        e.addProperty("programtype", "10");
        e.addProperty("seriesnum", String.valueOf(n));
        e.addProperty("seriesprogramcode", s(series, "code"));
        e.addProperty("stream_url", "http://" + HOST + ":" + port + "/vod/" + code + ".m3u8");
        e.addProperty("isfavorite", u.favourites.containsKey(code) ? "1" : "0");
        e.addProperty("breakpoint", b == null ? "0" : s(b, "breakpoint"));
        e.addProperty("bookmarkflag", b == null ? "0" : "1");
        return e;
    }

    static JsonObject seriesChild(Req r) {
        JsonObject s = find(r.g("seriesprogramcode", "programcode"));
        if (s == null || !s.has("episodes")) return err("1", "no such series");
        int total = s.get("episodes").getAsInt(), size = r.i("numperpage", 15), from = Math.max(0, (r.i("pageno", 1) - 1) * size);
        JsonArray rows = new JsonArray();
        for (int n = from + 1; n <= Math.min(total, from + size); n++) rows.add(episode(s, n, r.user));
        return ok("totalcount", total, "seriesprogramcode", s(s, "code"), "data", rows);
    }

    /** Finds a channel (by id or code), movie, series or episode. */
    static JsonObject find(String code) {
        if (code == null || code.isEmpty()) return null;
        for (String kind : new String[] {"channels", "movies", "series"}) {
            for (JsonObject o : list(kind)) if (code.equals(s(o, "code")) || code.equals(s(o, "id"))) return o;
        }
        int e = code.lastIndexOf('E');
        if (e > 0) {
            JsonObject s = find(code.substring(0, e));
            try {
                int n = Integer.parseInt(code.substring(e + 1));
                if (s != null && s.has("episodes") && n >= 1 && n <= s.get("episodes").getAsInt()) return episode(s, n, users.get("guest"));
            } catch (NumberFormatException ignored) { }
        }
        return null;
    }

    static JsonArray productsOf(JsonObject item) {
        JsonArray res = new JsonArray();
        if (item == null) return res;
        String pc = item.has("package_code") ? s(item, "package_code") : s(item, "product");
        for (JsonObject p : list("products")) {
            if (!s(p, "code").equals(pc)) continue;
            res.add(o("productcode", s(p, "code"), "productname", s(p, "name"), "fee", s(p, "fee"), "producttype", s(p, "type"),
                    "rentalterm", s(p, "term"), "rentalunit", s(p, "unit"), "autocontinue", s(p, "autocontinue")));
        }
        return res;
    }

    /** Play URL for a content; refused as unpaid when the content belongs to a product. */
    static JsonObject playUrl(Req r) {
        if ("1".equals(r.g("pushtype"))) return r.g("url").isEmpty() ? err("1", "no url") : ok("playurl", r.g("url"), "url", r.g("url"));
        JsonObject item = find(r.g("contentcode", "programcode", "id", "channelcode"));
        for (JsonObject ch : list("channels")) if (item == null && !r.g("mixno").isEmpty() && s(ch, "mixno").equals(r.g("mixno"))) item = ch;
        if (item == null) return err("1", "no such content");
        boolean live = item.has("schedule");
        JsonObject v = live ? channel(item, new Date(), r.user, "1") : item.has("code") ? vod(item, r.user) : item;
        String auth = live ? authCode(item) : s(v, "auth_returncode");
        if (!"0".equals(auth)) {
            JsonObject e = err(auth, "unpaid");
            e.add("products", productsOf(live ? item : v));
            return e;
        }
        String url = live ? s(v, "live_stream") : s(v, "stream_url");
        JsonArray infos = new JsonArray();
        for (String def : new String[] {"1", "4"}) {
            infos.add(o("auth_returncode", "0", "playurl", url.replace(".m3u8", "_" + def + ".m3u8"), "definition", def, "programcode", s(v, "programcode"),
                    "programtype", s(v, "programtype"), "columncode", s(v, "columncode"), "ExpiredTime", "2099.01.01 00:00:00"));
        }
        return ok("contentcode", s(v, "contentcode"), "ordercode", "", "url", url, "playurl", url, "vodInfo", infos);
    }

    static JsonObject banners() {
        JsonArray items = new JsonArray();
        int n = 0;
        for (JsonObject b : list("banners")) {
            n++;
            items.add(o("banner_name", s(b, "name"), "banner_sequence", String.valueOf(n), "sortnum", String.valueOf(n),
                    "phone_banner", "images/banner/" + s(b, "source") + "_p.png", "tablet_banner", "images/banner/" + s(b, "source") + "_t.png",
                    "source_type", "1", "banner_type", "1", "link_type", s(b, "type"), "link_source", s(b, "source")));
        }
        return ok("status", "ok", "item", items);
    }

    static JsonObject recommendVideo() {
        JsonArray items = new JsonArray();
        for (JsonObject m : vods("", "", null)) if (!"0".equals(s(m, "star")) ) items.add(vod(m, users.get("guest")));
        return ok("item", items);
    }

    static JsonObject recommendChannel() {
        JsonArray items = new JsonArray();
        for (JsonObject ch : list("channels")) items.add(channel(ch, new Date(), users.get("guest"), "1"));
        return ok("item", items);
    }

    static JsonObject recommendTvod() {
        JsonArray items = new JsonArray();
        Date yesterday = new Date(System.currentTimeMillis() - 86400000L);
        for (JsonObject ch : list("channels")) if ("1".equals(s(ch, "timeshift"))) items.add(programmeAt(ch, yesterday));
        return ok("item", items);
    }

    static JsonObject statics() {
        JsonArray items = new JsonArray();
        for (JsonObject p : list("statics")) items.add(o("page_title", s(p, "title"), "page_content", s(p, "content"), "contentId", s(p, "id")));
        return ok("status", "ok", "item", items);
    }

    static JsonObject subscribedChannels(Req r) {
        JsonArray rows = new JsonArray();
        for (JsonObject ch : list("channels")) if ("0".equals(authCode(ch))) rows.add(o("channelcode", s(ch, "code")));
        return ok("data", rows);
    }

    // ---------------------------------------------------------------- per-user state

    static String[] csv(String v) { return v.isEmpty() ? new String[0] : v.split(","); }

    static JsonObject addFavourite(Req r) {
        String code = r.g("contentcode", "programcode");
        JsonObject item = find(code);
        if (item == null) return err("1", "no such content");
        if (r.user.favourites.containsKey(code)) return err("2", "already a favourite");
        r.user.favourites.put(code, o("favoritetype", r.g("favoritetype").isEmpty() ? (item.has("schedule") ? "5" : "1") : r.g("favoritetype"),
                "contentcode", code, "columncode", r.g("columncode"), "time", fmt(new Date(), "yyyyMMddHHmmss")));
        return ok();
    }

    static JsonObject delFavourite(Req r) {
        int n = 0;
        for (String c : csv(r.g("contentcodes", "contentcode"))) if (r.user.favourites.remove(c.trim()) != null) n++;
        return n > 0 ? ok() : err("1", "not a favourite");
    }

    static JsonObject favourites(Req r) {
        List<String> types = Arrays.asList(csv(r.g("favoritetype")));
        JsonArray rows = new JsonArray();
        for (JsonObject f : r.user.favourites.values()) {
            if (!types.isEmpty() && !types.contains(s(f, "favoritetype"))) continue;
            JsonObject item = find(s(f, "contentcode"));
            JsonObject row = item == null ? new JsonObject() : item.has("schedule") ? channel(item, new Date(), r.user, "1") : item.has("code") ? vod(item, r.user) : item;
            for (Map.Entry<String, JsonElement> e : f.entrySet()) row.add(e.getKey(), e.getValue());
            if (!s(f, "columncode").isEmpty()) row.addProperty("category_code", s(f, "columncode"));
            rows.add(row);
        }
        JsonArray pg = page(rows, r);
        return ok("totalcount", rows.size(), "program", pg, "data", pg);
    }

    static JsonObject addBookmark(Req r) {
        String code = r.g("contentcode", "programcode");
        if (find(code) == null) return err("1", "no such content");
        r.user.bookmarks.remove(code);
        r.user.bookmarks.put(code, o("contentcode", code, "columncode", r.g("columncode"), "breakpoint", r.g("breakpoint", "bookmarkposition", "position"),
                "bookmarktype", r.g("bookmarktype"), "bookmarkname", r.g("bookmarkname"), "time", fmt(new Date(), "yyyyMMddHHmmss")));
        return ok();
    }

    static JsonObject bookmarks(Req r) {
        String type = r.g("bookmarktype");
        JsonArray rows = new JsonArray();
        List<JsonObject> all = new ArrayList<>(r.user.bookmarks.values());
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject b = all.get(i);
            if (!type.isEmpty() && !type.equals(s(b, "bookmarktype"))) continue;
            JsonObject item = find(s(b, "contentcode"));
            JsonObject row = item == null ? new JsonObject() : item.has("code") ? vod(item, r.user) : item.deepCopy();
            for (Map.Entry<String, JsonElement> e : b.entrySet()) row.add(e.getKey(), e.getValue());
            row.addProperty("user", r.user.id);
            rows.add(row);
        }
        return ok("totalcount", rows.size(), "data", page(rows, r));
    }

    static JsonObject delBookmarks(Req r) {
        if ("1".equals(r.g("delaction"))) { r.user.bookmarks.clear(); return ok(); }
        for (String c : csv(r.g("contentcodes", "contentcode"))) r.user.bookmarks.remove(c.trim());
        return ok();
    }

    static JsonObject addLock(Req r) {
        String code = r.g("contentcode", "channelcode");
        if (find(code) == null) return err("1", "no such content");
        r.user.locks.put(code, o("contentcode", code, "columncode", r.g("columncode"), "locktype", r.g("locktype", "type")));
        return ok();
    }

    static JsonObject delLock(Req r) {
        return r.user.locks.remove(r.g("contentcode", "channelcode")) != null ? ok() : err("1", "not locked");
    }

    static JsonObject locks(Req r) {
        JsonArray rows = new JsonArray();
        for (JsonObject l : r.user.locks.values()) rows.add(l);
        return ok("totalcount", rows.size(), "data", page(rows, r));
    }

    static JsonObject reminderSet(Req r) {
        String code = r.g("contentcode");
        if (code.isEmpty()) return err("1", "no content");
        if ("0".equals(r.g("action"))) return r.user.reminders.remove(code) != null ? ok() : err("2", "no such reminder");
        r.user.reminders.put(code, o("contentcode", code, "channelcode", r.g("channelcode"), "contentname", r.g("contentname"),
                "begintime", r.g("begintime"), "contentmediacode", r.g("contentmediacode"), "channelmediacode", r.g("channelmediacode")));
        return ok();
    }

    static JsonObject reminderQuery(Req r) {
        List<JsonObject> all = new ArrayList<>(r.user.reminders.values());
        if ("1".equals(r.g("sorttype"))) all.sort((a, b) -> s(a, "begintime").compareTo(s(b, "begintime")));
        JsonArray rows = new JsonArray();
        for (JsonObject o : all) rows.add(o);
        return ok("totalcount", rows.size(), "reminders", rows);
    }

    // ---------------------------------------------------------------- search and recommend servers

    /** Search server: ContentType 0 VOD, 2 channels, 3 catch-up programmes; answers in parallel arrays. */
    static JsonObject search(Req r) {
        String type = r.g("contenttype"), kw = r.g("condition", "keywords").trim().toLowerCase();
        List<JsonObject> hits = new ArrayList<>();
        if (type.equals("2") || type.equals("3")) {
            for (JsonObject ch : list("channels")) {
                if (type.equals("2")) {
                    if (s(ch, "name").toLowerCase().contains(kw) || s(ch, "mixno").equals(kw)) {
                        JsonObject c = channel(ch, new Date(), r.user, "1");
                        hits.add(o("ContentCode", s(ch, "code"), "ContentName", s(ch, "name"), "ContentType", "2", "SubjectCode", s(ch, "column"),
                                "SubjectName", columnName(s(ch, "column")), "ChannelCode", s(ch, "code"), "ChannelName", s(ch, "name"),
                                "PostFileList", s(c, "poster_image"), "MarkFileName", s(c, "small_logo1"), "Usermixnum", s(ch, "mixno")));
                    }
                } else if ("1".equals(s(ch, "timeshift"))) {
                    Date from = new Date(System.currentTimeMillis() - 7 * 86400000L);
                    for (JsonObject p : programmes(ch, from, 60)) {
                        if (!parseDate(s(p, "endtime")).before(new Date()) || !s(p, "prevuename").toLowerCase().contains(kw)) continue;
                        hits.add(o("ContentCode", s(p, "prevuecode"), "ContentName", s(p, "prevuename"), "ContentType", "3",
                                "ChannelCode", s(ch, "code"), "ChannelName", s(ch, "name"), "PrevueCode", s(p, "prevuecode"),
                                "StartTime", s(p, "start_time"), "EndTime", s(p, "end_time"), "UtcStartTime", s(p, "start_time"),
                                "UtcEndTime", s(p, "end_time"), "PostFileList", s(p, "posterimage")));
                    }
                }
            }
        } else {
            for (JsonObject m : vods("", kw, null)) {
                JsonObject v = vod(m, r.user);
                hits.add(o("ContentCode", s(v, "contentcode"), "ContentName", s(v, "programname"), "ContentType", "0",
                        "SubType", s(v, "programtype"), "SubjectCode", s(v, "columncode"), "SubjectName", s(v, "columnname"),
                        "ProgramCode", s(v, "programcode"), "Actor", s(v, "actor"), "Director", s(v, "director"), "Genre", s(v, "genre"),
                        "CountryName", s(v, "region"), "ReleaseYear", s(v, "year"), "ElapsedTime", s(v, "length"),
                        "PostFileList", s(v, "poster_img"), "SeriesNum", s(v, "seriesnum"), "RatingId", s(v, "ratingid")));
            }
        }
        String[] keys = {"ContentCode", "ContentName", "ContentType", "SubType", "SubjectCode", "SubjectName", "ChannelCode", "ChannelName",
            "ProgramCode", "PrevueCode", "StartTime", "EndTime", "UtcStartTime", "UtcEndTime", "RatingId", "CpCode", "CpName", "PostFileList",
            "Reduplicate", "BitRate", "SeriesNum", "Actor", "Director", "Genre", "SubGenre", "CountryName", "ReleaseYear", "ElapsedTime",
            "EpisodeTitle", "ContentNameHead", "ContentName_KeyWords", "SupColumnName", "TopPick", "ValidTime", "VideoCode", "MarkFileName",
            "MediaService", "MediaServices", "Definition", "Usermixnum"};
        int rows = Math.max(1, r.i("pagerows", 10)), from = Math.max(0, (r.i("pagenum", 1) - 1) * rows);
        JsonObject res = o("ErrorCode", 0, "Description", "", "errormsg", "", "TotalHits", hits.size(), "TotalPages", (hits.size() + rows - 1) / rows);
        for (String k : keys) res.add(k, new JsonArray());
        for (int i = from; i < Math.min(hits.size(), from + rows); i++) {
            for (String k : keys) {
                String v = s(hits.get(i), k);
                if (v.isEmpty() && k.startsWith("MediaService")) v = "2";
                res.getAsJsonArray(k).add(v);
            }
        }
        return res;
    }

    /** Search server hot keywords (no condition) and hint keywords (names starting with or holding the condition). */
    static JsonObject searchSuggest(Req r) {
        String kw = r.g("condition").trim().toLowerCase();
        JsonArray items = new JsonArray();
        if (kw.isEmpty()) {
            for (JsonElement w : data.getAsJsonArray("hotwords")) items.add(w);
            return o("ErrorCode", 0, "Description", "", "returncode", "0", "errormsg", "", "totalcount", items.size(), "itemlist", items);
        }
        JsonArray names = new JsonArray(), types = new JsonArray(), picks = new JsonArray(), byTitle = new JsonArray(), byActor = new JsonArray(), byDir = new JsonArray();
        for (JsonObject m : vods("", kw, null)) {
            names.add(s(m, "name")); items.add(s(m, "name")); types.add(s(m, "name").toLowerCase().contains(kw) ? "1" : "2"); picks.add("0");
            if (s(m, "name").toLowerCase().contains(kw)) byTitle.add(s(m, "name"));
            if (s(m, "actor").toLowerCase().contains(kw)) byActor.add(s(m, "actor"));
            if (s(m, "director").toLowerCase().contains(kw)) byDir.add(s(m, "director"));
        }
        JsonArray groups = new JsonArray();
        groups.add(byTitle.size()); groups.add(byActor.size()); groups.add(byDir.size());
        return o("ErrorCode", 0, "Description", "", "returncode", "0", "errormsg", "", "totalcount", names.size(), "contentname", names,
                "itemlist", items, "wordtype", types, "toppick", picks, "totalgroups", groups, "bytitle", byTitle, "byactor", byActor, "bydirector", byDir);
    }

    /** Recommend server: items sharing the column, genre, actor or director of the given content, the content itself left out. */
    static JsonObject recommend(Req r) {
        JsonObject base = find(r.g("programcode", "contentcode"));
        int max = Math.max(1, r.i("rec_num", 6));
        JsonArray rows = new JsonArray();
        for (JsonObject m : vods("", "", null)) {
            if (rows.size() >= max) break;
            if (base != null && (s(m, "code").equals(s(base, "code")) || !(s(m, "column").equals(s(base, "column"))
                    || s(m, "genre").equals(s(base, "genre")) || s(m, "director").equals(s(base, "director"))))) continue;
            JsonObject v = vod(m, r.user);
            rows.add(o("bocode", s(v, "bocode"), "cpcode", s(v, "cpcode"), "cpname", s(v, "cpname"), "langtype", r.g("langtype"),
                    "mediaservices", "2", "programcode", s(v, "programcode"), "seriesprogramcode", s(v, "seriesprogramcode"),
                    "columnname", s(v, "columnname"), "contentcode", s(v, "contentcode"), "columncode", s(v, "columncode"),
                    "contenttype", s(v, "programtype"), "contentname", s(v, "programname"), "programname", s(v, "programname"),
                    "posterfilelist", s(v, "poster_img"), "actor", s(v, "actor"), "director", s(v, "director"), "ratingid", s(v, "ratingid")));
        }
        return ok("rec_num", rows.size(), "programInfo", rows);
    }

    // ---------------------------------------------------------------- ad and live servers

    static JsonObject ad(Req r) {
        String code = r.g("contentcode", "videocode");
        for (JsonObject a : list("ads")) {
            if (!s(a, "content").equals(code)) continue;
            try {
                return o("code", "0000", "message", o("type", s(a, "type"), "linkurl", URLEncoder.encode(s(a, "link"), "UTF-8")));
            } catch (Exception e) {
                break;
            }
        }
        return o("code", "0001", "message", o("type", "0", "linkurl", ""));
    }

    static JsonObject liveUser(User u) {
        return o("account", u.id, "accountId", u.id, "nickName", u.nickname, "realName", u.nickname, "mobileNum", u.phone, "sex", "",
                "age", "", "province", "", "city", "", "signature", "", "bigPic", "images/user/" + u.id + ".png", "isCertification", "0",
                "idCardNo", "", "idCardOppositePic", "", "lastLoginTime", fmt(new Date(), "yyyy-MM-dd HH:mm:ss"),
                "attentionCount", "0", "liveCount", String.valueOf(u.online.size()));
    }

    static JsonObject live(Req r, String op) {
        User u = users.get(r.g("account", "accountid"));
        if (u == null) u = r.user;
        JsonObject room = rooms.get(r.g("roomid"));
        switch (op) {
            case "login":
                return o("code", "0000", "message", "ok", "userInfo", liveUser(u));
            case "userinfo":
                return o("code", "0000", "message", "ok", "userInfo", liveUser(u));
            case "roomList": {
                String type = r.g("type");
                List<JsonObject> all = new ArrayList<>();
                for (JsonObject rm : rooms.values()) if ("1".equals(s(rm, "roomStatus")) && (type.isEmpty() || type.equals("0") || type.equals(s(rm, "type")) || type.equals("1"))) all.add(rm);
                int size = 5, pageNo = Math.max(1, r.i("pagenum", 1));
                JsonArray list = new JsonArray();
                for (int i = (pageNo - 1) * size; i < Math.min(all.size(), pageNo * size); i++) list.add(roomView(all.get(i)));
                return o("code", "0000", "message", "ok", "pageCounts", String.valueOf((all.size() + size - 1) / size), "roomList", list);
            }
            case "createroom": {
                String id = "R" + (++seq);
                JsonObject rm = o("roomId", id, "roomTitle", r.g("roomtitle"), "roomLabel", r.g("roomlabel"), "roomArea", r.g("roomarea"),
                        "account", u.id, "type", "1", "roomStatus", "1", "startTime", fmt(new Date(), "yyyy-MM-dd HH:mm:ss"));
                rooms.put(id, rm);
                u.online.add(id);
                return o("code", "0000", "message", "ok", "room", roomView(rm), "roomId", id, "roomTitle", s(rm, "roomTitle"),
                        "roomStatus", "1", "pushStreamUrl", "rtmp://" + HOST + "/live/" + id, "pullStreamUrl", "rtmp://" + HOST + "/live/" + id);
            }
            case "room/actionnotify": {
                if (room == null) return o("code", "0002", "message", "no such room");
                JsonArray viewers = room.has("viewers") ? room.getAsJsonArray("viewers") : new JsonArray();
                room.add("viewers", viewers);
                String action = r.g("actiontype");
                JsonElement me = new com.google.gson.JsonPrimitive(u.id);
                if ("0".equals(action) && !viewers.contains(me)) viewers.add(me);
                if ("1".equals(action)) viewers.remove(me);
                if ("2".equals(action)) {
                    room.addProperty("roomStatus", "0");
                    room.addProperty("endTime", fmt(new Date(), "yyyy-MM-dd HH:mm:ss"));
                    room.addProperty("historyUserNum", String.valueOf(viewers.size()));
                }
                return o("code", "0000", "message", "ok", "room", roomView(room));
            }
            case "room/online/userlist": {
                if (room == null) return o("code", "0002", "message", "no such room");
                JsonArray list = new JsonArray();
                if (room.has("viewers")) for (JsonElement v : room.getAsJsonArray("viewers")) {
                    User x = users.get(v.getAsString());
                    if (x != null) list.add(liveUser(x));
                }
                return o("code", "0000", "message", "ok", "onlineUserList", list);
            }
            case "livehistory": {
                JsonArray list = new JsonArray();
                for (JsonObject rm : rooms.values()) if (s(rm, "account").equals(u.id)) list.add(roomView(rm));
                return o("code", "0000", "message", "ok", "pageCounts", "1", "liveList", list);
            }
            default:
                return null;
        }
    }

    static JsonObject roomView(JsonObject rm) {
        JsonObject v = rm.deepCopy();
        v.remove("viewers");
        int n = rm.has("viewers") ? rm.getAsJsonArray("viewers").size() : 0;
        v.addProperty("currentUserNum", String.valueOf(n));
        v.addProperty("popularity", String.valueOf(n));
        v.addProperty("curroomNum", String.valueOf(rooms.size()));
        v.addProperty("pullStreamUrl", "rtmp://" + HOST + "/live/" + s(rm, "roomId"));
        v.addProperty("pushStreamUrl", "rtmp://" + HOST + "/live/" + s(rm, "roomId"));
        User owner = users.get(s(rm, "account"));
        if (owner != null) v.add("userInfo", liveUser(owner));
        return v;
    }

    // ---------------------------------------------------------------- small helpers

    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGNgYPgPAAEDAQAIicLsAAAAAElFTkSuQmCC");

    static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement) j.add((String) kv[i], (JsonElement) v);
            else if (v instanceof Number) j.addProperty((String) kv[i], (Number) v);
            else j.addProperty((String) kv[i], v == null ? "" : String.valueOf(v));
        }
        return j;
    }

    static JsonObject ok(Object... kv) {
        JsonObject j = o(kv);
        j.addProperty("returncode", "0");
        if (!j.has("errormsg")) j.addProperty("errormsg", "");
        return j;
    }

    static JsonObject err(String code, String msg) {
        return o("returncode", code, "errormsg", msg, "status", "fail", "result", code, "description", msg);
    }

    static String s(JsonObject o, String k) {
        if (o == null) return "";
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static List<JsonObject> list(String k) {
        List<JsonObject> res = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(k)) res.add(e.getAsJsonObject());
        return res;
    }

    static JsonArray page(JsonArray all, Req r) {
        int size = r.i("numperpage", 0);
        if (size <= 0) return all;
        int from = Math.max(0, (r.i("pageno", 1) - 1) * size);
        JsonArray res = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + size); i++) res.add(all.get(i));
        return res;
    }

    static String fmt(Date d, String pattern) {
        return new SimpleDateFormat(pattern).format(d);
    }

    /** Reads "yyyy.MM.dd HH:mm:ss", "yyyyMMddHHmmss" or "yyyyMMddHHmm"; anything else is now. */
    static Date parseDate(String v) {
        String digits = v.replaceAll("\\D", "");
        for (String p : new String[] {"yyyyMMddHHmmss", "yyyyMMddHHmm", "yyyyMMdd"}) {
            if (digits.length() != p.length()) continue;
            try {
                SimpleDateFormat f = new SimpleDateFormat(p);
                f.setLenient(false);
                return f.parse(digits);
            } catch (Exception ignored) { }
        }
        return new Date();
    }

    static Date startOfDay(Date d) {
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        c.set(Calendar.HOUR_OF_DAY, 0); c.set(Calendar.MINUTE, 0); c.set(Calendar.SECOND, 0); c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    static Date at(Date day, int addDays, String hhmm) {
        Calendar c = Calendar.getInstance();
        c.setTime(day);
        c.add(Calendar.DAY_OF_MONTH, addDays);
        c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hhmm.substring(0, 2)));
        c.set(Calendar.MINUTE, Integer.parseInt(hhmm.substring(2)));
        return c.getTime();
    }

    static byte[] readAll(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
        return b.toByteArray();
    }
}
