/*
 * Dialog button handler with an empty body, so a click does nothing beyond what the dialog itself
 * does.
 */
package com.talletia.iptvclient.android;

import android.content.DialogInterface;

class EmptyClickListener implements DialogInterface.OnClickListener {
    final MainActivityNew mainActivity;

    EmptyClickListener(MainActivityNew man) {
        this.mainActivity = man;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
