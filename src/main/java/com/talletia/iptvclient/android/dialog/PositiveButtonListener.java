/*
 * Handles a click on CommonInputDialog's positive button by calling the optional listener with the
 * dialog and the button's view id. It never dismisses the dialog, so the listener must close it.
 */
package com.talletia.iptvclient.android.dialog;

import android.content.DialogInterface;
import android.view.View;

class PositiveButtonListener implements android.view.View.OnClickListener {

    final CommonInputDialog dialog;
    final DialogInterface.OnClickListener listener;

    PositiveButtonListener(CommonInputDialog dialog, DialogInterface.OnClickListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.onClick(dialog, dialog.positiveButton.getId());
        }
    }
}
