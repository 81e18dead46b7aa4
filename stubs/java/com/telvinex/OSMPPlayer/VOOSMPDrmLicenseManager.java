/*
 * Stand-in for the VisualOn-style OSMP+ player SDK (com.telvinex, proprietary, native engine not
 * available): a DRM licence manager: vendor id, preferences and the native DRM context.
 */
package com.telvinex.OSMPPlayer;

import java.util.HashMap;
import java.util.LinkedList;

public interface VOOSMPDrmLicenseManager {
    void addPreference(HashMap map);

    LinkedList<HashMap> getPreference();

    String getVenderID();

    long getContext();
}
