/*
 * Handles a click on CommonInputDialog's negative button. It calls the optional listener with the
 * dialog and the button's view id rather than DialogInterface.BUTTON_NEGATIVE, then dismisses the
 * dialog even when no listener is set.
 */
package com.talletia.iptvclient.android.dialog;

import android.content.DialogInterface;
import android.view.View;

class NegativeButtonListener implements android.view.View.OnClickListener {

    final CommonInputDialog dialog;
    final DialogInterface.OnClickListener listener;

    NegativeButtonListener(CommonInputDialog dialog, DialogInterface.OnClickListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onClick(dialog, dialog.negativeButton.getId());
        }
        dialog.dismiss();
    }
}
