package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import api.ApiClient;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

/**
 * Stand-in for the app's REST server, which can't be had: it serves the endpoints of the app's API
 * interface (src/main/java/api/) under /api/ on this machine's loopback, with its own seed data
 * (stubs/server/seed.json), and the images and files that the app loads under /files/. It listens at
 * the api.base_url of the app's settings (src/main/resources/app.properties).
 */
public final class StubServer {
    private static HttpServer server;
    private static final Gson GSON = new Gson();

    /** The server's state: the seed data, changed by the calls while it runs. */
    public static JsonObject db;
    /** Endpoints that answer with a server error (HTTP 500 and no body), as a server in trouble does. */
    public static final Set<String> failing = ConcurrentHashMap.newKeySet();
    final Map<String, Function<Map<String, String>, Object>> routes = new HashMap<>();

    /** Starts the server once per process, with fresh seed data; later calls only reset the data. */
    public static synchronized void start() throws IOException {
        db = JsonParser.parseString(Files.readString(home().resolve("seed.json"))).getAsJsonObject();
        failing.clear();
        if (server != null) {
            return;
        }
        URI base = URI.create(ApiClient.setting("api.base_url"));
        StubServer stub = new StubServer();
        new Endpoints(stub).register();
        server = HttpServer.create(new InetSocketAddress(base.getHost(), base.getPort()), 50);
        server.createContext(base.getPath(), stub::api);
        server.createContext("/files/", StubServer::file);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("stand-in server on " + ApiClient.setting("api.base_url"));
    }

    /** The server's root URL, which the app takes as its image host (VersionControl's url_type). */
    public static String rootUrl() {
        return rootUrl(URI.create(ApiClient.setting("api.base_url")).getHost());
    }

    /** The server's root URL under another host name of this machine (stubs/server/hosts). */
    public static String rootUrl(String host) {
        URI base = URI.create(ApiClient.setting("api.base_url"));
        return base.getScheme() + "://" + host + ":" + base.getPort() + "/files/";
    }

    static Path home() {
        Path here = Paths.get("stubs", "server");
        return Files.isDirectory(here) ? here : Paths.get(System.getProperty("user.dir"));
    }

    private void api(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                query.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        if (failing.contains(name)) {
            send(exchange, 500, new byte[0]);
            return;
        }
        Function<Map<String, String>, Object> route = routes.get(name);
        Object answer;
        int status = 200;
        synchronized (StubServer.class) {
            answer = route == null ? null : route.apply(query);
        }
        if (route == null) {
            status = 404;
        }
        byte[] body = (answer instanceof JsonElement ? answer.toString() : GSON.toJson(answer)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        send(exchange, status, body);
    }

    private static void file(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/files/".length());
        Path file = home().resolve("files").resolve(name).normalize();
        if (name.contains("..") || !Files.isRegularFile(file)) {
            send(exchange, 404, new byte[0]);
            return;
        }
        String type = Files.probeContentType(file);
        if (type != null) {
            exchange.getResponseHeaders().add("Content-Type", type);
        }
        send(exchange, 200, Files.readAllBytes(file));
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
