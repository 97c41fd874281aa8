// Stand-in for the ad-config server, on this machine's loopback. It answers POST /api/config.php:
// the form field `packagename` names a data file beside this one, <packagename>.json, that holds
// the package's config entries. Run it alone from the project's root:
//   java stubs/configserver/ConfigServer.java
package configserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class ConfigServer {
    /** The port of the config URL in src/main/res/values/strings.xml. */
    public static final int PORT = 8765;
    public static final Path DATA = Paths.get("stubs", "configserver");

    private final HttpServer server;
    private final Path dataDir;

    public ConfigServer(Path dataDir, int port) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/config.php", this::answer);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** {"success":1,"data":[...]} for a package with a data file, {"success":0} for any other. */
    private void answer(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Path data = null;
        for (String field : body.split("&")) {
            String[] pair = field.split("=", 2);
            String value = pair.length == 2 ? URLDecoder.decode(pair[1], StandardCharsets.UTF_8) : "";
            if (pair[0].equals("packagename") && value.matches("[A-Za-z0-9_.]+")) {
                data = dataDir.resolve(value + ".json");
            }
        }
        String reply = data != null && Files.isRegularFile(data)
                ? "{\"success\":1,\"data\":" + Files.readString(data) + "}"
                : "{\"success\":0}";
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        new ConfigServer(DATA, PORT).start();
        System.out.println("Config server on http://127.0.0.1:" + PORT + "/api/config.php");
    }
}
