/*
 * Stand-in for the VisualOn-style OSMP+ player SDK (com.telvinex, proprietary, native engine not
 * available): the SDK's built-in DRM licence manager. It needs the SDK's native licence module,
 * which is not here, so none can be made.
 */
package com.telvinex.OSMPPlayerImpl.OSMPLicenseManager;

import android.content.Context;
import com.telvinex.OSMPPlayer.VOOSMPDrmLicenseManager;
import java.util.HashMap;
import java.util.LinkedList;

public class VOOSMPLicenseManager implements VOOSMPDrmLicenseManager {
    private boolean open;

    /** Needs the native licence module under the library path; without it there is no manager. */
    public static VOOSMPLicenseManager newLicenseManager(Context context, String libraryPath) {
        return null;
    }

    public void open() {
        open = true;
    }

    public void close() {
        open = false;
    }

    public void uninit() {
        open = false;
    }

    @Override
    public void addPreference(HashMap map) {
    }

    @Override
    public LinkedList<HashMap> getPreference() {
        return new LinkedList<HashMap>();
    }

    @Override
    public String getVenderID() {
        return "";
    }

    @Override
    public long getContext() {
        return 0;
    }
}
