/*
 * Stand-in for the VisualOn-style OSMP+ player SDK (com.telvinex, proprietary, native engine not
 * available): a chunk report handed to the app.
 */
package com.telvinex.OSMPPlayerImpl;

public class VOOSMPChunkInfoImpl {
    private int type;
    private String rootUrl;
    private String url;
    private long startTime;
    private long duration;
    private long timeScale;
    private int errorType;
    private int errorCode;

    public VOOSMPChunkInfoImpl(int type, String rootUrl, String url, long startTime, long duration, long timeScale, int errorType, int errorCode) {
        this.type = type;
        this.rootUrl = rootUrl;
        this.url = url;
        this.startTime = startTime;
        this.duration = duration;
        this.timeScale = timeScale;
        this.errorType = errorType;
        this.errorCode = errorCode;
    }
}
