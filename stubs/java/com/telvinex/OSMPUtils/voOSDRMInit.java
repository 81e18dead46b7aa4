/*
 * Stand-in for the VisualOn-style OSMP+ player SDK (com.telvinex, proprietary, native engine not
 * available): DRM initialisation data passed to the engine.
 */
package com.telvinex.OSMPUtils;

public class voOSDRMInit {
    private long handle;
    private byte[] data;

    public voOSDRMInit(long handle, byte[] data) {
        this.handle = handle;
        this.data = data;
    }
}
