/*
 * Stand-in for the DRM licence server (PlayReady / Widevine licence acquisition and release).
 * It always refuses: every request gets 403 and no licence. It counts the requests it refused.
 */
package standin.licence;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

public final class LicenceServerStandIn {
    private final HttpServer server;
    private final AtomicInteger refused = new AtomicInteger();

    public LicenceServerStandIn() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                while (in.read() >= 0) {
                    // the challenge is read and not honoured
                }
            }
            byte[] body = "licence refused".getBytes(StandardCharsets.UTF_8);
            refused.incrementAndGet();
            exchange.sendResponseHeaders(403, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/licence";
    }

    public int refusedCount() {
        return refused.get();
    }

    public void stop() {
        server.stop(0);
    }
}
