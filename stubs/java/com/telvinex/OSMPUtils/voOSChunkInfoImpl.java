/*
 * Stand-in for the VisualOn-style OSMP+ player SDK (com.telvinex, proprietary, native engine not
 * available): a media chunk the source downloaded or dropped.
 */
package com.telvinex.OSMPUtils;

/**
 * Drops the last four constructor arguments; TimeScale is always 1000, ErrorType always none and
 * ErrorCode always 0.
 */
public class voOSChunkInfoImpl implements voOSChunkInfo {
    private final int type;
    private final String rootUrl;
    private final String url;
    private final long startTime;
    private final int duration;

    public voOSChunkInfoImpl(int type, String rootUrl, String url, long startTime, int duration, long streamId,
            long sequenceCount, int requestCount, int customCount) {
        this.type = type;
        this.rootUrl = rootUrl;
        this.url = url;
        this.startTime = startTime;
        this.duration = duration;
    }

    public int Type() {
        return type;
    }

    public String RootUrl() {
        return rootUrl;
    }

    public String Url() {
        return url;
    }

    public long StartTime() {
        return startTime;
    }

    public int Duration() {
        return duration;
    }

    public long TimeScale() {
        return 1000;
    }

    public VOOSMP_SRC_CHUNK_ERROR_TYPE ErrorType() {
        return VOOSMP_SRC_CHUNK_ERROR_TYPE.VOOSMP_SRC_CHUNK_ERROR_NONE;
    }

    public int ErrorCode() {
        return 0;
    }
}
