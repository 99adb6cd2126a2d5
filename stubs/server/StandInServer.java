package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/**
 * Stands in for the app's server: its sign-in, config, billing and AI services, which are not
 * rebuilt. A small HTTP server on this machine keeping its data in memory: accounts (register by
 * name, SMS code and register by phone, login with a token, deletion checked against the password,
 * password reset by a paid order number), the guest and user config (continuous-chat count,
 * free-use rule, pay switch, pay texts, download address), a use count per account (one per chat
 * request of a logged-in account) and chat replies computed from the request, with the too-long
 * error over MAX_CHAT_LENGTH characters.
 * <p>
 * Every request is a JSON POST, the login token in the header "token"; every answer is
 * {"code": 0 on success, "msg": text for the user, "data": payload}. Billing answers unpaid, so
 * nothing over HTTP fills paidOrders or vipUsers: only test code does.
 * <p>
 * Run alone: mvn -q exec:java -Dexec.mainClass=server.StandInServer [-Dexec.args=PORT] after a
 * compile (default port 8090, the manifest's SERVER_URL).
 */
public final class StandInServer {
    public static final int DEFAULT_PORT = 8090;
    public static final int MAX_CHAT_LENGTH = 2000;
    public static final int CODE_TOO_LONG = 413;
    private static final int FREE_USES = 3;
    private static final int CONTINUOUS_CHAT_COUNT = 3;

    private static StandInServer running;

    /** Paid orders: order number to the user name that paid it. */
    public final Map<String, String> paidOrders;
    /** User names of VIP accounts. */
    public final Set<String> vipUsers;
    public final int port;

    private final Map<String, Account> accounts = new ConcurrentHashMap<>();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final Gson gson = new Gson();
    private int nextUserId = 1000;

    private static final class Account {
        final String name;
        final String userId;
        String password;
        int useCount;

        Account(String name, String userId, String password) {
            this.name = name;
            this.userId = userId;
            this.password = password;
        }
    }

    private StandInServer(int port, Map<String, String> paidOrders, Set<String> vipUsers) {
        this.port = port;
        this.paidOrders = paidOrders;
        this.vipUsers = vipUsers;
    }

    /**
     * Starts the server on the port once per JVM and returns the running instance; later calls
     * return it whatever port they name. A copy of this class in another class loader (a test
     * sandbox) hands on to the copy the system class loader holds, so all share one server.
     */
    @SuppressWarnings("unchecked")
    public static synchronized StandInServer start(int port) {
        if (running != null) {
            return running;
        }
        try {
            Class<?> home;
            try {
                home = Class.forName(StandInServer.class.getName(), true, ClassLoader.getSystemClassLoader());
            } catch (ClassNotFoundException e) {
                home = StandInServer.class;
            }
            if (home == StandInServer.class) {
                StandInServer server = new StandInServer(port, new ConcurrentHashMap<>(), ConcurrentHashMap.newKeySet());
                server.listen();
                running = server;
            } else {
                Object other = home.getMethod("start", int.class).invoke(null, port);
                running = new StandInServer(home.getField("port").getInt(other),
                        (Map<String, String>) home.getField("paidOrders").get(other),
                        (Set<String>) home.getField("vipUsers").get(other));
            }
            return running;
        } catch (Exception e) {
            throw new IllegalStateException("stand-in server did not start on port " + port, e);
        }
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        start(port);
        System.out.println("stand-in server listening on http://127.0.0.1:" + port + "/");
    }

    private void listen() throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "stand-in-server");
            thread.setDaemon(true);
            return thread;
        }));
        http.createContext("/", this::handle);
        http.start();
    }

    private void handle(HttpExchange exchange) throws IOException {
        JsonObject answer;
        try {
            String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject body = text.isEmpty() ? new JsonObject() : gson.fromJson(text, JsonObject.class);
            String token = exchange.getRequestHeaders().getFirst("token");
            String host = exchange.getRequestHeaders().getFirst("Host");
            synchronized (this) {
                answer = route(exchange.getRequestURI().getPath(), body, token, host);
            }
        } catch (Exception e) {
            answer = fail(1, "请求有误：" + e.getMessage());
        }
        byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject route(String path, JsonObject body, String token, String host) {
        switch (path) {
            case "/user/register":
                return register(str(body, "name"), str(body, "password"));
            case "/sms/send":
                return sendCode(str(body, "phone"));
            case "/user/registerSms":
                return registerSms(str(body, "phone"), str(body, "password"), str(body, "code"));
            case "/user/login":
                return login(str(body, "name"), str(body, "password"), host);
            case "/user/useCount":
                return useCount(token);
            case "/user/delete":
                return delete(token, str(body, "password"));
            case "/user/resetPassword":
                return resetPassword(str(body, "orderNo"), str(body, "password"));
            case "/config/guest": {
                JsonObject data = new JsonObject();
                data.add("config", config(host));
                return ok("", data);
            }
            case "/ai/chat":
                return chat(token, str(body, "system"), body.getAsJsonArray("messages"));
            default:
                return fail(404, "没有这个接口：" + path);
        }
    }

    private JsonObject register(String name, String password) {
        if (name.isEmpty() || password.isEmpty()) {
            return fail(1, "用户名和密码不能为空");
        }
        if (accounts.containsKey(name)) {
            return fail(1, "用户名已存在");
        }
        accounts.put(name, new Account(name, String.valueOf(nextUserId++), password));
        return ok("注册成功", null);
    }

    private JsonObject sendCode(String phone) {
        if (phone.length() != 11) {
            return fail(1, "手机号格式不正确");
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, code);
        System.out.println("SMS to " + phone + ": verification code " + code);
        return ok("验证码已发送", null);
    }

    private JsonObject registerSms(String phone, String password, String code) {
        if (!code.equals(smsCodes.get(phone))) {
            return fail(1, "验证码错误");
        }
        if (accounts.containsKey(phone)) {
            return fail(1, "该手机号已注册");
        }
        if (password.isEmpty()) {
            return fail(1, "密码不能为空");
        }
        smsCodes.remove(phone);
        Account account = new Account(phone, String.valueOf(nextUserId++), password);
        accounts.put(phone, account);
        JsonObject data = new JsonObject();
        data.addProperty("token", newToken(phone));
        data.addProperty("userId", account.userId);
        return ok("注册成功", data);
    }

    private JsonObject login(String name, String password, String host) {
        Account account = accounts.get(name);
        if (account == null || !account.password.equals(password)) {
            return fail(1, "用户名或密码错误");
        }
        JsonObject data = new JsonObject();
        data.addProperty("token", newToken(name));
        data.addProperty("useCount", account.useCount);
        data.addProperty("vip", vipUsers.contains(name));
        data.add("config", config(host));
        return ok("登录成功", data);
    }

    private JsonObject useCount(String token) {
        Account account = account(token);
        if (account == null) {
            return fail(401, "登录已失效，请重新登录");
        }
        JsonObject data = new JsonObject();
        data.addProperty("useCount", account.useCount);
        data.addProperty("vip", vipUsers.contains(account.name));
        return ok("", data);
    }

    private JsonObject delete(String token, String password) {
        Account account = account(token);
        if (account == null) {
            return fail(401, "登录已失效，请重新登录");
        }
        if (!account.password.equals(password)) {
            return fail(1, "密码错误，注销失败");
        }
        accounts.remove(account.name);
        tokens.values().removeIf(account.name::equals);
        return ok("注销成功", null);
    }

    private JsonObject resetPassword(String orderNo, String password) {
        String name = paidOrders.get(orderNo);
        if (name == null) {
            return fail(1, "未找到已支付的订单");
        }
        Account account = accounts.get(name);
        if (account == null) {
            return fail(1, "订单对应的账号不存在");
        }
        if (password.isEmpty()) {
            return fail(1, "密码不能为空");
        }
        account.password = password;
        JsonObject data = new JsonObject();
        data.addProperty("userName", name);
        return ok("重置成功", data);
    }

    /**
     * The same keys for a guest and at login: the continuous-chat count (rounds of question and
     * answer sent as context), the free-use rule and the pay switch, the pay screen's texts and the
     * download address.
     */
    private JsonObject config(String host) {
        Map<String, String> config = new LinkedHashMap<>();
        config.put("aitool_continuous_chat_count", String.valueOf(CONTINUOUS_CHAT_COUNT));
        config.put("aitool_free_count", String.valueOf(FREE_USES));
        config.put("need_pay", "true");
        config.put("vip_title", "开通会员，不限次数使用AI写作与对话");
        config.put("vip_price", "28.00");
        config.put("app_download_url", "http://" + (host == null ? "127.0.0.1:" + port : host) + "/download");
        return gson.toJsonTree(config).getAsJsonObject();
    }

    private JsonObject chat(String token, String system, JsonArray messages) {
        if (messages == null || messages.size() == 0) {
            return fail(1, "没有要回答的内容");
        }
        int length = system.length();
        String question = "";
        for (JsonElement element : messages) {
            JsonObject message = element.getAsJsonObject();
            String content = str(message, "content");
            length += content.length();
            if ("user".equals(str(message, "role"))) {
                question = content;
            }
        }
        if (length > MAX_CHAT_LENGTH) {
            return fail(CODE_TOO_LONG, "内容过长（" + length + "字，上限" + MAX_CHAT_LENGTH + "字）");
        }
        Account account = account(token);
        if (account != null) {
            account.useCount++;
        }
        JsonObject data = new JsonObject();
        data.addProperty("content", reply(system, question, messages.size() - 1));
        return ok("", data);
    }

    /**
     * A reply built from the question and the model's system text: the question's parts as
     * points, the role the system text gives, and how much context came with it.
     */
    private static String reply(String system, String question, int earlier) {
        StringBuilder sb = new StringBuilder("关于「").append(question).append("」");
        String role = system.split("[。.！!\\n]")[0].trim();
        if (!role.isEmpty()) {
            sb.append("，按「").append(role.length() > 30 ? role.substring(0, 30) + "…" : role).append("」的设定");
        }
        sb.append("，要点如下：\n");
        int n = 1;
        for (String part : question.split("[，,。.；;！!？?\\n]+")) {
            if (!part.trim().isEmpty()) {
                sb.append(n++).append(". ").append(part.trim()).append('\n');
            }
        }
        sb.append("（问题共").append(question.length()).append("字，参考了前文").append(earlier).append("条消息）");
        return sb.toString();
    }

    private String newToken(String name) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, name);
        return token;
    }

    private Account account(String token) {
        String name = token == null ? null : tokens.get(token);
        return name == null ? null : accounts.get(name);
    }

    private static String str(JsonObject object, String key) {
        JsonElement element = object.get(key);
        return element == null || element.isJsonNull() ? "" : element.getAsString();
    }

    private static JsonObject ok(String msg, JsonObject data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 0);
        answer.addProperty("msg", msg);
        answer.add("data", data);
        return answer;
    }

    private static JsonObject fail(int code, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
        return answer;
    }
}
