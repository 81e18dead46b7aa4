/*
 * Dismisses the given ForgetPasswordDialog when the view it is attached to, the dialog's OK
 * button, is clicked.
 */
package com.talletia.iptvclient.android.dialog;

import android.view.View;

class DismissClickListener implements android.view.View.OnClickListener {

    final ForgetPasswordDialog dialog;

    DismissClickListener(ForgetPasswordDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();

    }
}
