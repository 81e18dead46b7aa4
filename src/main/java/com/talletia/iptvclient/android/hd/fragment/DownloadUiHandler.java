/*
 * Handler that maps integer message codes onto DownloadNewFragmentHD actions and runs them on the
 * Looper it is bound to. Codes 12, 13 and 14 each close the waiting dialog. Code 12 also clears
 * the selected count, refreshes the storage info and leaves edit mode.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.os.Handler;
import android.os.Message;

import com.talletia.androidsdk.log.Logger;

class DownloadUiHandler extends Handler {
    final DownloadNewFragmentHD fragment;

    DownloadUiHandler(DownloadNewFragmentHD fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        Logger.debug("DownloadNewFragmentHD", "UI Handler receive msg.what=" + msg.what);
        switch (msg.what) {
        // Code 11 only calls maybeRefreshStorage and leaves the dialog and the selection
        // untouched.
        case 11:
            fragment.maybeRefreshStorage();
            break;
        case 12:
            // reset selected count, refresh storage info and leave select mode
            fragment.dismissWaitingDialog();
            fragment.setSelectedCount(0);
            fragment.refreshStorageInfo();
            fragment.setEditMode(false);
            break;
        case 13:
            Logger.debug("DownloadNewFragmentHD", "DRM UPDATE SUCC, BEGIN TO PLAY");
            fragment.dismissWaitingDialog();
            break;
        case 14:
            fragment.dismissWaitingDialog();
            break;
        // Unknown codes are logged at the top and otherwise ignored.
        default:
            break;
        }
    }
}
