/*
 * Opens ForgetPassWebActivity from the forgotten-PIN dialog's context, then dismisses the dialog
 * so it does not stay behind the new page.
 */
package com.talletia.iptvclient.android.dialog;

import android.content.Intent;
import android.view.View;

import com.talletia.iptvclient.android.ForgetPassWebActivity;

/**
 * The link of the forgotten-PIN dialog: opens the page that resets the parental PIN.
 */
class LinkClickListener implements View.OnClickListener {
    final ForgetPasswordDialog dialog;

    LinkClickListener(ForgetPasswordDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(dialog.getContext(), ForgetPassWebActivity.class);
        // A context that is not an Activity has no task to start into, so without
        // FLAG_ACTIVITY_NEW_TASK startActivity would fail.
        if (!(dialog.getContext() instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        dialog.getContext().startActivity(intent);
        dialog.dismiss();
    }
}
