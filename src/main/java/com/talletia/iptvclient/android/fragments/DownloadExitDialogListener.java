/*
 * Leaves the download page when the dialog button is pressed, by popping the activity's back stack
 * and then restoring its main view. This happens only if the host's activity is a MainActivityNew;
 * otherwise the press does nothing.
 */
package com.talletia.iptvclient.android.fragments;

import android.content.DialogInterface;

import com.talletia.iptvclient.android.MainActivityNew;

class DownloadExitDialogListener implements DialogInterface.OnClickListener {
    final DownloadNewFragment host;

    DownloadExitDialogListener(DownloadNewFragment fragment) { this.host = fragment; }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (host.activity instanceof MainActivityNew) {
            ((MainActivityNew) host.activity).getSupportFragmentManager().popBackStack();
            ((MainActivityNew) host.activity).restoreMainView();
        }
    }
}
