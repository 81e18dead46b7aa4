/*
 * Stand-in for the VisualOn-style OSMP+ player SDK (com.telvinex, proprietary, native engine not
 * available): a video performance query.
 */
package com.telvinex.OSMPUtils;

/**
 * Holds six video performance figures fixed at construction; each getter returns its value
 * unchanged.
 */
public class voOSVideoPerformance {
    private int lastTime;
    private int sourceTimeNum;
    private int codecTimeNum;
    private int renderTimeNum;
    private int jitterNum;
    private int cpuLoad;

    public voOSVideoPerformance(int lastTime, int sourceTimeNum, int codecTimeNum, int renderTimeNum, int jitterNum, int cpuLoad) {
        this.lastTime = lastTime;
        this.sourceTimeNum = sourceTimeNum;
        this.codecTimeNum = codecTimeNum;
        this.renderTimeNum = renderTimeNum;
        this.jitterNum = jitterNum;
        this.cpuLoad = cpuLoad;
    }

    public int LastTime() {
        return lastTime;
    }

    public int SourceTimeNum() {
        return sourceTimeNum;
    }

    public int CodecTimeNum() {
        return codecTimeNum;
    }

    public int RenderTimeNum() {
        return renderTimeNum;
    }

    public int JitterNum() {
        return jitterNum;
    }

    public int CPULoad() {
        return cpuLoad;
    }
}
