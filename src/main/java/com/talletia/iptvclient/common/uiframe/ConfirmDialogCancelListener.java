/*
 * Cancel listener installed by the two-button ConfirmDialog constructor. It forwards a dialog
 * cancel, such as from the back key, to the callback's onCancel.
 */
package com.talletia.iptvclient.common.uiframe;

import android.content.DialogInterface;

/** 取消事件 */
class ConfirmDialogCancelListener implements DialogInterface.OnCancelListener {

    final ConfirmDialog dialog;
    final ConfirmDialog.DialogCallback callback;
    
    ConfirmDialogCancelListener(ConfirmDialog dialog, ConfirmDialog.DialogCallback callback){
        this.dialog = dialog;
        this.callback = callback;
    }
    
    @Override
    public void onCancel(DialogInterface dialog) {
        // Needs the non-null callback passed at construction, since it is called directly.
        callback.onCancel();
    }
}
