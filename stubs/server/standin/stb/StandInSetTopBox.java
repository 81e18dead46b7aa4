// Stand-in for the set-top box that the app finds and drives on the local network (no box can be
// had here). On 127.0.0.1 only, it answers:
//  - the remote client (remote.core.RemoteClient): the UDP scan "amlogic-client-scan" on port 7003
//    with display number, device number and idle/used, and the TCP frames on port 7004 (4-byte
//    big-endian length, then "action:N;value:V" text or a binary touch/sensor/picture/key frame);
//  - the device layer (androidsdk.cast.CastClient): an SSDP M-SEARCH on a UDP port (1900 unless
//    given), the device description over HTTP and the UPnP-style control actions
//    (SetAVTransportURI, GetTransportInfo, GetPositionInfo, SendKey, SendContent, SetUser, Pair).
// It keeps its own state (name, what it plays, who is paired, what it was sent), and each answer
// is built from that state. It plays an address only when the stand-in server's play-URL query,
// asked with the token of the user set on the box, hands back one for the address's codes.
package standin.stb;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.server.StandInServer;

public class StandInSetTopBox {

    public static final String LOOPBACK = "127.0.0.1";

    // --- the box's own state -------------------------------------------------------------------
    public volatile String friendlyName;
    public final String udn;
    public final String macAddress;
    public volatile String transportState = "NO_MEDIA_PRESENT";
    public volatile String currentUri = "";
    public volatile String pairedUser;
    public volatile String pairedDeviceId;
    public volatile String userToken;
    /** The user the app last said uses the box, and that user's phone. */
    public volatile String user;
    public volatile String userDeviceId;
    /** Key codes from the device layer and the remote client's key names, in order received. */
    public final List<String> keys = new ArrayList<String>();
    /** Texts received (device layer SendContent, remote client action 5). */
    public final List<String> texts = new ArrayList<String>();
    /** Every command frame from the remote client, as received. */
    public final List<String> frames = new ArrayList<String>();
    public volatile String touchArea;
    public volatile boolean inputOpen;
    public volatile int pointerX;
    public volatile int pointerY;
    public volatile int clicks;
    /** False while the box is switched off: it then answers no search. */
    public volatile boolean switchedOn = true;
    public final int displayNumber;
    public final int deviceNumber;

    private final int ssdpPort;
    private DatagramSocket scanSocket;
    private DatagramSocket ssdpSocket;
    private ServerSocket frameServer;
    private HttpServer http;
    private volatile Socket client;
    private volatile boolean running;

    public StandInSetTopBox(String friendlyName, String udn, String macAddress, int ssdpPort) {
        this.friendlyName = friendlyName;
        this.udn = udn;
        this.macAddress = macAddress;
        this.ssdpPort = ssdpPort;
        this.displayNumber = 1;
        this.deviceNumber = 2;
    }

    /**
     * Binds the box's ports. Another box on this machine (a test run beside this one) holds them
     * until it stops, so a busy port is tried again for up to two minutes.
     */
    public StandInSetTopBox start() throws IOException {
        long end = System.currentTimeMillis() + 120000;
        while (true) {
            try {
                bind();
                break;
            } catch (java.net.BindException e) {
                stop();
                if (System.currentTimeMillis() > end) throw e;
                try {
                    Thread.sleep(500);
                } catch (InterruptedException ie) {
                    throw new IOException(ie);
                }
            }
        }
        InetAddress lo = InetAddress.getByName(LOOPBACK);
        running = true;
        http = HttpServer.create(new InetSocketAddress(lo, 0), 0);
        http.createContext("/description.xml", this::description);
        http.createContext("/control", this::control);
        http.start();
        daemon(this::answerScans, "stb-scan");
        daemon(this::answerSearches, "stb-ssdp");
        daemon(this::acceptFrames, "stb-frames");
        return this;
    }

    private void bind() throws IOException {
        InetAddress lo = InetAddress.getByName(LOOPBACK);
        scanSocket = new DatagramSocket(new InetSocketAddress(lo, 7003));
        ssdpSocket = new DatagramSocket(new InetSocketAddress(lo, ssdpPort));
        frameServer = new ServerSocket();
        frameServer.setReuseAddress(true);
        frameServer.bind(new InetSocketAddress(lo, 7004));
    }

    public void stop() {
        running = false;
        if (scanSocket != null) scanSocket.close();
        if (ssdpSocket != null) ssdpSocket.close();
        try {
            if (frameServer != null) frameServer.close();
            if (client != null) client.close();
        } catch (IOException ignored) {
        }
        if (http != null) http.stop(0);
    }

    public int httpPort() {
        return http.getAddress().getPort();
    }

    /** Waits until a remote-client frame starting with prefix has arrived; returns it or null. */
    public String awaitFrame(String prefix, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            synchronized (frames) {
                for (String f : frames) if (f.startsWith(prefix)) return f;
            }
            Thread.sleep(50);
        }
        return null;
    }

    private static void daemon(Runnable r, String name) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        t.start();
    }

    // --- remote client: UDP 7003 scan ----------------------------------------------------------
    private void answerScans() {
        byte[] buf = new byte[128];
        while (running) {
            try {
                DatagramPacket p = new DatagramPacket(buf, buf.length);
                scanSocket.receive(p);
                String probe = new String(p.getData(), 0, p.getLength(), StandardCharsets.US_ASCII);
                if (!"amlogic-client-scan".equals(probe)) continue;
                byte[] reply = {(byte) (displayNumber >> 8), (byte) displayNumber,
                        (byte) (deviceNumber >> 8), (byte) deviceNumber, (byte) (client != null ? 1 : 0)};
                scanSocket.send(new DatagramPacket(reply, reply.length, p.getSocketAddress()));
            } catch (IOException e) {
                if (!running) return;
            }
        }
    }

    // --- remote client: TCP 7004 frames --------------------------------------------------------
    private void acceptFrames() {
        while (running) {
            try {
                Socket socket = frameServer.accept();
                client = socket;
                daemon(() -> readFrames(socket), "stb-frame-reader");
            } catch (IOException e) {
                if (!running) return;
            }
        }
    }

    private void readFrames(Socket socket) {
        try (DataInputStream in = new DataInputStream(socket.getInputStream())) {
            while (running) {
                int len = in.readInt();
                byte[] payload = new byte[len];
                in.readFully(payload);
                onFrame(payload);
            }
        } catch (IOException e) {
            // the client went away
        } finally {
            if (client == socket) client = null;
        }
    }

    private static final Pattern TEXT_FRAME = Pattern.compile("action:(\\d+);value:(.*?)\\r?\\n?");

    void onFrame(byte[] payload) {
        String text = new String(payload, StandardCharsets.UTF_8);
        Matcher m = TEXT_FRAME.matcher(text);
        String frame;
        if (m.matches()) {
            frame = "action:" + m.group(1) + ";value:" + m.group(2);
            command(Integer.parseInt(m.group(1)), m.group(2));
        } else {
            // binary frames: 2 touch, 4 sensor, 6 picture, 7 key
            frame = "binary:" + payload[0] + ":" + payload.length;
            if (payload[0] == 7 && payload.length == 4) {
                synchronized (keys) { keys.add("key" + (payload[2] & 0xFF)); }
            }
        }
        synchronized (frames) { frames.add(frame); }
    }

    private void command(int action, String value) {
        switch (action) {
            case 0: touchArea = value; break;
            case 1: synchronized (keys) { keys.add(value); } break;
            case 4: inputOpen = true; break;
            case 5: synchronized (texts) { texts.add(value); } break;
            case 7: inputOpen = false; break;
            case 8: {
                String[] d = value.split("\\*");
                pointerX += Integer.parseInt(d[0]);
                pointerY += Integer.parseInt(d[1]);
                break;
            }
            case 9: clicks++; break;
            default: break;
        }
    }

    // --- device layer: SSDP search -------------------------------------------------------------
    private void answerSearches() {
        byte[] buf = new byte[1024];
        while (running) {
            try {
                DatagramPacket p = new DatagramPacket(buf, buf.length);
                ssdpSocket.receive(p);
                String req = new String(p.getData(), 0, p.getLength(), StandardCharsets.US_ASCII);
                if (!switchedOn || !req.startsWith("M-SEARCH") || !req.contains("ssdp:discover")) continue;
                String reply = "HTTP/1.1 200 OK\r\n"
                        + "CACHE-CONTROL: max-age=1800\r\n"
                        + "ST: urn:schemas-upnp-org:device:MediaRenderer:1\r\n"
                        + "USN: " + udn + "::urn:schemas-upnp-org:device:MediaRenderer:1\r\n"
                        + "LOCATION: http://" + LOOPBACK + ":" + httpPort() + "/description.xml\r\n\r\n";
                byte[] b = reply.getBytes(StandardCharsets.US_ASCII);
                ssdpSocket.send(new DatagramPacket(b, b.length, p.getSocketAddress()));
            } catch (SocketException e) {
                if (!running) return;
            } catch (IOException e) {
                if (!running) return;
            }
        }
    }

    private void description(HttpExchange ex) throws IOException {
        String xml = "<?xml version=\"1.0\"?>\n<root xmlns=\"urn:schemas-upnp-org:device-1-0\"><device>"
                + "<deviceType>urn:schemas-upnp-org:device:MediaRenderer:1</deviceType>"
                + "<friendlyName>" + esc(friendlyName) + "</friendlyName>"
                + "<UDN>" + esc(udn) + "</UDN>"
                + "<macAddress>" + esc(macAddress) + "</macAddress>"
                + "</device></root>";
        reply(ex, 200, xml);
    }

    // --- device layer: control actions ---------------------------------------------------------
    private void control(HttpExchange ex) throws IOException {
        String soapAction = ex.getRequestHeaders().getFirst("SOAPACTION");
        String action = soapAction == null ? "" : soapAction.replaceAll(".*#|\"", "");
        Map<String, String> in = elements(read(ex.getRequestBody()));
        Map<String, String> out = new LinkedHashMap<String, String>();
        switch (action) {
            case "SetAVTransportURI": {
                String uri = in.getOrDefault("CurrentURI", "");
                String refused = uri.isEmpty() ? null : refusal(uri);
                if (refused != null) {
                    fault(ex, 721, refused); // Non-allowed use: the box keeps what it had
                    return;
                }
                currentUri = uri;
                transportState = currentUri.isEmpty() ? "NO_MEDIA_PRESENT" : "PLAYING";
                break;
            }
            case "GetTransportInfo":
                out.put("CurrentTransportState", transportState);
                out.put("CurrentTransportStatus", "OK");
                out.put("CurrentSpeed", "1");
                break;
            case "GetPositionInfo":
                out.put("Track", "1");
                out.put("TrackURI", currentUri);
                break;
            case "SendKey": {
                String code = in.getOrDefault("KeyCode", "");
                synchronized (keys) { keys.add(code); }
                if ("4103".equals(code) && !currentUri.isEmpty()) {
                    transportState = "PLAYING".equals(transportState) ? "PAUSED_PLAYBACK" : "PLAYING";
                }
                break;
            }
            case "SendContent":
                synchronized (texts) { texts.add(in.getOrDefault("Content", "")); }
                break;
            case "SetUser":
                if (pairedUser != null && !pairedUser.equals(in.get("UserName"))) {
                    fault(ex, 718, "Paired with another user");
                    return;
                }
                user = in.get("UserName");
                userDeviceId = in.get("DeviceID");
                userToken = in.get("UserToken");
                break;
            case "Pair":
                if (pairedUser != null && !pairedUser.equals(in.get("UserName"))) {
                    fault(ex, 718, "Paired with another user");
                    return;
                }
                pairedUser = in.get("UserName");
                pairedDeviceId = in.get("DeviceID");
                break;
            default:
                fault(ex, 401, "Invalid Action");
                return;
        }
        StringBuilder body = new StringBuilder("<?xml version=\"1.0\"?><s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\"><s:Body>")
                .append("<u:").append(action).append("Response xmlns:u=\"urn:schemas-upnp-org:service:AVTransport:1\">");
        for (Map.Entry<String, String> e : out.entrySet()) {
            body.append('<').append(e.getKey()).append('>').append(esc(e.getValue())).append("</").append(e.getKey()).append('>');
        }
        body.append("</u:").append(action).append("Response></s:Body></s:Envelope>");
        reply(ex, 200, body.toString());
    }

    private static final Pattern PLAY_URL = Pattern.compile("\"playurl\":\"[^\"]+\"");
    private static final Pattern ERROR = Pattern.compile("\"errormsg\":\"([^\"]*)\"");

    /**
     * Asks the stand-in server's play-URL query, as the user set on the box (its token), by each
     * code of a "dlna://play?p=code1|code2|..." address in turn: the first code the server knows
     * decides. Null when the server hands back an address to play, else why not.
     */
    private String refusal(String uri) throws IOException {
        String token = URLEncoder.encode(userToken == null ? "" : userToken, "UTF-8");
        for (String code : uri.substring(uri.indexOf("p=") + 2).split("\\|")) {
            if (code.isEmpty()) continue;
            String answer;
            try (InputStream in = new URL(StandInServer.baseUrl() + "/iptvepg/frame1/getplayurl.jsp?contentcode=" + code
                    + "&usertoken=" + token).openStream()) {
                answer = read(in);
            }
            if (PLAY_URL.matcher(answer).find()) return null;
            Matcher m = ERROR.matcher(answer);
            String error = m.find() ? m.group(1) : answer;
            if (!"no such content".equals(error)) return error;
        }
        return "no such content";
    }

    private static void fault(HttpExchange ex, int code, String text) throws IOException {
        reply(ex, 500, "<?xml version=\"1.0\"?><s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\"><s:Body><s:Fault>"
                + "<faultcode>s:Client</faultcode><faultstring>UPnPError</faultstring><detail><UPnPError>"
                + "<errorCode>" + code + "</errorCode><errorDescription>" + esc(text) + "</errorDescription>"
                + "</UPnPError></detail></s:Fault></s:Body></s:Envelope>");
    }

    private static final Pattern ELEMENT = Pattern.compile("<([A-Za-z][A-Za-z0-9]*)>([^<]*)</\\1>");

    static Map<String, String> elements(String xml) {
        Map<String, String> m = new LinkedHashMap<String, String>();
        Matcher x = ELEMENT.matcher(xml);
        while (x.find()) m.put(x.group(1), unesc(x.group(2)));
        return m;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
        return new String(b.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void reply(HttpExchange ex, int status, String body) throws IOException {
        byte[] b = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/xml; charset=\"utf-8\"");
        ex.sendResponseHeaders(status, b.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(b);
        }
    }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    static String unesc(String s) {
        return s.replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&");
    }
}
