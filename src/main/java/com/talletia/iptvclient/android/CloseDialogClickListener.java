/*
 * Click handler that only finishes the owning CommonDialogActivity, closing the dialog with no
 * other action.
 */
package com.talletia.iptvclient.android;

import android.view.View;

class CloseDialogClickListener
        implements View.OnClickListener {
    final CommonDialogActivity activity;

    CloseDialogClickListener(CommonDialogActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.finish();
    }
}
