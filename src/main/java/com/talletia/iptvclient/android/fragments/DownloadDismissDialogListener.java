/*
 * Dismisses the dialog whichever button triggered it, and changes nothing on the host fragment or
 * its download pages.
 */
package com.talletia.iptvclient.android.fragments;

import android.content.DialogInterface;

class DownloadDismissDialogListener implements DialogInterface.OnClickListener {
    final DownloadNewFragment host;

    DownloadDismissDialogListener(DownloadNewFragment fragment) { this.host = fragment; }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
