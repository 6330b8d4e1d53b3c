/*
 * Stand-in for the OA server behind com.yc.oa.net.HttpApi (the real server is not reachable here).
 * A small HTTP server on 127.0.0.1 that answers every HttpApi endpoint under /capi/ from the seed
 * data in resources oaserver/*.json, with state (sessions, calendar, messages, positions,
 * attendance, diaries, uploads) kept in memory for one run. Replies are {code, message, data,
 * status}; calls other than the login ones and getSysConfig need "Authorization: Bearer <token>".
 */
package oaserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Clock;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

public class OaServer {
    private static final String ROOT = "/capi/";
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final int PAGE_SIZE = 10;
    /** Mean absolute grey difference (0-255) of two 16x16 thumbnails below which faces match. */
    private static final double FACE_THRESHOLD = 15;

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final HttpServer server;
    private final String base;
    private Clock clock = Clock.systemDefaultZone();

    // Seed data.
    private final Map<String, Staff> staff = new LinkedHashMap<>();
    private final List<Dept> depts;
    private final Map<String, String> deptNames = new HashMap<>();
    private final Map<String, String> deptParents = new HashMap<>();
    private final Map<String, String> levels = new HashMap<>();
    private final List<Menu> menus;
    private final Flows flows;
    private final JsonObject holidays;
    private final JsonElement config;
    private final Rules rules;

    // State of the run.
    private final Map<String, Session> sessions = new HashMap<>();
    private final List<Msg> messages;
    private final List<Cal> calendars = new ArrayList<>();
    private final Map<String, Position> positions = new HashMap<>();
    private final List<Attend> attends = new ArrayList<>();
    private final Map<String, String> diaries = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<String, String> mailTickets = new HashMap<>();
    private final List<String[]> reminders = new ArrayList<>();
    private final Map<String, Route> routes = new HashMap<>();
    private int seq = 100;

    public static OaServer start() {
        try {
            return new OaServer();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) {
        System.out.println(start().baseUrl());
    }

    public String baseUrl() {
        return base;
    }

    public void stop() {
        server.stop(0);
    }

    /** Lets a run fix the time of day the attendance and calendar answers use. */
    public void setClock(Clock clock) {
        this.clock = clock;
    }

    private OaServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort() + ROOT;
        for (Staff s : this.<List<Staff>>seed("staff", new TypeToken<List<Staff>>() {}.getType())) {
            staff.put(s.accountId, s);
            if (s.position != null) {
                s.position.time = LocalDateTime.now(clock).minusMinutes(s.position.minutesAgo);
                positions.put(s.accountId, s.position);
            }
        }
        depts = seed("depts", new TypeToken<List<Dept>>() {}.getType());
        indexDepts(depts, null);
        for (Map<String, String> l : this.<List<Map<String, String>>>seed("levels",
                new TypeToken<List<Map<String, String>>>() {}.getType())) {
            levels.put(l.get("id"), l.get("name"));
        }
        menus = seed("menus", new TypeToken<List<Menu>>() {}.getType());
        menus.forEach(m -> m.routeUrl = m.routeUrl.replace("{base}", base));
        flows = seed("flows", Flows.class);
        flows.items.forEach(f -> f.routeUrl = f.routeUrl.replace("{base}", base));
        holidays = seed("holidays", JsonObject.class);
        config = seed("config", JsonElement.class);
        rules = seed("attendance", Rules.class);
        messages = seed("messages", new TypeToken<List<Msg>>() {}.getType());
        LocalDate today = LocalDate.now(clock);
        for (Msg m : messages) {
            m.sendTime = today.minusDays(m.daysAgo).atTime(LocalTime.parse(m.time));
        }
        for (Map<String, String> c : this.<List<Map<String, String>>>seed("calendars",
                new TypeToken<List<Map<String, String>>>() {}.getType())) {
            Cal cal = new Cal();
            cal.calendarId = "c" + (++seq);
            cal.owner = c.get("owner");
            String day = today.plusDays(Long.parseLong(c.get("dayOffset"))).format(DAY);
            fill(cal, c.get("title"), day + " " + c.get("start"), day + " " + c.get("end"), c.get("advance"),
                    c.get("eventLevel"), c.get("address"), c.get("meetingRoom"), c.get("partner"));
            calendars.add(cal);
        }
        routes();
        server.createContext(ROOT, this::dispatch);
        server.start();
    }

    // ---- routing ------------------------------------------------------------------------------

    private interface Handler {
        Object handle(Call c) throws Exception;
    }

    private static class Route {
        String verb;
        Handler handler;
    }

    /** One request: the caller (null on open paths), its query, JSON body and raw bytes. */
    private static class Call {
        Session session;
        Staff me;
        Map<String, String> query = new HashMap<>();
        JsonObject body = new JsonObject();
        byte[] raw;
        String contentType;

        String str(String key) {
            JsonElement e = body.get(key);
            return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
        }
    }

    private static class Fail extends Exception {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private void route(String verb, String path, Handler handler) {
        Route r = new Route();
        r.verb = verb;
        r.handler = handler;
        routes.put(path, r);
    }

    private void routes() {
        route("POST", "app/set/login", this::login);
        route("POST", "get/system/applogin", this::appLogin);
        route("POST", "app/set/imLogin", c -> map("userId", c.me.accountId, "userSig", userSig(c.me.accountId)));
        route("GET", "app/get/getSysConfig", c -> config);
        route("POST", "app/get/unReadCount", c -> myMessages(c.me).stream().filter(m -> !m.read).count());
        route("POST", "app/get/messageList", c -> messagePage(c.me, parseInt(c.str("page"), 1)));
        route("GET", "movie/popular", c -> List.of(messagePage(c.me, parseInt(c.query.get("page"), 1))));
        route("POST", "app/set/setSmsReadStatus", this::setRead);
        route("POST", "app/get/getEmailNoLoginUrl", c -> {
            String ticket = UUID.randomUUID().toString();
            mailTickets.put(ticket, c.me.accountId);
            return base + "mail?ticket=" + ticket;
        });
        route("POST", "app/set/uploadImg", this::upload);
        route("POST", "app/get/compareFace", this::compareFace);
        route("POST", "app/get//getAllUserForTree", c -> tree(depts));
        route("POST", "app/get/userInfo", this::userInfo);
        route("POST", "app/get/searchUser", c -> {
            String key = c.str("keyWords").toLowerCase();
            List<Object> list = new ArrayList<>();
            for (Staff s : staff.values()) {
                if (s.userName.contains(key) || s.account.toLowerCase().contains(key)) {
                    list.add(partner(s));
                }
            }
            return list;
        });
        route("POST", "app/set/positionReport", c -> {
            Position p = new Position();
            p.address = c.str("address");
            p.latitude = c.str("latitude");
            p.longitude = c.str("longitude");
            if (parseDouble(p.latitude) == null || parseDouble(p.longitude) == null) {
                throw new Fail(100, "位置无效");
            }
            p.time = now();
            positions.put(c.me.accountId, p);
            return true;
        });
        route("POST", "app/get/getUserPositionList", this::positionList);
        route("POST", "app/set/keepOnlineTip", this::keepOnlineTip);
        route("GET", "app/get/getAttendStatusDay", c -> attendStatus(c.me));
        route("POST", "app/set/insertAttend", this::insertAttend);
        route("POST", "app/get/getDiary", c -> map("content", diaries.getOrDefault(diaryKey(c.me), "")));
        route("POST", "app/set/createDiary", c -> {
            String content = c.str("content");
            if (content.isEmpty()) {
                throw new Fail(100, "日志内容不能为空");
            }
            diaries.put(diaryKey(c.me), content);
            return true;
        });
        route("POST", "app/set/saveCalendar", this::saveCalendar);
        route("POST", "app/get/getMyCalendarList", this::calendarList);
        route("POST", "app/get/getMyCalendarDetail", c -> calendarData(visibleCalendar(c), c.me));
        route("POST", "app/set/deleteCalendar", c -> {
            Cal cal = visibleCalendar(c);
            if (!cal.owner.equals(c.me.accountId)) {
                throw new Fail(100, "只有创建人可以删除日程");
            }
            calendars.remove(cal);
            return 1;
        });
        route("POST", "app/get/getMyCalendarCount", c -> todayCalendarCount(c.me));
        route("GET", "app/system/flowBusinessData/getTotal", c -> {
            List<Object> list = new ArrayList<>();
            for (FlowItem f : flows.items) {
                long count = flows.tasks.stream()
                        .filter(t -> t.key.equals(f.key) && t.accountId.equals(c.me.accountId)).count();
                list.add(map("title", f.title, "routeUrl", f.routeUrl, "count", count));
            }
            return list;
        });
        route("GET", "app/get/getAppMenuConfigs", c -> {
            List<Object> list = new ArrayList<>();
            for (Menu m : menus) {
                long unread = "5".equals(m.id) ? todayCalendarCount(c.me) : 0;
                list.add(map("id", m.id, "name", m.name, "iconUrl", m.iconUrl, "routeUrl", m.routeUrl,
                        "unReadNumber", unread));
            }
            return list;
        });
        route("POST", "app/get/getHoliday", c -> {
            JsonObject year = holidays.getAsJsonObject(String.valueOf(parseInt(c.query.get("year"), 0)));
            return year != null ? year : map("holidayList", List.of(), "restdayList", List.of());
        });
    }

    private synchronized void dispatch(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getRawPath().substring(ROOT.length());
            String verb = ex.getRequestMethod();
            Map<String, String> query = parseQuery(ex.getRequestURI().getRawQuery());
            if ("GET".equals(verb) && servePlain(ex, path, query)) {
                return;
            }
            Route route = routes.get(path);
            if (route == null || !route.verb.equals(verb)) {
                int status = route == null ? 404 : 405;
                String message = route == null ? "接口不存在" : "请求方式错误";
                reply(ex, status, envelope(status, message, null, status));
                return;
            }
            Call c = new Call();
            c.query = query;
            c.contentType = ex.getRequestHeaders().getFirst("Content-Type");
            c.raw = ex.getRequestBody().readAllBytes();
            // AuthInterceptor sends paths containing "login" (case-sensitive) and getSysConfig
            // without a token; everything else must carry a live one.
            if (!path.contains("login") && !path.contains("getSysConfig")) {
                String auth = ex.getRequestHeaders().getFirst("Authorization");
                c.session = auth != null && auth.startsWith("Bearer ") ? sessions.get(auth.substring(7).trim()) : null;
                if (c.session == null) {
                    reply(ex, 401, envelope(401, "登录已失效", null, 401));
                    return;
                }
                c.me = staff.get(c.session.accountId);
                String deviceId = ex.getRequestHeaders().getFirst("deviceId");
                if (deviceId != null && !deviceId.isEmpty()) {
                    c.session.deviceId = deviceId;
                }
            }
            if (c.raw.length > 0 && (c.contentType == null || !c.contentType.startsWith("multipart/"))) {
                JsonElement json = JsonParser.parseString(new String(c.raw, StandardCharsets.UTF_8));
                if (json.isJsonObject()) {
                    c.body = json.getAsJsonObject();
                }
            }
            Object data;
            try {
                data = route.handler.handle(c);
            } catch (Fail f) {
                reply(ex, 200, envelope(f.code, f.getMessage(), null, 200));
                return;
            }
            // movie/popular is declared as a bare list, not a ResultBean.
            reply(ex, 200, path.equals("movie/popular") ? gson.toJson(data) : envelope(200, "操作成功", data, 200));
        } catch (Exception e) {
            reply(ex, 500, envelope(500, "服务器错误: " + e, null, 500));
        }
    }

    /** GET of uploaded files, avatars, the route pages and the e-mail page; true if answered. */
    private boolean servePlain(HttpExchange ex, String path, Map<String, String> query) throws IOException {
        if (path.startsWith("files/") || path.startsWith("faces/")) {
            byte[] bytes = path.startsWith("files/") ? uploads.get(fileId(path)) : face(fileId(path));
            if (bytes == null) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, bytes[0] == (byte) 0xFF ? "image/jpeg" : "image/png", bytes);
            }
            return true;
        }
        if (path.startsWith("page/")) {
            String url = base + path;
            String title = null;
            for (Menu m : menus) {
                title = url.equals(m.routeUrl) ? m.name : title;
            }
            for (FlowItem f : flows.items) {
                title = url.equals(f.routeUrl) ? f.title : title;
            }
            html(ex, title == null ? 404 : 200, title == null ? "页面不存在" : title, "");
            return true;
        }
        if (path.equals("mail")) {
            Staff s = staff.get(mailTickets.get(query.get("ticket")));
            String text = s == null ? "链接无效" : s.userName + " &lt;" + s.email + "&gt; 的收件箱";
            html(ex, s == null ? 403 : 200, "邮箱", text);
            return true;
        }
        return false;
    }

    // ---- login --------------------------------------------------------------------------------

    private Object login(Call c) throws Fail {
        String account = c.str("account");
        for (Staff s : staff.values()) {
            if ((s.account.equals(account) || s.accountId.equals(account)) && s.password.equals(c.str("password"))) {
                return newSession(s);
            }
        }
        throw new Fail(100, "账号或密码错误");
    }

    private Object appLogin(Call c) throws Fail {
        Staff s = staff.get(c.query.getOrDefault("accountId", ""));
        if (s == null) {
            throw new Fail(100, "账号不存在");
        }
        if (!s.orgId.equals(c.query.get("orgId"))) {
            throw new Fail(100, "组织不匹配");
        }
        if (!s.encyCode.equals(c.query.get("encyCode"))) {
            throw new Fail(100, "二维码无效");
        }
        return newSession(s);
    }

    private Object newSession(Staff s) {
        Session session = new Session();
        session.token = UUID.randomUUID().toString().replace("-", "");
        session.accountId = s.accountId;
        sessions.put(session.token, session);
        return map("token", session.token, "userId", s.accountId, "userSig", userSig(s.accountId),
                "accountId", s.accountId, "userName", s.userName, "deptName", deptNames.get(s.deptId),
                "userLevelName", levels.get(s.levelId), "avatar", avatar(s));
    }

    /** IM signature: HMAC-SHA256 of the user id under this server's IM secret. */
    private static String userSig(String userId) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec("oa-im-secret".getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder sb = new StringBuilder();
            for (byte b : mac.doFinal(userId.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- messages -----------------------------------------------------------------------------

    private List<Msg> myMessages(Staff me) {
        List<Msg> list = new ArrayList<>();
        for (Msg m : messages) {
            if (m.accountId.equals(me.accountId)) {
                list.add(m);
            }
        }
        list.sort(Comparator.comparing((Msg m) -> m.sendTime).reversed());
        return list;
    }

    /** One page of the caller's messages, newest first, grouped by send day. */
    private Object messagePage(Staff me, int page) {
        page = Math.max(page, 1);
        List<Msg> mine = myMessages(me);
        int from = Math.min((page - 1) * PAGE_SIZE, mine.size());
        int to = Math.min(from + PAGE_SIZE, mine.size());
        Map<String, List<Object>> groups = new LinkedHashMap<>();
        for (Msg m : mine.subList(from, to)) {
            groups.computeIfAbsent(m.sendTime.format(DAY), k -> new ArrayList<>()).add(map("smsId", m.smsId,
                    "smsTitle", m.smsTitle, "smsContent", m.smsContent, "smsSendTime", m.sendTime.format(TIME),
                    "smsStatus", m.read ? "1" : "0", "smsType", m.smsType));
        }
        boolean hasNext = to < mine.size();
        return map("hasNext", hasNext, "map", groups, "nextPage", hasNext ? page + 1 : page);
    }

    private Object setRead(Call c) {
        List<String> ids = new ArrayList<>();
        if (c.body.has("ids") && c.body.get("ids").isJsonArray()) {
            c.body.getAsJsonArray("ids").forEach(e -> ids.add(e.getAsString()));
        }
        int changed = 0;
        for (Msg m : myMessages(c.me)) {
            if (!m.read && ids.contains(m.smsId)) {
                m.read = true;
                changed++;
            }
        }
        return changed;
    }

    // ---- directory and positions --------------------------------------------------------------

    private void indexDepts(List<Dept> list, String parent) {
        for (Dept d : list) {
            deptNames.put(d.id, d.name);
            deptParents.put(d.id, parent);
            if (d.children != null) {
                indexDepts(d.children, d.id);
            }
        }
    }

    /** Departments with their sub-departments, then their users as leaves (children null). */
    private List<Object> tree(List<Dept> list) {
        List<Object> nodes = new ArrayList<>();
        for (Dept d : list) {
            List<Object> children = d.children == null ? new ArrayList<>() : tree(d.children);
            for (Staff s : staff.values()) {
                if (s.deptId.equals(d.id)) {
                    children.add(map("id", s.accountId, "name", s.userName, "sex", s.sex,
                            "levelName", levels.get(s.levelId), "avatar", avatar(s), "children", null));
                }
            }
            nodes.add(map("id", d.id, "name", d.name, "sex", null, "levelName", null, "avatar", null,
                    "children", children));
        }
        return nodes;
    }

    private Object userInfo(Call c) throws Fail {
        Staff s = staff.get(c.str("id"));
        if (s == null) {
            throw new Fail(100, "用户不存在");
        }
        List<String> path = new ArrayList<>();
        for (String d = s.deptId; d != null; d = deptParents.get(d)) {
            path.add(0, deptNames.get(d));
        }
        return map("accountId", s.accountId, "userName", s.userName, "deptName", deptNames.get(s.deptId),
                "deptPath", String.join("/", path), "phone", s.phone, "email", s.email, "avatar", avatar(s));
    }

    private Map<String, Object> partner(Staff s) {
        return map("accountId", s.accountId, "avatar", avatar(s), "email", s.email, "userName", s.userName);
    }

    private Object positionList(Call c) {
        String key = c.str("key");
        List<Object> list = new ArrayList<>();
        positions.entrySet().stream()
                .sorted(Comparator.comparing((Map.Entry<String, Position> e) -> e.getValue().time).reversed())
                .forEach(e -> {
                    Staff s = staff.get(e.getKey());
                    Position p = e.getValue();
                    if (s.userName.contains(key)) {
                        list.add(map("accountId", s.accountId, "name", s.userName, "levelName", levels.get(s.levelId),
                                "updateTime", p.time.format(TIME), "address", p.address,
                                "latitude", p.latitude, "longitude", p.longitude));
                    }
                });
        return list;
    }

    /** Records the reminder and leaves it as a message for that user. */
    private Object keepOnlineTip(Call c) throws Fail {
        Staff target = staff.get(c.query.getOrDefault("accountId", ""));
        if (target == null) {
            throw new Fail(100, "用户不存在");
        }
        reminders.add(new String[]{c.me.accountId, target.accountId, now().format(TIME)});
        Msg m = new Msg();
        m.smsId = "r" + (++seq);
        m.accountId = target.accountId;
        m.smsTitle = "位置提醒";
        m.smsContent = c.me.userName + "提醒您保持在线并打开定位";
        m.smsType = "5";
        m.sendTime = now();
        messages.add(m);
        return true;
    }

    // ---- uploads and faces --------------------------------------------------------------------

    private Object upload(Call c) throws Fail {
        byte[] bytes = c.contentType != null && c.contentType.startsWith("multipart/")
                ? multipartFile(c.raw, c.contentType) : c.raw;
        if (bytes == null || bytes.length == 0) {
            throw new Fail(100, "没有收到图片");
        }
        String id = "f" + (++seq);
        uploads.put(id, bytes);
        return map("src", base + "files/" + id + (bytes[0] == (byte) 0xFF ? ".jpg" : ".png"));
    }

    /** The first part with a file name, else the first part, of a multipart body. */
    private static byte[] multipartFile(byte[] body, String contentType) {
        String boundary = contentType.substring(contentType.indexOf("boundary=") + 9).split(";")[0].replace("\"", "");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        byte[] first = null;
        int p = text.indexOf(delimiter);
        while (p >= 0 && !text.startsWith("--", p + delimiter.length())) {
            int headersEnd = text.indexOf("\r\n\r\n", p);
            int next = text.indexOf("\r\n" + delimiter, headersEnd + 4);
            if (headersEnd < 0 || next < 0) {
                break;
            }
            byte[] part = Arrays.copyOfRange(body, headersEnd + 4, next);
            if (text.substring(p, headersEnd).contains("filename=")) {
                return part;
            }
            first = first == null ? part : first;
            p = next + 2;
        }
        return first;
    }

    private Object compareFace(Call c) throws Fail, IOException {
        String src = c.str("imageSrc");
        byte[] bytes = src.startsWith(base + "files/") ? uploads.get(fileId(src.substring(base.length()))) : null;
        if (bytes == null) {
            throw new Fail(100, "图片不存在");
        }
        BufferedImage picture = ImageIO.read(new ByteArrayInputStream(bytes));
        byte[] reference = face(c.me.accountId);
        if (picture == null || reference == null) {
            throw new Fail(100, picture == null ? "图片无法识别" : "没有该用户的人脸底图");
        }
        int[] a = grey16(picture);
        int[] b = grey16(ImageIO.read(new ByteArrayInputStream(reference)));
        double diff = 0;
        for (int i = 0; i < a.length; i++) {
            diff += Math.abs(a[i] - b[i]);
        }
        boolean ok = diff / a.length < FACE_THRESHOLD;
        return map("ok", ok);
    }

    /** Mean grey (0-255) of each cell of a 16x16 grid over the picture. */
    private static int[] grey16(BufferedImage image) {
        int w = image.getWidth();
        int h = image.getHeight();
        long[] sum = new long[256];
        int[] count = new int[256];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int rgb = image.getRGB(x, y);
                int cell = (y * 16 / h) * 16 + x * 16 / w;
                sum[cell] += (299 * (rgb >> 16 & 255) + 587 * (rgb >> 8 & 255) + 114 * (rgb & 255)) / 1000;
                count[cell]++;
            }
        }
        int[] grey = new int[256];
        for (int i = 0; i < grey.length; i++) {
            grey[i] = count[i] == 0 ? 0 : (int) (sum[i] / count[i]);
        }
        return grey;
    }

    private byte[] face(String accountId) {
        try (InputStream in = OaServer.class.getResourceAsStream("/oaserver/faces/" + accountId + ".png")) {
            return in == null ? null : in.readAllBytes();
        } catch (IOException e) {
            return null;
        }
    }

    private String avatar(Staff s) {
        return base + "faces/" + s.accountId + ".png";
    }

    // ---- attendance ---------------------------------------------------------------------------

    private int currentSlot() {
        LocalTime t = now().toLocalTime();
        for (int i = 0; i < rules.slots.size(); i++) {
            Slot s = rules.slots.get(i);
            if (!t.isBefore(LocalTime.parse(s.start)) && t.isBefore(LocalTime.parse(s.end))) {
                return i;
            }
        }
        return -1;
    }

    private Attend todayRecord(Staff me, int slot) {
        String today = now().toLocalDate().format(DAY);
        for (Attend a : attends) {
            if (a.accountId.equals(me.accountId) && a.day.equals(today) && a.slot == slot) {
                return a;
            }
        }
        return null;
    }

    /** SignInData of today: status "1" while the current slot is open and not yet clocked. */
    private Object attendStatus(Staff me) {
        LocalDateTime now = now();
        int slot = currentSlot();
        boolean open = slot >= 0 && todayRecord(me, slot) == null;
        String meal = open && slot == rules.mealSlot ? "1" : "0";
        List<Object> today = new ArrayList<>();
        String attendId = null;
        for (int i = 0; i < rules.slots.size(); i++) {
            Slot s = rules.slots.get(i);
            Attend a = todayRecord(me, i);
            int status = 0;
            String text;
            if (a == null) {
                text = now.toLocalTime().isBefore(LocalTime.parse(s.end)) ? "待打卡" : "未打卡";
            } else {
                attendId = String.valueOf(a.id);
                LocalTime t = a.time.toLocalTime();
                if (s.lateAfter != null && t.isAfter(LocalTime.parse(s.lateAfter))) {
                    status = 1;
                    text = "迟到";
                } else if (s.earlyBefore != null && t.isBefore(LocalTime.parse(s.earlyBefore))) {
                    status = 1;
                    text = "早退";
                } else {
                    text = "正常";
                }
            }
            today.add(map("status", status, "statusText", text));
        }
        Map<String, Object> data = map("attendId", attendId, "configId", rules.configId,
                "time", now.toLocalTime().truncatedTo(ChronoUnit.SECONDS).toString(), "status", open ? "1" : "0",
                "shift", rules.shift, "year", String.valueOf(now.getYear()),
                "month", String.valueOf(now.getMonthValue()), "day", String.valueOf(now.getDayOfMonth()),
                "nowTime", ZonedDateTime.now(clock).truncatedTo(ChronoUnit.SECONDS)
                        .format(DateTimeFormatter.ISO_OFFSET_DATE_TIME),
                "breakfastFlag", meal, "breakfastTitle", rules.breakfast.title,
                "breakfastTrueLabel", rules.breakfast.trueLabel, "breakfastFalseLabel", rules.breakfast.falseLabel,
                "lunchFlag", meal, "lunchTitle", rules.lunch.title,
                "lunchTrueLabel", rules.lunch.trueLabel, "lunchFalseLabel", rules.lunch.falseLabel,
                "label", slot >= 0 ? rules.slots.get(slot).label : "非打卡时间");
        data.put("todayAttendList", today);
        return data;
    }

    /**
     * Stores a clock-in of the current slot. The photo must be an upload of this server. The
     * place is proved by a known clock-in code or by a position inside the office radius.
     */
    private Object insertAttend(Call c) throws Fail {
        int slot = currentSlot();
        if (slot < 0) {
            throw new Fail(100, "当前时间段，不可打卡");
        }
        if (todayRecord(c.me, slot) != null) {
            throw new Fail(100, "本时段已打卡");
        }
        String photo = c.str("photo");
        if (!photo.startsWith(base + "files/") || !uploads.containsKey(fileId(photo.substring(base.length())))) {
            throw new Fail(100, "请先拍照");
        }
        String code = c.str("encyCode");
        Double lat = parseDouble(c.str("latitude"));
        Double lng = parseDouble(c.str("longitude"));
        if (!code.isEmpty()) {
            if (!rules.clockCodes.contains(code)) {
                throw new Fail(100, "打卡二维码无效");
            }
        } else if (lat == null || lng == null) {
            throw new Fail(100, "请扫码或定位后打卡");
        } else if (distance(lat, lng, rules.office.latitude, rules.office.longitude) > rules.office.radius) {
            throw new Fail(100, "不在打卡范围内");
        }
        Attend a = new Attend();
        a.id = ++seq;
        a.accountId = c.me.accountId;
        a.time = now();
        a.day = a.time.toLocalDate().format(DAY);
        a.slot = slot;
        a.photo = photo;
        a.encyCode = code;
        a.address = c.str("address");
        a.breakfastFlag = c.str("breakfastFlag");
        a.lunchFlag = c.str("lunchFlag");
        attends.add(a);
        return a.id;
    }

    /** Metres between two points (haversine). */
    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    private String diaryKey(Staff me) {
        return me.accountId + "|" + now().toLocalDate().format(DAY);
    }

    // ---- calendar -----------------------------------------------------------------------------

    private void fill(Cal cal, String title, String start, String end, String advance, String level,
                      String address, String room, String partner) {
        cal.title = title;
        cal.startTime = start;
        cal.endTime = end;
        cal.advance = advance;
        cal.eventLevel = level;
        cal.address = address;
        cal.meetingRoom = room;
        cal.partners = new ArrayList<>();
        for (String id : partner.split(",")) {
            if (staff.containsKey(id.trim()) && !cal.partners.contains(id.trim())) {
                cal.partners.add(id.trim());
            }
        }
    }

    private boolean visible(Cal cal, Staff me) {
        return cal.owner.equals(me.accountId) || cal.partners.contains(me.accountId);
    }

    private Object saveCalendar(Call c) throws Fail {
        String start = c.str("startTime");
        String end = c.str("endTime");
        if (c.str("title").isEmpty()) {
            throw new Fail(100, "请输入日程标题");
        }
        if (parseTime(start) == null || parseTime(end) == null || parseTime(end).isBefore(parseTime(start))) {
            throw new Fail(100, "日程时间无效");
        }
        String partner = c.str("partner");
        if (partner.isEmpty() && c.body.has("partnerList") && c.body.get("partnerList").isJsonArray()) {
            List<String> ids = new ArrayList<>();
            c.body.getAsJsonArray("partnerList")
                    .forEach(e -> ids.add(e.getAsJsonObject().get("accountId").getAsString()));
            partner = String.join(",", ids);
        }
        Cal cal;
        if (c.str("calendarId").isEmpty()) {
            cal = new Cal();
            cal.calendarId = "c" + (++seq);
            cal.owner = c.me.accountId;
            calendars.add(cal);
        } else {
            cal = visibleCalendar(c);
            if (!cal.owner.equals(c.me.accountId)) {
                throw new Fail(100, "只有创建人可以修改日程");
            }
        }
        fill(cal, c.str("title"), start, end, c.str("advance"), c.str("eventLevel"), c.str("address"),
                c.str("meetingRoom"), partner);
        return cal.calendarId;
    }

    private Cal visibleCalendar(Call c) throws Fail {
        for (Cal cal : calendars) {
            if (cal.calendarId.equals(c.str("calendarId")) && visible(cal, c.me)) {
                return cal;
            }
        }
        throw new Fail(100, "日程不存在");
    }

    /** The caller's entries whose days overlap [startTime, endTime] and whose title has the keyword. */
    private Object calendarList(Call c) {
        String from = c.str("startTime");
        String to = c.str("endTime");
        String keyword = c.str("keyword");
        List<Object> list = new ArrayList<>();
        calendars.stream().sorted(Comparator.comparing((Cal cal) -> cal.startTime)).forEach(cal -> {
            boolean inRange = (to.isEmpty() || day(cal.startTime).compareTo(day(to)) <= 0)
                    && (from.isEmpty() || day(cal.endTime).compareTo(day(from)) >= 0);
            if (visible(cal, c.me) && inRange && cal.title.contains(keyword)) {
                list.add(calendarData(cal, c.me));
            }
        });
        return list;
    }

    private Object calendarData(Cal cal, Staff me) {
        List<Object> partners = new ArrayList<>();
        cal.partners.forEach(id -> partners.add(partner(staff.get(id))));
        return map("calendarId", cal.calendarId, "title", cal.title, "startTime", cal.startTime,
                "endTime", cal.endTime, "advance", cal.advance, "eventLevel", cal.eventLevel,
                "address", cal.address, "meetingRoom", cal.meetingRoom,
                "isOwner", cal.owner.equals(me.accountId) ? "1" : "0", "partnerList", partners);
    }

    private long todayCalendarCount(Staff me) {
        String today = now().toLocalDate().format(DAY);
        return calendars.stream().filter(cal -> visible(cal, me)
                && day(cal.startTime).compareTo(today) <= 0 && day(cal.endTime).compareTo(today) >= 0).count();
    }

    /** The yyyy-MM-dd part of a time. */
    private static String day(String time) {
        return time.length() > 10 ? time.substring(0, 10) : time;
    }

    // ---- helpers ------------------------------------------------------------------------------

    private LocalDateTime now() {
        return LocalDateTime.now(clock);
    }

    private <T> T seed(String name, Type type) throws IOException {
        try (InputStream in = OaServer.class.getResourceAsStream("/oaserver/" + name + ".json")) {
            if (in == null) {
                throw new IOException("missing seed oaserver/" + name + ".json");
            }
            return gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), type);
        }
    }

    private static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            m.put((String) keyValues[i], keyValues[i + 1]);
        }
        return m;
    }

    private String envelope(int code, String message, Object data, int status) {
        return gson.toJson(map("code", code, "message", message, "data", data, "status", status));
    }

    private static String fileId(String path) {
        String name = path.substring(path.lastIndexOf('/') + 1);
        return name.contains(".") ? name.substring(0, name.indexOf('.')) : name;
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return query;
    }

    private static int parseInt(String s, int fallback) {
        try {
            return Integer.parseInt(s);
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static Double parseDouble(String s) {
        try {
            return Double.parseDouble(s);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static LocalDateTime parseTime(String s) {
        try {
            return LocalDateTime.parse(s, TIME);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static void reply(HttpExchange ex, int status, String json) throws IOException {
        send(ex, status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void html(HttpExchange ex, int status, String title, String body) throws IOException {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1><p>" + body + "</p></body></html>";
        send(ex, status, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---- data ---------------------------------------------------------------------------------

    private static class Staff {
        String accountId, account, password, orgId, encyCode, userName, sex, deptId, levelId, phone, email;
        Position position;
    }

    private static class Position {
        String address, latitude, longitude;
        long minutesAgo;
        transient LocalDateTime time;
    }

    private static class Dept {
        String id, name;
        List<Dept> children;
    }

    private static class Menu {
        String id, name, iconUrl, routeUrl;
    }

    private static class FlowItem {
        String key, title, routeUrl;
    }

    private static class FlowTask {
        String key, accountId, name;
    }

    private static class Flows {
        List<FlowItem> items;
        List<FlowTask> tasks;
    }

    private static class Msg {
        String smsId, accountId, smsTitle, smsContent, time, smsType;
        long daysAgo;
        boolean read;
        transient LocalDateTime sendTime;
    }

    private static class Cal {
        String calendarId, owner, title, startTime, endTime, advance, eventLevel, address, meetingRoom;
        List<String> partners;
    }

    private static class Slot {
        String name, label, start, end, lateAfter, earlyBefore;
    }

    private static class Meal {
        String title, trueLabel, falseLabel;
    }

    private static class Office {
        double latitude, longitude, radius;
    }

    private static class Rules {
        String configId, shift;
        List<Slot> slots;
        int mealSlot;
        Meal breakfast, lunch;
        List<String> clockCodes;
        Office office;
    }

    private static class Attend {
        int id, slot;
        String accountId, day, photo, encyCode, address, breakfastFlag, lunchFlag;
        LocalDateTime time;
    }

    private static class Session {
        String token, accountId, deviceId;
    }
}
