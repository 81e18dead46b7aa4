/*
 * Stand-in for the VisualOn-style OSMP+ player SDK (com.telvinex, proprietary, native engine not
 * available): a download failure handed to the app.
 */
package com.telvinex.OSMPPlayerImpl;

import com.telvinex.OSMPPlayer.VOOSMPHTTPDownloadFailure;

public class VOOSMPHTTPDownloadFailureImpl {
    private VOOSMPHTTPDownloadFailure.VO_OSMP_HTTP_DOWNLOAD_FAILURE_REASON reason;
    private String response;
    private String url;
    private String responsePayload;

    public VOOSMPHTTPDownloadFailureImpl(VOOSMPHTTPDownloadFailure.VO_OSMP_HTTP_DOWNLOAD_FAILURE_REASON reason, String response, String url, String responsePayload) {
        this.reason = reason;
        this.response = response;
        this.url = url;
        this.responsePayload = responsePayload;
    }
}
