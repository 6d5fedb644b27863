// Stand-in for the festival's admin server: a small HTTP server on 127.0.0.1 that answers the
// paths of ServerApi from a folder of JSON files and keeps what clients send.
//
// GET  /api/v3/ba2026/config          -> <data>/api/v3/ba2026/config.json
// GET  /api/v3/ba2026/artists?time=T   -> the file, or [] when it has not changed since T (ms)
// POST, PUT /some/path (with a body)  -> the body becomes <data>/some/path.json, which later GETs return
// POST /some/path with an object body -> when <data>/some/path.json holds a list, the server's answer
//                                       to that query (e.g. liveStreams): the list, kept as it is
// DELETE /some/path                   -> removes <data>/some/path.json
// A path with no file answers 404.
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class StubServer implements AutoCloseable {
    private final HttpServer server;
    private final Path dataDir;
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    public StubServer(Path dataDir, int port) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The base URL that the app is pointed at, ending in a slash. */
    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Each request so far, as "METHOD /path?query". */
    public List<String> getRequests() {
        return requests;
    }

    private Path fileFor(String path) {
        Path file = dataDir.resolve(path.replaceAll("^/+", "") + ".json").normalize();
        if (!file.startsWith(dataDir)) {
            throw new IllegalArgumentException("Path outside the data folder: " + path);
        }
        return file;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        requests.add(method + " " + path + (query == null ? "" : "?" + query));
        try {
            Path file = fileFor(path);
            switch (method) {
                case "GET":
                    if (Files.isRegularFile(file)) {
                        byte[] body = Files.readAllBytes(file);
                        // A list asked for with the time of the client's last sync is empty when
                        // its file has not changed since then.
                        long since = timeParameter(query);
                        if (since > 0 && body.length > 0 && body[0] == '['
                                && Files.getLastModifiedTime(file).toMillis() <= since) {
                            body = "[]".getBytes(StandardCharsets.UTF_8);
                        }
                        respond(exchange, 200, body);
                    } else {
                        respond(exchange, 404, "{}".getBytes(StandardCharsets.UTF_8));
                    }
                    break;
                case "POST":
                case "PUT":
                    byte[] body;
                    try (InputStream in = exchange.getRequestBody()) {
                        body = in.readAllBytes();
                    }
                    if ("POST".equals(method) && body.length > 0 && body[0] == '{' && Files.isRegularFile(file)) {
                        byte[] stored = Files.readAllBytes(file);
                        if (stored.length > 0 && stored[0] == '[') {
                            respond(exchange, 200, stored);
                            break;
                        }
                    }
                    Files.createDirectories(file.getParent());
                    Files.write(file, body);
                    respond(exchange, 200, body);
                    break;
                case "DELETE":
                    Files.deleteIfExists(file);
                    respond(exchange, 200, "{}".getBytes(StandardCharsets.UTF_8));
                    break;
                default:
                    respond(exchange, 405, new byte[0]);
            }
        } catch (IllegalArgumentException e) {
            respond(exchange, 400, new byte[0]);
        }
    }

    private static long timeParameter(String query) {
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith("time=")) {
                    return Long.parseLong(pair.substring(5));
                }
            }
        }
        return 0;
    }

    private static void respond(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
