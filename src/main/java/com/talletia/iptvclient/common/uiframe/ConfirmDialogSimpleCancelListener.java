/*
 * Cancel listener installed by the single-button ConfirmDialog constructor. On cancel it calls the
 * callback's onCancel, just as the two-button listener does.
 */
package com.talletia.iptvclient.common.uiframe;

import android.content.DialogInterface;

class ConfirmDialogSimpleCancelListener implements DialogInterface.OnCancelListener {

    final ConfirmDialog dialog;
    final ConfirmDialog.DialogCallback callback;
    
    ConfirmDialogSimpleCancelListener(ConfirmDialog dialog, ConfirmDialog.DialogCallback callback){
        this.dialog = dialog;
        this.callback = callback;
    }
    
    @Override
    public void onCancel(DialogInterface dialog) {

        // Needs the non-null callback passed at construction, since it is called directly.
        callback.onCancel();
    }
}
