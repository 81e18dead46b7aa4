/*
 * Stand-in for the VisualOn-style OSMP+ player SDK (com.telvinex, proprietary, native engine not
 * available): the engine's DRM wrapper; its native DRM library is not here, so no DRM can be
 * created.
 */
package com.telvinex.OSMPUtils;

import com.telvinex.OSMPPlayer.VOOSMPType;

public class voOSMPDRM {
    /** Creating the DRM needs the native DRM library, which this stand-in does not have. */
    public int creatDRM(Long handle, String libraryPath, String adapterName) {
        return VOOSMPType.VO_OSMP_RETURN_CODE.VO_OSMP_ERR_DRM.getValue();
    }

    public int destoryDRM(Long handle) {
        return VOOSMPType.VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE.getValue();
    }
}
