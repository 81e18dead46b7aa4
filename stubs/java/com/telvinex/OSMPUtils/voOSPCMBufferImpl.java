/*
 * Stand-in for the VisualOn-style OSMP+ player SDK (com.telvinex, proprietary, native engine not
 * available): a PCM buffer read from the engine's parcel (timestamp, size, bytes).
 */
package com.telvinex.OSMPUtils;

import android.os.Parcel;

public class voOSPCMBufferImpl {
    private long timestamp;
    private byte[] buffer = new byte[0];

    public void parse(Parcel parcel) {
        timestamp = parcel.readLong();
        buffer = new byte[parcel.readInt()];
        parcel.readByteArray(buffer);
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getBufferSize() {
        return buffer.length;
    }

    public byte[] getBuffer() {
        return buffer;
    }
}
