/*
 * Stand-in for the VisualOn-style OSMP+ player SDK (com.telvinex, proprietary, native engine not
 * available): SEI picture timing handed to the app.
 */
package com.telvinex.OSMPPlayerImpl;

import com.telvinex.OSMPUtils.voOSSEIPicTiming;

public class VOOSMPSEIPicTimingImpl {
    private voOSSEIPicTiming picTiming;

    public VOOSMPSEIPicTimingImpl(voOSSEIPicTiming picTiming) {
        this.picTiming = picTiming;
    }
}
