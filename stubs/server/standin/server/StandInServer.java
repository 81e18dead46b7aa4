/*
 * Stands in for the app's servers: the EPG portal (/iptvepg/{frame}/*.jsp, /iptvepg/datasource/*.jsp, serviceapi),
 * the search, recommend, user/IMP, login, app (upgrade), ad and live-room servers. One HTTP server on 127.0.0.1
 * answers for all of them from data.json beside this file and keeps per-user state (sessions, favourites,
 * bookmarks, reminders, locks) in memory. Orders and payments always answer unpaid.
 * Start: StandInServer.start(); port from system property standin.port (default 18080).
 */
package standin.server;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.text.SimpleDateFormat;
import java.util.*;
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
  static final Map<String, String> loginTokens = new HashMap<>();
  static final Map<String, String> userTokens = new HashMap<>(); // the user each login's UserToken names
  static final Map<String, String> smsSent = new HashMap<>(); // the code each phone number was sent last
  static final Random random = new Random();
  static final Map<String, String> crashLogs = new LinkedHashMap<>(); // the crash logs sent, by file name
  static final Map<String, JsonObject> rooms = new LinkedHashMap<>();
  static final Set<String> unanswered = new HashSet<>(); // titles whose next detail fails (failDetailOnce)
  static final Map<String, Long> recommendDelays = new HashMap<>(); // ms the next recommend query waits, by what it asks by (answerRecommendsIn)
  static int seq = 1000;

  static final class User {
    String id, password, nickname, phone, level, limitpwd, team;
    String face; // the face picture uploaded last (userfeatureoperate), as its parts came
    JsonObject portal; // the portal properties this user is given apart from everyone's
    final Map<String, JsonObject> favourites = new LinkedHashMap<>(), bookmarks = new LinkedHashMap<>(),
        reminders = new LinkedHashMap<>(), locks = new LinkedHashMap<>(), follows = new LinkedHashMap<>();
    final List<String> binds = new ArrayList<>(); // the IPTV accounts bound to this user
  }

  static final class Req {
    String method, path, name, cookie, body;
    final Map<String, String> p = new HashMap<>();
    User user;

    String g(String... ks) {
      for (String k : ks) {
        String v = p.get(k.toLowerCase());
        if (v != null && !v.isEmpty()) return v;
      }
      return "";
    }

    int i(String k, int def) {
      try { return Integer.parseInt(g(k).trim()); } catch (NumberFormatException e) { return def; }
    }

    int from(String pageKey, int size) { return Math.max(0, (i(pageKey, 1) - 1) * size); }
  }

  private StandInServer() { }

  /**
   * Starts the server once per JVM (across class loaders) and returns its port. While another process holds the port
   * (another test JVM), it waits up to a minute for it, then uses a stand-in found there as it is.
   */
  public static int start() {
    synchronized (System.getProperties()) {
      port = Integer.getInteger("standin.port", 18080);
      if (server != null || System.getProperties().get(StandInServer.class.getName()) != null) return port;
      try {
        load();
        HttpServer s = null;
        for (long end = System.currentTimeMillis() + 60000; s == null; Thread.sleep(200)) {
          try {
            s = HttpServer.create(new InetSocketAddress(HOST, port), 0);
          } catch (BindException e) {
            if (System.currentTimeMillis() > end) {
              try (InputStream in = new URL(base() + "/iptvepg/sdk/heartbeat").openStream()) {
                readAll(in);
                break;
              }
            }
          }
        }
        if (s != null) {
          s.createContext("/", StandInServer::handle);
          s.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "standin-server"); t.setDaemon(true); return t; }));
          Thread starter = new Thread(s::start); // the dispatcher thread takes its daemon flag from here
          starter.setDaemon(true);
          starter.start();
          starter.join();
          server = s;
        }
      } catch (Exception e) {
        throw new IllegalStateException("stand-in server did not start on " + HOST + ":" + port, e);
      }
      System.getProperties().put(StandInServer.class.getName(), base());
      return port;
    }
  }

  public static String baseUrl() { return "http://" + HOST + ":" + start(); }

  static void load() throws Exception {
    InputStream in = StandInServer.class.getResourceAsStream("data.json");
    byte[] raw = in != null ? readAll(in) : Files.readAllBytes(Paths.get(System.getProperty("standin.data", "stubs/server/standin/server/data.json")));
    String text = new String(raw, StandardCharsets.UTF_8).replace("{host}", HOST).replace("{port}", String.valueOf(port));
    data = JsonParser.parseString(text).getAsJsonObject();
    list("users").forEach(StandInServer::addUser);
    for (JsonObject o : list("rooms")) rooms.put(s(o, "roomId"), o);
  }

  static void addUser(JsonObject o) {
    User u = new Gson().fromJson(o, User.class);
    users.put(u.id, u);
  }

  // --- dispatch

  static void handle(HttpExchange ex) {
    byte[] out;
    int status = 200;
    try {
      Req r = parse(ex);
      Long delay = null;
      if (r.path.endsWith("/udas/submit")) synchronized (recommendDelays) { delay = recommendDelays.remove(r.g("director").isEmpty() ? r.g("actor").isEmpty() ? "" : "actor" : "director"); }
      if (delay != null) Thread.sleep(delay);
      Object answer;
      synchronized (StandInServer.class) {
        r.user = whoIs(r);
        answer = route(r);
      }
      if (answer == null) { status = 404; answer = err("404", "no such page: " + r.path); }
      JsonObject j = answer instanceof JsonObject ? (JsonObject) answer : new JsonObject();
      if (j.has("item") && !j.has("data")) j.add("data", j.get("item")); // the SDK's callers read the rows as "data"
      out = answer instanceof byte[] ? (byte[]) answer : answer.toString().getBytes(StandardCharsets.UTF_8);
      ex.getResponseHeaders().set("Content-Type", answer != PNG ? answer instanceof byte[] ? "application/vnd.apple.mpegurl"
          : answer instanceof String ? "text/html;charset=UTF-8" : "application/json;charset=UTF-8" : "image/png");
    } catch (Exception e) {
      status = 500;
      out = err("500", String.valueOf(e)).toString().getBytes(StandardCharsets.UTF_8);
    }
    try (OutputStream os = ex.getResponseBody()) {
      ex.sendResponseHeaders(status, out.length);
      os.write(out);
    } catch (Exception ignored) {
      ex.close();
    }
  }

  static Req parse(HttpExchange ex) throws Exception {
    Req r = new Req();
    r.method = ex.getRequestMethod().toUpperCase();
    r.path = ex.getRequestURI().getRawPath();
    r.name = r.path.substring(r.path.lastIndexOf('/') + 1).replaceFirst("\\.jsp$", "").toLowerCase();
    form(r, ex.getRequestURI().getRawQuery());
    String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8).trim();
    r.body = body;
    if (body.startsWith("{")) {
      JsonObject json = JsonParser.parseString(body).getAsJsonObject();
      for (String k : json.keySet()) r.p.put(k.toLowerCase(), s(json, k));
    } else if (!body.startsWith("--")) {
      form(r, body);
    } else {
      multipart(r, body);
    }
    String c = ex.getRequestHeaders().getFirst("Cookie");
    r.cookie = c == null ? "" : c;
    return r;
  }

  /** A multipart/form-data body: each part's value under its name (a file part's bytes as read). */
  static void multipart(Req r, String body) {
    int end = body.indexOf("\r\n");
    if (end < 0) return;
    String boundary = body.substring(0, end);
    for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
      int head = part.indexOf("\r\n\r\n");
      java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(part);
      if (head < 0 || !name.find() || name.start() > head) continue;
      String value = part.substring(head + 4);
      r.p.put(name.group(1).toLowerCase(), value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value);
    }
  }

  static void form(Req r, String q) throws Exception {
    if (q == null) return;
    for (String kv : q.split("&")) {
      int i = kv.indexOf('=');
      if (i <= 0) continue;
      String v = kv.substring(i + 1);
      try { v = URLDecoder.decode(v, "UTF-8"); } catch (IllegalArgumentException ignored) { }
      r.p.put(kv.substring(0, i).toLowerCase(), v);
    }
  }

  static String session(Req r) {
    String sid = r.g("jsessionid", "sessionid");
    if (sessions.containsKey(sid)) return sid;
    for (String k : sessions.keySet()) if (r.cookie.contains(k)) return k;
    return null;
  }

  static User whoIs(Req r) {
    String sid = session(r);
    if (sid != null) return users.get(sessions.get(sid));
    for (String k : "usercode userid ottuserid iptvuserid account accountid username binduserid".split(" ")) {
      User u = users.get(r.g(k));
      if (u != null) return u;
    }
    if (userTokens.containsKey(r.g("usertoken"))) return users.get(userTokens.get(r.g("usertoken"))); // a set-top box asks with its user's token
    return users.get("guestphone");
  }

  static Object route(Req r) throws Exception {
    String p = r.path;
    if (p.startsWith("/iptvlive/rest/live/")) return live(r, p.substring(20));
    if (p.startsWith("/mad_interface/")) return ad(r);
    if (p.equals("/SearchServer/Search") || p.equals("/") && r.method.equals("POST")) return search(r);
    if (p.startsWith("/SearchServer/")) return keywords(r);
    if (p.endsWith("/udas/submit")) return recommend(r);
    if (p.contains("/images/")) return PNG;
    if (p.startsWith("/iptvepg/pages/")) return page(r.name.replaceFirst("\\.html$", ""));
    if (p.startsWith("/iptvappsvr/crashlog/")) return crashLog(r);
    if (p.startsWith("/vod/")) return ("#EXTM3U\n#EXT-X-TARGETDURATION:10\n#EXTINF:10,\n" + p.substring(5) + ".ts\n#EXT-X-ENDLIST\n").getBytes(StandardCharsets.UTF_8); // a VOD's playlist, for downloads
    switch (r.name) {
      case "login": return login(r);
      case "heartbeat": return session(r) != null ? ok("servertime", now()) : err("-1", "session unknown");
      case "logout": sessions.remove(session(r)); return ok();
      case "obtainlogincode": return obtainLoginCode(r);
      case "check": case "upgrade": return upgrade();
      case "ottuserregister": return register(r);
      case "ottusersmscode": return smsCode(r);
      case "ottuserbind": return bind(r);
      case "ottusermod": return userMod(r);
      case "userpasswordreset": case "userpasswordmodify": case "ottuserpwdmod": case "changeuserpwd": case "dochangeuserpwd": return password(r);
      case "dochangeuserlevel": return changeLevel(r);
      case "setusermediaservices": case "setuserlanguage": return ok();
      case "userfeatureoperate": return faceFeature(r);
      case "querybinduser": JsonArray bound = new JsonArray(); r.user.binds.forEach(bound::add);
        return ok("binduserlist", bound, "parentidlist", new JsonArray());
      case "getuserprofile": User u = r.user;
        return ok("userid", u.id, "nickname", u.nickname, "phone", u.phone, "limitlevel", u.level, "limitpwd", u.limitpwd, "teamid", u.team);
      case "getcolumn": case "getcolumnlist": case "homecolumnlist": return columns(r);
      case "get_channellist": return channelList(r);
      case "get_channelbyid": return channelById(r);
      case "getchannelinfo": return channelInfo(r);
      case "get_channellist_schedules": return schedules(r);
      case "getinfobar": return infobar(r);
      case "get_tvodbyid": return tvodById(r);
      case "getprevuelist": return prevueList(r);
      case "get_prevuelistbycodes": case "get_vodlistbycodes": return byCodes(r);
      case "get_contentbyinnercode": return innerCode(r);
      case "get_moviebyid": return movieById(r);
      case "get_moviebycolumn": return moviesByColumn(r);
      case "get_vodfilter": return vodFilter(r);
      case "searchvod": return searchVod(r);
      case "getserieschild": return seriesChild(r);
      case "homebanner": return banners();
      case "get_recommend_video": case "get_recommend_channel": case "get_recommend_tvod": return recommendRow(r.name);
      case "get_staticlist": return statics();
      case "get_panoramic_list": return ok("status", "ok", "item", new JsonArray());
      case "get_vod_search": return search(r);
      case "sdk_search": // the search server's answer with lower-case keys
        JsonObject lower = new JsonObject();
        search(r).entrySet().forEach(e -> lower.add(e.getKey().toLowerCase().replace("totalhits", "totalcount"), e.getValue()));
        return ok(lower);
      case "sdk_getsubscribechannel": return subscribedChannels();
      case "getvodurlbycontentcode": case "getvodurl": case "getplayurl": case "doauth": return playUrl(r);
      case "doaddfavorite": return addFavourite(r);
      case "dodelfavorite": case "delfavoritebatch": return delete(r.user.favourites, r) ? ok() : err("1", "not a favourite");
      case "checkisfavorited": return r.user.favourites.containsKey(r.g("contentcode")) ? ok() : err("1", "not a favourite");
      case "getuserfavoritelist": return favourites(r);
      case "doaddbookmark": return addBookmark(r);
      case "getuserbookmarklistfordp": case "getuserviewhistorylist": return bookmarks(r);
      case "delbookmarkbatch": case "delhistory": return delete(r.user.bookmarks, r) || "1".equals(r.g("delaction")) ? ok() : err("1", "no such bookmark");
      case "doaddlock": return addLock(r);
      case "dodellock": return delete(r.user.locks, r) ? ok() : err("1", "not locked");
      case "getuserlocklist": return columnsOf(ok("totalcount", r.user.locks.size(), "data", values(r.user.locks)),
          new ArrayList<>(r.user.locks.values()), "contentcode blocktitleenable", 0, 9999, null);
      case "serviceapi": return serviceApi(r);
      // orders and payments: nothing is ever paid
      case "getuserconsumelist": case "getuserorderlist": return ok("consumelist", new JsonArray(), "totalcount", 0);
      case "dosubscribe": case "order": case "pay": case "queryorder": return unpaid(r);
      default: return null;
    }
  }

  // --- login and user server

  static JsonObject login(Req r) {
    String id = r.g("userid", "username", "account", "usercode");
    User u = users.get(id);
    for (User x : users.values()) if (u == null && !x.phone.isEmpty() && x.phone.equals(id)) u = x;
    if (u == null) return err("70116101", "no such user");
    String token = loginTokens.get(u.phone);
    boolean bySms = token != null && token.equals(r.g("logintoken", "encrytoken", "token")) && smsMatches(u.phone, r.g("smscode", "validatecode"));
    // a login carrying an SMS code is an SMS login: a code not sent for it (or used up) is refused
    if (!bySms && (!r.g("smscode", "validatecode").isEmpty() || !u.password.equals(r.g("password", "pwd")))) return err("70116206", "wrong password");
    if (bySms) loginTokens.remove(u.phone); // a code logs in once (smsMatches used it up)
    String sid = "JS" + (++seq) + Long.toHexString(System.nanoTime() & 0xffffff);
    sessions.put(sid, u.id);
    JsonObject props = data.getAsJsonObject("portal").deepCopy();
    same(props, "UserID UserName FatherUserID", u.id);
    same(props, "UserToken transactionToken", "TK" + seq);
    userTokens.put("TK" + seq, u.id);
    same(props, "LimitLevel blocktitlelevel", u.level);
    merge(props, o("TeamID", u.team, "GuestName", "guestphone", "isFirstLoginFlag", "1"));
    if (u.portal != null) merge(props, u.portal);
    return ok("sessionid", sid, "jsessionid", sid, "usertoken", "TK" + seq, "userid", u.id, "frame", s(props, "StypeUrl"),
        "servertime", now(), "user", props);
  }

  static JsonObject obtainLoginCode(Req r) {
    String phone = r.g("userid");
    if (!phone.matches("\\d{11}")) return o("result", "1", "description", "bad phone number");
    sendSms(phone);
    loginTokens.put(phone, "LT" + (++seq));
    return o("result", "0", "description", "sent", "encryToken", "LT" + seq);
  }

  static JsonObject smsCode(Req r) {
    String phone = r.g("phone", "userid");
    if (!phone.matches("\\d{11}")) return err("3009", "bad phone number");
    sendSms(phone);
    return ok("result", "0");
  }

  /** Sends a new six-digit code to the phone number: it is that number's last SMS until used. */
  static String sendSms(String phone) {
    String code = String.format("%06d", random.nextInt(1000000));
    smsSent.put(phone, code);
    return code;
  }

  /** The code in the last SMS sent to the phone number (what its owner reads), or null. */
  public static String smsTo(String phone) {
    synchronized (StandInServer.class) {
      return smsSent.get(phone);
    }
  }

  /** A test's call: the EPG's next answer for the title's detail is an error, as a server failing once. */
  public static void failDetailOnce(String code) {
    synchronized (StandInServer.class) {
      unanswered.add(code);
    }
  }

  /**
   * A test's call: the next recommend queries by these ("director", "actor", or "" for a query by neither) are
   * answered in this order, a second apart, as a network whose answers come back out of the order asked.
   */
  public static void answerRecommendsIn(String... by) {
    synchronized (recommendDelays) {
      for (int i = 0; i < by.length; i++) recommendDelays.put(by[i], 1000L * i);
    }
  }

  /** True when code is the one sent to the phone number last; a code that matches is used up. */
  static boolean smsMatches(String phone, String code) {
    if (code.isEmpty() || !code.equals(smsSent.get(phone))) return false;
    smsSent.remove(phone);
    return true;
  }

  /** A crash log the app sent (its text as the body, its file name as a parameter), of up to 1 MB. */
  static JsonObject crashLog(Req r) {
    if (r.g("filename").isEmpty() || r.body.isEmpty()) return err("3011", "no crash log");
    if (r.body.length() > 1 << 20) return err("3012", "crash log over 1 MB");
    crashLogs.put(r.g("filename"), r.body);
    return ok();
  }

  static JsonObject upgrade() {
    JsonObject a = data.getAsJsonObject("app");
    return ok("versionname", s(a, "versionName"), "versioncode", s(a, "versionCode"), "stbversion", s(a, "stbVersion"),
        "forceupgrade", s(a, "force"), "downloadurl", s(a, "url"), "url", s(a, "url"), "description", s(a, "description"));
  }

  static JsonObject register(Req r) {
    String id = r.g("userid", "phone");
    if (id.isEmpty() || r.g("password").isEmpty()) return err("3004", "user and password needed");
    if (users.containsKey(id)) return err("3005", "user exists");
    if (!smsMatches(r.g("phone", "userid"), r.g("smscode", "verifycode"))) return err("3006", "wrong sms code");
    addUser(params(r, "password nickname phone", "id", id, "level", "3", "limitpwd", "0000", "team", "T1"));
    return ok();
  }

  /** Binds (actiontype 1) or unbinds (0) an IPTV account; a bind needs its password or the OTT user's unexpired authinfo. */
  static JsonObject bind(Req r) {
    User target = users.get(r.g("iptvuserid")), u = users.containsKey(r.g("ottuserid")) ? users.get(r.g("ottuserid")) : r.user;
    if (target == null) return err("3001", "no such user");
    if ("0".equals(r.g("actiontype"))) { u.binds.remove(target.id); return ok(); }
    if (!target.password.equals(r.g("checkword")) && !authorised(r.g("authinfo"), u.id)) return err("3002", "wrong password");
    if (!u.binds.contains(target.id)) u.binds.add(target.id);
    return ok();
  }

  /** authinfo: Base64 of AES-ECB("user$$hex expiry seconds$$action$$random") under one of the callers' keys. */
  static boolean authorised(String authinfo, String user) {
    for (JsonElement k : data.getAsJsonArray("authKeys")) {
      try {
        Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
        c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(k.getAsString().getBytes(StandardCharsets.UTF_8), "AES"));
        String[] f = new String(c.doFinal(Base64.getMimeDecoder().decode(authinfo)), StandardCharsets.UTF_8).split("\\$\\$");
        if (f.length >= 3 && f[0].equals(user) && Long.parseLong(f[1], 16) * 1000 > System.currentTimeMillis()) return true;
      } catch (Exception ignored) { }
    }
    return false;
  }

  static JsonObject userMod(Req r) {
    User u = users.containsKey(r.g("ottuserid")) ? users.get(r.g("ottuserid")) : r.user;
    String nick = r.g("profile").split(";", -1)[0];
    if (!nick.isEmpty()) u.nickname = nick;
    return ok("nickname", u.nickname);
  }

  /** INFO is "a$$b$$c", plain, Base64'd, or Base64 of its 3DES-ECB form under one of the callers' keys. */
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
    // the phone sends bare values, the tablet names them ("userID=...$$code=...$$newPassword=...")
    for (String t : tries) if (t.split("\\$\\$").length >= 3) return t.replaceAll("(^|\\$\\$)\\w+=", "$1").split("\\$\\$", -1);
    return null;
  }

  /**
   * Password changes. INFO (userPasswordReset, userPasswordModify) is "user$$smscode-or-old$$new"; dochangeuserpwd with
   * passwordtype "1" (or none) sets the lock password, other pages and types the account password.
   */
  static JsonObject password(Req r) {
    String[] f = r.g("info").isEmpty() ? new String[] {r.g("usercode", "userid"), r.g("oldpassword"), r.g("newpassword")} : info(r.g("info"));
    boolean reset = r.name.equals("userpasswordreset"), lock = r.name.equals("dochangeuserpwd") && r.g("passwordtype").matches("1?");
    User u = f == null ? null : users.get(f[0]);
    for (User x : users.values()) if (u == null && f != null && !f[0].isEmpty() && x.phone.equals(f[0])) u = x;
    if (u == null) u = r.name.equals("dochangeuserpwd") || f != null && f[0].isEmpty() && !reset ? r.user : null;
    JsonObject res;
    if (u == null) res = err("3001", "no such user");
    // the tablet's parental page sends the account password as the old PIN, as it does for the level change
    else if (reset ? !smsMatches(u.phone, f[1]) : !f[1].equals(lock ? u.limitpwd : u.password) && !(lock && (f[1].isEmpty() || f[1].equals(u.password)))) res = err("3002", "wrong password or code");
    else if (f[2].isEmpty()) res = err("3008", "empty password");
    else {
      if (lock) u.limitpwd = f[2]; else u.password = f[2];
      res = ok();
    }
    return reset ? o("result", s(res, "returncode"), "description", s(res, "errormsg")) : res;
  }

  static JsonObject changeLevel(Req r) {
    // the phone page sends the lock password, the tablet page the account password
    if (!r.user.limitpwd.equals(r.g("password")) && !r.user.password.equals(r.g("password"))) return err("3002", "wrong password");
    String level = r.g("limitlevel", "blocktitlelevel");
    if (!level.isEmpty()) r.user.level = level;
    return ok("limitlevel", r.user.level);
  }

  static JsonObject unpaid(Req r) {
    if ("2".equals(r.g("action"))) return err("3010", "no subscription to cancel");
    return merge(err(s(data, "unpaidCode"), "unpaid"), o("paystatus", "0", "tradeno", "T" + (++seq),
        "products", productsOf(find(r.g("contentcode", "programcode", "id")))));
  }

  // --- catalogue

  static JsonObject columns(Req r) {
    String parent = r.name.equals("homecolumnlist") ? s(data.getAsJsonObject("portal"), "video_column") : r.g("columncode", "id");
    JsonArray codes = new JsonArray(), names = new JsonArray(), rows = new JsonArray();
    for (JsonObject c : list("columns")) {
      if (!s(c, "parent").equals(parent)) continue;
      codes.add(s(c, "code"));
      names.add(s(c, "name"));
      rows.add(o("columncode", s(c, "code"), "columnname", s(c, "name")));
    }
    return ok("totalcount", codes.size(), "columncode", page(codes, r), "columnname", page(names, r), "data", page(rows, r), "columninfo", rows);
  }

  static boolean inColumn(JsonObject item, String column) {
    for (String c = s(item, "column"); !c.isEmpty(); c = parentOf(c)) if (c.equals(column)) return true;
    return column.isEmpty();
  }

  static String column(String code, String field) {
    for (JsonObject c : list("columns")) if (s(c, "code").equals(code)) return s(c, field);
    return "";
  }

  static String parentOf(String code) { return column(code, "parent"); }

  static JsonObject channelList(Req r) {
    JsonArray items = new JsonArray();
    String asked = r.g("id", "columncode"), all = s(data.getAsJsonObject("portal"), "TV_Column_All");
    for (JsonObject ch : list("channels")) if (inColumn(ch, asked))
      items.add(merge(channel(ch, parseDate(r.g("begintime")), r.user, "1"), o("columnname", column(s(ch, "column"), "name"))));
    // the all-channels column holds every channel: asked for (or a column above it), each is listed under it too
    if (!asked.isEmpty() && inColumn(o("column", all), asked)) for (JsonObject ch : list("channels")) if (!s(ch, "column").equals(all))
      items.add(merge(channel(ch, parseDate(r.g("begintime")), r.user, "1"), o("columncode", all, "columnname", column(all, "name"))));
    return ok("status", "ok", "totalcount", items.size(), "item", items);
  }

  static JsonObject channel(JsonObject ch, Date at, User u, String definition) {
    JsonObject now = programmeAt(ch, at), j = new JsonObject();
    String code = s(ch, "code"), img = "images/channel/" + code;
    same(j, "tv_name channelname tv_description", s(ch, "name"));
    same(j, "channelcode contentcode tv_code telecomcode", code);
    for (String k : "s1 s2 b1 b2".split(" ")) j.addProperty((k.startsWith("s") ? "small_logo" : "big_logo") + k.charAt(1), img + "_" + k + ".png");
    same(j, "poster_image posterimage", "../" + img + ".png"); // relative to the EPG's pages, as the tablet cuts it at /image
    same(j, "tvodavailable timeshiftenable tsavailable", s(ch, "timeshift"));
    same(j, "npvravailable isdrm", "0");
    return merge(j, o("id", s(ch, "id"), "mixno", s(ch, "mixno"), "live_stream", base() + "/live/" + code + "_" + definition + ".m3u8",
        "definition", definition, "columncode", s(ch, "column"), "prevue_name", s(now, "prevuename"), "begintime", s(now, "begintime"),
        "endtime", s(now, "endtime"), "isfavourite", flag(u.favourites, code), "ratingid", s(ch, "rating"), "isprotection", s(ch, "protect"),
        "authid", authCode(ch), "advertisecontent", "", "islocked", flag(u.locks, code),
        "fileserverflag", s(ch, "fileserverport").isEmpty() ? "0" : "1", "fileserverport", s(ch, "fileserverport")));
  }

  /** "0" plays; content sold in a product answers the unpaid code, as no order is ever paid. */
  static String authCode(JsonObject item) { return s(item, "product").isEmpty() ? "0" : s(data, "unpaidCode"); }

  static JsonObject channelById(Req r) {
    JsonObject ch = find(r.g("id", "channelcode", "contentcode"));
    if (ch == null || !ch.has("schedule")) return err("1", "no such channel");
    JsonArray items = new JsonArray();
    for (String def : new String[] {"1", "4"}) {
      JsonObject c = channel(ch, parseDate(r.g("begintime")), r.user, def);
      items.add(same(c, "playurl", s(c, "live_stream"))); // the phone's remote-control page reads playurl
    }
    return ok("status", "ok", "item", items, "data", items); // the phone's SDK channel query reads "data"
  }

  static JsonObject channelInfo(Req r) {
    JsonObject ch = find(r.g("channelcode", "id"));
    if (ch == null || !ch.has("schedule")) return err("1", "no such channel");
    JsonObject c = channel(ch, new Date(), r.user, "1");
    JsonArray prevues = new JsonArray();
    for (JsonObject p : programmes(ch, startOfDay(new Date()), 24)) prevues.add(p);
    same(c, "usermixno sortnum", s(ch, "mixno"));
    same(c, "ippvenable lpvrenable", "0");
    same(c, "islocaltimeshift tvavailable", s(ch, "timeshift"));
    same(c, "isfavorite is3Sfavorite", s(c, "isfavourite"));
    same(c, "channelurl timeShifturl", s(c, "live_stream"));
    same(c, "bocode audiolang subtitlelang", "");
    return ok(merge(c, o("channeltype", "1", "mediaservices", "2", "parentcontrolenable", s(ch, "protect"), "mediacode", s(ch, "code"),
        "description", s(ch, "name"), "columnname", column(s(ch, "column"), "name"), "filename", s(c, "poster_image"), "dirid", 0,
        "ispurchased", "0".equals(authCode(ch)) ? "1" : "0", "cdnchannelinfo", new JsonArray(), "prevuelist", prevues)));
  }

  /** The schedule repeats daily; each row runs until the next. Returns count programmes ending after from. */
  static List<JsonObject> programmes(JsonObject ch, Date from, int count) {
    List<JsonObject> res = new ArrayList<>();
    JsonArray rows = ch.getAsJsonArray("schedule");
    Date day = startOfDay(from);
    for (int d = -1; res.size() < count && d < 30; d++) {
      for (int i = 0; i < rows.size() && res.size() < count; i++) {
        Date b = at(day, d, rows.get(i).getAsJsonArray().get(0).getAsString());
        Date e = i + 1 < rows.size() ? at(day, d, rows.get(i + 1).getAsJsonArray().get(0).getAsString()) : at(day, d + 1, "0000");
        if (!e.after(from)) continue;
        JsonObject p = same(new JsonObject(), "prevuecode contentcode", s(ch, "code") + fmt(b, "yyyyMMddHHmm"));
        same(p, "channelcode telecomcode", s(ch, "code"));
        res.add(merge(p, o("prevuename", rows.get(i).getAsJsonArray().get(1).getAsString(), "channelname", s(ch, "name"),
            "isprotection", s(ch, "protect"), "ratingid", s(ch, "rating"), "begintime", fmt(b, "yyyy.MM.dd HH:mm:ss"),
            "endtime", fmt(e, "yyyy.MM.dd HH:mm:ss"), "start_time", fmt(b, "yyyyMMddHHmmss"), "end_time", fmt(e, "yyyyMMddHHmmss"),
            "posterimage", "../images/prevue/" + s(p, "prevuecode") + ".png"))); // relative to the EPG's pages, as the channels'
      }
    }
    return res;
  }

  static JsonObject programmeAt(JsonObject ch, Date at) {
    List<JsonObject> l = programmes(ch, at, 1);
    return l.isEmpty() ? new JsonObject() : l.get(0);
  }

  static JsonObject schedules(Req r) {
    JsonArray items = new JsonArray();
    for (String code : r.g("channelcodes").split(",")) {
      JsonObject ch = find(code.trim());
      if (ch == null || !ch.has("schedule")) continue;
      JsonArray a = new JsonArray();
      for (JsonObject p : programmes(ch, parseDate(r.g("begintime")), 2)) a.add(p);
      items.add(a);
    }
    return ok("totalcount", items.size(), "item", items, "data", items);
  }

  static JsonObject infobar(Req r) {
    JsonObject ch = find(r.g("channelcode"));
    JsonObject res = ok("isfavorite", ch == null ? "0" : flag(r.user.favourites, s(ch, "code")));
    for (String k : "channelcode prevuename begintime endtime".split(" ")) res.add(k, new JsonArray());
    if (ch != null && ch.has("schedule")) {
      for (JsonObject p : programmes(ch, parseDate(r.g("starttime")), Math.max(1, r.i("numperpage", 1)))) {
        for (String k : "channelcode prevuename begintime endtime".split(" ")) res.getAsJsonArray(k).add(s(p, k));
      }
    }
    res.addProperty("totalcount", res.getAsJsonArray("channelcode").size());
    return res;
  }

  static JsonObject prevue(String id) {
    for (JsonObject ch : list("channels")) {
      if (!id.startsWith(s(ch, "code"))) continue;
      JsonObject p = programmeAt(ch, parseDate(id.substring(s(ch, "code").length())));
      if (s(p, "prevuecode").equals(id)) return p;
    }
    return null;
  }

  static JsonObject tvodById(Req r) {
    String id = r.g("id", "prevuecode", "contentcode");
    JsonObject p = prevue(id), ch = p == null ? null : find(s(p, "channelcode"));
    JsonArray items = new JsonArray();
    for (String def : new String[] {"1", "4"}) {
      if (ch == null || !"1".equals(s(ch, "timeshift")) || !parseDate(s(p, "endtime")).before(new Date())) break;
      items.add(o("tvod_stream", base() + "/tvod/" + id + "_" + def + ".m3u8", "definition", def, "authid", authCode(ch),
          "columncode", s(ch, "column"), "tv_id", s(ch, "id"), "prevuename", s(p, "prevuename"), "acara", s(p, "prevuename"),
          "isprotection", s(ch, "protect"), "channelcode", s(ch, "code"), "telecomcode", s(ch, "code"), "programid", id,
          "start_time", s(p, "begintime").replace('.', '-'), "end_time", s(p, "endtime").replace('.', '-'))); // the tablet search's play reads yyyy-MM-dd HH:mm:ss
    }
    return ok("status", items.size() > 0 ? "ok" : "fail", "item", items);
  }

  static JsonObject prevueList(Req r) {
    JsonObject one = r.g("channelcode").isEmpty() ? prevue(r.g("prevuecode")) : null; // one programme by its code
    JsonObject ch = find(one != null ? s(one, "channelcode") : r.g("channelcode", "id"));
    if (ch == null || !ch.has("schedule")) return err("1", "no such channel");
    Date from = parseDate(one != null ? s(one, "begintime") : r.g("begintime"));
    Date to = one != null ? parseDate(s(one, "endtime")) : r.g("endtime").isEmpty() ? at(from, 1, "0000") : parseDate(r.g("endtime"));
    JsonArray rows = new JsonArray();
    for (JsonObject p : programmes(ch, from, 500)) {
      if (!parseDate(s(p, "begintime")).before(to)) break;
      boolean recorded = "1".equals(s(ch, "timeshift")) && parseDate(s(p, "endtime")).before(new Date());
      rows.add(merge(p, o("starttime", s(p, "begintime"), "programname", s(p, "prevuename"), "mixno", s(ch, "mixno"),
          "isreminded", flag(r.user.reminders, s(p, "prevuecode")), "istvod", recorded ? "1" : "0")));
    }
    return ok("totalcount", rows.size(), "data", page(rows, r));
  }

  static JsonObject byCodes(Req r) {
    JsonArray items = new JsonArray();
    for (String c : r.g("prevuecodes", "contentcodes").split(",")) {
      JsonObject p = prevue(c.trim()), ch = p == null ? null : find(s(p, "channelcode")), m = find(c.trim());
      if (ch != null) items.add(merge(p, o("mixno", s(ch, "mixno"), "columncode", s(ch, "column"), "definition", "1",
          "file_status", parseDate(s(p, "endtime")).before(new Date()) && "1".equals(s(ch, "timeshift")) ? "1" : "0")));
      else if (m != null && !m.has("schedule")) items.add(row(m, r.user));
    }
    return ok("item", items, "data", items);
  }

  /** What a message's or page's link names: 1 movie, 14 series, 2 channel, 4 past programme. */
  static JsonObject innerCode(Req r) {
    String code = r.g("innercode");
    JsonObject item = find(code), p = item == null ? prevue(code) : null;
    if (item == null && p == null) return err("1", "no such content");
    String type = p != null ? "4" : item.has("schedule") ? "2" : item.has("episodes") ? "14" : "1";
    String column = p != null ? s(find(s(p, "channelcode")), "column") : s(item, "column");
    return ok("contenttype", type, "contentcode", code, "programcode", code, "columncode", column);
  }

  static JsonObject vod(JsonObject m, User u) {
    String code = s(m, "code"), col = s(m, "column"), type = m.has("episodes") ? "14" : "1";
    JsonObject b = u.bookmarks.get(code), j = new JsonObject();
    same(j, "id programcode contentcode telecomcode clipcode itemcode", code);
    same(j, "title programname contentname", s(m, "name"));
    same(j, "programtype contentType contenttype", type);
    same(j, "category_code columncode", col);
    same(j, "director writer", s(m, "director"));
    same(j, "region", s(m, "region"));
    same(j, "year releaseyear", s(m, "year"));
    same(j, "length videoelapsedtime", s(m, "length"));
    String poster = "../images/poster/" + code + ".png"; // EPG poster paths are relative to its pages
    same(j, "poster_img poster4 big_img1 big_img2 small_img1 small_img2", poster);
    j.addProperty("posterfilelist", String.join(";", Collections.nCopies(11, poster))); // ";"-separated: readers take the 4th entry, or past ten the 10th
    same(j, "package_code package", s(m, "product"));
    same(j, "ratingsum starlevel", s(m, "star"));
    same(j, "isdrm isprotection", "0");
    same(j, "web_url advertisecontent", "");
    return merge(j, o("trailer", s(m, "trailer").isEmpty() ? "" : base() + "/vod/" + s(m, "trailer") + ".m3u8", "parent_category_code", parentOf(col), "columnname", column(col, "name"), "actor", s(m, "actor"), "genre", s(m, "genre"),
        "language", s(m, "language"), "description", s(m, "desc"), "stream_url", base() + "/vod/" + code + ".m3u8", "definition", "1,4",
        "price", s(m, "price"), "ratingid", s(m, "rating"), "ratingnum", "1", "cpcode", "CP1", "cpname", "Stand-in CP", "bocode", "BO1",
        "auth_returncode", authCode(m), "ExpiredTime", "2099.01.01 00:00:00", "mediaservices", "2",
        "seriesprogramcode", type.equals("14") ? code : "", "seriesnum", type.equals("14") ? s(m, "episodes") : "",
        "isfavorite", flag(u.favourites, code), "islocked", flag(u.locks, code), "breakpoint", b == null ? "0" : s(b, "breakpoint")));
  }

  static JsonObject row(JsonObject item, User u) {
    return item == null ? new JsonObject() : item.has("schedule") ? channel(item, new Date(), u, "1") : item.has("code") ? vod(item, u) : item.deepCopy();
  }

  static JsonObject movieById(Req r) {
    if (unanswered.remove(r.g("id", "programcode", "contentcode"))) return err("1", "no answer");
    JsonObject m = find(r.g("id", "programcode", "contentcode"));
    JsonArray items = new JsonArray();
    if (m != null && !m.has("schedule")) for (String def : new String[] {"1", "4"}) { // one item per definition, as the play-URL answer
      items.add(merge(row(m, r.user), o("definition", def, "stream_url", base() + "/vod/" + s(m, "code") + "_" + def + ".m3u8")));
    }
    return ok("status", items.size() > 0 ? "ok" : "fail", "item", items);
  }

  /** VODs (movies, then series) under a column, matching a keyword and the genre/region/language/year filters sent. */
  static List<JsonObject> vods(String column, String keyword, Req r) {
    List<JsonObject> res = new ArrayList<>();
    String kw = keyword.toLowerCase();
    for (JsonObject m : list("movies", "series")) {
      boolean keep = inColumn(m, column) && (s(m, "name") + " " + s(m, "actor") + " " + s(m, "director") + " " + s(m, "genre")).toLowerCase().contains(kw);
      for (String[] f : new String[][] {{"genre", "genrename"}, {"region", "countryname"}, {"language"}, {"year", "releasedate"}}) {
        String want = r == null ? "" : r.g(f);
        keep &= want.isEmpty() || want.equals("-1") || want.equalsIgnoreCase(s(m, f[0]));
      }
      if (keep) res.add(m);
    }
    return res;
  }

  /** The VOD filter's choices under a column: the genres, countries and years of its VODs, each once, comma separated. */
  static JsonObject vodFilter(Req r) {
    Map<String, Set<String>> choices = new LinkedHashMap<>();
    for (String f : "genre region year".split(" ")) choices.put(f, new LinkedHashSet<>());
    for (JsonObject m : vods(r.g("columncode", "id"), "", null)) for (String f : choices.keySet()) if (!s(m, f).isEmpty()) choices.get(f).add(s(m, f));
    return ok("genrename", String.join(",", choices.get("genre")), "countryname", String.join(",", choices.get("region")),
        "releasedate", String.join(",", choices.get("year")));
  }

  static JsonObject moviesByColumn(Req r) {
    String col = r.g("id", "columncode");
    List<JsonObject> all = vods(col, "", r);
    int size = r.i("pagesize", r.i("numperpage", 24)), from = r.from(r.g("pageindex").isEmpty() ? "pageno" : "pageindex", size);
    JsonArray items = new JsonArray();
    for (int i = from; i < Math.min(all.size(), from + size); i++) {
      items.add(merge(vod(all.get(i), r.user), o("ColumnCode", col, "ColumnName", column(col, "name"), "Type", "DynamicColumn")));
    }
    return ok("status", "ok", "totalcount", all.size(), "item", items);
  }

  static JsonObject searchVod(Req r) {
    List<JsonObject> all = vods(r.g("columncode", "columnid", "id"), r.g("keyword", "programname"), r);
    return columnsOf(ok("totalcount", all.size()), all, "columncode contentcode poster4 programcode programname programtype ratingnum ratingsum starlevel",
        r.from("pageno", r.i("numperpage", 15)), r.i("numperpage", 15), r.user);
  }

  static JsonObject columnsOf(JsonObject res, List<JsonObject> items, String keys, int from, int size, User u) {
    for (String k : keys.split(" ")) res.add(k, new JsonArray());
    for (int i = from; i < Math.min(items.size(), from + size); i++) {
      JsonObject v = u == null ? items.get(i) : vod(items.get(i), u);
      for (String k : keys.split(" ")) res.getAsJsonArray(k).add(s(v, k).isEmpty() && k.startsWith("MediaService") ? "2" : s(v, k));
    }
    return res;
  }

  static JsonObject episode(JsonObject series, int n, User u) {
    String code = s(series, "code") + String.format("E%02d", n);
    JsonObject b = u.bookmarks.get(code), e = same(vod(series, u), "id programcode contentcode telecomcode clipcode itemcode", code);
    same(e, "title programname contentname", s(series, "name") + " " + n);
    return merge(e, o("programtype", "10", "seriesnum", String.valueOf(n), "seriesprogramcode", s(series, "code"),
        "stream_url", base() + "/vod/" + code + ".m3u8", "isfavorite", flag(u.favourites, code),
        "breakpoint", b == null ? "0" : s(b, "breakpoint")));
  }

  static JsonObject seriesChild(Req r) {
    JsonObject s = find(r.g("seriesprogramcode", "programcode"));
    if (s == null || !s.has("episodes")) return err("1", "no such series");
    int total = s.get("episodes").getAsInt(), size = r.i("numperpage", 15), from = r.from("pageno", size);
    JsonArray rows = new JsonArray();
    for (int n = from + 1; n <= Math.min(total, from + size); n++) rows.add(episode(s, n, r.user));
    return ok("totalcount", total, "seriesprogramcode", s(s, "code"), "data", rows);
  }

  static JsonObject find(String code) {
    for (JsonObject o : list("channels", "movies", "series")) if (!code.isEmpty() && (code.equals(s(o, "code")) || code.equals(s(o, "id")))) return o;
    int e = code.lastIndexOf('E');
    JsonObject s = e > 0 ? find(code.substring(0, e)) : null;
    if (s == null || !s.has("episodes") || !code.substring(e + 1).matches("\\d+")) return null;
    int n = Integer.parseInt(code.substring(e + 1));
    return n >= 1 && n <= s.get("episodes").getAsInt() ? episode(s, n, users.get("guestphone")) : null;
  }

  static JsonArray productsOf(JsonObject item) {
    JsonArray res = new JsonArray();
    for (JsonObject p : list("products")) {
      if (item == null || !s(p, "code").equals(item.has("package_code") ? s(item, "package_code") : s(item, "product"))) continue;
      res.add(o("productcode", s(p, "code"), "productname", s(p, "name"), "fee", s(p, "fee"), "purchasetype", s(p, "type"),
          "rentalterm", s(p, "term"), "rentalunit", s(p, "unit"), "autocontinue", s(p, "autocontinue")));
    }
    return res;
  }

  /** Play URL of a channel (or its programme) or VOD; content sold in a product is refused as unpaid. pushtype 1 hands back the url sent. */
  static JsonObject playUrl(Req r) {
    if ("1".equals(r.g("pushtype"))) return r.g("url").isEmpty() ? err("1", "no url") : ok("playurl", r.g("url"), "url", r.g("url"));
    String code = r.g("contentcode", "programcode", "id", "channelcode");
    JsonObject p = prevue(code), item = find(p != null ? s(p, "channelcode") : code); // a programme is authorised as its channel
    for (JsonObject ch : list("channels")) if (item == null && s(ch, "mixno").equals(r.g("mixno"))) item = ch;
    if (item == null) return err("1", "no such content");
    JsonObject v = row(item, r.user);
    String auth = item.has("schedule") ? s(v, "authid") : s(v, "auth_returncode"), url = item.has("schedule") ? s(v, "live_stream") : s(v, "stream_url");
    // getvodurl answers each definition with its own auth code (the tablet's series page reads them); the other calls refuse
    if (!"0".equals(auth) && !r.name.equals("getvodurl")) return merge(err(auth, "unpaid"), o("products", productsOf(item.has("schedule") ? item : v)));
    if (!"0".equals(auth)) url = ""; // and no address
    JsonArray infos = new JsonArray();
    JsonObject series = find(s(v, "seriesprogramcode")); // an episode's or a series' rows count the series' episodes
    String count = series != null && series.has("episodes") ? series.get("episodes").getAsString() : "";
    for (String def : new String[] {"1", "4"}) {
      infos.add(o("auth_returncode", auth, "playurl", url.replaceFirst("(_\\d)?\\.m3u8$", "_" + def + ".m3u8"), "definition", def,
          "programcode", s(v, "contentcode"), "programtype", s(v, "programtype"), "columncode", s(v, "columncode"), "ExpiredTime", "2099.01.01 00:00:00",
          "seriesnum", count));
    }
    return ok("contentcode", s(v, "contentcode"), "ordercode", "", "url", url, "playurl", url, "vodInfo", infos, "data", infos);
  }

  static JsonObject banners() {
    JsonArray items = new JsonArray();
    for (JsonObject b : list("banners")) {
      String n = String.valueOf(items.size() + 1), img = "../images/banner/" + n;
      items.add(o("banner_name", s(b, "name"), "banner_sequence", n, "sortnum", n, "phone_banner", img + "_p.png", "tablet_banner", img + "_t.png",
          "source_type", "1", "banner_type", "1", "link_type", s(b, "type"), "link_source", s(b, "source")));
    }
    return ok("status", "ok", "item", items);
  }

  static JsonObject recommendRow(String name) {
    JsonArray items = new JsonArray();
    User g = users.get("guestphone");
    Date yesterday = new Date(System.currentTimeMillis() - 86400000L);
    if (name.endsWith("video")) for (JsonObject m : vods("", "", null)) { if (!"0".equals(s(m, "star"))) items.add(vod(m, g)); }
    else for (JsonObject ch : list("channels")) {
      if (name.endsWith("channel")) items.add(channel(ch, new Date(), g, "1"));
      else if ("1".equals(s(ch, "timeshift"))) {
        JsonObject p = programmeAt(ch, yesterday); // the tablet Home's play reads start_time/end_time as yyyy-MM-dd HH:mm:ss
        items.add(merge(p, o("start_time", s(p, "begintime").replace('.', '-'), "end_time", s(p, "endtime").replace('.', '-'))));
      }
    }
    return ok("item", items);
  }

  static JsonObject statics() {
    JsonArray items = new JsonArray();
    for (JsonObject p : list("statics")) items.add(o("page_title", s(p, "title"), "page_content", s(p, "content"), "contentId", s(p, "id")));
    return ok("status", "ok", "item", items);
  }

  /** A static page (terms, FAQ, customer service, about) as plain HTML; null (404) for an unknown one. */
  static String page(String id) {
    for (JsonObject p : list("statics")) {
      if (s(p, "id").equals(id)) return "<html><head><title>" + s(p, "title") + "</title></head><body><h1>" + s(p, "title") + "</h1><p>" + s(p, "content") + "</p></body></html>";
    }
    return null;
  }

  static JsonObject subscribedChannels() {
    JsonArray rows = new JsonArray();
    for (JsonObject ch : list("channels")) if ("0".equals(authCode(ch))) rows.add(o("channelcode", s(ch, "code")));
    return ok("data", rows);
  }

  // --- per-user state

  static boolean delete(Map<String, JsonObject> m, Req r) {
    boolean any = false;
    for (String c : r.g("contentcodes", "contentcode").split(",")) any |= m.remove(c.trim()) != null;
    return any;
  }

  static JsonObject addFavourite(Req r) {
    String code = r.g("contentcode", "programcode");
    JsonObject item = find(code);
    if (item == null) return err("1", "no such content");
    if (r.user.favourites.containsKey(code)) return err("2", "already a favourite");
    r.user.favourites.put(code, o("favoritetype", r.g("favoritetype").isEmpty() ? item.has("schedule") ? "5" : "1" : r.g("favoritetype"),
        "contentcode", code, "columncode", columnOf(r, item), "time", now()));
    return ok();
  }

  static String columnOf(Req r, JsonObject item) {
    return r.g("columncode").isEmpty() ? s(row(item, r.user), "columncode") : r.g("columncode");
  }

  static JsonObject favourites(Req r) {
    List<String> types = Arrays.asList(r.g("favoritetype").split(","));
    JsonArray rows = new JsonArray();
    for (JsonObject f : r.user.favourites.values()) {
      if (!r.g("favoritetype").isEmpty() && !types.contains(s(f, "favoritetype"))) continue;
      JsonObject row = merge(row(find(s(f, "contentcode")), r.user), f);
      if (!s(f, "columncode").isEmpty()) row.addProperty("category_code", s(f, "columncode"));
      rows.add(row);
    }
    JsonArray pg = page(rows, r);
    return ok("totalcount", String.valueOf(rows.size()), "program", pg, "data", pg); // the EPG sends its counts as text
  }

  static JsonObject addBookmark(Req r) {
    String code = r.g("contentcode", "programcode");
    JsonObject item = find(code);
    if (item == null) return err("1", "no such content");
    r.user.bookmarks.remove(code);
    r.user.bookmarks.put(code, params(r, "breakpoint bookmarktype bookmarkname", "contentcode", code, "columncode", columnOf(r, item), "time", now()));
    return ok();
  }

  static JsonObject bookmarks(Req r) {
    JsonArray rows = new JsonArray();
    List<JsonObject> all = new ArrayList<>(r.user.bookmarks.values());
    Collections.reverse(all);
    for (JsonObject b : all) {
      if (!r.g("bookmarktype").isEmpty() && !r.g("bookmarktype").equals(s(b, "bookmarktype"))) continue;
      JsonObject row = merge(row(find(s(b, "contentcode")), r.user), b);
      if (r.g("isqueryserieshead").equals("1") && !s(row, "seriesprogramcode").isEmpty()) same(row, "id programcode", s(row, "seriesprogramcode")).addProperty("programtype", "14"); // an episode's row is its series' head
      row.addProperty("user", r.user.id);
      rows.add(row);
    }
    return ok("totalcount", rows.size(), "data", page(rows, r));
  }

  static JsonObject addLock(Req r) {
    String code = r.g("contentcode", "channelcode");
    if (find(code) == null) return err("1", "no such content");
    r.user.locks.put(code, params(r, "columncode limittype blocktitleenable", "contentcode", code));
    return ok();
  }

  /** serviceapi: programme reminders (reminderset/reminderquery) and followed series (bingewatchingset/bingewatchingquery). */
  static JsonObject serviceApi(Req r) {
    String type = r.g("servicetype");
    if (type.equals("reminderset")) return reminderSet(r);
    if (type.equals("reminderquery")) return reminderQuery(r);
    if (type.equals("messagequery")) return messages(r);
    Map<String, JsonObject> follows = r.user.follows;
    if (type.equals("bingewatchingquery")) return ok("totalcount", follows.size(), "binge-watchings", values(follows));
    if (!type.equals("bingewatchingset")) return err("1", "no such service: " + type);
    String code = r.g("contentcode");
    JsonObject series = find(code);
    if ("0".equals(r.g("action"))) return follows.remove(code) != null ? ok() : err("2", "not followed");
    if (series == null || !series.has("episodes")) return err("1", "no such series");
    follows.put(code, o("type", "14", "contentcode", code, "columncode", columnOf(r, series), "updatetime", now(), "description", s(series, "name")));
    return ok();
  }

  /** The messages sent after the timestamp (yyyyMMddHHmmss), oldest first. */
  static JsonObject messages(Req r) {
    JsonArray rows = new JsonArray();
    for (JsonObject m : list("messages")) if (s(m, "sendtime").compareTo(r.g("timestamp")) > 0) rows.add(m);
    return ok("totalcount", rows.size(), "messages", rows);
  }

  static JsonObject reminderSet(Req r) {
    String code = r.g("contentcode");
    if (code.isEmpty()) return err("1", "no content");
    if ("0".equals(r.g("action"))) return r.user.reminders.remove(code) != null ? ok() : err("2", "no such reminder");
    r.user.reminders.put(code, params(r, "contentcode channelcode contentname begintime contentmediacode channelmediacode"));
    return ok();
  }

  static JsonObject reminderQuery(Req r) {
    List<JsonObject> all = new ArrayList<>(r.user.reminders.values());
    all.sort((a, b) -> s(a, "begintime").compareTo(s(b, "begintime")));
    JsonArray rows = new JsonArray();
    all.forEach(rows::add);
    return ok("totalcount", rows.size(), "reminders", rows);
  }

  // --- search and recommend servers

  static final String SEARCH_KEYS = "ContentCode ContentName ContentType SubType SubjectCode SubjectName ChannelCode ChannelName ProgramCode PrevueCode "
      + "StartTime EndTime UtcStartTime UtcEndTime RatingId CpCode CpName PostFileList Reduplicate BitRate SeriesNum Actor Director Genre "
      + "SubGenre CountryName ReleaseYear ElapsedTime EpisodeTitle ContentNameHead ContentName_KeyWords SupColumnName TopPick ValidTime "
      + "VideoCode MarkFileName MediaService MediaServices Definition Usermixnum";

  /** Search server: ContentType 2 channels, 3 past programmes of time-shift channels, else VODs; parallel arrays. */
  static JsonObject search(Req r) {
    String type = r.g("contenttype"), kw = r.g("condition", "keywords").trim().toLowerCase();
    List<JsonObject> hits = new ArrayList<>();
    for (JsonObject ch : type.matches("[23]") ? list("channels") : new ArrayList<JsonObject>()) {
      JsonObject c = channel(ch, new Date(), r.user, "1");
      if (type.equals("2") && (s(ch, "name").toLowerCase().contains(kw) || s(ch, "mixno").equals(kw))) {
        hits.add(pick(c, "ContentCode=channelcode ChannelCode=channelcode ContentName=channelname ChannelName=channelname SubjectCode=columncode "
            + "PostFileList=poster_image MarkFileName=small_logo1 Usermixnum=mixno RatingId=ratingid", "ContentType", "2", "SubjectName", column(s(ch, "column"), "name")));
      }
      for (JsonObject p : type.equals("3") && "1".equals(s(ch, "timeshift")) ? programmes(ch, new Date(System.currentTimeMillis() - 7 * 86400000L), 60) : new ArrayList<JsonObject>()) {
        if (!parseDate(s(p, "endtime")).before(new Date()) || !s(p, "prevuename").toLowerCase().contains(kw)) continue;
        hits.add(pick(p, "ContentCode=prevuecode PrevueCode=prevuecode StartTime=start_time UtcStartTime=start_time EndTime=end_time UtcEndTime=end_time "
            + "ContentName=prevuename ChannelCode=channelcode ChannelName=channelname PostFileList=posterimage RatingId=ratingid", "ContentType", "3"));
      }
    }
    for (JsonObject m : type.matches("[23]") ? new ArrayList<JsonObject>() : vods("", kw, null)) {
      hits.add(pick(vod(m, r.user), "ContentCode=contentcode ContentName=programname SubType=programtype SubjectCode=columncode SubjectName=columnname "
          + "ProgramCode=programcode Actor=actor Director=director Genre=genre CountryName=region ReleaseYear=year ElapsedTime=length "
          + "PostFileList=posterfilelist SeriesNum=seriesnum RatingId=ratingid", "ContentType", "0"));
    }
    int rows = Math.max(1, r.i(r.g("pagerows").isEmpty() ? "numperpage" : "pagerows", 10));
    return columnsOf(o("ErrorCode", 0, "Description", "", "errormsg", "", "TotalHits", hits.size(), "TotalPages", (hits.size() + rows - 1) / rows),
        hits, SEARCH_KEYS, r.from(r.g("pagenum").isEmpty() ? "pageno" : "pagenum", rows), rows, null);
  }

  /** Search server keywords: with a condition the titles, actors and directors with a word starting with it, else the hot words. */
  static JsonObject keywords(Req r) {
    String kw = r.g("condition").trim().toLowerCase();
    JsonArray words = new JsonArray(), types = new JsonArray();
    if (kw.isEmpty()) data.getAsJsonArray("hotwords").forEach(words::add);
    String[] by = {"name", "actor", "director"};
    for (int i = 0; i < 3 && !kw.isEmpty(); i++) {
      for (JsonObject m : vods("", kw, null)) {
        if (!(" " + s(m, by[i]).toLowerCase()).contains(" " + kw) || words.contains(m.get(by[i]))) continue;
        words.add(m.get(by[i]));
        types.add(String.valueOf(i + 1));
      }
    }
    return o("ErrorCode", 0, "Description", "", "returncode", "0", "errormsg", "", "totalcount", words.size(), "contentname", words, "itemlist", words, "wordtype", types);
  }

  /**
   * Recommend server: up to rec_num VODs sharing the column, genre or director of the given content, which is left out;
   * a request that names only a director (or only actors) gets that director's VODs (or those with one of the actors).
   */
  static JsonObject recommend(Req r) {
    JsonObject base = find(r.g("programcode", "contentcode"));
    String director = r.g("director"), actors = r.g("actor");
    JsonArray rows = new JsonArray();
    for (JsonObject m : vods("", "", null)) {
      if (rows.size() >= Math.max(1, r.i("rec_num", 6))) break;
      boolean other = base == null || !s(m, "code").equals(s(base, "code"));
      boolean like = !director.isEmpty() && actors.isEmpty() ? s(m, "director").equals(director)
          : director.isEmpty() && !actors.isEmpty() ? !Collections.disjoint(Arrays.asList(s(m, "actor").split(",")), Arrays.asList(actors.split(",")))
          : base == null || s(m, "column").equals(s(base, "column")) || s(m, "genre").equals(s(base, "genre")) || s(m, "director").equals(s(base, "director"));
      if (!other || !like) continue;
      rows.add(pick(vod(m, r.user), "bocode cpcode cpname mediaservices programcode seriesprogramcode columnname contentcode columncode contenttype programtype "
          + "programname contentname=programname actor director ratingid posterfilelist", "langtype", r.g("langtype")));
    }
    return ok("rec_num", rows.size(), "programInfo", rows, "data", rows);
  }

  // --- ad and live servers

  static JsonObject ad(Req r) throws Exception {
    for (JsonObject a : list("ads")) {
      if (s(a, "content").equals(r.g("contentcode", "videocode"))) {
        return o("code", "0000", "message", o("type", s(a, "type"), "linkurl", URLEncoder.encode(s(a, "link"), "UTF-8")));
      }
    }
    return o("code", "0001", "message", o("type", "0", "linkurl", ""));
  }

  static JsonObject liveUser(User u) {
    JsonObject j = same(new JsonObject(), "account accountId", u.id);
    same(j, "nickName realName", u.nickname);
    same(j, "sex age province city signature idCardNo idCardOppositePic", "");
    int lives = 0, viewers = 0;
    for (JsonObject rm : rooms.values()) {
      if (!s(rm, "account").equals(u.id)) continue;
      lives++;
      if (rm.has("seen")) viewers += rm.getAsJsonArray("seen").size();
    }
    same(j, "isCertification attentionCount", "0");
    return merge(j, o("mobileNum", u.phone, "bigPic", base() + "/images/user/" + u.id + ".png", "lastLoginTime", stamp(),
        "liveCount", String.valueOf(lives), "popularity", String.valueOf(viewers)));
  }

  /** One page of a list: page pageId (from 1) of pageNum rows, with the count of pages. */
  static JsonObject livePage(Req r, List<JsonObject> all, String name) {
    int size = Math.max(1, r.i("pagenum", 5)), from = Math.max(0, (r.i("pageid", 1) - 1) * size);
    JsonArray list = new JsonArray();
    for (int i = from; i < Math.min(all.size(), from + size); i++) list.add(all.get(i));
    return o("code", "0000", "message", "ok", "pageCounts", String.valueOf((all.size() + size - 1) / size), name, list);
  }

  static JsonObject live(Req r, String op) {
    JsonObject ok = o("code", "0000", "message", "ok"), room = rooms.get(r.g("roomid"));
    User u = r.user; // an account the servers don't know is the guest
    if (op.startsWith("room/") && room == null) return o("code", "0002", "message", "no such room");
    List<JsonObject> all = new ArrayList<>();
    switch (op) {
      case "login": case "userinfo":
        return merge(ok, o("userInfo", liveUser(u)));
      case "roomList": // type 0/1 (followed, hot): every open room; 2 newest first; else rooms of that type
        String type = r.g("type");
        for (JsonObject rm : rooms.values()) if ("1".equals(s(rm, "roomStatus")) && ("012".contains(type) || type.equals(s(rm, "type")))) all.add(roomView(rm));
        if (type.equals("2")) Collections.reverse(all);
        return livePage(r, all, "roomList");
      case "createroom":
        String id = "R" + (++seq);
        rooms.put(id, params(r, "roomTitle roomLabel roomArea", "roomId", id, "account", u.id, "type", "1", "roomStatus", "1", "startTime", liveTime()));
        JsonObject v = roomView(rooms.get(id));
        return merge(merge(ok, v), o("room", v));
      case "room/actionnotify": // 0 enter, 1 leave, 2 close
        for (String k : "viewers seen".split(" ")) if (!room.has(k)) room.add(k, new JsonArray());
        JsonArray viewers = room.getAsJsonArray("viewers");
        JsonPrimitive me = new JsonPrimitive(u.id);
        viewers.remove(me);
        if ("0".equals(r.g("actiontype"))) {
          viewers.add(me);
          if (!room.getAsJsonArray("seen").contains(me)) room.getAsJsonArray("seen").add(me);
        }
        if ("2".equals(r.g("actiontype"))) {
          if (!s(room, "account").equals(u.id)) return o("code", "0001", "message", "only the anchor closes a room");
          merge(room, o("roomStatus", "0", "endTime", liveTime()));
        }
        return merge(ok, o("room", roomView(room)));
      case "room/online/userlist":
        if (room.has("viewers")) for (JsonElement x : room.getAsJsonArray("viewers")) all.add(liveUser(users.get(x.getAsString())));
        return livePage(r, all, "onlineUserList");
      case "livehistory":
        for (JsonObject rm : rooms.values()) if (s(rm, "account").equals(u.id)) all.add(roomView(rm));
        return livePage(r, all, "liveList");
      default:
        return null;
    }
  }

  static String liveTime() { return fmt(new Date(), "yyyyMMddHHmm"); }

  static JsonObject roomView(JsonObject rm) {
    JsonObject v = rm.deepCopy();
    v.remove("seen");
    int n = rm.has("viewers") ? v.remove("viewers").getAsJsonArray().size() : 0;
    same(v, "currentUserNum popularity", String.valueOf(n));
    v.addProperty("historyUserNum", String.valueOf(rm.has("seen") ? rm.getAsJsonArray("seen").size() : 0));
    same(v, "pullStreamUrl pushStreamUrl", "rtmp://" + HOST + "/live/" + s(rm, "roomId"));
    return merge(v, o("curroomNum", String.valueOf(rooms.size()), "userInfo", liveUser(users.getOrDefault(s(rm, "account"), users.get("guestphone")))));
  }

  // --- small helpers

  static final byte[] PNG = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGNgYPgPAAEDAQAIicLsAAAAAElFTkSuQmCC");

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

  static JsonObject same(JsonObject j, String keys, String value) {
    for (String k : keys.split(" ")) j.addProperty(k, value);
    return j;
  }

  /** The extra key/values plus the request's parameters of the given names. */
  static JsonObject params(Req r, String keys, Object... extra) {
    JsonObject j = o(extra);
    for (String k : keys.split(" ")) j.addProperty(k, r.g(k));
    return j;
  }

  /** The extra key/values plus the space-separated "key" or "key=sourcekey" fields of src. */
  static JsonObject pick(JsonObject src, String keys, Object... extra) {
    JsonObject j = o(extra);
    for (String k : keys.split(" ")) j.addProperty(k.replaceFirst("=.*", ""), s(src, k.replaceFirst(".*=", "")));
    return j;
  }

  static JsonObject merge(JsonObject into, JsonObject from) {
    for (Map.Entry<String, JsonElement> e : from.entrySet()) into.add(e.getKey(), e.getValue());
    return into;
  }

  /** A user's face picture (multipart usercode, optype, picture): kept as the user's face; the record's number comes back. */
  static Object faceFeature(Req r) {
    User u = users.get(r.g("usercode"));
    if (u == null) return err("70116101", "unknown user");
    if (r.g("picture").isEmpty()) return err("1", "no picture");
    u.face = r.g("picture");
    return ok("recseqid", String.valueOf(++seq), "optype", r.g("optype"));
  }

  static JsonObject ok(JsonObject j) {
    j.addProperty("returncode", "0");
    if (!j.has("errormsg")) j.addProperty("errormsg", "");
    return j;
  }

  static JsonObject ok(Object... kv) { return ok(o(kv)); }

  static JsonObject err(String code, String msg) {
    return o("returncode", code, "errormsg", msg, "status", "fail", "result", code, "description", msg);
  }

  static String s(JsonObject o, String k) {
    JsonElement e = o == null ? null : o.get(k);
    return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
  }

  static String flag(Map<String, ?> m, String k) { return m.containsKey(k) ? "1" : "0"; }

  static String base() { return "http://" + HOST + ":" + port; }

  static List<JsonObject> list(String... kinds) {
    List<JsonObject> res = new ArrayList<>();
    for (String k : kinds) for (JsonElement e : data.getAsJsonArray(k)) res.add(e.getAsJsonObject());
    return res;
  }

  static JsonArray values(Map<String, JsonObject> m) {
    JsonArray a = new JsonArray();
    m.values().forEach(a::add);
    return a;
  }

  static JsonArray page(JsonArray all, Req r) {
    int size = r.i("numperpage", 0), from = r.from("pageno", size);
    if (size <= 0) return all;
    JsonArray res = new JsonArray();
    for (int i = from; i < Math.min(all.size(), from + size); i++) res.add(all.get(i));
    return res;
  }

  static String now() { return fmt(new Date(), "yyyyMMddHHmmss"); }

  static String stamp() { return fmt(new Date(), "yyyy-MM-dd HH:mm:ss"); }

  static String fmt(Date d, String pattern) { return new SimpleDateFormat(pattern).format(d); }

  /** Reads "yyyy.MM.dd HH:mm:ss", "yyyyMMddHHmmss", "yyyyMMddHHmm" or "yyyyMMdd" (separators ignored); anything else is now. */
  static Date parseDate(String v) {
    String digits = v.replaceAll("\\D", "");
    for (String p : new String[] {"yyyyMMddHHmmss", "yyyyMMddHHmm", "yyyyMMdd"}) {
      try {
        SimpleDateFormat f = new SimpleDateFormat(p);
        f.setLenient(false);
        if (digits.length() == p.length()) return f.parse(digits);
      } catch (Exception ignored) { }
    }
    return new Date();
  }

  static Date startOfDay(Date d) { return at(d, 0, "0000"); }

  static Date at(Date day, int addDays, String hhmm) {
    Calendar c = Calendar.getInstance();
    c.setTime(day);
    c.add(Calendar.DAY_OF_MONTH, addDays);
    c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hhmm.substring(0, 2)));
    c.set(Calendar.MINUTE, Integer.parseInt(hhmm.substring(2)));
    c.set(Calendar.SECOND, 0);
    c.set(Calendar.MILLISECOND, 0);
    return c.getTime();
  }

  static byte[] readAll(InputStream in) throws IOException {
    ByteArrayOutputStream b = new ByteArrayOutputStream();
    byte[] buf = new byte[8192];
    for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
    return b.toByteArray();
  }
}
