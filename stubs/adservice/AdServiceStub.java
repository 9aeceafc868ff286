package adservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the remote ad-settings and more-apps service, which can't be reached here. It
 * answers, on 127.0.0.1, the two form POSTs the app makes, for the posted field packagename:
 * /adservice/get_demoapp.php with that package's "settings" rows (Driving_Splash_Screen) and
 * /localadservice/getalladsnew.php with its "apps" rows (Driving_Main_Application), each as
 * {"success":1,"data":[...]}, or {"success":0} for a package the data file doesn't hold.
 * The data file is a JSON object: {"package": {"settings": [...], "apps": [...]}, ...}.
 * By hand: java adservice.AdServiceStub data.json [port]
 */
public final class AdServiceStub {

    private final HttpServer server;

    /** Starts serving the data file on 127.0.0.1; port 0 takes a free one. */
    public AdServiceStub(String dataFile, int port) throws IOException, JSONException {
        final JSONObject data = new JSONObject(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/adservice/get_demoapp.php", new Rows(data, "settings"));
        server.createContext("/localadservice/getalladsnew.php", new Rows(data, "apps"));
        server.start();
    }

    /** The address of one of the service's paths, for the app's settings. */
    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    public void stop() {
        server.stop(0);
    }

    private static final class Rows implements HttpHandler {
        private final JSONObject data;
        private final String key;

        Rows(JSONObject data, String key) {
            this.data = data;
            this.key = key;
        }

        @Override
        public void handle(HttpExchange exchange) throws IOException {
            String reply;
            try {
                JSONObject rows = "POST".equals(exchange.getRequestMethod())
                        ? data.optJSONObject(packageName(exchange.getRequestBody())) : null;
                reply = rows == null ? new JSONObject().put("success", 0).toString()
                        : new JSONObject().put("success", 1).put("data", rows.getJSONArray(key)).toString();
            } catch (JSONException e) {
                reply = "{\"success\":0}";
            }
            byte[] body = reply.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }

        // The form field packagename of a url-encoded body, or "" without one.
        private static String packageName(InputStream in) throws IOException {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            for (String field : bytes.toString("UTF-8").split("&")) {
                String[] pair = field.split("=", 2);
                if (pair.length == 2 && URLDecoder.decode(pair[0], "UTF-8").equals("packagename")) {
                    return URLDecoder.decode(pair[1], "UTF-8");
                }
            }
            return "";
        }
    }

    public static void main(String[] args) throws Exception {
        AdServiceStub stub = new AdServiceStub(args[0], args.length > 1 ? Integer.parseInt(args[1]) : 8080);
        System.out.println("chatstyle.ad_config_url=" + stub.url("/adservice/get_demoapp.php"));
        System.out.println("chatstyle.more_apps_url=" + stub.url("/localadservice/getalladsnew.php"));
    }
}
