/*
 * Stand-in for the VisualOn-style OSMP+ player SDK (com.telvinex, proprietary, native engine not
 * available): SEI picture timing as the engine's integers.
 */
package com.telvinex.OSMPUtils;

public class voOSSEIPicTimingImpl implements voOSSEIPicTiming {
    private final int[] values;

    private voOSSEIPicTimingImpl(int[] values) {
        this.values = values;
    }

    public static voOSSEIPicTiming parse(int[] values) {
        return new voOSSEIPicTimingImpl(values.clone());
    }
}
