/*
 * Stand-in for the VisualOn-style OSMP+ player SDK (com.telvinex, proprietary, native engine not
 * available): an audio render format.
 */
package com.telvinex.OSMPUtils;

public class voOSAudioRenderFormat {
    private int sampleRate;
    private int channels;
    private int sampleBits;
    private int bufferSize;

    public voOSAudioRenderFormat(int sampleRate, int channels, int sampleBits, int bufferSize) {
        this.sampleRate = sampleRate;
        this.channels = channels;
        this.sampleBits = sampleBits;
        this.bufferSize = bufferSize;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public int getChannels() {
        return channels;
    }

    public int getSampleBits() {
        return sampleBits;
    }

    public int getBufferSize() {
        return bufferSize;
    }
}
