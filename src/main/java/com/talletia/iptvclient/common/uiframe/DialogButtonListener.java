/*
 * Handles a confirm click for a ConfirmDialog: with no callback set, nothing happens; otherwise
 * the dialog is dismissed first, when it exists and dismissOnConfirm is set, and then onConfirm
 * runs.
 */
package com.talletia.iptvclient.common.uiframe;

import android.view.View;

class DialogButtonListener implements View.OnClickListener
{
    final ConfirmDialog dialog;
    
    DialogButtonListener(ConfirmDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        if (dialog.callback != null)
        {
            if (dialog.dialog != null && dialog.dismissOnConfirm)
            {
                dialog.dialog.dismiss();
            }
            dialog.callback.onConfirm();
        }
    }
}
