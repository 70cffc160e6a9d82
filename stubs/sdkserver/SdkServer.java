package sdkserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the SDK server behind AppConfig.URL (sign-in and orders), on 127.0.0.1. The code's
 * URLs stay as they are: proxy() points the JVM's HTTP proxy at this server. Each answer is one
 * line of JSON; the last request body that reached each path is kept in received.
 */
public class SdkServer {

    public final Map<String, JSONObject> received = new ConcurrentHashMap<>();
    private final AtomicInteger orders = new AtomicInteger();
    private final HttpServer server;

    public SdkServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void proxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String answer = null;
        try (InputStream in = exchange.getRequestBody()) {
            JSONObject request = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            received.put(path, request);
            answer = answer(path, request, exchange.getRequestHeaders().getFirst("Host"));
        } catch (JSONException e) {
            answer = null;
        }
        if (answer == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            byte[] body = (answer + "\n").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    /**
     * The answer to a request, or null for a path this server does not serve.
     */
    protected String answer(String path, JSONObject request, String host) throws JSONException {
        JSONObject content = new JSONObject();
        switch (path) {
            case "/oauth":
                String code = UUID.nameUUIDFromBytes(request.get("login_params").toString()
                        .getBytes(StandardCharsets.UTF_8)).toString();
                content.put("velvonex_token", new JSONObject().put("authorize_code", code));
                break;
            case "/order":
                content.put("payment", new JSONObject()
                        .put("payment_no", "P" + orders.incrementAndGet())
                        .put("notify_url", "http://" + host + "/notify"));
                content.put("pay_params", new JSONArray());
                break;
            case "/notify":
            case "/deviceActive":
                break;
            default:
                return null;
        }
        return new JSONObject().put("ret", 1).put("msg", "success").put("content", content).toString();
    }
}
