/*
 * Stand-in for the RTMP push SDK's AAC encoder (com.alex.livertmppushsdk, native FDK-AAC library
 * not available). It checks the format it is opened with; without the native encoder it gives no
 * AAC frames.
 */
package com.alex.livertmppushsdk;

public class FdkAacEncode {
    private int sampleRate;
    private int channels;

    /** A handle above 0 for a usable format (8-48 kHz, mono or stereo), else 0. */
    public int FdkAacInit(int sampleRate, int channels) {
        if (sampleRate < 8000 || sampleRate > 48000 || channels < 1 || channels > 2) {
            return 0;
        }
        this.sampleRate = sampleRate;
        this.channels = channels;
        return 1;
    }

    /** Without the native encoder there is no AAC frame. */
    public byte[] FdkAacEncode(int handle, byte[] pcm) {
        return null;
    }
}
