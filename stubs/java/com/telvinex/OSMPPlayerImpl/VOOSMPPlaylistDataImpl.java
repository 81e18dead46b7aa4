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
}
