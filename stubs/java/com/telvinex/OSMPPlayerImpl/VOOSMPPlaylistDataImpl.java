/*
 * Stand-in for the VisualOn-style OSMP+ player SDK (com.telvinex, proprietary, native engine not
 * available): a playlist report handed to the app.
 */
package com.telvinex.OSMPPlayerImpl;

public class VOOSMPPlaylistDataImpl {
    private String rootUrl;
    private String url;
    private String newUrl;
    private byte[] data;
    private int dataSize;
    private int playlistType;
    private int errorType;
    private int errorCode;

    public VOOSMPPlaylistDataImpl(String rootUrl, String url, String newUrl, byte[] data, int dataSize, int playlistType, int errorType, int errorCode) {
        this.rootUrl = rootUrl;
        this.url = url;
        this.newUrl = newUrl;
        this.data = data;
        this.dataSize = dataSize;
        this.playlistType = playlistType;
        this.errorType = errorType;
        this.errorCode = errorCode;
    }

    public String getRootURL() {
        return rootUrl;
    }

    public String getURL() {
        return url;
    }

    public String getNewURL() {
        return newUrl;
    }

    public byte[] getData() {
        return data;
    }

    public int getDataSize() {
        return dataSize;
    }

    public int getPlaylistType() {
        return playlistType;
    }

    public int getErrorType() {
        return errorType;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
