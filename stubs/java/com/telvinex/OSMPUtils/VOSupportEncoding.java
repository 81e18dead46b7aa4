/*
 * Stand-in for the VisualOn-style OSMP+ player SDK (com.telvinex, proprietary, native engine not
 * available): the audio encodings an HDMI sink takes and whether it is plugged.
 */
package com.telvinex.OSMPUtils;

import java.util.HashMap;

public class VOSupportEncoding {
    private final HashMap<Integer, String> capableEncodings = new HashMap<Integer, String>();
    private final int isPlugged;

    public VOSupportEncoding(int[] encodings, int isPlugged) {
        for (int encoding : encodings) {
            capableEncodings.put(encoding, String.valueOf(encoding));
        }
        this.isPlugged = isPlugged;
    }

    public int getIsPlugged() {
        return isPlugged;
    }

    public HashMap<Integer, String> getCapableEncodings() {
        return capableEncodings;
    }
}
