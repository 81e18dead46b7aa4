/*
 * Turns one entitlement exchange into a blocking HTTP call whose outcome is a CustodianError, so
 * delegates can return it directly. The request's data decides the method. The response is written
 * only on SUCCESS and left untouched on every error path. Once opened, the connection is released
 * in the finally block whatever happens.
 */
package com.obmelia.drm.agent.downloadable.custodian.android.entitlement.defaults;

import com.obmelia.drm.agent.downloadable.custodian.android.CustodianError;
import com.obmelia.drm.agent.downloadable.custodian.android.entitlement.EntitlementRequest;
import com.obmelia.drm.agent.downloadable.custodian.android.entitlement.EntitlementResponse;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Sends an entitlement request to its server over HTTP (POST with the request data, or GET
 * without) and puts a 200 answer's body into the response.
 */
final class EntitlementTransport {
    private EntitlementTransport() {
    }

    static CustodianError send(EntitlementRequest request, EntitlementResponse response, String contentType) {
        // Checked before opening anything, so a missing URL reports INVALID_ARGUMENT rather than
        // REMOTE_FETCH_ERROR from a failed URL parse.
        if (request.getServerURL() == null || request.getServerURL().isEmpty()) {
            return CustodianError.INVALID_ARGUMENT;
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(request.getServerURL()).openConnection();
            // Connect and read are each capped at 15 s, so a stalled server ends in
            // REMOTE_FETCH_ERROR instead of blocking the caller indefinitely.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            byte[] body = request.getEntitlementRequestData();
            // With no data the connection stays a default GET.
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", contentType);
                OutputStream out = connection.getOutputStream();
                out.write(body);
                out.close();
            }
            // Any status other than 200, including other 2xx codes, counts as a licence failure.
            int status = connection.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                return CustodianError.LICENSE_ERROR;
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                data.write(buffer, 0, n);
            }
            in.close();
            // A 200 with an empty body is treated as a failed licence rather than stored as a
            // zero-length answer.
            if (data.size() == 0) {
                return CustodianError.LICENSE_ERROR;
            }
            response.setEntitlementResponseData(data.toByteArray());
            return CustodianError.SUCCESS;
        } catch (Exception e) {
            // Every exception maps here, whether from a malformed URL, an I/O failure or a
            // timeout.
            return CustodianError.REMOTE_FETCH_ERROR;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
