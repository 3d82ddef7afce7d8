/*
 * Stand-in for the app's ads server (the real one can't be had here), on 127.0.0.1:
 *   POST display_ads        answers stubs/ads-data.json, with {base} replaced by this server's address
 *   POST download_app       records the posted package_name
 *   POST check_version_code answers {"flag":true} when the posted version_code is below latestVersion
 *   GET  icons/NAME.png     serves stubs/icons/NAME.png
 * Every request's path and form body is kept in `received`.
 * Run: java -cp target/classes adsserver.AdsServer [port, default 8080] [latest version, default 6]
 */
package adsserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdsServer {

    public final List<String> received = Collections.synchronizedList(new ArrayList<String>());
    private final HttpServer server;
    private final Path dir;
    private final int latestVersion;

    public AdsServer(Path dir, int port, int latestVersion) throws IOException {
        this.dir = dir;
        this.latestVersion = latestVersion;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        received.add(path + "?" + body);
        Map<String, String> form = parseForm(body);
        if (path.equals("display_ads")) {
            String ads = new String(Files.readAllBytes(dir.resolve("ads-data.json")), StandardCharsets.UTF_8);
            send(exchange, 200, "application/json", ads.replace("{base}", baseUrl()));
        } else if (path.equals("download_app")) {
            send(exchange, 200, "application/json", "{\"package_name\":\"" + form.get("package_name") + "\"}");
        } else if (path.equals("check_version_code")) {
            boolean older = Integer.parseInt(form.get("version_code")) < latestVersion;
            send(exchange, 200, "application/json", "{\"flag\":" + older + "}");
        } else if (path.startsWith("icons/") && Files.isRegularFile(dir.resolve(path))) {
            send(exchange, 200, "image/png", Files.readAllBytes(dir.resolve(path)));
        } else {
            send(exchange, 404, "text/plain", "not found");
        }
    }

    private static Map<String, String> parseForm(String body) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    private static void send(HttpExchange exchange, int status, String type, String text) throws IOException {
        send(exchange, status, type, text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        int latest = args.length > 1 ? Integer.parseInt(args[1]) : 6;
        AdsServer server = new AdsServer(Paths.get("stubs"), port, latest);
        System.out.println("ads server stand-in at " + server.baseUrl() + " (latest version " + latest + ")");
    }
}
