/*
 * Stand-in for the VisualOn-style OSMP+ player SDK (com.telvinex, proprietary, native engine not
 * available): DRM initialisation data handed to the engine.
 */
package com.telvinex.OSMPPlayer;

public class VOOSMPDRMInit {
    private int thirdPartyFunctionSet;
    private byte[] drmInitData;
    private long drmInitDataHandle;

    public VOOSMPDRMInit(int thirdPartyFunctionSet, byte[] drmInitData, long drmInitDataHandle) {
        this.thirdPartyFunctionSet = thirdPartyFunctionSet;
        this.drmInitData = drmInitData;
        this.drmInitDataHandle = drmInitDataHandle;
    }

    public int getThirdPartyFunctionSet() {
        return thirdPartyFunctionSet;
    }

    public byte[] getDRMInitData() {
        return drmInitData;
    }

    public long getDRMInitDataHandle() {
        return drmInitDataHandle;
    }
}
