/*
 * Stand-in for the VisualOn-style OSMP+ player SDK (com.telvinex, proprietary, native engine not
 * available): the open parameters: decoder types and the DRM licence manager.
 */
package com.telvinex.OSMPPlayer;

public class VOOSMPOpenParam {
    private int decoderType;
    private VOOSMPDrmLicenseManager drmLicenseManager;

    public int getDecoderType() {
        return decoderType;
    }

    public void setDecoderType(int decoderType) {
        this.decoderType = decoderType;
    }

    public VOOSMPDrmLicenseManager getDrmLicenseManager() {
        return drmLicenseManager;
    }

    public void setDrmLicenseManager(VOOSMPDrmLicenseManager drmLicenseManager) {
        this.drmLicenseManager = drmLicenseManager;
    }
}
