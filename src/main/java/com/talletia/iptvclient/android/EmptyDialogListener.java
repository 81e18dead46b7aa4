/*
 * Dialog button handler whose click method is empty, leaving any effect of the click to the dialog
 * itself.
 */
package com.talletia.iptvclient.android;

import android.content.DialogInterface;

class EmptyDialogListener implements DialogInterface.OnClickListener {
    final MainActivityNew mainActivity;

    EmptyDialogListener(MainActivityNew man) {
        this.mainActivity = man;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
