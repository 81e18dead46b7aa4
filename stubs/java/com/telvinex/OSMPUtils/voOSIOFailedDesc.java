/*
 * Stand-in for the VisualOn-style OSMP+ player SDK (com.telvinex, proprietary, native engine not
 * available): a failed download and its reasons.
 */
package com.telvinex.OSMPUtils;

public interface voOSIOFailedDesc {

    public enum VOOSMP_SRC_IO_DOWNLOAD_FAIL_REASON {
        VOOSMP_SRC_IO_DOWNLOAD_FAIL_REASON_CONNECT_FAIL(0),
        VOOSMP_SRC_IO_DOWNLOAD_FAIL_REASON_INVALID_RESPONSE(1),
        VOOSMP_SRC_IO_DOWNLOAD_FAIL_REASON_CLIENT_ERROR(2),
        VOOSMP_SRC_IO_DOWNLOAD_FAIL_REASON_SERVER_ERROR(3);

        private final int value;

        VOOSMP_SRC_IO_DOWNLOAD_FAIL_REASON(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    VOOSMP_SRC_IO_DOWNLOAD_FAIL_REASON getReason();

    String getResponse();

    String getURL();
}
