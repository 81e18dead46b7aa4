/*
 * Stand-in for the VisualOn-style OSMP+ player SDK (com.telvinex, proprietary, native engine not
 * available): a thumbnail read from the engine's parcel (timestamp, image bytes).
 */
package com.telvinex.OSMPPlayerImpl;

import android.os.Parcel;

public class VOOSMPThumbnailImpl {
    private int timestamp;
    private byte[] data = new byte[0];

    public void parse(Parcel parcel) {
        parcel.setDataPosition(0);
        timestamp = parcel.readInt();
        data = parcel.createByteArray();
    }

    public int getTimestamp() {
        return timestamp;
    }

    public int getDataSize() {
        return data == null ? 0 : data.length;
    }
}
