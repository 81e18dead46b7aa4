/*
 * Stand-in for the VisualOn-style OSMP+ player SDK (com.telvinex, proprietary, native engine not
 * available): bit-rate adaptation thresholds.
 */
package com.telvinex.OSMPUtils;

public class voOSSrcBAThreshold {
    private int upper;
    private int lower;

    public voOSSrcBAThreshold(int upper, int lower) {
        this.upper = upper;
        this.lower = lower;
    }

    public int getUpper() {
        return upper;
    }

    public int getLower() {
        return lower;
    }
}
