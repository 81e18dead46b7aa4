/*
 * Stand-in for the VisualOn-style OSMP+ player SDK (com.telvinex, proprietary, native engine not
 * available): an HTTP header for the engine's requests.
 */
package com.telvinex.OSMPUtils;

public class voOSHTTPHeader {
    private String headerName;
    private String headerValue;

    public voOSHTTPHeader(String headerName, String headerValue) {
        this.headerName = headerName;
        this.headerValue = headerValue;
    }

    public String getHeaderName() {
        return headerName;
    }

    public String getHeaderValue() {
        return headerValue;
    }
}
