package ru.cydatra.stub.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/**
 * STAND-IN GAME SERVER for running and testing the app's own code; it is not the game's server and
 * rebuilds none of its rules. It was written from the app's callers and parsers (see the README,
 * section "Stand-in game server").
 *
 * A small HTTP server on a loopback port (JDK com.sun.net.httpserver only). Every request is
 * answered 200 with a file of the data folder: the folder named by the request path, and in it the
 * first file that exists of: all "name-value"s joined by "&", "name-value" for each request parameter in order (the session's id
 * first where the app sends none), "team-N" for the signed-in account's team N, "get" or "post",
 * "default". Query and form parameters are merged. Sign-in checks the data folder's account and
 * sets the cookie "sid" (Path=/, no Domain); sign-up and taking a team are remembered for the run.
 * Every request is appended to the request log.
 *
 * Run: java stubs/src/test/java/ru/cydatra/stub/server/GameServer.java [port] [data folder] [log file]
 * Tests: String url = GameServer.start("stubs/server-data"); ... GameServer.stop();
 */
public class GameServer {

    /** The cookie that carries the session. */
    static final String COOKIE = "sid";
    static final String DEFAULT_DATA = "stubs/server-data";
    static final String DEFAULT_LOG = "target/stub-server-requests.log";

    /** Paths that answer for the signed-in account (the contract's cookie rows); a guest gets "guest" or an empty body. */
    static final String[] SESSION_PATHS = {
            "api/generation.php", "api/trainings.php", "api/sponsor_history.php", "api/sponsor_sign.php",
            "api/pm.php", "api/games_sparring.php", "api/school_list.php", "api/school_selection.php",
            "api/take_free_club.php", "api/reopen_session.php", "team/send_composition.htm",
            "sparring/send_composition.htm", "friendly/appoint.htm", "sparring/appoint_match.htm",
            "load/user/", "load/team/", "load/personal/", "load/sponsor/", "load/friendly/", "load/online/",
            "load/legion/take_free_club.php", "load/legion/confirm_me_season.php",
            "load/press_conference/save.php", "load/federation/guest/add.php"};
    /** Paths that answer for the signed-in account only when the request carries no id. */
    static final String TEAM = "api/team.php", MANAGER = "api/manager.php";
    static final String[] SIGN_IN = {"api/login.php", "login.htm", "api/authorise.php"};
    static final String SIGN_UP = "api/registration.php";
    static final String[] TAKE_TEAM = {"api/take_free_club.php", "load/legion/take_free_club.php"};

    static final class Account {
        final String login, password, manager;
        volatile String team;
        final String session = "stub-" + UUID.randomUUID();

        Account(String login, String password, String manager, String team) {
            this.login = login;
            this.password = password;
            this.manager = manager;
            this.team = team;
        }
    }

    private static GameServer running;

    private final Path data;
    private final Path logFile;
    private final HttpServer http;
    private final Map<String, Account> accounts = new ConcurrentHashMap<>();
    private final List<String> log = new ArrayList<>();
    private int nextManager = 1001;

    public GameServer(int port, Path data, Path logFile) throws IOException {
        this.data = data.toAbsolutePath().normalize();
        this.logFile = logFile;
        Properties p = new Properties();
        try (Reader r = Files.newBufferedReader(this.data.resolve("account.properties"), StandardCharsets.UTF_8)) {
            p.load(r);
        }
        Account a = new Account(p.getProperty("login"), p.getProperty("password"), p.getProperty("manager"),
                p.getProperty("team", "-1"));
        accounts.put(a.login, a);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void close() {
        http.stop(0);
    }

    /** Starts the stand-in on a free loopback port for a test and returns its base URL. */
    public static synchronized String start(String dataFolder) throws IOException {
        stop();
        running = new GameServer(0, Paths.get(dataFolder),
                Paths.get(System.getProperty("cydatra.server.log", DEFAULT_LOG)));
        return running.url();
    }

    public static synchronized String start() throws IOException {
        return start(DEFAULT_DATA);
    }

    public static synchronized void stop() {
        if (running != null) running.close();
        running = null;
    }

    /** The request log lines of the running stand-in so far. */
    public static synchronized List<String> requests() {
        if (running == null) return new ArrayList<>();
        synchronized (running.log) {
            return new ArrayList<>(running.log);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        GameServer s = new GameServer(port, Paths.get(args.length > 1 ? args[1] : DEFAULT_DATA),
                Paths.get(args.length > 2 ? args[2] : DEFAULT_LOG));
        System.out.println("Stand-in game server at " + s.url() + ", data " + s.data + ", request log " + s.logFile);
    }

    // ==== Handling ====

    private void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod().toLowerCase();
            String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
            Map<String, String> params = params(ex), sent = params;
            Account account = fromCookie(ex.getRequestHeaders().getOrDefault("Cookie", List.of()));
            Account signedIn = account;
            Path dir = data.resolve(path).normalize();
            Path file = null;

            if (!dir.startsWith(data) || path.isEmpty()) {
                file = null;
            } else if (is(path, SIGN_IN)) {
                Account a = accounts.get(params.getOrDefault("username", ""));
                boolean ok = a != null && a.password.equals(params.get("password"));
                if (ok) {
                    ex.getResponseHeaders().add("Set-Cookie", COOKIE + "=" + a.session + "; Path=/");
                    signedIn = a;
                }
                file = find(dir, ok ? "ok" : "wrong");
            } else if (path.equals(SIGN_UP)) {
                String login = params.getOrDefault("username", "");
                boolean ok = !login.isEmpty() && accounts.putIfAbsent(login,
                        new Account(login, params.getOrDefault("password", ""), String.valueOf(newManagerId()), "-1")) == null;
                file = find(dir, ok ? "ok" : "taken");
            } else if (account == null && (isSession(path) || (path.equals(MANAGER) || path.equals(TEAM)) && !params.containsKey("id"))) {
                file = find(dir, "guest");
            } else if (is(path, TAKE_TEAM)) {
                String team = params.getOrDefault("teamId", params.getOrDefault("team", "-1"));
                boolean ok = account.team.equals("-1") && team.matches("\\d+");
                if (ok) account.team = team;
                file = find(dir, ok ? "ok" : "has-team");
            } else {
                if (account != null && !params.containsKey("id")) {
                    if (path.equals(MANAGER)) params = first("id", account.manager, params);
                    if (path.equals(TEAM)) params = first("id", account.team, params);
                }
                if (path.equals(TEAM) && "-1".equals(params.get("id"))) file = find(dir, "guest");
                StringBuilder all = new StringBuilder();
                for (Map.Entry<String, String> e : params.entrySet()) {
                    if (!e.getKey().equals("client")) all.append(all.length() == 0 ? "" : "&").append(e.getKey()).append('-').append(e.getValue());
                }
                if (file == null) file = find(dir, all.toString());
                for (Map.Entry<String, String> e : params.entrySet()) {
                    if (file == null && !e.getKey().equals("client")) file = find(dir, e.getKey() + "-" + e.getValue());
                }
                if (file == null && account != null && isSession(path)) file = find(dir, "team-" + account.team);
                if (file == null) file = find(dir, method);
                if (file == null) file = find(dir, "default");
            }
            byte[] body = file == null ? new byte[0] : Files.readAllBytes(file);
            String name = file == null ? "" : file.getFileName().toString();
            if (!name.endsWith(".leg")) body = render(new String(body, StandardCharsets.UTF_8), signedIn, params).getBytes(StandardCharsets.UTF_8);
            record(ex.getRequestMethod(), path, sent, account, file, ex.getRequestURI().getRawQuery());
            ex.getResponseHeaders().add("Content-Type", name.endsWith(".json") ? "application/json; charset=utf-8"
                    : name.endsWith(".leg") ? "application/octet-stream" : "text/html; charset=utf-8");
            ex.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            try {
                ex.sendResponseHeaders(200, -1);
            } catch (IOException ignore) {
                // The answer had already begun.
            }
            ex.close();
        }
    }

    private synchronized int newManagerId() {
        return nextManager++;
    }

    private static boolean is(String path, String[] list) {
        for (String s : list) if (path.equals(s)) return true;
        return false;
    }

    private static boolean isSession(String path) {
        for (String s : SESSION_PATHS) if (s.endsWith("/") ? path.startsWith(s) : path.equals(s)) return true;
        return false;
    }

    /** The live account of the last "sid" cookie that names one (the app's jar sends old and new ones). */
    private Account fromCookie(List<String> headers) {
        Account found = null;
        for (String header : headers) {
            for (String c : header.split(";")) {
                String[] kv = c.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals(COOKIE)) {
                    for (Account a : accounts.values()) if (a.session.equals(kv[1])) found = a;
                }
            }
        }
        return found;
    }

    /** The file "key" in dir, with or without one of the data folder's extensions. */
    private Path find(Path dir, String key) {
        if (key.contains("/") || key.contains("\\") || key.startsWith(".")) return null;
        for (String ext : new String[]{".txt", ".json", ".html", ".leg", ""}) {
            Path f = dir.resolve(key + ext);
            if (Files.isRegularFile(f)) return f;
        }
        return null;
    }

    /** Fills {{login}} {{manager}} {{team}} {{teamName}} {{session}} of the account and {{id}} of the request. */
    private String render(String body, Account a, Map<String, String> params) throws IOException {
        if (!body.contains("{{")) return body;
        String team = a == null ? "-1" : a.team;
        String teamName = "?";
        Path teamFile = find(data.resolve(TEAM), "id-" + team);
        if (teamFile != null) teamName = Files.readString(teamFile, StandardCharsets.UTF_8).split("\\\\")[1];
        return body.replace("{{login}}", a == null ? "?" : a.login)
                .replace("{{manager}}", a == null ? "0" : a.manager)
                .replace("{{team}}", team)
                .replace("{{teamName}}", teamName)
                .replace("{{session}}", a == null ? "" : a.session)
                .replace("{{id}}", params.getOrDefault("id", "0"));
    }

    private static Map<String, String> first(String key, String value, Map<String, String> params) {
        Map<String, String> m = new LinkedHashMap<>();
        m.put(key, value);
        m.putAll(params);
        return m;
    }

    // ==== Parameters: query string, then form or multipart body ====

    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> m = new LinkedHashMap<>();
        decodeForm(ex.getRequestURI().getRawQuery(), m);
        byte[] body;
        try (InputStream in = ex.getRequestBody()) {
            body = in.readAllBytes();
        }
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (body.length == 0 || type == null) return m;
        if (type.startsWith("application/x-www-form-urlencoded")) {
            decodeForm(new String(body, StandardCharsets.ISO_8859_1), m);
        } else if (type.startsWith("multipart/form-data") && type.contains("boundary=")) {
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
            for (String part : new String(body, StandardCharsets.ISO_8859_1).split(java.util.regex.Pattern.quote(boundary))) {
                int head = part.indexOf("\r\n\r\n");
                int n = part.indexOf("name=\"");
                if (head < 0 || n < 0 || n > head) continue;
                String name = part.substring(n + 6, part.indexOf('"', n + 6));
                String value = part.substring(head + 4).replaceAll("\r\n$", "");
                boolean isFile = part.substring(0, head).contains("filename=");
                m.put(name, isFile ? "(file, " + value.length() + " bytes, " + saveUpload(value) + ")"
                        : new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        return m;
    }

    /** Keeps an uploaded file's bytes in a temporary file, which the request log names. */
    private static Path saveUpload(String value) throws IOException {
        Path file = Files.createTempFile("stub-upload-", ".bin");
        Files.write(file, value.getBytes(StandardCharsets.ISO_8859_1));
        return file;
    }

    private static void decodeForm(String raw, Map<String, String> m) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            String[] kv = pair.split("=", 2);
            m.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
    }

    // ==== Request log ====

    private void record(String method, String path, Map<String, String> params, Account account, Path file, String query) {
        StringBuilder p = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (p.length() > 0) p.append('&');
            p.append(e.getKey()).append('=').append(e.getValue().replace("\n", "\\n"));
        }
        String line = Instant.now() + "\t" + method + "\t/" + path + "\t" + p + "\t"
                + (account == null ? "-" : account.login) + "\t" + (file == null ? "-" : data.relativize(file))
                + "\t" + (query == null ? "-" : query);
        synchronized (log) {
            log.add(line);
            try {
                if (logFile.getParent() != null) Files.createDirectories(logFile.getParent());
                Files.writeString(logFile, line + "\n", StandardCharsets.UTF_8,
                        StandardOpenOption.CREATE, StandardOpenOption.APPEND);
            } catch (IOException e) {
                System.err.println("request log: " + e);
            }
        }
    }
}
