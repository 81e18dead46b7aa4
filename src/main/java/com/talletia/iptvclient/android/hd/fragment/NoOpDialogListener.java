/*
 * Dialog button listener whose click handler takes no action, for buttons that need a listener but
 * no behaviour.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.content.DialogInterface;

class NoOpDialogListener implements DialogInterface.OnClickListener {

    final HomeFragmentHD homeFragment;

    NoOpDialogListener(HomeFragmentHD fragment) {
        this.homeFragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // NO-OP
    }
}
