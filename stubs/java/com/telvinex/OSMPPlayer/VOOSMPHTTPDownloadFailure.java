/*
 * Stand-in for the VisualOn-style OSMP+ player SDK (com.telvinex, proprietary, native engine not
 * available): an HTTP download failure and its reasons.
 */
package com.telvinex.OSMPPlayer;

public interface VOOSMPHTTPDownloadFailure {

    public enum VO_OSMP_HTTP_DOWNLOAD_FAILURE_REASON {
        VO_OSMP_HTTP_CONNECT_FAILED(0),
        VO_OSMP_HTTP_INVALID_RESPONSE(1),
        VO_OSMP_HTTP_CLIENT_ERROR(2),
        VO_OSMP_HTTP_SERVER_ERROR(3),
        VO_OSMP_HTTP_DOWNLOAD_FAILURE_REASON_MAX(0xFFFFFFFF);

        private final int value;

        VO_OSMP_HTTP_DOWNLOAD_FAILURE_REASON(int value) {
            this.value = value;
        }

        /** The constant with this value, or VO_OSMP_HTTP_DOWNLOAD_FAILURE_REASON_MAX for an unknown one. */
        public static VO_OSMP_HTTP_DOWNLOAD_FAILURE_REASON valueOf(int value) {
            for (VO_OSMP_HTTP_DOWNLOAD_FAILURE_REASON item : values()) {
                if (item.value == value) {
                    return item;
                }
            }
            return VO_OSMP_HTTP_DOWNLOAD_FAILURE_REASON_MAX;
        }
    }
}
