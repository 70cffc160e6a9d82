package sdkserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * Stand-in for the SDK server behind AppConfig.URL (sign-in and orders), on 127.0.0.1, over HTTPS
 * with the self-signed certificate for sdk-server.example in sdk-server.p12 beside this file. The
 * code's URLs stay as they are: proxy() points the JVM's HTTPS proxy at a tunnel to this server and
 * has HTTPS connections trust that certificate. Each answer is one line of JSON; the last request
 * body that reached each path is kept in received.
 */
public class SdkServer {

    public final Map<String, JSONObject> received = new ConcurrentHashMap<>();
    private final AtomicInteger orders = new AtomicInteger();
    private final HttpsServer server;
    private final SSLContext tls;
    private final ServerSocket tunnels;

    public SdkServer() throws IOException, GeneralSecurityException {
        char[] password = "sdk-server".toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream("stubs/sdkserver/sdk-server.p12")) {
            keys.load(in, password);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        keyManagers.init(keys, password);
        TrustManagerFactory trustManagers = TrustManagerFactory.getInstance("PKIX", "SunJSSE");
        trustManagers.init(keys);
        tls = SSLContext.getInstance("TLS", "SunJSSE");
        tls.init(keyManagers.getKeyManagers(), trustManagers.getTrustManagers(), null);
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/", this::handle);
        server.start();
        tunnels = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(this::acceptTunnels);
        accept.setDaemon(true);
        accept.start();
    }

    public void proxy() {
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(tunnels.getLocalPort()));
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
    }

    public void stop() {
        server.stop(0);
        try {
            tunnels.close();
        } catch (IOException ignored) {
            // already closed
        }
    }

    private void acceptTunnels() {
        try {
            while (true) {
                Socket client = tunnels.accept();
                new Thread(() -> tunnel(client)).start();
            }
        } catch (IOException closed) {
            // stop() closed the listening socket
        }
    }

    /** Answers a CONNECT request with 200, then relays the bytes both ways to the HTTPS server. */
    private void tunnel(Socket client) {
        try (Socket from = client;
             Socket to = new Socket(InetAddress.getLoopbackAddress(), server.getAddress().getPort())) {
            InputStream in = from.getInputStream();
            // The request's head ends with an empty line: four line-end bytes in a row.
            for (int ends = 0; ends < 4; ) {
                int b = in.read();
                if (b < 0) {
                    return;
                }
                ends = b == '\r' || b == '\n' ? ends + 1 : 0;
            }
            from.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n"
                    .getBytes(StandardCharsets.US_ASCII));
            Thread back = new Thread(() -> relay(to, from));
            back.start();
            relay(from, to);
            back.join();
        } catch (IOException | InterruptedException e) {
            // the client or the server went away
        }
    }

    private static void relay(Socket from, Socket to) {
        try {
            from.getInputStream().transferTo(to.getOutputStream());
            to.shutdownOutput();
        } catch (IOException e) {
            // the other side closed first
        }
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
                        .put("notify_url", "https://" + host + "/notify"));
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
