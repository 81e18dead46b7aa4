/*
 * Listener for the home update dialog's cancel button; it takes no action of its own.
 */
package com.talletia.iptvclient.android.fragments;

import android.content.DialogInterface;

class HomeUpdateDialogCancelListener implements DialogInterface.OnClickListener {
    final HomeFragment fragment;

    HomeUpdateDialogCancelListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
    }
}
