// Stand-in for the app's API server (not the real backend): answers RetrofitService's paths from an in-memory JSON store.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Every answer is the envelope {"code":1000,"message":"...","data":...}; a refused request answers
 * code 1001 with the message the app shows. The store maps a collection name to a JSON array of
 * records, or to one JSON value answered as it is. A path's collection is the path itself
 * ("home/getHomeAdvertise"), unless {@link #SHARED} names a collection that several paths read.
 * A handler registered in {@link #handlers} answers its path; otherwise the generic store does:
 * a GET (and a POST whose declared data type is not Object, i.e. a read sent as POST) answers the
 * records matching the request's parameters, shaped by the data type RetrofitService declares for
 * the path (a List; a page {"list","totalPage","total"} for entities with getList(); else the
 * first match); a POST declared as Object stores what the app sent.
 */
public class StubServer {
    public static final int OK = 1000;
    public static final int REFUSED = 1001;
    public static final String DEFAULT_SEED = "stubs/server/seed.json";
    private static final Set<String> PAGING = new HashSet<>(Arrays.asList("pageNo", "pageSize", "page"));
    private static final Map<String, String> CODES = new ConcurrentHashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Gson GSON = new Gson();
    /** Paths that read a collection shared with other paths (path → collection name). */
    public static final Map<String, String> SHARED = new HashMap<>();

    static {
        String[][] pairs = {
                {"miniapp/getAll", "subjects"}, {"miniapp/getAppByPhase", "subjects"},
                {"chapter/getChapterQuestion", "questions"}, {"question/getExamPaperQuestion", "questions"},
                {"question/getExamPaperQuestionParsing", "questions"}};
        for (String[] pair : pairs) {
            SHARED.put(pair[0], pair[1]);
        }
    }

    /** Answers one path: returns the envelope's data (any object Gson can write), or throws Refused. */
    public interface Handler {
        Object handle(Call call);
    }

    /** A refused request: answered with code 1001 and this message. */
    public static class Refused extends RuntimeException {
        public Refused(String message) {
            super(message);
        }
    }

    /** One request: its path (the RetrofitService path, with {vars} when templated), parameters and user. */
    public static class Call {
        public final String method;
        public final String path;
        /** Query, form and path parameters. */
        public final Map<String, String> params;
        /** The JSON body, or null. */
        public final JsonElement body;
        /** The user of the request's "token" header, or null. */
        public final JsonObject user;
        /** The request body's bytes as sent (a multipart upload is read from here). */
        public final byte[] raw;

        Call(String method, String path, Map<String, String> params, JsonElement body, JsonObject user, byte[] raw) {
            this.method = method;
            this.path = path;
            this.params = params;
            this.body = body;
            this.user = user;
            this.raw = raw;
        }

        public String param(String name) {
            return params.get(name);
        }

        /** What the app sent as one record: a JSON object body (an array body under "list"), the parameters, and userId. */
        public JsonObject record() {
            JsonObject record = body != null && body.isJsonObject() ? body.getAsJsonObject().deepCopy() : new JsonObject();
            if (body != null && body.isJsonArray()) {
                record.add("list", body);
            }
            for (Map.Entry<String, String> param : params.entrySet()) {
                if (!record.has(param.getKey())) {
                    record.addProperty(param.getKey(), param.getValue());
                }
            }
            if (user != null && !record.has("userId")) {
                record.add("userId", user.get("id"));
            }
            return record;
        }
    }

    private final Map<String, JsonElement> store = new ConcurrentHashMap<>();
    /** Path-specific answers, tried before the generic store: {@code server.handlers.put("a/b", call -> ...)}. */
    public final Map<String, Handler> handlers = new ConcurrentHashMap<>();
    /** Paths of outside services stood in here (e.g. "ocr"): their handler's answer goes out as it is, without the envelope. */
    public final Set<String> bare = ConcurrentHashMap.newKeySet();
    /** "GET path" / "POST path" → kinds of data RetrofitService declares: list, paged, one, none, bool, number, string. */
    private final Map<String, Set<String>> routes = new HashMap<>();
    private HttpServer http;

    public static StubServer start(int port, String seedJsonOrNull) {
        try {
            String seed = seedJsonOrNull != null ? seedJsonOrNull
                    : new String(Files.readAllBytes(Paths.get(DEFAULT_SEED)), StandardCharsets.UTF_8);
            StubServer server = new StubServer();
            for (Map.Entry<String, JsonElement> entry : new JsonParser().parse(seed).getAsJsonObject().entrySet()) {
                server.store.put(entry.getKey(), entry.getValue());
            }
            server.readRoutes();
            server.signIn();
            HomeRoutes.register(server);
            PracticeRoutes.register(server);
            PaperRoutes.register(server);
            SearchRoutes.register(server);
            ContestRoutes.register(server);
            SpecialRoutes.register(server);
            OrganizationRoutes.register(server);
            MineRoutes.register(server);
            NoticeRoutes.register(server);
            ShopRoutes.register(server);
            server.http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            server.http.createContext("/", server::serve);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Starts by hand: {@code java -cp <classes>:<libs> server.StubServer [port=8089] [seed=stubs/server/seed.json]}. */
    public static void main(String[] args) throws IOException {
        String seed = new String(Files.readAllBytes(Paths.get(args.length > 1 ? args[1] : DEFAULT_SEED)), StandardCharsets.UTF_8);
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089, seed);
        System.out.println("[StubServer] listening on " + server.url());
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The store itself: collection name → JSON array of records (or one JSON value). Tests write it directly. */
    public Map<String, JsonElement> store() {
        return store;
    }

    /** The code last issued to this phone by login/getVerficationCode and not yet used, or null. */
    public static String lastCode(String phone) {
        return CODES.get(phone);
    }

    /** The user whose token the request's "token" header carries, or null. */
    public JsonObject userOf(HttpExchange exchange) {
        return find("users", "token", exchange.getRequestHeaders().getFirst("token"));
    }

    /** The records of a collection, created empty when missing. */
    public JsonArray rows(String collection) {
        JsonElement rows = store.get(collection);
        if (rows == null || !rows.isJsonArray()) {
            rows = new JsonArray();
            store.put(collection, rows);
        }
        return rows.getAsJsonArray();
    }

    /** Adds a record to a collection, giving it the next "id" when it has none. */
    public JsonObject add(String collection, JsonObject record) {
        JsonArray rows = rows(collection);
        if (!record.has("id")) {
            int max = 0;
            for (JsonElement row : rows) {
                JsonElement id = row.isJsonObject() ? row.getAsJsonObject().get("id") : null;
                max = Math.max(max, id != null && id.isJsonPrimitive() ? toInt(id.getAsString(), 0) : 0);
            }
            record.addProperty("id", max + 1);
        }
        rows.add(record);
        return record;
    }

    /** The last record of the collection whose field reads as value, or null. */
    public JsonObject find(String collection, String field, String value) {
        JsonObject found = null;
        for (JsonElement row : rows(collection)) {
            JsonElement member = row.isJsonObject() ? row.getAsJsonObject().get(field) : null;
            if (value != null && member != null && member.isJsonPrimitive() && member.getAsString().equals(value)) {
                found = row.getAsJsonObject();
            }
        }
        return found;
    }

    /**
     * The records matching the parameters: a parameter filters only when some record has a field of
     * its name, and then a record matches when that field reads as the parameter's value. Paging
     * parameters never filter. Without a userId parameter, records that carry a userId belong to
     * their user: only the caller's are kept.
     */
    public static List<JsonElement> matching(JsonArray rows, Map<String, String> params, JsonObject user) {
        Map<String, String> filters = new HashMap<>(params);
        if (!filters.containsKey("userId")) {
            filters.put("userId", user != null ? user.get("id").getAsString() : "");
        }
        Set<String> fields = new HashSet<>();
        for (JsonElement row : rows) {
            if (row.isJsonObject()) {
                fields.addAll(row.getAsJsonObject().keySet());
            }
        }
        List<JsonElement> found = new ArrayList<>();
        for (JsonElement row : rows) {
            boolean match = true;
            for (Map.Entry<String, String> filter : filters.entrySet()) {
                if (fields.contains(filter.getKey()) && !PAGING.contains(filter.getKey())) {
                    JsonElement value = row.isJsonObject() ? row.getAsJsonObject().get(filter.getKey()) : null;
                    match &= value != null && value.isJsonPrimitive() && value.getAsString().equals(filter.getValue());
                }
            }
            if (match) {
                found.add(row);
            }
        }
        return found;
    }

    /** The generic answer of a path for the given kind of data (see {@link #routes}). */
    public Object read(Call call, String kind) {
        String collection = SHARED.containsKey(call.path) ? SHARED.get(call.path) : call.path;
        JsonElement stored = store.get(collection);
        if (stored != null && !stored.isJsonArray()) {
            return stored;
        }
        List<JsonElement> rows = matching(stored == null ? new JsonArray() : stored.getAsJsonArray(), call.params, call.user);
        if ("list".equals(kind)) {
            return rows;
        }
        if ("paged".equals(kind)) {
            return page(rows, call);
        }
        if (!rows.isEmpty()) {
            return rows.get(0);
        }
        return "bool".equals(kind) ? Boolean.FALSE : "number".equals(kind) ? (Object) 0 : null;
    }

    private Object generic(Call call) {
        Set<String> kinds = routes.get(call.method + " " + call.path);
        String collection = SHARED.containsKey(call.path) ? SHARED.get(call.path) : call.path;
        if (kinds == null && !routes.isEmpty() && !store.containsKey(collection)) {
            throw new Refused("no such endpoint: " + call.method + " " + call.path);
        }
        boolean paged = call.params.containsKey("pageNo") || call.params.containsKey("pageSize") || call.params.containsKey("page");
        String kind = kinds == null ? (paged ? "paged" : "list")
                : paged && kinds.contains("paged") ? "paged" : kinds.contains("list") ? "list" : kinds.iterator().next();
        if ("POST".equals(call.method) && (kinds == null || "none".equals(kind))) {
            add(collection, call.record());
            return null;
        }
        return read(call, kind);
    }

    /** Reads the kind of data each path answers from RetrofitService's declarations, when it is on the class path. */
    private void readRoutes() {
        try {
            for (Method method : Class.forName("com.valtabex.qq.puzzlecat.service.manager.RetrofitService").getMethods()) {
                try {
                    GET get = method.getAnnotation(GET.class);
                    POST post = method.getAnnotation(POST.class);
                    Type envelope = ((ParameterizedType) method.getGenericReturnType()).getActualTypeArguments()[0];
                    Type data = ((ParameterizedType) envelope).getActualTypeArguments()[0];
                    String key = get != null ? "GET " + get.value() : "POST " + post.value();
                    if (!routes.containsKey(key)) {
                        routes.put(key, new LinkedHashSet<String>());
                    }
                    routes.get(key).add(kindOf(data));
                } catch (RuntimeException | LinkageError e) {
                    System.out.println("[StubServer] skipped " + method.getName() + ": " + e);
                }
            }
        } catch (ClassNotFoundException | LinkageError e) {
            System.out.println("[StubServer] RetrofitService not on the class path: answers take the seed's shape");
        }
    }

    private static String kindOf(Type type) {
        Type raw = type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type;
        if (raw == List.class) {
            return "list";
        } else if (raw == Object.class) {
            return "none";
        } else if (raw == Boolean.class) {
            return "bool";
        } else if (raw == String.class) {
            return "string";
        } else if (Number.class.isAssignableFrom((Class<?>) raw)) {
            return "number";
        }
        try {
            ((Class<?>) raw).getMethod("getList");
            return "paged";
        } catch (NoSuchMethodException e) {
            return "one";
        }
    }

    private synchronized void serve(HttpExchange exchange) throws IOException {
        JsonObject answer = new JsonObject();
        JsonElement unwrapped = null;
        try {
            Call call = parse(exchange);
            Handler handler = handlers.get(call.path);
            JsonElement data = GSON.toJsonTree(handler != null ? handler.handle(call) : generic(call));
            unwrapped = bare.contains(call.path) ? data : null;
            answer.addProperty("code", OK);
            answer.addProperty("message", "success");
            answer.add("data", data);
        } catch (RuntimeException e) {
            if (!(e instanceof Refused)) {
                e.printStackTrace();
            }
            answer.addProperty("code", REFUSED);
            answer.addProperty("message", e instanceof Refused ? e.getMessage() : "stand-in server error: " + e);
            answer.add("data", JsonNull.INSTANCE);
        }
        byte[] bytes = (unwrapped != null ? unwrapped : answer).toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Call parse(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("^/+", "");
        Map<String, String> params = new LinkedHashMap<>();
        decodeInto(params, exchange.getRequestURI().getRawQuery());
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
        }
        String text = new String(bytes.toByteArray(), StandardCharsets.UTF_8).trim();
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        JsonElement body = null;
        if (type.contains("x-www-form-urlencoded")) {
            decodeInto(params, text);
        } else if (!type.contains("multipart") && (text.startsWith("{") || text.startsWith("["))) {
            body = new JsonParser().parse(text);
        }
        Set<String> paths = new HashSet<>(store.keySet());
        paths.addAll(handlers.keySet());
        for (String route : routes.keySet()) {
            paths.add(route.substring(route.indexOf(' ') + 1));
        }
        for (String template : paths) {
            String[] want = template.split("/");
            String[] got = path.split("/");
            if (!template.contains("{") || want.length != got.length) {
                continue;
            }
            Map<String, String> vars = new HashMap<>();
            for (int i = 0; i < want.length && vars != null; i++) {
                if (want[i].startsWith("{")) {
                    vars.put(want[i].substring(1, want[i].length() - 1), got[i]);
                } else if (!want[i].equals(got[i])) {
                    vars = null;
                }
            }
            if (vars != null) {
                params.putAll(vars);
                path = template;
                break;
            }
        }
        return new Call(exchange.getRequestMethod(), path, params, body, userOf(exchange), bytes.toByteArray());
    }

    private static void decodeInto(Map<String, String> params, String encoded) throws IOException {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int equals = pair.indexOf('=');
            String name = URLDecoder.decode(equals < 0 ? pair : pair.substring(0, equals), "UTF-8");
            params.put(name, equals < 0 ? "" : URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
        }
    }

    /** One page {"list","totalPage","total"} of the rows, by pageNo (or page) and pageSize (10 when not given). */
    static JsonObject page(List<? extends JsonElement> rows, Call call) {
        int size = Math.max(1, toInt(call.param("pageSize"), 10));
        int page = Math.max(1, toInt(call.param("pageNo"), toInt(call.param("page"), 1)));
        JsonArray list = new JsonArray();
        for (JsonElement row : rows.subList(Math.min(rows.size(), (page - 1) * size), Math.min(rows.size(), page * size))) {
            list.add(row);
        }
        JsonObject answer = new JsonObject();
        answer.add("list", list);
        answer.addProperty("totalPage", (rows.size() + size - 1) / size);
        answer.addProperty("total", rows.size());
        return answer;
    }

    /** A field of a record as text; "" when the record or the field is missing or null. */
    static String text(JsonObject record, String field) {
        JsonElement value = record == null ? null : record.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** The name of the area of a code (adcode, else id) in an area list; "" when it is not there. */
    String areaName(String collection, String code) {
        JsonObject area = find(collection, "adcode", code);
        area = area != null ? area : find(collection, "id", code);
        return area == null ? "" : text(area, "name");
    }

    /** A field of a record as a whole number; 0 when it is missing or not a number. */
    static int number(JsonObject record, String field) {
        return toInt(text(record, field), 0);
    }

    private static int toInt(String text, int otherwise) {
        try {
            return text == null ? otherwise : (int) Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    // ----- Sign-in, subject choice, VIP and orders -----

    private void signIn() {
        handlers.put("login/getVerficationCode", call -> {
            String mobile = required(call, "mobile", "请输入手机号");
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            CODES.put(mobile, code);
            System.out.println("[StubServer] verification code for " + mobile + ": " + code);
            // The code goes out by SMS only; the request that carries it is checked here (useCode).
            return null;
        });
        handlers.put("login/register", call -> {
            String mobile = required(call, "mobile", "请输入手机号");
            String password = required(call, "password", "请输入密码");
            if (findUser(mobile) != null) {
                throw new Refused("该手机号已注册");
            }
            useCode(mobile, call.param("authCode"));
            JsonObject user = newUser(mobile);
            user.addProperty("password", password);
            user.addProperty("passwordSet", true);
            return session(user);
        });
        handlers.put("login/passwordLogin", call -> {
            JsonObject user = findUser(call.param("loginName"));
            if (user == null) {
                throw new Refused("该手机号未注册");
            }
            if (!user.has("password") || !user.get("password").getAsString().equals(call.param("password"))) {
                throw new Refused("密码错误");
            }
            return session(user);
        });
        handlers.put("login/smsLogin", call -> {
            // The code proves the phone, so a new phone gets an account.
            String mobile = required(call, "mobile", "请输入手机号");
            useCode(mobile, call.param("authCode"));
            JsonObject user = findUser(mobile);
            return session(user != null ? user : newUser(mobile));
        });
        handlers.put("login/updatePassword", call -> {
            JsonObject user = findUser(call.param("mobile"));
            if (user == null) {
                throw new Refused("该手机号未注册");
            }
            String password = required(call, "password", "请输入密码");
            useCode(user.get("mobile").getAsString(), call.param("authCode"));
            user.addProperty("password", password);
            user.addProperty("passwordSet", true);
            return null;
        });
        handlers.put("login/verifyMobileLogin", call -> {
            // One-tap sign-in: the collection "login/verifyMobileLogin" holds the phone that each
            // carrier token stands for ({"accessToken":..,"mobile":..}); a token is used once.
            JsonObject grant = find("login/verifyMobileLogin", "accessToken", call.param("accessToken"));
            if (grant == null) {
                throw new Refused("一键登录失败，请使用其他方式登录");
            }
            rows("login/verifyMobileLogin").remove(grant);
            JsonObject user = findUser(grant.get("mobile").getAsString());
            return session(user != null ? user : newUser(grant.get("mobile").getAsString()));
        });
        // WeChat sign-in (a sign-in service: plain stand-in): the authorization code stands for the WeChat
        // account. An account bound to a phone signs in (status 1); otherwise the app binds one (status 2).
        handlers.put("login/weChatLogin", call -> {
            JsonObject user = find("users", "wechat", required(call, "code", "微信授权失败"));
            if (user == null) {
                JsonObject unbound = new JsonObject();
                unbound.addProperty("status", 2);
                return unbound;
            }
            JsonObject answer = session(user);
            answer.addProperty("status", 1);
            return answer;
        });
        handlers.put("login/bindingMobileRegister", call -> {
            String mobile = required(call, "mobile", "请输入手机号");
            String wechat = required(call, "code", "微信授权失败");
            useCode(mobile, call.param("authCode"));
            JsonObject user = findUser(mobile);
            user = user != null ? user : newUser(mobile);
            user.addProperty("wechat", wechat);
            JsonObject answer = session(user);
            answer.addProperty("status", 1);
            return answer;
        });
        handlers.put("home/getIsSetSubject", call -> hasSubject(signedIn(call)));
        handlers.put("home/getHomeData", call -> {
            // The seed's home data, with the user's latest choice from the welcome pages (user/saveUserCity).
            JsonElement seed = store.get("home/getHomeData");
            JsonObject home = seed != null && seed.isJsonObject() ? seed.getAsJsonObject().deepCopy() : new JsonObject();
            JsonObject choice = call.user == null ? null : find("user/saveUserCity", "userId", call.user.get("id").getAsString());
            for (Map.Entry<String, JsonElement> field : choice == null ? new JsonObject().entrySet() : choice.entrySet()) {
                if (!field.getKey().equals("id") && !field.getKey().equals("userId")) {
                    home.add(field.getKey(), field.getValue());
                }
            }
            // The title names the chosen exam target and study phase.
            JsonObject target = choice == null ? null : find("miniapp/getAllTarget", "id", text(choice, "targetId"));
            JsonObject phase = choice == null ? null : find("miniapp/getStudyPhase", "id", text(choice, "studyPhaseId"));
            if (target != null && phase != null) {
                home.addProperty("title", text(target, "name") + " - " + text(phase, "name"));
            }
            return home;
        });
        // Nothing here ever pays: a user is VIP only when a test writes "vip": true into its record.
        handlers.put("question/checkExam", call -> call.user != null && call.user.has("vip") && call.user.get("vip").getAsBoolean());
        // An order stays unpaid, coupon or not, unless the item it names (path → collection, request field)
        // has a price of its own of 0: then nothing is owed and the order is the user's at once.
        Map<String, String[]> items = new HashMap<>();
        items.put("vip/buyVipApp", new String[]{"vip/listPackage", "packageId"});
        items.put("specialSubject/submitSubjectOrder", new String[]{"specialSubjects", "specialId"});
        items.put("mall/submitOrderApp", new String[]{"goods", "productId"});
        Handler order = call -> {
            String[] item = items.get(call.path);
            JsonObject bought = item == null ? null : find(item[0], "id", text(call.record(), item[1]));
            boolean free = bought != null && bought.has("price") && bought.get("price").getAsDouble() == 0;
            JsonObject placed = new JsonObject();
            placed.addProperty("path", call.path);
            placed.add("request", call.record());
            placed.add("userId", signedIn(call).get("id"));
            placed.addProperty("paid", free);
            add("orders", placed);
            JsonObject pay = new JsonObject();
            pay.addProperty("needPay", !free);
            pay.addProperty("prepayId", "stub-order-" + placed.get("id").getAsString());
            pay.addProperty("nonceStr", UUID.randomUUID().toString().replace("-", ""));
            pay.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            pay.addProperty("alipay", "out_trade_no=stub-order-" + placed.get("id").getAsString());
            return pay;
        };
        for (String path : new String[]{"vip/buyVipApp", "user/rechargeApp", "mall/payOrderApp",
                "specialSubject/submitSubjectOrder", "organs/submitAuthOrderApp", "mall/submitOrderApp"}) {
            handlers.put(path, order);
        }
    }

    private static String required(Call call, String name, String message) {
        String value = call.param(name);
        if (value == null || value.trim().isEmpty()) {
            throw new Refused(message);
        }
        return value.trim();
    }

    private static void useCode(String mobile, String code) {
        if (code == null || !code.equals(CODES.get(mobile))) {
            throw new Refused("验证码错误");
        }
        CODES.remove(mobile);
    }

    /** The signed-in user of the call; refused when nobody is signed in. */
    static JsonObject signedIn(Call call) {
        if (call.user == null) {
            throw new Refused("请先登录");
        }
        return call.user;
    }

    private JsonObject findUser(String phoneOrLoginName) {
        JsonObject user = find("users", "mobile", phoneOrLoginName);
        return user != null ? user : find("users", "loginName", phoneOrLoginName);
    }

    private JsonObject newUser(String mobile) {
        JsonObject user = new JsonObject();
        user.addProperty("mobile", mobile);
        user.addProperty("loginName", mobile);
        user.addProperty("name", mobile);
        user.addProperty("vip", false);
        user.addProperty("passwordSet", false);
        user.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        return add("users", user);
    }

    private boolean hasSubject(JsonObject user) {
        String id = user.get("id").getAsString();
        return find("user/saveUserCity", "userId", id) != null || find("miniapp/addUserSubject", "userId", id) != null;
    }

    /** A new token for the user; the answer fits LoginEntity and RegisterEntity. */
    private JsonObject session(JsonObject user) {
        String token = UUID.randomUUID().toString();
        user.addProperty("token", token);
        JsonObject shown = user.deepCopy();
        shown.remove("password");
        shown.remove("token");
        JsonObject answer = new JsonObject();
        answer.addProperty("token", token);
        answer.addProperty("setSubject", hasSubject(user));
        answer.add("user", shown);
        return answer;
    }
}
