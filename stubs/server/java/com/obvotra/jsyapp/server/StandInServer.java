/*
 * Stands in for the app's vendor server (the bases HttpAPI.IP and HttpAPIQY.IP, reached through
 * BaseApi and BaseApiQY), which can't be had. It runs on the loopback on a free port and answers
 * each request by its path with the JSON it was given (HTTP 200, {"code":1,"msg":…,"data":…});
 * a path with no data gets {"code":404,"msg":"stand-in: no data for <path>"}, an error answer
 * the app's BaseService turns into its error callback. Every request is recorded.
 *
 * Setting: start() sets the system property "jsyapp.server" to baseUrl(); BuilderNetService
 * then sends BaseApi calls to baseUrl() and BuilderNetServiceQY sends BaseApiQY calls to
 * baseUrl() + "qy/". Paths are relative to those bases: "homeList", "v2/getAllUnreadCounts",
 * "qy/v1/getToken".
 *
 * Data: start() loads stubs/server/data/ (file <path>.json answers <path>, e.g.
 * data/v2/getAllUnreadCounts.json); give(path, json) sets or replaces an answer. "{base}" in an
 * answer becomes baseUrl(), so image addresses in the data stay on the loopback too; a picture
 * file in the data folder (data/img/…png) is answered as it is.
 * Robolectric: answers reach the app on the main looper; idleUntil(condition) idles it until
 * the condition holds, e.g. idleUntil(() -> server.request("homeList") != null && …).
 */
package com.obvotra.jsyapp.server;

import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import static org.robolectric.Shadows.shadowOf;

public class StandInServer {
    public static final String SETTING = "jsyapp.server";
    public static final File DATA = new File("stubs/server/data");

    /** One recorded request. path has no leading "/"; form is decoded; body is the raw body. */
    public static class Request {
        public String method;
        public String path;
        public Map<String, String> query;
        public Map<String, String> form;
        public String body;
        public Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

        @Override
        public String toString() {
            return method + " " + path + " query=" + query + " form=" + form
                    + (form.isEmpty() && !body.isEmpty() ? " body=" + body : "") + " token=" + headers.get("token");
        }
    }

    private final Map<String, String> answers = new ConcurrentHashMap<>();
    private final List<Request> requests = new CopyOnWriteArrayList<>();
    private HttpServer http;
    private String previous;

    /** Starts on a free loopback port with the data folder loaded and points the app at it. */
    public static StandInServer start() throws IOException {
        StandInServer server = new StandInServer();
        if (DATA.isDirectory()) {
            server.load(DATA);
        }
        server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.http.createContext("/", server::answer);
        server.http.start();
        server.previous = System.setProperty(SETTING, server.baseUrl());
        return server;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Stops and gives the setting back its value from before start(). */
    public void stop() {
        if (previous == null) {
            System.clearProperty(SETTING);
        } else {
            System.setProperty(SETTING, previous);
        }
        http.stop(1);
    }

    public StandInServer give(String path, String json) {
        answers.put(path, json);
        return this;
    }

    /** Adds every dir/<path>.json as the answer for <path>. */
    public StandInServer load(File dir) throws IOException {
        Path root = dir.toPath();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path f : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".json"))::iterator) {
                String path = root.relativize(f).toString().replace(File.separatorChar, '/');
                give(path.substring(0, path.length() - ".json".length()), Files.readString(f));
            }
        }
        return this;
    }

    public List<Request> requests() {
        return new ArrayList<>(requests);
    }

    /** The last request to path, or null. */
    public Request request(String path) {
        Request found = null;
        for (Request r : requests) {
            if (r.path.equals(path)) {
                found = r;
            }
        }
        return found;
    }

    /** Idles the main looper until done holds (fails after 10 s). Call it on the test thread. */
    public static void idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("stand-in server: condition not met within 10 s");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private void answer(HttpExchange exchange) throws IOException {
        Request r = new Request();
        r.method = exchange.getRequestMethod();
        r.path = exchange.getRequestURI().getPath().substring(1);
        r.query = decode(exchange.getRequestURI().getRawQuery());
        r.body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        exchange.getRequestHeaders().forEach((name, values) -> r.headers.put(name, String.join(",", values)));
        String type = r.headers.getOrDefault("Content-Type", "");
        r.form = type.startsWith("application/x-www-form-urlencoded") ? decode(r.body) : new LinkedHashMap<>();
        requests.add(r);

        String json = answers.get(r.path);
        File file = new File(DATA, r.path);
        byte[] bytes;
        if (json == null && file.isFile()) {
            // a picture the data names, e.g. {base}img/banner1.png
            bytes = Files.readAllBytes(file.toPath());
            exchange.getResponseHeaders().set("Content-Type", "image/png");
        } else {
            if (json == null) {
                json = "{\"code\":404,\"msg\":\"stand-in: no data for " + r.path + "\"}";
            }
            bytes = json.replace("{base}", baseUrl()).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> decode(String encoded) {
        Map<String, String> map = new LinkedHashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return map;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }
}
