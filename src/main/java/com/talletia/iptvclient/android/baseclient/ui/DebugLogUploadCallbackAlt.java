/*
 * A second debug log upload callback with the same behaviour: it logs the returned result and
 * detail joined into one info message and changes no state.
 */
package com.talletia.iptvclient.android.baseclient.ui;

import com.talletia.androidsdk.log.DebugLogManager;
import com.talletia.androidsdk.log.Logger;

class DebugLogUploadCallbackAlt implements DebugLogManager.UploadCallback {
    final ConfigurePopupWindowNew owner;

    DebugLogUploadCallbackAlt(ConfigurePopupWindowNew owner) {
        this.owner = owner;
    }

    @Override
    public void onUploadReturn(String result, String detail) {
        Logger.info("ConfigurePopupWindowNew", "OnDebugLogUploadReturn:" + result + detail);
    }
}
