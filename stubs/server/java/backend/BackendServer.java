package backend;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.codehaus.jackson.map.ObjectMapper;

/**
 * Stand-in for the app's backend, which is not available: a small HTTP server on 127.0.0.1 that
 * answers every path the app posts to, computing each answer from the request and the JSON files
 * under stubs/server/data (system property {@code backend.data} to use another directory). Tests
 * start it in-process with {@link #start(int)}; {@code mvn -q test-compile exec:exec@server} runs
 * {@link #main(String[])}, which takes the port as its first argument (default 8090).
 *
 * API answers are HTTP 200 with {"status": 1|0, "message": ..., "data": ...}; GET /static/... serves
 * the placeholder images and uploaded avatars; /user/getToken.json answers the chat token as such.
 */
public final class BackendServer {
    static final ObjectMapper MAPPER = new ObjectMapper();
    private static final int DEFAULT_PORT = 8090;
    private static final String OK_MESSAGE = "成功";

    private final Path staticDir;
    private final Accounts accounts;
    private final Weather weather;
    private final Map<String, Function<Request, Object>> endpoints = new HashMap<>();
    private HttpServer http;

    private BackendServer(File dataDir) throws IOException {
        this.staticDir = new File(dataDir, "static").toPath().toAbsolutePath().normalize();
        this.accounts = new Accounts(new File(dataDir, "users.json"));
        this.weather = new Weather(dataDir);

        endpoints.put("/get_verify_code.do", accounts::sendVerifyCode);
        endpoints.put("/register.do", accounts::register);
        endpoints.put("/login.do", accounts::login);
        endpoints.put("/retrieve_password.do", accounts::retrievePassword);
        endpoints.put("/reset_password.do", accounts::changePassword);
        endpoints.put("/get_basic_info.do", accounts::basicInfo);
        endpoints.put("/set_basic_info.do", accounts::setBasicInfo);
        endpoints.put("/upload_avator.do", accounts::uploadAvatar);
        endpoints.put("/live_auth.do", accounts::liveAuth);
        endpoints.put("/get_index_info.do", weather::index);
        endpoints.put("/get_query_info.do", weather::queryInfo);
        endpoints.put("/search_weather_message.do", weather::searchReports);
        endpoints.put("/search_warning.do", req -> weather.searchNotices(req, Weather.WARNING_TYPES));
        endpoints.put("/search_circular.do", req -> weather.searchNotices(req, Weather.CIRCULAR_TYPES));
        endpoints.put("/search_airfile.do", weather::airfile);
        endpoints.put("/search_image_satellite.do", weather::satellite);
        endpoints.put("/search_image_radar.do", weather::radar);
        endpoints.put("/search_image_prognosis.do", weather::prognosis);
        endpoints.put("/get_awos.do", weather::awos);
        endpoints.put("/get_live_list.do", req -> weather.lives(req, accounts.authStatus(req.userId), staticUrl()));
    }

    /** Starts a server on 127.0.0.1 at the port (0 = any free port). */
    public static BackendServer start(int port) {
        File dataDir = new File(System.getProperty("backend.data", "stubs/server/data"));
        if (!new File(dataDir, "users.json").isFile()) {
            throw new IllegalStateException("backend data not found in " + dataDir.getAbsolutePath());
        }
        try {
            BackendServer server = new BackendServer(dataDir);
            server.http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            server.http.createContext("/", server::handle);
            server.http.start();
            log("backend stand-in listening on http://127.0.0.1:" + server.getPort() + " (data " + dataDir + ")");
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) {
        start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        log("backend stand-in stopped");
    }

    /** The code last sent to that telephone (also printed to the log), or null. */
    public String lastVerifyCode(String telephone) {
        return accounts.lastVerifyCode(telephone);
    }

    private String staticUrl() {
        return "http://127.0.0.1:" + getPort() + "/static/";
    }

    static void log(String line) {
        System.out.println(new SimpleDateFormat("HH:mm:ss").format(new Date()) + " [backend] " + line);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try (exchange) {
            byte[] body = exchange.getRequestBody().readAllBytes();
            if (path.startsWith("/static/")) {
                serveStatic(exchange, path.substring("/static/".length()));
            } else if (path.equals("/user/getToken.json")) {
                serveToken(exchange, body);
            } else {
                serveApi(exchange, path, body);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    private void serveApi(HttpExchange exchange, String path, byte[] bytes) throws IOException {
        String userId = exchange.getRequestHeaders().getFirst("userId");
        Reply reply;
        int status = 0;
        try {
            Function<Request, Object> endpoint = endpoints.get(path);
            if (endpoint == null) {
                throw new Failure("未知接口");
            }
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            Object result = endpoint.apply(Request.read(path, userId, contentType, null, bytes));
            reply = result instanceof Reply r ? r : new Reply(OK_MESSAGE, result);
            status = 1;
        } catch (Failure f) {
            reply = new Reply(f.getMessage(), null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = new Reply("服务器内部错误", null);
        }
        log(exchange.getRequestMethod() + " " + path + " userId=" + (userId == null ? "" : userId) + " -> " + status
                + (status == 1 ? "" : " " + reply.message()));
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("status", status);
        envelope.put("message", reply.message());
        envelope.put("data", reply.data());
        send(exchange, 200, "application/json; charset=utf-8", MAPPER.writeValueAsBytes(envelope));
    }

    /** The chat token for a known user id, from a form or JSON body or the query string. */
    private void serveToken(HttpExchange exchange, byte[] bytes) throws IOException {
        String userId = "";
        try {
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            String query = exchange.getRequestURI().getRawQuery();
            userId = Request.read("/user/getToken.json", null, contentType, query, bytes).text("userId");
        } catch (Failure f) {
            // an unreadable body names no user
        }
        String token = userId.isEmpty() ? null : accounts.tokenFor(userId);
        log(exchange.getRequestMethod() + " /user/getToken.json userId=" + userId + " -> "
                + (token == null ? 400 : 200));
        if (token == null) {
            String text = userId.isEmpty() ? "missing userId" : "unknown userId " + userId;
            send(exchange, 400, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
            return;
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", 200);
        answer.put("userId", userId);
        answer.put("token", token);
        send(exchange, 200, "application/json; charset=utf-8", MAPPER.writeValueAsBytes(answer));
    }

    /** Uploaded avatars first, then the files under data/static; 404 for anything else. */
    private void serveStatic(HttpExchange exchange, String relative) throws IOException {
        byte[] content = accounts.avatar(relative);
        Path file = staticDir.resolve(relative).normalize();
        if (content == null && file.startsWith(staticDir) && Files.isRegularFile(file)) {
            content = Files.readAllBytes(file);
        }
        log(exchange.getRequestMethod() + " /static/" + relative + " -> " + (content == null ? 404 : 200));
        if (content == null) {
            send(exchange, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, contentType(relative), content);
        }
    }

    private static String contentType(String name) {
        String lower = name.toLowerCase();
        if (lower.endsWith(".png")) {
            return "image/png";
        }
        if (lower.endsWith(".jpg") || lower.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        return lower.endsWith(".gif") ? "image/gif" : "application/octet-stream";
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] content) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, content.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(content);
        }
    }
}
