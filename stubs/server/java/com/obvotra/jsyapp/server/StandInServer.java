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
 * Qiniu cloud storage, where the app uploads pictures through the served Qiniu SDK (over https),
 * can't be had either: while it runs, the JVM's connections to any host but the loopback go
 * through a proxy of the stand-in (the default ProxySelector): plain http requests go on to the
 * handler as they are, and https ones (CONNECT) end TLS with a
 * certificate of its own (made once by the JDK's keytool into target/, trusted for the run through
 * javax.net.ssl.trustStore) and hands the requests to the same handler. So the SDK's zone query
 * is answered from data/v2/query.json, and a form upload (multipart with "token" and "key") with
 * {"key":…,"hash":…}, the key it was sent and the SHA-1 of the file; one to the upload host's root
 * sent without a key (as the short video uploader does) gets its hash as key, as the storage
 * names it, so such uploads of different content never share a key. Its fields are in form.
 * Robolectric: answers reach the app on the main looper; idleUntil(condition) idles it until
 * the condition holds, e.g. idleUntil(() -> server.request("homeList") != null && …).
 */
package com.obvotra.jsyapp.server;

import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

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
    private ServerSocket tunnel;
    private ProxySelector previousProxy;
    private final Map<String, String> previousTrust = new LinkedHashMap<>();
    private static final File TLS_STORE = new File("target/stand-in-tls.p12");
    private static final String TLS_PASSWORD = "stand-in";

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
        server.startTunnel();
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
        ProxySelector.setDefault(previousProxy);
        previousTrust.forEach((name, value) -> {
            if (value == null) {
                System.clearProperty(name);
            } else {
                System.setProperty(name, value);
            }
        });
        try {
            tunnel.close();
        } catch (IOException ignored) {
        }
        http.stop(1);
    }

    /** The CONNECT proxy for the other hosts, and the trust in its certificate (see the top). */
    private void startTunnel() throws IOException {
        SSLContext tls = tls();
        tunnel = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(() -> {
            while (!tunnel.isClosed()) {
                try {
                    Socket client = tunnel.accept();
                    Thread relay = new Thread(() -> relay(client, tls), "stand-in tunnel");
                    relay.setDaemon(true);
                    relay.start();
                } catch (IOException closed) {
                    return;
                }
            }
        }, "stand-in proxy");
        accept.setDaemon(true);
        accept.start();
        Proxy proxy = new Proxy(Proxy.Type.HTTP, tunnel.getLocalSocketAddress());
        previousProxy = ProxySelector.getDefault();
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                String host = uri.getHost();
                boolean loopback = host == null || host.equals("127.0.0.1") || host.equals("localhost");
                return Collections.singletonList(loopback ? Proxy.NO_PROXY : proxy);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
        trust("javax.net.ssl.trustStore", TLS_STORE.getAbsolutePath());
        trust("javax.net.ssl.trustStorePassword", TLS_PASSWORD);
        trust("javax.net.ssl.trustStoreType", "PKCS12");
    }

    private void trust(String name, String value) {
        previousTrust.put(name, System.setProperty(name, value));
    }

    /** The server side of TLS with the stand-in's certificate, made by keytool on first use. */
    private static synchronized SSLContext tls() throws IOException {
        try {
            if (!TLS_STORE.isFile()) {
                File made = new File(TLS_STORE.getPath() + "." + ProcessHandle.current().pid());
                TLS_STORE.getParentFile().mkdirs();
                Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                        "-alias", "stand-in", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650", "-dname", "CN=stand-in",
                        "-ext", "SAN=dns:*.qbox.me,dns:*.qiniup.com,dns:*.qiniu.com,dns:*.qiniuapi.com",
                        "-storetype", "PKCS12", "-keystore", made.getPath(), "-storepass", TLS_PASSWORD, "-keypass", TLS_PASSWORD)
                        .inheritIO().start();
                if (keytool.waitFor() != 0) {
                    throw new IOException("keytool failed");
                }
                Files.move(made.toPath(), TLS_STORE.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            KeyStore store = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(TLS_STORE)) {
                store.load(in, TLS_PASSWORD.toCharArray());
            }
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(store, TLS_PASSWORD.toCharArray());
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keys.getKeyManagers(), null, null);
            return context;
        } catch (GeneralSecurityException | InterruptedException e) {
            throw new IOException(e);
        }
    }

    /** Answers CONNECT, ends TLS and relays the plain requests to the HTTP server. */
    private void relay(Socket client, SSLContext tls) {
        try (Socket outer = client) {
            InputStream in = outer.getInputStream();
            StringBuilder head = new StringBuilder();
            while (!head.toString().endsWith("\r\n\r\n")) {
                int b = in.read();
                if (b < 0) {
                    return;
                }
                head.append((char) b);
            }
            if (!head.toString().startsWith("CONNECT ")) {
                // a plain http request through the proxy: the handler takes its absolute address
                try (Socket plain = new Socket(InetAddress.getLoopbackAddress(), http.getAddress().getPort())) {
                    plain.getOutputStream().write(head.toString().getBytes(StandardCharsets.ISO_8859_1));
                    pipe(outer, plain);
                }
                return;
            }
            outer.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            outer.getOutputStream().flush();
            SSLSocket secure = (SSLSocket) tls.getSocketFactory().createSocket(outer, null, outer.getPort(), true);
            secure.setUseClientMode(false);
            secure.startHandshake();
            try (Socket plain = new Socket(InetAddress.getLoopbackAddress(), http.getAddress().getPort())) {
                pipe(secure, plain);
            }
        } catch (IOException ignored) {
            // the app closed the connection
        }
    }

    /** Relays both ways between the app's side and the HTTP server until either ends. */
    private static void pipe(Socket app, Socket plain) {
        Thread up = new Thread(() -> {
            pump(app, plain);
            try {
                plain.shutdownOutput();
            } catch (IOException ignored) {
            }
        });
        up.setDaemon(true);
        up.start();
        pump(plain, app);
    }

    private static void pump(Socket from, Socket to) {
        try {
            from.getInputStream().transferTo(to.getOutputStream());
            to.getOutputStream().flush();
        } catch (IOException ignored) {
        }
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

    /** Idles the main looper until done holds (fails after 30 s, time enough on a loaded machine). Call it on the test thread. */
    public static void idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("stand-in server: condition not met within 30 s");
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
        byte[] raw = exchange.getRequestBody().readAllBytes();
        r.body = new String(raw, StandardCharsets.UTF_8);
        exchange.getRequestHeaders().forEach((name, values) -> r.headers.put(name, String.join(",", values)));
        String type = r.headers.getOrDefault("Content-Type", "");
        r.form = type.startsWith("application/x-www-form-urlencoded") ? decode(r.body) : new LinkedHashMap<>();
        String fileHash = type.startsWith("multipart/form-data") ? parts(type, raw, r.form) : null;
        // the answer is taken before the request shows: a test that sees it and gives the next answer doesn't change this one
        String json = answers.get(r.path);
        requests.add(r);
        if (json == null && fileHash != null && r.form.containsKey("token") && (r.form.containsKey("key") || r.path.isEmpty())) {
            // a Qiniu form upload; one sent without a key is stored under its hash, as the storage names it
            String key = r.form.getOrDefault("key", fileHash);
            json = "{\"key\":\"" + key.replace("\\", "\\\\").replace("\"", "\\\"") + "\",\"hash\":\"" + fileHash + "\"}";
            exchange.getResponseHeaders().set("X-Reqid", "stand-in-" + requests.size());
        }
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

    /** Puts the fields of a multipart body into form (a file part by its file name); the SHA-1 of the last file, or "". */
    private static String parts(String type, byte[] raw, Map<String, String> form) {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + "boundary=".length()).replace("\"", "");
        String body = new String(raw, StandardCharsets.ISO_8859_1);
        String hash = "";
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            int name = part.indexOf("name=\"");
            if (split < 0 || name < 0 || name > split) {
                continue;
            }
            String field = part.substring(name + 6, part.indexOf('"', name + 6));
            String content = part.substring(split + 4, part.length() - 2);
            int file = part.indexOf("filename=\"");
            if (file >= 0 && file < split) {
                form.put(field, part.substring(file + 10, part.indexOf('"', file + 10)));
                try {
                    StringBuilder hex = new StringBuilder();
                    for (byte b : MessageDigest.getInstance("SHA-1").digest(content.getBytes(StandardCharsets.ISO_8859_1))) {
                        hex.append(String.format("%02x", b));
                    }
                    hash = hex.toString();
                } catch (GeneralSecurityException e) {
                    throw new IllegalStateException(e);
                }
            } else {
                form.put(field, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        return hash;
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
