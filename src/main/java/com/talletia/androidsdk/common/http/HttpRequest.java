/*
 * Builds and runs one HTTP call. Parameters and headers collect in insertion-ordered maps through
 * chained setters, then send hands the call to a shared thread pool, where sendNow encodes the
 * parameters, opens the connection, writes any payload and reads the body. The outcome becomes a
 * code, zero for success, and is posted back to the looper of the thread that called send, or to
 * the main looper when that thread has none. Each answer's Date header feeds ServerTime, and the
 * login's session id goes out as a cookie unless the caller set one.
 */
package com.talletia.androidsdk.common.http;

import android.os.Handler;
import android.os.Looper;

import com.talletia.androidsdk.common.ServerTime;
import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.login.LoginManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One HTTP call of the SDK: parameters, headers and an optional body, sent on a worker thread; the
 * answer (or the failure code) is handed to the DataCallback on the main thread.
 * GET puts the parameters in the query string; POST sends the body, or the parameters as a form.
 */
public class HttpRequest
{
    public interface DataCallback
    {
        void onDataReturn(String data);

        void onFailReturn(int errorCode, String errorMsg);
    }

    /** The request could not reach the server. */
    public static final int ERROR_NETWORK = 10;

    /** The server did not answer in time. */
    public static final int ERROR_TIMEOUT = 110008;

    private static final String TAG = "HttpRequest";

    /**
     * One cached pool serves all requests, so concurrent calls run side by side on their own
     * threads.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    /**
     * Connect and read timeout in milliseconds, the same for every request.
     */
    private static int timeout = 15000;

    private final Map<String, String> params = new LinkedHashMap<String, String>();

    private final Map<String, String> headers = new LinkedHashMap<String, String>();

    private String body;

    private String charset = "UTF-8";

    public HttpRequest addParam(String key, String value)
    {
        // Null values become empty strings before encoding; a repeated key replaces the earlier
        // value but keeps its first position.
        params.put(key, value == null ? "" : value);
        return this;
    }

    public HttpRequest addHeader(String key, String value)
    {
        // A header set twice keeps only its last value.
        headers.put(key, value);
        return this;
    }

    public HttpRequest setHeader(String key, String value)
    {
        return addHeader(key, value);
    }

    public HttpRequest setBody(String body)
    {
        this.body = body;
        return this;
    }

    public HttpRequest setCharset(String charset)
    {
        this.charset = charset;
        return this;
    }

    public HttpRequest setEncoding(String charset)
    {
        return setCharset(charset);
    }

    public void request(String url, String method, DataCallback callback)
    {
        send(url, method, callback);
    }

    public void execute(String url, String method, DataCallback callback)
    {
        send(url, method, callback);
    }

    public void sendRequest(String url, String method, DataCallback callback)
    {
        send(url, method, callback);
    }

    /** Sends the request; method is "GET" or "POST" in any case. */
    public void send(final String url, final String method, final DataCallback callback)
    {
        // The handler is captured on the calling thread so the callback later runs there; a thread
        // without a looper gets the main thread instead.
        final Handler handler = Looper.myLooper() != null ? new Handler(Looper.myLooper())
                : new Handler(Looper.getMainLooper());
        EXECUTOR.execute(new Runnable()
        {
            @Override
            public void run()
            {
                // Code 0 marks success; any other value is an HTTP status or one of the error
                // constants above.
                int code = 0;
                String data = null;
                try
                {
                    data = sendNow(url, method);
                }
                catch (HttpStatusException e)
                {
                    // A non-200 answer is reported with the status itself as the code, e.g. 404
                    // with "http status 404".
                    code = e.status;
                    data = e.getMessage();
                }
                catch (SocketTimeoutException e)
                {
                    // This clause comes before the IOException one, which would otherwise take it,
                    // because SocketTimeoutException is a subclass of IOException.
                    code = ERROR_TIMEOUT;
                    data = "timeout: " + e.getMessage();
                }
                catch (IOException e)
                {
                    code = ERROR_NETWORK;
                    data = "network error: " + e.getMessage();
                }
                catch (RuntimeException e)
                {
                    // Runtime failures inside the request are reported as network errors too,
                    // instead of ending the worker without a callback.
                    code = ERROR_NETWORK;
                    data = "bad request: " + e.getMessage();
                }
                final int failCode = code;
                final String result = data;
                if (callback == null)
                {
                    // Without a callback the request is still sent, but its answer is dropped.
                    return;
                }
                handler.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        if (failCode == 0)
                        {
                            callback.onDataReturn(result);
                        }
                        else
                        {
                            Logger.error(TAG, "request " + url + " failed: " + failCode + " " + result);
                            callback.onFailReturn(failCode, result);
                        }
                    }
                });
            }
        });
    }

    /** Sends the request on the calling thread and returns the answer's body. */
    public String sendNow(String url, String method) throws IOException
    {
        // Any method other than POST in any case, null included, is sent as GET.
        boolean post = method != null && method.equalsIgnoreCase("POST");
        String query = encodeParams();
        String target = url;
        byte[] payload = null;
        if (post)
        {
            if (body != null)
            {
                // With a body, the body is the payload and the parameters, if any, go in the query
                // string.
                payload = body.getBytes(charset);
                if (query.length() > 0)
                {
                    target = appendQuery(url, query);
                }
            }
            else
            {
                // Without a body the encoded form is the payload, even when it is empty, so a POST
                // always writes a payload and gets a Content-Type.
                payload = query.getBytes(charset);
            }
        }
        else if (query.length() > 0)
        {
            target = appendQuery(url, query);
        }
        // A space is not allowed in a request line (callers put "yyyy.MM.dd HH:mm:ss" times in URLs).
        target = target.replace(" ", "%20");
        Logger.debug(TAG, (post ? "POST " : "GET ") + target);
        HttpURLConnection conn = (HttpURLConnection) new URL(target).openConnection();
        try
        {
            conn.setConnectTimeout(timeout);
            conn.setReadTimeout(timeout);
            conn.setRequestMethod(post ? "POST" : "GET");
            // The session cookie is added only when the caller gave no Cookie header and a session
            // exists.
            if (!headers.containsKey("Cookie") && LoginManager.getInstance().getSessionId() != null)
            {
                // as the EPG requests do, a request carries the login's session
                conn.setRequestProperty("Cookie", "JSESSIONID=" + LoginManager.getInstance().getSessionId());
            }
            for (Map.Entry<String, String> header : headers.entrySet())
            {
                conn.setRequestProperty(header.getKey(), header.getValue());
            }
            if (payload != null)
            {
                if (!headers.containsKey("Content-Type"))
                {
                    // Unless the caller set Content-Type, a string body is labelled JSON and form
                    // parameters URL-encoded, both with the request's charset.
                    conn.setRequestProperty("Content-Type", body != null ? "application/json; charset=" + charset
                            : "application/x-www-form-urlencoded; charset=" + charset);
                }
                conn.setDoOutput(true);
                OutputStream out = conn.getOutputStream();
                out.write(payload);
                out.close();
            }
            // getResponseCode sends the request and waits for the status line.
            int status = conn.getResponseCode();
            // The server clock is recorded from every answer, errors included, before the status
            // is checked; getDate gives 0 without a Date header, and ServerTime ignores that.
            ServerTime.onServerDate(conn.getDate());
            // Only 200 counts as success, so other 2xx codes such as 204 are reported as failures.
            if (status != HttpURLConnection.HTTP_OK)
            {
                throw new HttpStatusException(status, "http status " + status);
            }
            return readAll(conn.getInputStream());
        }
        finally
        {
            // Disconnect runs on every path, including thrown errors.
            conn.disconnect();
        }
    }

    private static String appendQuery(String url, String query)
    {
        // Adds "?" when the URL has no query, nothing when it already ends in "?" or "&", else
        // "&"; e.g. "a?x=1" plus "y=2" gives "a?x=1&y=2".
        return url + (url.indexOf('?') < 0 ? "?" : (url.endsWith("?") || url.endsWith("&") ? "" : "&")) + query;
    }

    private String encodeParams() throws UnsupportedEncodingException
    {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> param : params.entrySet())
        {
            if (sb.length() > 0)
            {
                sb.append('&');
            }
            // Keys and values are encoded in the request charset, so a space becomes "+" and "&"
            // becomes "%26" inside a value.
            sb.append(URLEncoder.encode(param.getKey(), charset)).append('=')
                    .append(URLEncoder.encode(param.getValue(), charset));
        }
        return sb.toString();
    }

    private String readAll(InputStream in) throws IOException
    {
        try
        {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            // All bytes are collected before decoding, so multibyte characters split across buffer
            // reads come out whole.
            while ((n = in.read(buf)) > 0)
            {
                out.write(buf, 0, n);
            }
            return new String(out.toByteArray(), charset);
        }
        finally
        {
            in.close();
        }
    }

    /**
     * Carries the HTTP status so send can report it as the failure code, while sendNow still
     * throws an IOException.
     */
    private static class HttpStatusException extends IOException
    {
        final int status;

        HttpStatusException(int status, String msg)
        {
            super(msg);
            this.status = status;
        }
    }
}
