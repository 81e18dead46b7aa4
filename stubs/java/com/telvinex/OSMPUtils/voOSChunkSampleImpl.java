/*
 * Stand-in for the VisualOn-style OSMP+ player SDK (com.telvinex, proprietary, native engine not
 * available): a chunk sample report.
 */
package com.telvinex.OSMPUtils;

public class voOSChunkSampleImpl {
    private int type;
    private long startTime;
    private int duration;
    private long streamId;
    private long sequenceCount;
    private int requestCount;

    public voOSChunkSampleImpl(int type, long startTime, int duration, long streamId, long sequenceCount, int requestCount) {
        this.type = type;
        this.startTime = startTime;
        this.duration = duration;
        this.streamId = streamId;
        this.sequenceCount = sequenceCount;
        this.requestCount = requestCount;
    }
}
