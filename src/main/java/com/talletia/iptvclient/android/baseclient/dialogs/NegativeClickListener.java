/*
 * Click handler for CommonDialog's negative button. It calls the optional listener, passing the
 * button's view id as the which argument, and then dismisses the dialog.
 */
package com.talletia.iptvclient.android.baseclient.dialogs;

import android.content.DialogInterface;
import android.view.View;

class NegativeClickListener implements View.OnClickListener {
    final CommonDialog dialog;
    final DialogInterface.OnClickListener listener;

    NegativeClickListener(CommonDialog dialog, DialogInterface.OnClickListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // With a null listener, the click only dismisses the dialog.
        if (listener != null) {
            listener.onClick(dialog, dialog.negativeButton.getId());
        }
        dialog.dismiss();
    }
}
