/*
 * Stand-in for the VisualOn-style OSMP+ player SDK (com.telvinex, proprietary, native engine not
 * available): a failed download read from the engine's parcel (reason, URL, response, payload).
 */
package com.telvinex.OSMPUtils;

import android.os.Parcel;

public class voOSIOFailedDescImpl implements voOSIOFailedDesc {
    private VOOSMP_SRC_IO_DOWNLOAD_FAIL_REASON reason = VOOSMP_SRC_IO_DOWNLOAD_FAIL_REASON.VOOSMP_SRC_IO_DOWNLOAD_FAIL_REASON_CONNECT_FAIL;
    private String url;
    private String response;
    private String responsePayload;

    public void parse(Parcel parcel) {
        parcel.setDataPosition(0);
        int code = parcel.readInt();
        for (VOOSMP_SRC_IO_DOWNLOAD_FAIL_REASON item : VOOSMP_SRC_IO_DOWNLOAD_FAIL_REASON.values()) {
            if (item.getValue() == code) {
                reason = item;
            }
        }
        url = parcel.readString();
        response = parcel.readString();
        responsePayload = parcel.readString();
    }

    public VOOSMP_SRC_IO_DOWNLOAD_FAIL_REASON getReason() {
        return reason;
    }

    public String getResponse() {
        return response;
    }

    public String getURL() {
        return url;
    }

    public String getResponsePayload() {
        return responsePayload;
    }
}
