/*
 * Sends a secure clock request and returns the raw response body. A null request makes a GET with
 * no body; otherwise the bytes are POSTed as application/xml before connecting. Only a 302 is
 * followed by hand, by calling itself on the Location header with the same request bytes. Every
 * failure surfaces as a CustodianException with IO_ERROR, rewrapped by the outer catch.
 */
package com.obmelia.drm.agent.downloadable.custodian.android.internal.util;

import com.obmelia.drm.agent.downloadable.custodian.android.CustodianError;
import com.obmelia.drm.agent.downloadable.custodian.android.exceptions.CustodianException;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class SecureClockFetcher {

    public static byte[] fetchSecureClockResponse(String url, byte[] clockRequest) {
        final long start = System.currentTimeMillis();
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.addRequestProperty("Content-Type", "application/xml");
            conn.addRequestProperty("Accept", "*/*");
            // The method and output mode both depend on whether there is a body. setDoOutput must
            // be true before getOutputStream can be used.
            conn.setRequestMethod(clockRequest == null ? "GET" : "POST");
            conn.setDoInput(true);
            conn.setDoOutput(clockRequest != null);
            conn.setInstanceFollowRedirects(true);

            // The body is written before connect. getOutputStream opens the connection itself, so
            // the later connect call has no further effect.
            if (clockRequest != null) {
                OutputStream os = null;
                try {
                    os = conn.getOutputStream();
                    os.write(clockRequest);
                    os.flush();
                } catch (Exception e) {
                    conn.disconnect();
                    throw e;
                } finally {
                    if (os != null) {
                        os.close();
                    }
                }
            }

            conn.connect();
            new StringBuilder().append("Connected in ").append(System.currentTimeMillis() - start)
                    .append(" ms");
            try {
                byte[] revocationData;
                int responseCode = conn.getResponseCode();
                new StringBuilder().append("Got response ").append(responseCode)
                        .append(" from remote server in ")
                        .append(System.currentTimeMillis() - start).append(" ms");
                // 200 and 204 return the body, which is empty for 204. 302 is handled here but 303
                // isn't, so a 303 falls to the default and fails.
                switch (responseCode) {
                    case HttpURLConnection.HTTP_OK:
                    case HttpURLConnection.HTTP_NO_CONTENT:
                        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        final InputStream is = conn.getInputStream();
                        try {
                            byte[] buffer = new byte[16 * 1024];
                            int read = is.read(buffer, 0, buffer.length);
                            while (read != -1) {
                                baos.write(buffer, 0, read);
                                read = is.read(buffer, 0, buffer.length);
                            }

                            baos.flush();

                        } finally {
                            is.close();
                        }
                        baos.close();
                        revocationData = baos.toByteArray();
                        new StringBuilder().append("Retrieved secure clock response: ")
                                .append(revocationData.length).append(" bytes");
                        break;
                    // The recursive call resends the same bytes, so a POST stays a POST at the new
                    // address.
                    case HttpURLConnection.HTTP_MOVED_TEMP:
                        // Follow redirection
                        revocationData = fetchSecureClockResponse(conn.getHeaderField("Location"),
                                clockRequest);
                        break;
                    default:
                        throw new CustodianException(
                                "Unhandled response code: " + responseCode, CustodianError
                                .IO_ERROR);
                }
                return revocationData;
            } finally {
                // Runs after the body is read, after a redirected fetch returns, or when the
                // status check throws.
                conn.disconnect();
            }
        } catch (Exception e) {
            throw new CustodianException(
                    "Error while handling secure time update: " + e.getMessage(),
                    CustodianError.IO_ERROR, e);
        }
    }
}
