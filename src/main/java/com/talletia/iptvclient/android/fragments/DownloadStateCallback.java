/*
 * Filter callback for the download page that keeps the current page fragment's selection and the
 * host's select-all flag in step.
 */
package com.talletia.iptvclient.android.fragments;

import com.talletia.iptvclient.android.baseclient.epg.DeviceManager;
import com.talletia.iptvclient.android.baseclient.download.DownloadHelper;
import com.talletia.iptvclient.android.popup.FilterPopupWindow;

class DownloadStateCallback implements FilterPopupWindow.FilterListener {
    final DownloadNewFragment host;

    DownloadStateCallback(DownloadNewFragment fragment) { this.host = fragment; }

    @Override
    public void onStbSelected() {
        // The checks run in order. With no current device, or with downloads unavailable, the host
        // only shows a notice and the selection stays as it was.
        if (DeviceManager.getInstance().getCurrentDevice() == null) {
            host.showNoDevice();
        } else if (!DownloadHelper.isAvailable()) {
            host.showDownloadUnavailable();
        } else {
            // Clears the page's selection and sets the flag false before the display is updated
            // from it.
            host.currentFragment.cancelSelectAll();
            host.allSelected = false;
            host.updateSelectAllState(host.allSelected);
        }
    }

    @Override
    public void onLocalSelected() {
        // The local choice marks every item and sets the flag true.
        host.currentFragment.selectAll();
        host.allSelected = true;
        host.updateSelectAllState(host.allSelected);
    }
}
