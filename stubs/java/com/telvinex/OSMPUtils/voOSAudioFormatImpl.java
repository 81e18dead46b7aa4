/*
 * Stand-in for the VisualOn-style OSMP+ player SDK (com.telvinex, proprietary, native engine not
 * available): an audio format the engine reports.
 */
package com.telvinex.OSMPUtils;

public class voOSAudioFormatImpl implements voOSAudioFormat {
    private int sampleRate;
    private int channels;
    private int sampleBits;

    public voOSAudioFormatImpl(int sampleRate, int channels, int sampleBits) {
        this.sampleRate = sampleRate;
        this.channels = channels;
        this.sampleBits = sampleBits;
    }

    public void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    public void setChannels(int channels) {
        this.channels = channels;
    }

    public void setSampleBits(int sampleBits) {
        this.sampleBits = sampleBits;
    }
}
