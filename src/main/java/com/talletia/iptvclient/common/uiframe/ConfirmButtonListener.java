/*
 * Click handler for a ConfirmDialog's positive button that reports onConfirm to its callback.
 */
package com.talletia.iptvclient.common.uiframe;

import android.view.View;

/** 确认按钮事件 */
class ConfirmButtonListener implements View.OnClickListener {

    final ConfirmDialog dialog;
    
    ConfirmButtonListener(ConfirmDialog dialog){
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(View v) {

        if (dialog.callback != null) {
            // Unlike the cancel path, dismissal here also depends on dismissOnConfirm. With no
            // callback the click does nothing at all.
            if((dialog.dialog != null) && (dialog.dismissOnConfirm)){
                dialog.dialog.dismiss();
            }
            dialog.callback.onConfirm();
        }

    }
}
