/*
 * Stand-in for the VisualOn-style OSMP+ player SDK (com.telvinex, proprietary, native engine not
 * available): PCM output handed to the app.
 */
package com.telvinex.OSMPPlayerImpl;

public class VOOSMPPCMBufferImpl {
    private int timestamp;
    private int bufferSize;
    private byte[] buffer;

    public VOOSMPPCMBufferImpl(int timestamp, int bufferSize, byte[] buffer) {
        this.timestamp = timestamp;
        this.bufferSize = bufferSize;
        this.buffer = buffer;
    }
}
