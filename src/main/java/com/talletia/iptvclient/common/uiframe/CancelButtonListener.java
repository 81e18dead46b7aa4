/*
 * Click handler for a ConfirmDialog's negative button that closes the dialog and reports the
 * cancel to its callback.
 */
package com.talletia.iptvclient.common.uiframe;

import android.view.View;

/** 取消按钮事件 */
class CancelButtonListener implements View.OnClickListener {

    final ConfirmDialog dialog;
    
    CancelButtonListener(ConfirmDialog dialog){
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(View v) {

        // With no callback nothing happens, not even dismissal. With one, the dialog is dismissed
        // before onCancel runs.
        if (dialog.callback != null) {
            if ((dialog.dialog != null)) {
                dialog.dialog.dismiss();
            }
            dialog.callback.onCancel();
        }
    }
}
