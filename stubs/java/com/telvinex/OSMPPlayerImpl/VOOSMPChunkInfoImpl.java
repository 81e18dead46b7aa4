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

    public int getType() {
        return type;
    }

    public String getRootURL() {
        return rootUrl;
    }

    public String getURL() {
        return url;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getDuration() {
        return duration;
    }

    public long getTimeScale() {
        return timeScale;
    }

    public int getErrorType() {
        return errorType;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
