/*
 * Confirm-dialog callback for the account fragment: OK binds the IPTV user to the fragment's
 * stbId, cancel does nothing, and no layout params are supplied.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.ViewGroup;

import com.talletia.iptvclient.common.uiframe.ConfirmDialog;

class AccountLayoutCallback implements ConfirmDialog.DialogCallback {

    private final AccountNewFragment fragment;

    AccountLayoutCallback(AccountNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        // stbId is read when OK is pressed, not when the callback is built.
        fragment.bindIptvUser(fragment.stbId);
    }

    @Override
    public void onCancel() {
    }
    
	@Override
	public ViewGroup.LayoutParams getLayoutParams() {
		return null;
	}
}
