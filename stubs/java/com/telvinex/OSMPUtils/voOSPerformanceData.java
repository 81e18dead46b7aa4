/*
 * Stand-in for the VisualOn-style OSMP+ player SDK (com.telvinex, proprietary, native engine not
 * available): device performance data.
 */
package com.telvinex.OSMPUtils;

/**
 * Holds six video performance values fixed at construction and returns each one unchanged.
 */
public class voOSPerformanceData {
    private int codecType;
    private int bitRate;
    private int videoWidth;
    private int videoHeight;
    private int profileLevel;
    private int fps;

    public voOSPerformanceData(int codecType, int bitRate, int videoWidth, int videoHeight, int profileLevel, int fps) {
        this.codecType = codecType;
        this.bitRate = bitRate;
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        this.profileLevel = profileLevel;
        this.fps = fps;
    }

    public int CodecType() {
        return codecType;
    }

    public int BitRate() {
        return bitRate;
    }

    public int VideoWidth() {
        return videoWidth;
    }

    public int VideoHeight() {
        return videoHeight;
    }

    public int ProfileLevel() {
        return profileLevel;
    }

    public int FPS() {
        return fps;
    }
}
