/*
 * Keeps one process-wide client that searches for renderer boxes over UDP and sends them SOAP
 * control actions over HTTP. init, search and every control action are queued onto the single
 * worker thread, so they run one at a time in submission order, and their results are posted back
 * through mainHandler. Each search rebuilds onlineDevices and offlineDevices by UDN and tells the
 * event listener which boxes answered and which went. init must run first, since until then
 * searchHost is null and searchPort is 0. checkDevice instead does its HTTP request on the calling
 * thread.
 */
package com.talletia.androidsdk.cast;

import android.os.Handler;
import android.os.Looper;

import com.talletia.androidsdk.cast.bean.Device;
import com.talletia.androidsdk.log.Logger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Finds set-top boxes (media renderers) with an SSDP search and drives them with UPnP-style
 * control actions. Network work runs on one worker thread; answers come back on the main thread.
 * Result codes: "0" done, "170002" box not reachable, "170003" box refused the action.
 */
public class CastClient
{
    /**
     * Names the worker thread and tags log lines.
     */
    private static final String TAG = "CastClient";

    public static final int EVENT_DEVICE_ONLINE = 1;

    public static final int EVENT_DEVICE_OFFLINE = 16;

    public static final String RET_OK = "0";

    public static final String RET_UNREACHABLE = "170002";

    public static final String RET_REFUSED = "170003";

    /**
     * Goes into each SOAP body's action namespace and into the SOAPACTION header.
     */
    private static final String SERVICE = "urn:schemas-upnp-org:service:AVTransport:1";

    /** How long a search listens for answers. */
    private static final int SEARCH_WINDOW_MILLIS = 1000;

    /**
     * Connect and read timeout, in milliseconds, for every HTTP request, both description fetches
     * and control actions.
     */
    private static final int TIMEOUT_MILLIS = 3000;

    /**
     * Created lazily by getInstance under the class lock.
     */
    private static CastClient instance;

    public interface InitListener
    {
        void onInitResult(String retcode, String detail);
    }

    public interface EventListener
    {
        /** event is EVENT_DEVICE_ONLINE or EVENT_DEVICE_OFFLINE; map names the event and its boxes. */
        void onEvent(int event, Map<String, ArrayList<Device>> map);
    }

    public interface ResponseListener
    {
        void onResponse(String retcode, String detail, Map<String, String> params);
    }

    /**
     * Copy-on-write because the worker thread changes these lists in update while callers on other
     * threads read them through the getters. Iteration works on a snapshot and never throws
     * ConcurrentModificationException.
     */
    private final List<Device> onlineDevices = new CopyOnWriteArrayList<Device>();

    private final List<Device> offlineDevices = new CopyOnWriteArrayList<Device>();

    /**
     * One daemon thread, so searches and actions never overlap and the thread does not keep the
     * process alive.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor(new ThreadFactory()
    {
        public Thread newThread(Runnable r)
        {
            Thread t = new Thread(r, TAG);
            t.setDaemon(true);
            return t;
        }
    });

    /**
     * Every listener callback is posted through this handler, so it runs on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Written by init before its task is submitted. The executor hands that write to the worker
     * thread that reads it in doSearch.
     */
    private String searchHost;

    private int searchPort;

    /**
     * Null means update still moves boxes between the lists but posts no events.
     */
    private EventListener eventListener;

    /**
     * Synchronized so that threads racing on first use all get the same instance.
     */
    public static synchronized CastClient getInstance()
    {
        if (instance == null)
        {
            instance = new CastClient();
        }
        return instance;
    }

    /**
     * Sets where searches go (a setting: the address and port of the search) and the listeners,
     * then runs a first search. The init result is "0" once the search address resolves.
     */
    public void init(final String host, final int port, final InitListener initListener,
            EventListener listener)
    {
        this.searchHost = host;
        this.searchPort = port;
        this.eventListener = listener;
        worker.execute(new Runnable()
        {
            public void run()
            {
                String ret = RET_OK;
                String detail = "ok";
                try
                {
                    // Only resolves the name and sends no packet, so "0" says nothing about
                    // whether any box will answer.
                    InetAddress.getByName(host);
                }
                catch (IOException e)
                {
                    ret = RET_UNREACHABLE;
                    detail = e.getMessage();
                }
                // The result is posted before the first search starts. Because it runs on the main
                // thread, the callback may run while that search is still going.
                if (initListener != null)
                {
                    final String r = ret;
                    final String dt = detail;
                    mainHandler.post(new Runnable()
                    {
                        public void run()
                        {
                            initListener.onInitResult(r, dt);
                        }
                    });
                }
                // If resolution failed, no search runs and the device lists stay as they were.
                if (RET_OK.equals(ret))
                {
                    doSearch();
                }
            }
        });
    }

    /**
     * Returns the live list itself, which changes after each search.
     */
    public List<Device> getOnlineDevices()
    {
        return onlineDevices;
    }

    public List<Device> getOfflineDevices()
    {
        return offlineDevices;
    }

    /** Starts a search; the boxes it finds and the boxes gone are reported to the event listener. */
    public void search()
    {
        // Queued behind any search or action already waiting on the worker.
        worker.execute(new Runnable()
        {
            public void run()
            {
                doSearch();
            }
        });
    }

    /** Asks the box for its description now: 0 when it answers, else 170002. */
    public int checkDevice(Device device)
    {
        // Runs describe on the calling thread, so it blocks on the HTTP request and its 3 s
        // timeouts. A non-200 answer also counts as unreachable.
        try
        {
            describe(device.getLocation());
            return 0;
        }
        catch (IOException e)
        {
            // 170002 as an int, parsed from the string code so the two stay in step.
            return Integer.parseInt(RET_UNREACHABLE);
        }
    }

    public void sendKey(Device device, int keyCode, ResponseListener listener)
    {
        // KeyCode is sent as its decimal string; the result reaches the listener on the main
        // thread.
        call(device, "SendKey", args("KeyCode", String.valueOf(keyCode)), listener);
    }

    public void sendContent(Device device, String content, ResponseListener listener)
    {
        call(device, "SendContent", args("Content", content), listener);
    }

    public void setAVTransportURI(Device device, String uri, ResponseListener listener)
    {
        // The URI is sent with InstanceID 0 and empty metadata; InstanceID comes first in the
        // body.
        Map<String, String> a = args("InstanceID", "0");
        a.put("CurrentURI", uri);
        a.put("CurrentURIMetaData", "");
        call(device, "SetAVTransportURI", a, listener);
    }

    public void getTransportInfo(Device device, ResponseListener listener)
    {
        call(device, "GetTransportInfo", args("InstanceID", "0"), listener);
    }

    /** The answer's TrackURI query parameters are added to the answer's map. */
    public void getPositionInfo(Device device, ResponseListener listener)
    {
        call(device, "GetPositionInfo", args("InstanceID", "0"), listener);
    }

    public void setUser(Device device, String userName, String deviceId, String userToken,
            ResponseListener listener)
    {
        Map<String, String> a = args("UserName", userName);
        a.put("DeviceID", deviceId);
        a.put("UserToken", userToken);
        call(device, "SetUser", a, listener);
    }

    public void pair(Device device, String userName, String deviceId, ResponseListener listener)
    {
        Map<String, String> a = args("UserName", userName);
        a.put("DeviceID", deviceId);
        call(device, "Pair", a, listener);
    }

    /**
     * LinkedHashMap keeps arguments in the order they were added, which is the order of the
     * elements in the SOAP body.
     */
    private static Map<String, String> args(String name, String value)
    {
        Map<String, String> a = new LinkedHashMap<String, String>();
        a.put(name, value);
        return a;
    }

    // ---- search ----

    private void doSearch()
    {
        // Only boxes that answer this search. update treats this list as the full online set, so a
        // box that misses the window is moved offline.
        List<Device> found = new ArrayList<Device>();
        DatagramSocket socket = null;
        try
        {
            socket = new DatagramSocket();
            // The same window bounds each receive and the loop deadline, so listening lasts at
            // most about two windows: a receive begun just before the deadline can still wait one
            // full window.
            socket.setSoTimeout(SEARCH_WINDOW_MILLIS);
            // Asks for MediaRenderer devices. MX: 1 lets boxes delay their answer by up to a
            // second, matching the listen window.
            String msearch = "M-SEARCH * HTTP/1.1\r\nHOST: " + searchHost + ":" + searchPort
                    + "\r\nMAN: \"ssdp:discover\"\r\nMX: 1\r\n"
                    + "ST: urn:schemas-upnp-org:device:MediaRenderer:1\r\n\r\n";
            byte[] out = msearch.getBytes("US-ASCII");
            socket.send(new DatagramPacket(out, out.length, InetAddress.getByName(searchHost), searchPort));
            trace("search sent to " + searchHost + ":" + searchPort);
            long end = System.currentTimeMillis() + SEARCH_WINDOW_MILLIS;
            // Reused for every datagram. An answer longer than 2048 bytes is cut off, and its
            // LOCATION line may be lost.
            byte[] buf = new byte[2048];
            while (System.currentTimeMillis() < end)
            {
                DatagramPacket p = new DatagramPacket(buf, buf.length);
                try
                {
                    socket.receive(p);
                }
                catch (SocketTimeoutException e)
                {
                    // A full window with no answer ends the listening.
                    break;
                }
                // Each packet is decoded on its own because buf is overwritten by the next
                // receive. Answers without a LOCATION header are skipped.
                String location = header(new String(p.getData(), 0, p.getLength(), "US-ASCII"), "LOCATION");
                if (location == null)
                {
                    continue;
                }
                try
                {
                    // The description is fetched inside the listen loop, so time spent on slow
                    // boxes counts against the search deadline.
                    Device d = describe(location);
                    // A box that answers more than once is kept once, by UDN.
                    if (find(found, d.getUDN()) == null)
                    {
                        found.add(d);
                    }
                }
                catch (IOException e)
                {
                    Logger.warn(TAG, "no description at " + location + ": " + e.getMessage());
                }
            }
        }
        catch (IOException e)
        {
            // A socket failure still reaches update with whatever was found. An empty result then
            // moves every online box offline.
            Logger.warn(TAG, "search failed: " + e.getMessage());
        }
        finally
        {
            if (socket != null)
            {
                socket.close();
            }
        }
        update(found);
    }

    /**
     * Example: online {A,B}, offline {C}, found {B,C}. B is replaced by its fresh copy, and C
     * joins online and leaves offline. A is not in found, so it moves offline. Online ends {B,C}
     * and offline {A}, and the events carry [B,C] online and [A] offline.
     */
    private void update(List<Device> found)
    {
        ArrayList<Device> went = new ArrayList<Device>();
        for (Device d : found)
        {
            Device old = find(onlineDevices, d.getUDN());
            if (old != null)
            {
                // Replacing the old entry rather than keeping it refreshes the box's name and
                // location; the fresh copy goes to the end of the list.
                onlineDevices.remove(old);
            }
            onlineDevices.add(d);
            Device off = find(offlineDevices, d.getUDN());
            if (off != null)
            {
                offlineDevices.remove(off);
            }
        }
        for (Device d : onlineDevices)
        {
            if (find(found, d.getUDN()) == null)
            {
                went.add(d);
            }
        }
        for (Device d : went)
        {
            onlineDevices.remove(d);
            offlineDevices.add(d);
        }
        trace("search done: " + onlineDevices.size() + " online, " + offlineDevices.size() + " offline");
        // The online event lists every box found in this search, not only newly appeared ones, so
        // it is posted after every search that gets any answer.
        if (eventListener != null && !found.isEmpty())
        {
            Map<String, ArrayList<Device>> m = new HashMap<String, ArrayList<Device>>();
            m.put("dlna.device.online", new ArrayList<Device>(found));
            postEvent(eventListener, EVENT_DEVICE_ONLINE, m);
        }
        if (eventListener != null && !went.isEmpty())
        {
            Map<String, ArrayList<Device>> m = new HashMap<String, ArrayList<Device>>();
            m.put("dlna.device.offline", went);
            postEvent(eventListener, EVENT_DEVICE_OFFLINE, m);
        }
    }

    private void postEvent(final EventListener listener, final int event,
            final Map<String, ArrayList<Device>> map)
    {
        mainHandler.post(new Runnable()
        {
            public void run()
            {
                listener.onEvent(event, map);
            }
        });
    }

    private static Device find(List<Device> list, String udn)
    {
        for (Device d : list)
        {
            // Entries with a null UDN never match, and a null udn argument finds nothing.
            if (d.getUDN() != null && d.getUDN().equals(udn))
            {
                return d;
            }
        }
        return null;
    }

    /**
     * Case-insensitive lookup over CRLF-separated lines in which the first match wins. Only the
     * first colon splits name from value, so "LOCATION: x:y" yields "x:y".
     */
    private static String header(String message, String name)
    {
        for (String line : message.split("\r\n"))
        {
            int i = line.indexOf(':');
            if (i > 0 && line.substring(0, i).trim().equalsIgnoreCase(name))
            {
                return line.substring(i + 1).trim();
            }
        }
        return null;
    }

    /**
     * Missing description elements leave null fields in the Device. The location is kept as given
     * so invoke can derive the control URL from it.
     */
    private Device describe(String location) throws IOException
    {
        HttpURLConnection c = open(location);
        try
        {
            // A non-200 answer becomes an IOException, which doSearch logs and checkDevice reports
            // as unreachable.
            if (c.getResponseCode() != 200)
            {
                throw new IOException("HTTP " + c.getResponseCode());
            }
            Map<String, String> e = elements(read(c.getInputStream()));
            return new Device(e.get("UDN"), e.get("friendlyName"), e.get("macAddress"), location);
        }
        finally
        {
            c.disconnect();
        }
    }

    // ---- control ----

    private void call(final Device device, final String action, final Map<String, String> in,
            final ResponseListener listener)
    {
        // RefusedException is caught before IOException because it is a subclass and must give
        // 170003 rather than 170002.
        worker.execute(new Runnable()
        {
            public void run()
            {
                String ret;
                String detail;
                // Stays null on failure, so the listener gets null params for any result other
                // than "0".
                Map<String, String> out = null;
                try
                {
                    out = invoke(device, action, in);
                    ret = RET_OK;
                    detail = action + " done";
                }
                catch (RefusedException e)
                {
                    ret = RET_REFUSED;
                    detail = e.getMessage();
                }
                catch (IOException e)
                {
                    ret = RET_UNREACHABLE;
                    // valueOf turns a null message into the text "null" rather than passing null
                    // on.
                    detail = String.valueOf(e.getMessage());
                }
                trace(action + " -> " + ret + " " + detail);
                respond(listener, ret, detail, out);
            }
        });
    }

    private void respond(final ResponseListener listener, final String ret, final String detail,
            final Map<String, String> params)
    {
        // Without a listener the action still runs; only its result is dropped.
        if (listener == null)
        {
            return;
        }
        mainHandler.post(new Runnable()
        {
            public void run()
            {
                listener.onResponse(ret, detail, params);
            }
        });
    }

    private Map<String, String> invoke(Device device, String action, Map<String, String> in)
            throws IOException
    {
        String location = device.getLocation();
        String controlUrl = location.substring(0, location.indexOf('/', location.indexOf("//") + 2)) + "/control";
        StringBuilder body = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>")
                .append("<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\" ")
                .append("s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\"><s:Body>")
                .append("<u:").append(action).append(" xmlns:u=\"").append(SERVICE).append("\">");
        // Each argument becomes an element named by its key, with only the value escaped.
        for (Map.Entry<String, String> e : in.entrySet())
        {
            body.append('<').append(e.getKey()).append('>').append(escape(e.getValue()))
                    .append("</").append(e.getKey()).append('>');
        }
        body.append("</u:").append(action).append("></s:Body></s:Envelope>");
        HttpURLConnection c = open(controlUrl);
        try
        {
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "text/xml; charset=\"utf-8\"");
            // For Pair, for example, the header is the service type, '#' and Pair inside double
            // quotes.
            c.setRequestProperty("SOAPACTION", "\"" + SERVICE + "#" + action + "\"");
            OutputStream o = c.getOutputStream();
            o.write(body.toString().getBytes("UTF-8"));
            o.close();
            int status = c.getResponseCode();
            // A non-200 answer is read as a SOAP fault. Its errorCode and errorDescription form
            // the RefusedException message, so the listener gets 170003. A missing error body
            // gives "null null".
            if (status != 200)
            {
                Map<String, String> fault = elements(read(c.getErrorStream()));
                throw new RefusedException(fault.get("errorCode") + " " + fault.get("errorDescription"));
            }
            Map<String, String> out = elements(read(c.getInputStream()));
            // Added to every successful answer's map, replacing any element of the same name.
            out.put("returncode", RET_OK);
            String track = out.get("TrackURI");
            // For a TrackURI ending in "?a=1&b=2" this adds a→"1" and b→"2". Pairs without '=' or
            // starting with '=' are skipped, values are not URL-decoded, and these keys may
            // replace parsed elements.
            if (track != null && track.indexOf('?') >= 0)
            {
                for (String pair : track.substring(track.indexOf('?') + 1).split("&"))
                {
                    int i = pair.indexOf('=');
                    if (i > 0)
                    {
                        out.put(pair.substring(0, i), pair.substring(i + 1));
                    }
                }
            }
            return out;
        }
        finally
        {
            c.disconnect();
        }
    }

    private static HttpURLConnection open(String url) throws IOException
    {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setConnectTimeout(TIMEOUT_MILLIS);
        c.setReadTimeout(TIMEOUT_MILLIS);
        return c;
    }

    /**
     * Matches only leaf elements without a prefix, attributes or nested tags: "<UDN>x</UDN>"
     * matches, but a prefixed or attributed tag does not. The backreference makes the closing tag
     * repeat the opening name.
     */
    private static final Pattern ELEMENT = Pattern.compile("<([A-Za-z][A-Za-z0-9]*)>([^<]*)</\\1>");

    /**
     * A later element with the same name overwrites an earlier one. "&amp;" is decoded last, so
     * "&amp;lt;" becomes "&lt;" and not "<".
     */
    private static Map<String, String> elements(String xml)
    {
        Map<String, String> m = new HashMap<String, String>();
        Matcher x = ELEMENT.matcher(xml);
        while (x.find())
        {
            m.put(x.group(1), x.group(2).replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&"));
        }
        return m;
    }

    private static String escape(String s)
    {
        // '&' is replaced first so the entities produced for '<' and '>' are not escaped again.
        // Null becomes an empty element.
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /**
     * A null stream gives "", which covers an error answer without a body. Decoding happens once
     * all bytes are read, so multi-byte UTF-8 characters split across reads stay intact.
     */
    private static String read(InputStream in) throws IOException
    {
        if (in == null)
        {
            return "";
        }
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        for (int n; (n = in.read(buf)) > 0;)
        {
            b.write(buf, 0, n);
        }
        in.close();
        return new String(b.toByteArray(), "UTF-8");
    }

    private static void trace(String msg)
    {
        // Debug lines are written only while CastManager.getInstance().isStarted() is true.
        if (CastManager.getInstance().isStarted())
        {
            Logger.debug(TAG, msg);
        }
    }

    /**
     * Extends IOException so invoke declares one exception type while call can still tell a
     * refusal from a network failure.
     */
    private static class RefusedException extends IOException
    {
        RefusedException(String msg)
        {
            super(msg);
        }
    }
}
