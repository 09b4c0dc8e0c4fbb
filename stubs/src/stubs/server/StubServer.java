// Stand-in for the app's backend and for the IPTV provider (neither is available here): one small HTTP server
// over the data folder stubs/data. Every "{base}" in a data file becomes this server's base URL (ending in a
// slash) and every "{origin}" the same without the slash, so the config's endpoints and DNS list point back here.
// - backend (BackendApi, data in stubs/data/backend): the remote config and the online-account endpoints the
//   config names (login, register, playlists list/add/delete, cloud favourites and history).
// - IPTV provider (IptvProvider, data in stubs/data/iptv): the Xtream Codes API (player_api.php, xmltv.php,
//   get.php and the M3U/EPG paths of M3uLoginFragment, streaming/timeshift.php, stream URLs).
// Tests start it in-process on a free port (port 0).
// Run: mvn -q compile exec:java -Dexec.mainClass=stubs.server.StubServer -Dexec.args="8080 stubs/data"
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StubServer {

    private final File dataDir;
    private final HttpServer server;
    private final ExecutorService executor;
    private final BackendApi backend;
    private final IptvProvider iptv;

    public StubServer(File dataDir, int port) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        backend = new BackendApi(this);
        iptv = new IptvProvider(this);
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "stub-server");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::dispatch);
    }

    public StubServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The base URL of this server, ending in a slash; the app's backend_url setting points here. */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Marks an online-account user premium or not (the data says no unless it says otherwise). */
    public void setPremium(String userid, boolean premium) {
        backend.setPremium(userid, premium);
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        try {
            HttpCall call = new HttpCall(exchange);
            if (!backend.handle(call) && !iptv.handle(call)) {
                call.text(404, "text/plain; charset=utf-8", "Not found: " + call.path);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            byte[] bytes = ("Server error: " + e).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(500, bytes.length);
            exchange.getResponseBody().write(bytes);
        } finally {
            exchange.close();
        }
    }

    /** A data file's text with "{base}" and "{origin}" replaced by this server's URL. */
    String readData(String path) throws IOException {
        String text = new String(Files.readAllBytes(new File(dataDir, path).toPath()), StandardCharsets.UTF_8);
        String base = getBaseUrl();
        return text.replace("{base}", base).replace("{origin}", base.substring(0, base.length() - 1));
    }

    /** A data file's bytes, or null when the data folder has no such file. */
    byte[] readBytes(String path) throws IOException {
        File file = new File(dataDir, path);
        return file.isFile() ? Files.readAllBytes(file.toPath()) : null;
    }

    JsonElement readJson(String path) throws IOException {
        return JsonParser.parseString(readData(path));
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        File data = new File(args.length > 1 ? args[1] : "stubs/data");
        StubServer stub = new StubServer(data, port).start();
        System.out.println("Backend and IPTV provider stand-in at " + stub.getBaseUrl());
    }
}
