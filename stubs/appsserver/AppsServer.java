// Stand-in for the app maker's apps server, which cannot be had: serves the stored promoted-app
// lists of lists.json at GET /app_link/<list>/, and for the Play Store details page the update
// check reads, GET /store/apps/details with the stored "store_version" in the 8th ".hAyfc .htlgb"
// cell. Listens on 127.0.0.1 only.
package appsserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class AppsServer {
    public static final int PORT = 8321;

    /**
     * Runs the server until the process ends. Arguments: [port] (8321 by default). The data file is
     * the appsserver.data system property, or stubs/appsserver/lists.json under the working
     * directory.
     */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : PORT;
        start(port);
        System.out.println("Apps server stand-in on http://127.0.0.1:" + port);
    }

    public static HttpServer start(int port) throws Exception {
        String path = System.getProperty("appsserver.data", "stubs/appsserver/lists.json");
        JSONObject stored = new JSONObject(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
        final JSONObject lists = stored.getJSONObject("lists");
        final String version = stored.getString("store_version");
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/app_link/", exchange -> {
            // "/app_link/<list>/" names the list; an unknown list is a 404.
            String list = exchange.getRequestURI().getPath().replaceAll("^/app_link/|/$", "");
            JSONObject answer = lists.optJSONObject(list);
            send(exchange, answer == null ? 404 : 200, "application/json", answer == null ? "{\"status\":false}" : answer.toString());
        });
        server.createContext("/store/apps/details", exchange -> {
            StringBuilder page = new StringBuilder("<html><body>");
            for (int i = 0; i < 8; i++) {
                page.append("<div class=\"hAyfc\"><span class=\"htlgb\">").append(i == 7 ? version : "-").append("</span></div>");
            }
            send(exchange, 200, "text/html", page.append("</body></html>").toString());
        });
        server.start();
        return server;
    }

    static void send(HttpExchange exchange, int code, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
