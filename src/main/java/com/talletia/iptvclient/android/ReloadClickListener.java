/*
 * Dialog button handler that reloads the app through the main activity's reloadApp whenever its
 * button is clicked.
 */
package com.talletia.iptvclient.android;

import android.content.DialogInterface;

class ReloadClickListener implements DialogInterface.OnClickListener {
    final MainActivityNew mainActivity;

    ReloadClickListener(MainActivityNew man) {
        this.mainActivity = man;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.mainActivity.reloadApp();
    }
}
