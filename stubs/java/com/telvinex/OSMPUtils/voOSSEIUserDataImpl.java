/*
 * Stand-in for the VisualOn-style OSMP+ player SDK (com.telvinex, proprietary, native engine not
 * available): unregistered SEI user data read from the engine's parcel (field count, then each
 * field).
 */
package com.telvinex.OSMPUtils;

import android.os.Parcel;

public class voOSSEIUserDataImpl {
    private byte[][] fields = new byte[0][];

    public void parse(Parcel parcel) {
        parcel.setDataPosition(0);
        fields = new byte[parcel.readInt()][];
        for (int i = 0; i < fields.length; i++) {
            fields[i] = parcel.createByteArray();
        }
    }

    public int getFieldCount() {
        return fields.length;
    }

    public byte[] getField(int index) {
        return fields[index];
    }
}
