/*
 * Negative-button handler for ConfirmDialog: it forwards the press to the owner's
 * callback.onCancel(), so owner.callback must be non-null by then.
 */
package com.talletia.iptvclient.android.baseclient.ui;

import android.content.DialogInterface;

/**
 * 	取消点击
 */
class ConfirmCancelListener implements DialogInterface.OnClickListener {

	final ConfirmDialog owner;
	ConfirmCancelListener(ConfirmDialog neibu) {
		this.owner = neibu;
	}
    public void onClick(DialogInterface dialog, int which){
    	owner.callback.onCancel();
	}
}
