/*
 * Stand-in for the VisualOn-style OSMP+ player SDK (com.telvinex, proprietary, native engine not
 * available): RTSP connection ports.
 */
package com.telvinex.OSMPUtils;

public class voOSConnectPortInfoImpl {
    private int audioConnectPort;
    private int videoConnectPort;

    public voOSConnectPortInfoImpl(int audioConnectPort, int videoConnectPort) {
        this.audioConnectPort = audioConnectPort;
        this.videoConnectPort = videoConnectPort;
    }

    public int AudioConnectPort() {
        return audioConnectPort;
    }

    public int VideoConnectPort() {
        return videoConnectPort;
    }
}
