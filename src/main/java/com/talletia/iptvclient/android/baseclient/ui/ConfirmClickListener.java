/*
 * Positive-button handler for ConfirmDialog: it dismisses the AlertDialog it was built with, then
 * calls owner.callback.onConfirm(), so the callback runs after the dialog is closed.
 */
package com.talletia.iptvclient.android.baseclient.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;

class ConfirmClickListener implements DialogInterface.OnClickListener {
	
	final AlertDialog dialog;
	final ConfirmDialog owner;
	
	ConfirmClickListener(ConfirmDialog neibu, final AlertDialog dialog) {
		this.owner = neibu;
		this.dialog = dialog;
	}

	public void onClick(DialogInterface dialog ,int which ){
		this.dialog.dismiss();
		owner.callback.onConfirm();
	}
}
