// Stand-in for the school's server: the HTTP API the app calls, answered from in-memory tables seeded by seed.json.
package com.obleno.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Every path answers HTTP 200 with {errCode, errMsg, data}. A path is a {@link Handler} registered in
 * {@link #routes()}, either one of the generic table handlers (list, detail, submit, update, delete)
 * or a method of its own. Handlers run one at a time on the server's single thread.
 */
public class StubServer {
    interface Handler {
        /** Returns the answer's data; throws {@link Fail} for an answer with errCode != 0. */
        Object handle(Request r);
    }

    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** Where Qiniu's SDK sends its form uploads (the app's QiNiuUploadManager points it here). */
    static final String QINIU_UPLOAD = "qiniu/upload";

    private record Route(boolean auth, Handler handler) {}

    private final Gson gson = new GsonBuilder()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).serializeNulls().create();
    private final Map<String, List<Map<String, Object>>> tables = new HashMap<>();
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, String> captchas = new ConcurrentHashMap<>(); // phone -> last code
    private final Map<String, Map<String, Object>> tokens = new HashMap<>(); // "Bearer <token>" -> account
    private final Map<String, byte[]> files = new HashMap<>(); // name under files/ -> bytes
    private final Random random = new Random();
    private long lastId = 1000;
    private final Set<String> uploadTokens = new HashSet<>();
    private HttpServer http;

    private StubServer() throws IOException {
        try (Reader in = new InputStreamReader(StubServer.class.getResourceAsStream("seed.json"), UTF_8)) {
            tables.putAll(gson.fromJson(in, new TypeToken<Map<String, List<Map<String, Object>>>>() {}.getType()));
        }
        byte[] apk = new byte[4096];
        random.nextBytes(apk);
        files.put("zxzz.apk", apk);
        routes();
    }

    private void routes() {
        on("mobile/captcha", false, this::captcha);
        on("mobile/login", false, this::login);
        on("mobile/register", false, this::register);
        on("mobile/version", false, this::versions);
        on("mobile/switchRole", true, this::switchRole);
        on("mobile/portrait", true, this::portrait);
        staffRoutes();
        trainingRoutes();
        studentRoutes();
        exchangeRoutes();
        on("mobile/class/list", true, this::classes);
        on("mobile/children/message", true, this::children);
        classRoutes();
        patrolRoutes();
        on("mobile/my/info", true, this::userInfo);
        on("mobile/my/changePhone", true, this::changePhone);
        on("mobile/my/changePassword", true, this::changePassword);
        on("mobile/message/list", true, r -> page(ofUser("message", "userId", r), r));
        on("mobile/my/Fans", true, r -> users(ofUser("focus", "focusStaffUserId", r), "userId"));
        on("mobile/my/focus", true, r -> users(ofUser("focus", "userId", r), "focusStaffUserId"));
        parentRoutes();
        homeRoutes();
    }

    private void on(String path, boolean auth, Handler handler) {
        routes.put(path, new Route(auth, handler));
    }

    /** Starts serving on 127.0.0.1; port 0 picks a free one. */
    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer();
        server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.http.createContext("/", server::serve);
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The last captcha code issued for the phone, as printed in the log. */
    public String captchaFor(String phone) {
        return captchas.get(phone);
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(server.baseUrl());
    }

    private void serve(HttpExchange ex) throws IOException {
        // The raw string: URI would read "//mobile/x" as host "mobile" and path "/x".
        String path = ex.getRequestURI().toString().replaceFirst("\\?.*", "").replaceAll("/+", "/").replaceFirst("^/", "");
        if (path.equals(QINIU_UPLOAD)) {
            qiniuUpload(ex);
            return;
        }
        if (path.startsWith("files/")) {
            byte[] bytes = files.get(path.substring("files/".length()));
            send(ex, bytes == null ? 404 : 200, "application/octet-stream", bytes == null ? new byte[0] : bytes);
            return;
        }
        int code = 0;
        String message = "成功";
        Object data = null;
        try {
            Route route = routes.get(path);
            if (route == null) throw new Fail(404, "接口不存在");
            Request r = new Request(ex, gson);
            r.user = tokens.get(ex.getRequestHeaders().getFirst("Authorization"));
            if (route.auth() && r.user == null) throw new Fail(401, "请重新登录");
            data = route.handler().handle(r);
        } catch (Fail f) {
            code = f.code;
            message = f.getMessage();
        } catch (RuntimeException e) {
            e.printStackTrace();
            code = 500;
            message = "服务器错误";
        }
        byte[] json = gson.toJson(map("errCode", code, "errMsg", message, "data", data)).getBytes(UTF_8);
        send(ex, 200, "application/json; charset=utf-8", json);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    // ---- tables and the generic handlers

    /** A table's rows, as the handlers read and change them. */
    public List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, n -> new ArrayList<>());
    }

    /** The first row whose field reads as value, or null. */
    public Map<String, Object> row(String table, String field, String value) {
        return table(table).stream().filter(row -> value.equals(text(row.get(field)))).findFirst().orElse(null);
    }

    /**
     * Rows matching the request's non-empty filter fields (a list matches any of its values), paged
     * by pageNum or page (from 1) and pageSize or size when given.
     */
    Handler list(String table, String... filters) {
        return list(r -> table(table), filters);
    }

    /** As list, over the rows that source gives for the request. */
    Handler list(Function<Request, List<Map<String, Object>>> source, String... filters) {
        return r -> {
            List<Map<String, Object>> rows = source.apply(r).stream()
                    .filter(row -> Arrays.stream(filters).allMatch(f -> matches(r.fields.get(f), row.get(f))))
                    .collect(Collectors.toList());
            String page = r.text("pageNum").isEmpty() ? r.text("page") : r.text("pageNum");
            String pageSize = r.text("pageSize").isEmpty() ? r.text("size") : r.text("pageSize");
            if (page.isEmpty() || pageSize.isEmpty()) return rows;
            int size = Integer.parseInt(pageSize), from = (Integer.parseInt(page) - 1) * size;
            return rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size()));
        };
    }

    private static boolean matches(Object wanted, Object value) {
        if (wanted instanceof List<?> any) return any.isEmpty() || any.stream().anyMatch(w -> text(w).equals(text(value)));
        return text(wanted).isEmpty() || text(wanted).equals(text(value));
    }

    /**
     * As list, and the rows whose search field holds the request's text: page pageNum (from 1) of
     * them as {page, totalPage, list}.
     */
    Handler page(String table, String search, String... filters) {
        return r -> {
            List<Map<String, Object>> rows = table(table).stream()
                    .filter(row -> Arrays.stream(filters).allMatch(f -> matches(r.fields.get(f), row.get(f))))
                    .filter(row -> text(row.get(search)).contains(r.text(search)))
                    .collect(Collectors.toList());
            int page = Integer.parseInt(r.text("pageNum")), size = Integer.parseInt(r.text("pageSize")), from = (page - 1) * size;
            return map("page", page, "totalPage", (rows.size() + size - 1) / size,
                    "list", rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size())));
        };
    }

    Handler detail(String table, String id) {
        return r -> found(table, id, r);
    }

    /** Stores the request's fields as a new row with a new id, once the required fields are there. */
    Handler submit(String table, String id, String... required) {
        return r -> {
            for (String field : required) check(!r.text(field).isEmpty(), "请填写完整信息");
            Map<String, Object> row = new LinkedHashMap<>(r.fields);
            row.put(id, newId());
            table(table).add(row);
            return row;
        };
    }

    /** Copies the given fields (a state, for an approval) from the request into the row named by id. */
    Handler update(String table, String id, String... fields) {
        return r -> {
            Map<String, Object> row = found(table, id, r);
            for (String field : fields) if (r.fields.containsKey(field)) row.put(field, r.fields.get(field));
            return null;
        };
    }

    Handler delete(String table, String id) {
        return r -> {
            table(table).remove(found(table, id, r));
            return null;
        };
    }

    private Map<String, Object> found(String table, String id, Request r) {
        Map<String, Object> row = row(table, id, r.text(id));
        check(row != null, "数据不存在");
        return row;
    }

    String newId() {
        return String.valueOf(++lastId);
    }

    static void check(boolean ok, String message) {
        if (!ok) throw new Fail(1, message);
    }

    static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }

    /** Keeps the bytes under files/ with a random name and the original extension; returns their URL. */
    String store(Request.Part part) {
        int dot = part.fileName.lastIndexOf('.');
        String name = UUID.randomUUID().toString().replace("-", "") + (dot < 0 ? "" : part.fileName.substring(dot));
        files.put(name, part.bytes);
        return baseUrl() + "files/" + name;
    }

    // ---- home tab paths

    private void homeRoutes() {
        on("mobile/news/list", true, page("news", "newsTitle", "areaCode"));
        on("mobile/news/details", true, this::newsDetail);
        on("mobile/announcement/list", true, page("announcement", "announcementTitle", "schoolId", "areaCode"));
        on("mobile/announcement/lastAnnouncement", true, this::lastAnnouncements);
        on("mobile/school/linked", true, list("school", "areaCode"));
        on("mobile/activity/list", true, page("activity", "activityTitle", "schoolId"));
        on("mobile/activity/details", true, detail("activity", "activityId"));
        on("mobile/activity/lastActivity", true, this::lastActivity);
        on("mobile/provinceList", true, list("province"));
        on("mobile/cityList", true, list("city", "provinceCode"));
        on("mobile/areaList", true, list("area", "cityCode"));
    }

    /** The news item with its publish time (seconds) written out for display. */
    private Object newsDetail(Request r) {
        Map<String, Object> news = new LinkedHashMap<>(found("news", "newsId", r));
        long seconds = ((Number) news.get("newsPublishTime")).longValue();
        news.put("newsPublishTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(seconds * 1000)));
        return news;
    }

    /** The titles of the area's two newest notices. */
    private Object lastAnnouncements(Request r) {
        return table("announcement").stream()
                .filter(a -> r.text("areaCode").equals(text(a.get("areaCode"))))
                .sorted(Comparator.comparing((Map<String, Object> a) -> text(a.get("announcementPublishTime"))).reversed())
                .limit(2)
                .map(a -> a.get("announcementTitle"))
                .collect(Collectors.toList());
    }

    /** The area's (or the school's) activity that starts last, or null. */
    private Object lastActivity(Request r) {
        return table("activity").stream()
                .filter(a -> r.text("areaCode").equals(text(a.get("areaCode"))))
                .filter(a -> r.text("schoolId").isEmpty() || r.text("schoolId").equals(text(a.get("schoolId"))))
                .max(Comparator.comparing((Map<String, Object> a) -> text(a.get("activityHoldingStartTime"))))
                .orElse(null);
    }

    // ---- account paths

    private Map<String, Object> account(String phone) {
        return row("account", "userPhone", phone);
    }

    private Object captcha(Request r) {
        String phone = r.text("captchaMobile");
        check(phone.matches("1\\d{10}"), "手机号格式错误");
        if (r.text("captchaType").equals("1")) check(account(phone) != null, "该手机号未注册");
        if (r.text("captchaType").equals("2")) check(account(phone) == null, "该手机号已注册");
        String code = String.format("%06d", random.nextInt(1_000_000));
        captchas.put(phone, code);
        System.out.println("captcha " + phone + " " + code);
        return null;
    }

    private Object login(Request r) {
        Map<String, Object> account = account(r.text("userPhone"));
        check(account != null, "该手机号未注册");
        if (r.text("loginType").equals("2")) check(r.text("userPassword").equals(account.get("userPassword")), "密码错误");
        else check(r.text("captchaCode").equals(captchas.get(r.text("userPhone"))), "验证码错误");
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put("Bearer " + token, account);
        Map<String, Object> data = map("tokenHead", "Bearer ", "token", token);
        for (String key : List.of("userId", "state", "area", "powers")) data.put(key, account.get(key));
        return data;
    }

    private Object register(Request r) {
        String phone = r.text("userPhone");
        check(account(phone) == null, "该手机号已注册");
        check(r.text("captchaCode").equals(captchas.get(phone)), "验证码错误");
        check(r.text("userPassword").length() >= 6, "密码至少6位");
        List<Object> powers = new ArrayList<>(List.of(map("roleType", "8", "roleId", newId(), "roleTypeName", "家长", "checked", true)));
        table("account").add(map("userId", newId(), "userPhone", phone, "userPassword", r.text("userPassword"),
                "state", 0, "area", null, "powers", powers));
        return null;
    }

    /** The version rows, newest first, with the apk's URL on this server. */
    private Object versions(Request r) {
        return table("version").stream()
                .sorted(Comparator.comparing((Map<String, Object> v) -> Integer.parseInt(text(v.get("versionNumber")))).reversed())
                .map(v -> {
                    Map<String, Object> copy = new LinkedHashMap<>(v);
                    copy.put("versionApkUrl", baseUrl() + v.get("versionApkUrl"));
                    return copy;
                })
                .collect(Collectors.toList());
    }

    @SuppressWarnings("unchecked")
    private Object switchRole(Request r) {
        List<Map<String, Object>> powers = (List<Map<String, Object>>) r.user.get("powers");
        String roleId = r.text("roleId");
        check(powers.stream().anyMatch(p -> roleId.equals(p.get("roleId"))), "身份不存在");
        powers.forEach(p -> p.put("checked", roleId.equals(p.get("roleId"))));
        return powers;
    }

    /** The rows of a table whose field holds the logged-in user's id. */
    List<Map<String, Object>> ofUser(String table, String field, Request r) {
        return table(table).stream().filter(row -> text(r.user.get("userId")).equals(text(row.get(field))))
                .collect(Collectors.toList());
    }

    /** The name and phone of the accounts that the rows' field names. */
    private Object users(List<Map<String, Object>> rows, String field) {
        return rows.stream().map(row -> {
            Map<String, Object> account = row("account", "userId", text(row.get(field)));
            return map("userName", name(account), "userPhone", account.get("userPhone"));
        }).collect(Collectors.toList());
    }

    private Object userInfo(Request r) {
        return map("userName", name(r.user), "headImage", r.user.get("avatar"),
                "knowState", r.user.get("state"), "userPhone", r.user.get("userPhone"));
    }

    private Object changePhone(Request r) {
        String phone = r.text("userPhone");
        check(phone.matches("1\\d{10}"), "手机号格式错误");
        check(account(phone) == null, "该手机号已注册");
        check(r.text("captchaCode").equals(captchas.get(phone)), "验证码错误");
        r.user.put("userPhone", phone);
        return null;
    }

    private Object changePassword(Request r) {
        check(r.text("oldPassword").equals(r.user.get("userPassword")), "原密码错误");
        check(r.text("newPassword").length() >= 6, "密码至少6位");
        r.user.put("userPassword", r.text("newPassword"));
        return null;
    }

    /** The avatar, the one thing the profile screen sends: storing it completes the profile (state 1). */
    private Object portrait(Request r) {
        Request.Part part = r.files.get("portrait");
        check(part != null, "请选择头像");
        String url = store(part);
        r.user.put("avatar", url);
        r.user.put("state", 1L);
        return url;
    }

    // ---- staff: attendance, make-up cards, leave and their approval

    private void staffRoutes() {
        on("mobile/staffAttendance/detail", true, r -> paged(r, mine("staffAttendance", r).stream()
                .filter(row -> text(row.get("attendanceDate")).compareTo(r.text("startDate")) >= 0
                        && text(row.get("attendanceDate")).compareTo(r.text("endDate")) <= 0)
                .collect(Collectors.toList())));
        on("mobile/staffOrganize/list", true, r -> List.of(staff(r.user.get("userId"))));
        on("mobile/staffGroupApproval/show", true, list("staffGroupApproval", "organizeId"));
        on("mobile/timeOffTeacher/approver", true, r -> table("staffGroupApproval").stream()
                .filter(row -> row.get("organizeId").equals(staff(r.user.get("userId")).get("organizeId"))).collect(Collectors.toList()));
        on("mobile/staffGroupTime/combox", true, r -> {
            check(!r.text("date").isEmpty(), "请选择补卡日期");
            return table("staffGroupTime");
        });
        on("mobile/supplementaryCard/save", true, apply("supplementaryCard", "staffSupplementaryCardId", "staffApprovalRemark",
                "supplementaryDate", "staffGroupTimeId", "approverId", "reason"));
        on("mobile/supplementaryCard/query", true, r -> paged(r, mine("supplementaryCard", r)));
        on("mobile/approvalState/list", true, toApprove("supplementaryCard"));
        on("mobile/approvalState/Detail", true, detail("supplementaryCard", "staffSupplementaryCardId"));
        on("mobile/supplementCard/Approve", true, approve("supplementaryCard", "staffSupplementaryCardId", "staffApprovalRemark"));
        on("mobile/timeOffTeacher/save", true, apply("timeOffTeacher", "timeOffTeacherId", "approvalRemark",
                "startTime", "endTime", "approverId", "reason"));
        on("mobile/timeOffTeacher/Query", true, r -> paged(r, mine("timeOffTeacher", r)));
        on("mobile/timeOffTeacher/detail", true, detail("timeOffTeacher", "timeOffTeacherId"));
        on("mobile/timeOffTeacher/approvalList", true, toApprove("timeOffTeacher"));
        on("mobile/timeOffTeacher/approve", true, approve("timeOffTeacher", "timeOffTeacherId", "approvalRemark"));
    }

    /** The staff row (name, organization) of an account. */
    private Map<String, Object> staff(Object userId) {
        Map<String, Object> staff = row("staff", "userId", text(userId));
        check(staff != null, "非教职工账号");
        return staff;
    }

    /** The signed-in account's rows of the table, newest first. */
    private List<Map<String, Object>> mine(String table, Request r) {
        List<Map<String, Object>> rows = table(table).stream()
                .filter(row -> r.user.get("userId").equals(row.get("userId"))).collect(Collectors.toList());
        Collections.reverse(rows);
        return rows;
    }

    /** The rows of the request's page (from 1) of size rows. */
    private static List<Map<String, Object>> paged(Request r, List<Map<String, Object>> rows) {
        int size = Integer.parseInt(r.text("size")), from = (Integer.parseInt(r.text("page")) - 1) * size;
        return rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size()));
    }

    /**
     * Stores an application of the signed-in account, once the required fields are there, pending
     * for one of its organization's approvers, with the names the lists show and an empty remark.
     */
    private Handler apply(String table, String id, String remark, String... required) {
        return r -> {
            for (String field : required) check(!r.text(field).isEmpty(), "请填写完整信息");
            Map<String, Object> me = staff(r.user.get("userId"));
            Map<String, Object> approver = table("staffGroupApproval").stream()
                    .filter(a -> a.get("organizeId").equals(me.get("organizeId")) && r.text("approverId").equals(a.get("userId")))
                    .findFirst().orElse(null);
            check(approver != null, "审批人不存在");
            Map<String, Object> row = new LinkedHashMap<>(r.fields);
            row.putAll(map(id, newId(), "userId", me.get("userId"), "staffName", me.get("staffName"),
                    "approverName", approver.get("staffName"), "approvalState", 0, remark, ""));
            Map<String, Object> time = row("staffGroupTime", "staffGroupTimeId", r.text("staffGroupTimeId"));
            if (time != null) row.put("timeName", time.get("timeName"));
            table(table).add(row);
            return row;
        };
    }

    /** A page of the applications to the signed-in approver in the asked states, newest first. */
    private Handler toApprove(String table) {
        return r -> {
            List<String> states = ((List<?>) r.fields.get("approvalState")).stream().map(StubServer::text).collect(Collectors.toList());
            List<Map<String, Object>> rows = table(table).stream()
                    .filter(row -> row.get("approverId").equals(r.user.get("userId")) && states.contains(text(row.get("approvalState"))))
                    .collect(Collectors.toList());
            Collections.reverse(rows);
            return paged(r, rows);
        };
    }

    /** The approver's decision (1 approved, 2 rejected) and remark on a pending application. */
    private Handler approve(String table, String id, String remark) {
        Handler update = update(table, id, "approvalState", remark);
        return r -> {
            Map<String, Object> row = found(table, id, r);
            check(row.get("approverId").equals(r.user.get("userId")), "无权审批");
            check(text(row.get("approvalState")).equals("0"), "该申请已审批");
            check(r.text("approvalState").matches("[12]"), "审批状态错误");
            return update.handle(r);
        };
    }

    // ---- training: items, their courses, the users' course sign-ins and comments

    private void trainingRoutes() {
        on("mobile/trainItem/query", true, r -> page(table("trainItem").stream()
                .filter(item -> r.text("state").equals(text(item.get("trainItemState")))).collect(Collectors.toList()), r));
        on("mobile/trainItem/detail", true, this::trainItem);
        on("mobile/trainItemSign/query", true, r -> page(signIns(r)
                .filter(sign -> r.text("trainItemSignState").equals(text(sign.get("trainItemSignState"))))
                .map(this::signInView).collect(Collectors.toList()), r));
        on("mobile/trainItemSign/submit", true, this::signIn);
        on("mobile/trainItemSign/detail", true, r -> signInView(signIns(r)
                .filter(sign -> r.text("trainItemSignId").equals(sign.get("trainItemSignId"))).findFirst()
                .orElseThrow(() -> new Fail(1, "数据不存在"))));
        on("mobile/trainItemComment/query", true, this::comments);
        on("mobile/trainItem/comment", true, this::comment);
        on("qiniuToken", true, this::qiniuToken);
    }

    /** One page of rows as {page, totalPage, list}, by the request's page (from 1) and size. */
    private static Map<String, Object> page(List<Map<String, Object>> rows, Request r) {
        int size = Integer.parseInt(r.text("size"));
        return map("page", Integer.parseInt(r.text("page")), "totalPage", (rows.size() + size - 1) / size, "list", paged(r, rows));
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private Stream<Map<String, Object>> signIns(Request r) {
        return table("trainItemSign").stream().filter(sign -> r.user.get("userId").equals(sign.get("userId")));
    }

    /** A sign-in with its item's and course's fields. */
    private Map<String, Object> signInView(Map<String, Object> sign) {
        Map<String, Object> view = new LinkedHashMap<>(row("trainItem", "trainItemId", text(sign.get("trainItemId"))));
        view.putAll(row("trainItemCourse", "trainItemCourseId", text(sign.get("trainItemCourseId"))));
        view.putAll(sign);
        return view;
    }

    private Map<String, Object> myComment(Request r, Object trainItemId) {
        return table("trainItemComment").stream().filter(c -> trainItemId.equals(c.get("trainItemId"))
                && r.user.get("userId").equals(c.get("trainItemCommentUserId"))).findFirst().orElse(null);
    }

    /** The item with the user's part in it: each course's sign-in (state 2 when the user has none), attendance and comment. */
    private Object trainItem(Request r) {
        Map<String, Object> item = new LinkedHashMap<>(found("trainItem", "trainItemId", r));
        Object id = item.get("trainItemId");
        List<Map<String, Object>> courses = new ArrayList<>();
        table("trainItemCourse").stream().filter(c -> id.equals(c.get("trainItemId"))).forEach(course -> {
            Map<String, Object> sign = signIns(r).filter(s -> course.get("trainItemCourseId").equals(s.get("trainItemCourseId")))
                    .findFirst().orElse(map("trainItemSignState", 2));
            Map<String, Object> view = new LinkedHashMap<>(course);
            view.put("trainItemSignId", sign.get("trainItemSignId"));
            view.put("trainItemSignState", sign.get("trainItemSignState"));
            courses.add(view);
        });
        Map<String, Object> comment = myComment(r, id);
        item.put("trainItemCourseList", courses);
        item.put("trainItemAttendState", signIns(r).anyMatch(s -> id.equals(s.get("trainItemId"))) ? 1 : 0);
        item.put("trainItemComment", comment);
        item.put("trainItemCommentFiles", comment == null ? List.of() : table("trainItemCommentFile").stream()
                .filter(f -> comment.get("trainItemCommentId").equals(f.get("trainItemCommentId"))).collect(Collectors.toList()));
        return item;
    }

    /** Signs the user in to a course, by the sign-in's id or (for a one-course item) by the item's id. */
    private Object signIn(Request r) {
        check(!r.text("trainItemSignLocation").isEmpty(), "请填写签到地点");
        String id = r.text("trainItemSignId");
        Map<String, Object> sign = signIns(r).filter(s -> id.equals(s.get("trainItemSignId"))
                || id.equals(s.get("trainItemId")) && text(s.get("trainItemSignState")).equals("0")).findFirst().orElse(null);
        check(sign != null, "数据不存在");
        check(text(sign.get("trainItemSignState")).equals("0"), "当前不可签到");
        sign.put("trainItemSignState", 1);
        sign.put("trainItemSignLocation", r.text("trainItemSignLocation"));
        sign.put("trainItemSignTime", now());
        return map("trainItemSignTime", sign.get("trainItemSignTime"));
    }

    /**
     * With trainItemCommentState (a list of states): the user's comments in those states. Without:
     * the finished items the user signed in to and has not commented on.
     */
    private Object comments(Request r) {
        Stream<Map<String, Object>> rows;
        if (r.fields.get("trainItemCommentState") instanceof List<?> states) {
            rows = table("trainItemComment").stream()
                    .filter(c -> r.user.get("userId").equals(c.get("trainItemCommentUserId"))
                            && states.stream().anyMatch(state -> text(state).equals(text(c.get("trainItemCommentState")))))
                    .map(c -> {
                        Map<String, Object> view = new LinkedHashMap<>(row("trainItem", "trainItemId", text(c.get("trainItemId"))));
                        view.putAll(c);
                        return view;
                    });
        } else {
            rows = table("trainItem").stream().filter(item -> text(item.get("trainItemState")).equals("2")
                    && myComment(r, item.get("trainItemId")) == null
                    && signIns(r).anyMatch(s -> item.get("trainItemId").equals(s.get("trainItemId")) && text(s.get("trainItemSignState")).equals("1")));
        }
        return page(rows.collect(Collectors.toList()), r);
    }

    /** Stores the user's comment on an item (a new one, or the one named by trainItemCommentId) and its pictures' URLs; it awaits review. */
    private Object comment(Request r) {
        Map<String, Object> item = found("trainItem", "trainItemId", r);
        check(!r.text("trainItemUserSatisfaction").isEmpty(), "请选择满意度");
        Map<String, Object> comment;
        if (r.text("trainItemCommentId").isEmpty()) {
            comment = map("trainItemCommentId", newId(), "trainItemId", item.get("trainItemId"), "trainItemCommentUserId", r.user.get("userId"));
            table("trainItemComment").add(comment);
        } else {
            comment = found("trainItemComment", "trainItemCommentId", r);
        }
        comment.put("trainItemCommentState", 0);
        comment.put("trainItemUserSatisfaction", r.fields.get("trainItemUserSatisfaction"));
        comment.put("trainItemCommentReason", r.text("trainItemCommentReason"));
        comment.put("trainItemCommentTime", now());
        Object id = comment.get("trainItemCommentId");
        table("trainItemCommentFile").removeIf(f -> id.equals(f.get("trainItemCommentId")));
        for (Object url : (List<?>) r.fields.getOrDefault("trainItemCommentFile", List.of())) {
            table("trainItemCommentFile").add(map("trainItemCommentFileId", newId(), "trainItemCommentId", id, "trainItemCommentFile", url));
        }
        return null;
    }

    /** An upload token in Qiniu's form (access key, signature, URL-safe Base64 of the policy), good for this server's uploads. */
    private Object qiniuToken(Request r) {
        String policy = gson.toJson(map("scope", "zxzz", "deadline", System.currentTimeMillis() / 1000 + 3600));
        String token = "stub:" + UUID.randomUUID().toString().replace("-", "") + ":"
                + Base64.getUrlEncoder().encodeToString(policy.getBytes(UTF_8));
        uploadTokens.add(token);
        return map("token", token);
    }

    /** Qiniu's form upload: the "file" part, with a token this server issued, kept under files/; answered as Qiniu answers, {key, hash}. */
    private void qiniuUpload(HttpExchange ex) throws IOException {
        Request r = new Request(ex, gson);
        Request.Part file = r.files.get("file");
        Map<String, Object> answer;
        if (file == null || !uploadTokens.contains(r.text("token"))) {
            answer = map("error", file == null ? "file is required" : "bad token");
        } else {
            String url = store(file);
            answer = map("key", url.substring(url.lastIndexOf('/') + 1), "hash", Integer.toHexString(Arrays.hashCode(file.bytes)));
        }
        send(ex, answer.containsKey("error") ? 401 : 200, "application/json", gson.toJson(answer).getBytes(UTF_8));
    }

    // ---- student management: attendance, photos, leave, parent certification, class changes, comments

    private void studentRoutes() {
        on("mobile/student/list", true, list(r -> ofMyClasses("student", r), "classId"));
        on("mobile/student/photo", true, this::studentPhotos);
        on("mobile/studentAttendance/query", true, list("studentAttendance", "classId", "attendanceDate", "time", "attendanceState"));
        on("mobile/studentAttendance/count", true, this::attendanceCount);
        on("mobile/studentAttendance/edit", true, this::editAttendance);
        on("mobile/studentLeave/approver/list", true, list(r -> ofMyClasses("studentLeave", r), "state"));
        on("mobile/studentLeave/detail", true, detail("studentLeave", "studentLeaveId"));
        on("mobile/studentLeave/approval", true, update("studentLeave", "studentLeaveId", "state", "remark"));
        on("mobile/studentLeave/statistics", true, this::leaveStatistics);
        on("mobile/studentLeave/teacher/add", true, this::leaveForStudent);
        on("mobile/parentReview/list", true, list("parentReview", "classId", "state"));
        on("mobile/parentReview/detail", true, detail("parentReview", "sysUserStudentId"));
        on("mobile/parentReview/review", true, update("parentReview", "sysUserStudentId", "state", "reason"));
        on("mobile/leaveClass/approver/list", true, list(r -> ofUser("changeClassLog", "approverId", r), "changeType", "state"));
        on("mobile/leaveClass/parent/detail", true, detail("changeClassLog", "changeClassLogId"));
        on("mobile/leaveClass/approval", true, update("changeClassLog", "changeClassLogId", "state", "remark"));
        on("mobile/CommentStudent/situation", true, this::commentSituation);
        on("mobile/CommentStudent/list", true, this::commentedStudents);
    }

    private List<Map<String, Object>> rows(String table, String field, String value) {
        return table(table).stream().filter(row -> value.equals(text(row.get(field)))).collect(Collectors.toList());
    }

    /** Keeps the uploaded photos (parts photo0, photo1, ...) as the student's photos, replacing earlier ones. */
    private Object studentPhotos(Request r) {
        Map<String, Object> student = found("student", "studentId", r);
        check(!r.files.isEmpty(), "请拍摄照片");
        student.put("photos", r.files.keySet().stream().sorted().map(key -> store(r.files.get(key))).collect(Collectors.toList()));
        return null;
    }

    /** A class's records on a date and time counted by state (1 normal, 2 late, 3 absent, 4 on leave, 5 unconfirmed). */
    private Object attendanceCount(Request r) {
        int[] counts = new int[6];
        List<Map<String, Object>> records = rows("studentAttendance", "classId", r.text("classId")).stream()
                .filter(row -> r.text("studentAttendanceDate").equals(text(row.get("attendanceDate"))) && r.text("time").equals(text(row.get("time"))))
                .collect(Collectors.toList());
        records.forEach(row -> counts[Integer.parseInt(text(row.get("attendanceState")))]++);
        return map("totalNumber", records.size(), "arriveNumber", counts[1] + counts[2], "normalNumber", counts[1], "lateNumber", counts[2],
                "absentNumber", counts[3], "leaveNumber", counts[4], "unconfirmedNumber", counts[5]);
    }

    private Object editAttendance(Request r) {
        Map<String, Object> record = found("studentAttendance", "studentAttendanceId", r);
        check(r.text("studentAttendanceState").matches("[1-5]"), "考勤状态错误");
        record.put("attendanceState", Long.parseLong(r.text("studentAttendanceState")));
        return null;
    }

    /** The student leaves of the account's classes counted by state (0 pending, 1 approved, 2 rejected). */
    private Object leaveStatistics(Request r) {
        List<Map<String, Object>> leaves = ofMyClasses("studentLeave", r);
        Map<String, Long> counts = leaves.stream().collect(Collectors.groupingBy(l -> text(l.get("state")), Collectors.counting()));
        return map("totalNumber", leaves.size(), "pendingNumber", counts.getOrDefault("0", 0L),
                "approvedNumber", counts.getOrDefault("1", 0L), "rejectedNumber", counts.getOrDefault("2", 0L));
    }

    /** A pending leave for a student, asked by a teacher; the student's name and class come from the student's row. */
    @SuppressWarnings("unchecked")
    private Object leaveForStudent(Request r) {
        Map<String, Object> student = row("student", "studentId", r.text("studentId"));
        check(r.text("studentId").isEmpty() || student != null, "学生不存在");
        Map<String, Object> leave = (Map<String, Object>) submit("studentLeave", "studentLeaveId",
                "studentId", "leaveStartTime", "leaveEndTime", "leaveReason").handle(r);
        leave.put("studentName", student.get("studentName"));
        leave.put("classId", student.get("classId"));
        leave.put("state", 0L);
        return leave;
    }

    /** A class's students, those with a comment on the date (a commentTime starting with commentDate) and those without. */
    private Object commentSituation(Request r) {
        List<Map<String, Object>> students = rows("student", "classId", r.text("classId"));
        long commented = students.stream().filter(student -> rows("studentComment", "studentId", text(student.get("studentId"))).stream()
                .anyMatch(c -> text(c.get("commentTime")).startsWith(r.text("commentDate")))).count();
        return map("studentNumber", students.size(), "commentedNumber", commented, "uncommentedNumber", students.size() - commented);
    }

    /** A class's students whose name holds studentName, each with the time of their last comment (null when none). */
    private Object commentedStudents(Request r) {
        return rows("student", "classId", r.text("classId")).stream()
                .filter(student -> text(student.get("studentName")).contains(r.text("studentName")))
                .map(student -> map("studentId", student.get("studentId"), "studentName", student.get("studentName"),
                        "studentCommentTime", rows("studentComment", "studentId", text(student.get("studentId"))).stream()
                                .map(c -> text(c.get("commentTime"))).max(String::compareTo).orElse(null)))
                .collect(Collectors.toList());
    }

    // ---- exchange: feeds, follows, posts, their comments and replies, publishers

    private void exchangeRoutes() {
        on("mobile/exchange/display", true, this::display);
        on("mobile/focus", true, this::focus);
        on("mobile/exchangeOperation/detail", true, r -> post(found("exchange", "exchangeId", r), r.user));
        on("mobile/exchangeOperation/publishing", true, this::publish);
        on("mobile/exchange/delete", true, delete("exchange", "exchangeId"));
        on("exchangeOther/file", true, this::exchangeFile);
        on("exahange/getCommentByExangeId", true, r -> page(exchangeComments(c -> text(c.get("preCommentId")).isEmpty()
                && r.text("commentExchangeId").equals(text(c.get("commentExchangeId")))), r));
        on("exahange/getCommentByCommentId", true,
                r -> page(exchangeComments(c -> r.text("commentId").equals(text(c.get("preCommentId")))), r));
        on("mobile/exchange/comment/save", true, this::saveComment);
        on("mobile/publishUser/detail", true, this::publisherPosts);
        on("mobile/publishUser/info", true, this::publisher);
        on("mobile/videoUrl", true, this::videoUrl);
        on("mobile/video/delete", true, delete("video", "videoRecordId"));
    }

    /** A URL of a file on this server, given as its path here (as in the seed) or whole. */
    private String url(String path) {
        return path.isEmpty() || path.startsWith("http") ? path : baseUrl() + path;
    }

    /** A staff member's name, anyone else's phone. */
    private String name(Map<String, Object> account) {
        Map<String, Object> staff = row("staff", "userId", text(account.get("userId")));
        return text(staff == null ? account.get("userPhone") : staff.get("staffName"));
    }

    private static List<String> split(String commaSeparated) {
        return Arrays.stream(commaSeparated.split(",")).filter(v -> !v.isEmpty()).collect(Collectors.toList());
    }

    /** Posts matching the filter, newest first, as the reader sees them. */
    private List<Map<String, Object>> posts(Map<String, Object> reader, Predicate<Map<String, Object>> filter) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : table("exchange")) if (filter.test(row)) out.add(0, post(row, reader));
        return out;
    }

    /** A post with its publisher's name, whole file URLs, and isFocus 1 when the reader follows the publisher. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> post(Map<String, Object> post, Map<String, Object> reader) {
        Map<String, Object> out = new LinkedHashMap<>(post);
        String publisher = text(post.get("publishUserId"));
        out.put("publishUserName", name(row("account", "userId", publisher)));
        out.put("fileList", ((List<String>) post.get("files")).stream().map(f -> map("exchangeFileUrl", url(f))).collect(Collectors.toList()));
        out.put("videoUrl", url(text(post.get("videoUrl"))));
        out.put("isFocus", follows(text(reader.get("userId"))).contains(publisher) ? 1 : 0);
        return out;
    }

    private Set<String> follows(String userId) {
        return table("focus").stream().filter(f -> userId.equals(f.get("userId")))
                .map(f -> text(f.get("focusStaffUserId"))).collect(Collectors.toSet());
    }

    /** exchangeDisplayType 1 all posts, 2 those sent to the reader's classes, 3 those of whom the reader follows. */
    @SuppressWarnings("unchecked")
    private Object display(Request r) {
        String me = text(r.user.get("userId"));
        Set<String> classes = classes(r).stream().map(c -> text(c.get("classId"))).collect(Collectors.toSet());
        Set<String> follows = follows(me);
        return page(posts(r.user, p -> switch (r.text("exchangeDisplayType")) {
            case "2" -> ((List<String>) p.get("classIds")).stream().anyMatch(classes::contains);
            case "3" -> follows.contains(text(p.get("publishUserId")));
            default -> true;
        }), r);
    }

    /** Follows the publisher, or stops following when already following. */
    private Object focus(Request r) {
        String me = text(r.user.get("userId")), other = r.text("focusStaffUserId");
        check(row("account", "userId", other) != null, "用户不存在");
        check(!me.equals(other), "不能关注自己");
        Map<String, Object> follow = table("focus").stream()
                .filter(x -> me.equals(x.get("userId")) && other.equals(x.get("focusStaffUserId"))).findFirst().orElse(null);
        if (follow == null) table("focus").add(map("userId", me, "focusStaffUserId", other));
        else table("focus").remove(follow);
        return null;
    }

    /** A post of the user's: content, kind (exchangeType, or exChangeType), classIds and fileUrls (comma-separated). */
    private Object publish(Request r) {
        check(!r.text("content").trim().isEmpty(), "请输入内容");
        List<String> files = split(r.text("fileUrls"));
        String video = files.stream().filter(f -> f.matches("(?i).*\\.(mp4|3gp|mov)")).findFirst().orElse("");
        files.remove(video);
        Map<String, Object> post = map("exchangeId", newId(), "publishUserId", text(r.user.get("userId")), "content", r.text("content"),
                "exchangeType", r.text("exchangeType").isEmpty() ? r.text("exChangeType") : r.text("exchangeType"),
                "classIds", split(r.text("classIds")), "files", files, "videoUrl", video, "createTime", now());
        table("exchange").add(post);
        return post;
    }

    private Object exchangeFile(Request r) {
        Request.Part part = r.files.get("file");
        check(part != null, "请选择文件");
        return map("fileName", part.fileName, "fileUrl", store(part));
    }

    /** Comments matching the filter, oldest first, each with its number of replies. */
    private List<Map<String, Object>> exchangeComments(Predicate<Map<String, Object>> filter) {
        return table("comment").stream().filter(filter).map(c -> {
            Map<String, Object> out = new LinkedHashMap<>(c);
            out.put("replyCount", table("comment").stream().filter(x -> c.get("commentId").equals(x.get("preCommentId"))).count());
            return out;
        }).collect(Collectors.toList());
    }

    /** A comment on a post, or with preCommentId a reply to one of its comments. */
    private Object saveComment(Request r) {
        check(!r.text("content").trim().isEmpty(), "评论内容不能为空");
        check(row("exchange", "exchangeId", r.text("commentExchangeId")) != null, "数据不存在");
        Map<String, Object> comment = map("commentId", newId(), "commentExchangeId", r.text("commentExchangeId"),
                "preCommentId", r.text("preCommentId"), "content", r.text("content"), "commentUserId", r.user.get("userId"),
                "commentUserName", name(r.user), "createTime", now());
        table("comment").add(comment);
        return comment;
    }

    /** publishType 0 all the publisher's posts, else those of that exchangeType. */
    private Object publisherPosts(Request r) {
        String type = r.text("publishType");
        return page(posts(r.user, p -> r.text("publishUserId").equals(text(p.get("publishUserId")))
                && (type.equals("0") || type.equals(text(p.get("exchangeType"))))), r);
    }

    private Object publisher(Request r) {
        String id = r.text("publishUserId");
        Map<String, Object> account = row("account", "userId", id);
        check(account != null, "用户不存在");
        return map("publishUserName", name(account),
                "exchangeCount", table("exchange").stream().filter(p -> id.equals(p.get("publishUserId"))).count(),
                "fansCount", table("focus").stream().filter(f -> id.equals(f.get("focusStaffUserId"))).count());
    }

    /** The newest classroom video's URL, null without one. */
    private Object videoUrl(Request r) {
        List<Map<String, Object>> videos = table("video");
        return videos.isEmpty() ? null : url(text(videos.get(videos.size() - 1).get("videoUrl")));
    }

    // ---- classes and students

    /** The students whose parentIds hold the account. */
    private List<Map<String, Object>> children(Request r) {
        return table("student").stream().filter(s -> ((List<?>) s.get("parentIds")).contains(r.user.get("userId")))
                .collect(Collectors.toList());
    }

    /** The classes whose staffIds hold the account, and its children's classes. */
    private List<Map<String, Object>> classes(Request r) {
        List<Object> mine = children(r).stream().map(s -> s.get("classId")).collect(Collectors.toList());
        return table("class").stream()
                .filter(c -> ((List<?>) c.get("staffIds")).contains(r.user.get("userId")) || mine.contains(c.get("classId")))
                .collect(Collectors.toList());
    }

    // ---- class courses, course change notices and exams

    private void classRoutes() {
        on("mobile/classCourse/week", true, this::classCourses);
        on("mobile/classCourse/detail", true, this::classCourse);
        on("mobile/courseOrder/select", true, this::courseOrder);
        on("mobile/courseChangeNotice/query", true, this::notices);
        on("mobile/courseChangeNotice/detail", true, detail("courseChangeNotice", "courseChangeNoticeId"));
        on("mobile/StaffMarkQuery", true, r -> paged(r, rows("examItem", "classId", r.text("classId"))));
        on("mobile/StaffMarkDetail", true, r -> paged(r, rows("mark", "examItemId", r.text("examItemId"))));
        on("mobile/StudentMarkQuery", true, r -> paged(r, rows("examItem", "classId",
                text(found("student", "studentId", r).get("classId")))));
        on("mobile/StudentMarkDetail", true, list("mark", "studentId", "examItemId"));
    }

    /**
     * A week of the term (the current one when none is asked): Monday to Friday with their dates
     * and the class's courses.
     */
    private Object classCourses(Request r) {
        check(row("class", "classId", r.text("classId")) != null, "班级不存在");
        Map<String, Object> term = table("term").get(0);
        LocalDate start = LocalDate.parse(text(term.get("termStart")));
        int weekCount = Integer.parseInt(text(term.get("weekCount")));
        int nowWeek = (int) Math.max(1, Math.min(weekCount, ChronoUnit.WEEKS.between(start, LocalDate.now()) + 1));
        int week = r.text("week").isEmpty() ? nowWeek : Integer.parseInt(r.text("week"));
        check(week >= 1 && week <= weekCount, "周次不存在");
        List<Object> days = new ArrayList<>();
        for (int day = 1; day <= 5; day++) {
            days.add(map("weekDay", day, "date", start.plusDays((week - 1) * 7L + day - 1).toString(),
                    "courses", dayCourses(r.text("classId"), day)));
        }
        return map("week", week, "nowWeek", nowWeek, "weekCount", weekCount, "days", days);
    }

    /** The class's courses on a weekday (1 is Monday) by section, with the section's times. */
    private List<Map<String, Object>> dayCourses(String classId, int weekDay) {
        return rows("classCourse", "classId", classId).stream()
                .filter(c -> text(c.get("weekDay")).equals(String.valueOf(weekDay)))
                .sorted(Comparator.comparing(c -> Integer.parseInt(text(c.get("section")))))
                .map(this::withTimes)
                .collect(Collectors.toList());
    }

    private Map<String, Object> withTimes(Map<String, Object> course) {
        Map<String, Object> copy = new LinkedHashMap<>(course);
        Map<String, Object> section = row("section", "section", text(course.get("section")));
        copy.put("startTime", section.get("startTime"));
        copy.put("endTime", section.get("endTime"));
        return copy;
    }

    private Object classCourse(Request r) {
        Map<String, Object> course = withTimes(found("classCourse", "courseId", r));
        course.put("className", row("class", "classId", text(course.get("classId"))).get("className"));
        return course;
    }

    /** The class's courses on the record date. */
    private Object courseOrder(Request r) {
        check(r.text("videoRecordDate").matches("\\d{4}-\\d{2}-\\d{2}"), "日期格式错误");
        return dayCourses(r.text("classId"), LocalDate.parse(r.text("videoRecordDate")).getDayOfWeek().getValue());
    }

    /** The notices of the account's classes, paged. */
    private Object notices(Request r) {
        return paged(r, ofMyClasses("courseChangeNotice", r));
    }

    /** The table's rows of the account's classes, as mobile/class/list gives them. */
    private List<Map<String, Object>> ofMyClasses(String table, Request r) {
        List<Object> mine = classes(r).stream().map(c -> c.get("classId")).collect(Collectors.toList());
        return table(table).stream().filter(row -> mine.contains(row.get("classId"))).collect(Collectors.toList());
    }

    // ---- class patrol and notices

    private void patrolRoutes() {
        on("mobile/liveClass/query", true, pages("liveClass", "schoolId", "gradeID:gradeCode", "classId", "cameraType:usedType", "spaceId"));
        on("liveClass/live", true, this::live);
        on("liveClass/out", true, r -> {
            found("liveClass", "sipId", r).put("streaming", false);
            return null;
        });
        on("visualization/school/combox", true, list("patrolSchool"));
        on("visualization/grade/combox", true, list("patrolGrade", "schoolId"));
        on("visualization/class/combox", true, list("patrolClass", "gradeCode"));
        on("mobile/space/list", true, list("patrolSpace"));
        on("mobile/noticeModelList", true, pages("notice"));
        on("mobile/eduBureau/noticeList", true, pages("bureauNotice"));
        on("mobile/notice/detail", true, detail("notice", "noticeId"));
    }

    /** Like list, as a page; a filter "key:field" matches the request's key against the row's field. */
    private Handler pages(String table, String... filters) {
        return r -> {
            List<Map<String, Object>> rows = table(table).stream()
                    .filter(row -> Arrays.stream(filters).allMatch(f -> r.text(f.split(":")[0]).isEmpty()
                            || r.text(f.split(":")[0]).equals(text(row.get(f.replaceFirst(".*:", ""))))))
                    .collect(Collectors.toList());
            return page(rows, r);
        };
    }

    /** Opens the camera's stream: its URL on this server and the sipId that closes it. */
    private Object live(Request r) {
        Map<String, Object> camera = found("liveClass", "equipmentId", r);
        camera.put("streaming", true);
        return map("url", baseUrl() + "live/" + camera.get("sipId") + ".m3u8", "sipId", camera.get("sipId"));
    }

    // ---- parents: student leave, payments, leaving or changing class, schools

    private void parentRoutes() {
        on("school/list", true, list("school"));
        on("mobile/studentLeave/parent/add", true, this::parentLeave);
        on("mobile/studentLeave/parent/list", true, r -> paged(r, mine("studentLeave", r)));
        on("order/list", true, r -> {
            List<String> states = ((List<?>) r.fields.get("payStatus")).stream().map(StubServer::text).collect(Collectors.toList());
            return map("list", paged(r, mine("studentPayLog", r).stream()
                    .filter(order -> states.contains(text(order.get("payStatus")))).collect(Collectors.toList())));
        });
        on("order/detail", true, this::order);
        on("toAliPay", true, this::toAliPay);
        on("leaveClass/parent/getApprover", true, this::classApprover);
        on("leaveClass/parent/add", true, this::leaveClass);
    }

    /** The signed-in parent's child named by studentId. */
    private Map<String, Object> child(Request r) {
        return children(r).stream().filter(s -> r.text("studentId").equals(s.get("studentId"))).findFirst()
                .orElseThrow(() -> new Fail(1, "请选择学生"));
    }

    /** A pending leave a parent asks for a child; the name and class come from the child's row. */
    @SuppressWarnings("unchecked")
    private Object parentLeave(Request r) {
        Map<String, Object> child = child(r);
        Map<String, Object> leave = (Map<String, Object>) submit("studentLeave", "studentLeaveId",
                "leaveStartTime", "leaveEndTime", "leaveReason").handle(r);
        leave.putAll(map("studentName", child.get("studentName"), "classId", child.get("classId"), "className", child.get("className"),
                "userId", r.user.get("userId"), "state", 0L, "remark", ""));
        return leave;
    }

    /** An order of the signed-in parent. */
    private Map<String, Object> order(Request r) {
        Map<String, Object> order = found("studentPayLog", "studentPayLogId", r);
        check(r.user.get("userId").equals(order.get("userId")), "数据不存在");
        return order;
    }

    /** The order string the Alipay SDK is handed for an unpaid order; unsigned, as no key is held here. */
    private Object toAliPay(Request r) {
        Map<String, Object> order = order(r);
        check(text(order.get("payStatus")).equals("0"), "该订单无需支付");
        return "out_trade_no=" + order.get("studentPayLogId") + "&total_amount=" + order.get("paymentAmount") + "&subject=" + order.get("itemName");
    }

    /** Who approves: for leaving class (1) the class's, for changing class (2) the target school's. */
    private Map<String, Object> classApprover(Request r) {
        boolean change = r.text("changeType").equals("2");
        String key = r.text(change ? "afterSchool" : "classId");
        check(!key.isEmpty(), "请填写完整信息");
        Map<String, Object> approver = row("classApprover", change ? "schoolId" : "classId", key);
        check(approver != null, "暂无审批人");
        return approver;
    }

    /**
     * A pending leave-class or change-class application for a child of the signed-in parent, with its
     * approver, the names the approval lists show, and the pictures' URLs.
     */
    private Object leaveClass(Request r) {
        Map<String, Object> child = child(r);
        check(r.text("changeType").matches("[12]"), "申请类型错误");
        boolean change = r.text("changeType").equals("2");
        for (String field : change ? List.of("leaveClassTime", "remark", "afterSchool", "afterClass") : List.of("leaveClassTime", "remark")) {
            check(!r.text(field).isEmpty(), "请填写完整信息");
        }
        Map<String, Object> approver = classApprover(r);
        Map<String, Object> row = new LinkedHashMap<>(r.fields);
        row.putAll(map("changeClassLogId", newId(), "changeType", Long.parseLong(r.text("changeType")), "userId", r.user.get("userId"),
                "studentName", child.get("studentName"), "className", child.get("className"), "newClassName", change ? r.text("afterClass") : "",
                "changeReason", r.text("remark"), "state", 0L, "remark", "", "approverId", approver.get("userId"), "approverName", approver.get("staffName"),
                "files", r.parts.stream().map(this::store).collect(Collectors.toList())));
        table("changeClassLog").add(row);
        return null;
    }
}
