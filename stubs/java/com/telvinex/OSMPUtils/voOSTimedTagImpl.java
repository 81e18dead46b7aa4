/*
 * Stand-in for the VisualOn-style OSMP+ player SDK (com.telvinex, proprietary, native engine not
 * available): a timed tag from the stream.
 */
package com.telvinex.OSMPUtils;

public class voOSTimedTagImpl implements voOSTimedTag {
    private final long timeStamp;
    private final int size;
    private final byte[] data;
    private final int type;
    private final Object extra;

    public voOSTimedTagImpl(long timeStamp, int size, byte[] data, int type, Object extra) {
        this.timeStamp = timeStamp;
        this.size = size;
        this.data = data;
        this.type = type;
        this.extra = extra;
    }

    public long TimeStamp() {
        return timeStamp;
    }

    public byte[] Data() {
        return data;
    }
}
