// Stand-in for the app's backend (not available here): a small HTTP server over the data folder
// stubs/data. It serves the remote config JSON, with "{base}" replaced by its own base URL so that the
// endpoints the config names point back at it. Tests start it in-process on a free port (port 0).
// Run: mvn -q exec:java -Dexec.mainClass=stubs.server.StubServer -Dexec.args="8080 stubs/data"
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class StubServer {

    private final File dataDir;
    private final HttpServer server;

    public StubServer(File dataDir, int port) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/config.json", exchange -> send(exchange, 200, readData("backend/config.json")));
    }

    public StubServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The base URL of this server, ending in a slash; the app's backend_url setting points here. */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private String readData(String path) throws IOException {
        String text = new String(Files.readAllBytes(new File(dataDir, path).toPath()), StandardCharsets.UTF_8);
        return text.replace("{base}", getBaseUrl());
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        File data = new File(args.length > 1 ? args[1] : "stubs/data");
        StubServer stub = new StubServer(data, port).start();
        System.out.println("Backend stand-in at " + stub.getBaseUrl());
    }
}
