/*
 * Stand-in for the RTMP push SDK's session (com.alex.livertmppushsdk, native library not
 * available), under the name the broadcast screen calls. a(url) starts a session for the push
 * URL, a() ends it; frames sent while it runs are counted. It sends nothing over the network.
 */
package com.alex.livertmppushsdk;

public class a_2 {
    private String url;
    private boolean started;
    private long audioBytes;
    private long videoBytes;

    /** Starts a session for an rtmp:// URL; any other URL leaves it stopped. */
    public void a(String url) {
        this.url = url;
        started = url != null && url.startsWith("rtmp://");
        audioBytes = 0;
        videoBytes = 0;
    }

    /** Ends the session. */
    public void a() {
        started = false;
    }

    public synchronized void sendAudio(byte[] data) {
        if (started && data != null) {
            audioBytes += data.length;
        }
    }

    public synchronized void sendVideo(byte[] data) {
        if (started && data != null) {
            videoBytes += data.length;
        }
    }
}
