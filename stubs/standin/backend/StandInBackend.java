// Stand-in for the app's servers: a plain local HTTP server that answers each request with the JSON file a data folder
// holds for the request's host and path. The app reaches it through its own host mapping
// (HostMappingManager.setAllHostsTarget("http://127.0.0.1:PORT")), which keeps the original host as the first path
// segment: https://api.example/a/b.json?x=1 -> http://127.0.0.1:PORT/api.example/a/b.json?x=1 -> <data>/api.example/a/b.json.
// It counts the requests it has taken and not yet answered, so that a test harness can wait until none is left in flight,
// and keeps each request it took (method, path with query, body), so that a test can see what the app sent.
package standin.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Executors;

public final class StandInBackend {
    private static HttpServer server;
    private static File dataDir;
    private static int inFlight;
    private static final java.util.List<String> taken = new java.util.ArrayList<>();

    private StandInBackend() {
    }

    /** Starts on a free loopback port; returns the port. */
    public static synchronized int start(File dataDir) throws IOException {
        return start(dataDir, 0);
    }

    /** Starts on the given loopback port (0 = choose one); returns the port. A running server is stopped first. */
    public static synchronized int start(File dataDir, int port) throws IOException {
        stop();
        taken.clear();
        StandInBackend.dataDir = dataDir.getCanonicalFile();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", StandInBackend::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        return server.getAddress().getPort();
    }

    /** The base URL the host mapping points every host at, e.g. http://127.0.0.1:PORT. */
    public static synchronized String baseUrl() {
        if (server == null) throw new IllegalStateException("not started");
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The requests taken since the start, each "METHOD /host/path?query" and, after a line break, its body. */
    public static synchronized java.util.List<String> requests() {
        return new java.util.ArrayList<>(taken);
    }

    /** Waits until every request taken has been answered, or the timeout has passed; tells which. */
    public static synchronized boolean awaitAnswered(long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (inFlight > 0) {
            long left = end - System.currentTimeMillis();
            if (left <= 0) {
                return false;
            }
            StandInBackend.class.wait(left);
        }
        return true;
    }

    /**
     * The file for a request path "/host/rest": data/host/rest.json, or data/host/rest when rest already ends in .json.
     * Null when there is no such file inside the data folder.
     */
    static File fileFor(File root, String path) throws IOException {
        String p = path.startsWith("/") ? path.substring(1) : path;
        if (p.isEmpty()) return null;
        for (String candidate : new String[]{p + ".json", p}) {
            File f = new File(root, candidate).getCanonicalFile();
            if (f.getPath().startsWith(root.getPath() + File.separator) && f.isFile()
                    && f.getName().endsWith(".json")) {
                return f;
            }
        }
        return null;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        synchronized (StandInBackend.class) {
            inFlight++;
        }
        try {
            answer(exchange);
        } finally {
            synchronized (StandInBackend.class) {
                inFlight--;
                StandInBackend.class.notifyAll();
            }
        }
    }

    private static void answer(HttpExchange exchange) throws IOException {
        byte[] sent;
        try (InputStream in = exchange.getRequestBody()) {
            sent = in.readAllBytes();
        }
        synchronized (StandInBackend.class) {
            taken.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + "\n" + new String(sent, StandardCharsets.UTF_8));
        }
        // A request sent to it as an HTTP proxy (a client outside the app's host mapping) carries an absolute URI: its
        // host becomes the first path segment, as the host mapping does.
        java.net.URI uri = exchange.getRequestURI();
        String path = uri.getHost() != null ? "/" + uri.getHost() + uri.getPath() : uri.getPath();
        File f = fileFor(dataDir, path);
        byte[] body;
        int code;
        if (f != null) {
            body = Files.readAllBytes(f.toPath());
            code = 200;
        } else {
            body = ("{\"error\":{\"code\":404,\"message\":\"no stand-in data for "
                    + path.replace("\"", "") + "\"}}").getBytes(StandardCharsets.UTF_8);
            code = 404;
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
