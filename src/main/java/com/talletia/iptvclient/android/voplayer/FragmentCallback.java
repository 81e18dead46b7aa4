/*
 * Forwards the confirm dialog's confirm and cancel actions to handleConfirm and handleCancel on
 * the player fragment. getLayoutParams supplies no layout parameters by returning null.
 */
package com.talletia.iptvclient.android.voplayer;

import android.view.ViewGroup;

import com.talletia.iptvclient.common.uiframe.ConfirmDialog;

class FragmentCallback implements ConfirmDialog.DialogCallback {
	final VOPlayerFragment fragment;

	FragmentCallback(VOPlayerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onConfirm() {
		fragment.handleConfirm();
	}

	@Override
	public void onCancel() {
		fragment.handleCancel();
	}

	@Override
	public ViewGroup.LayoutParams getLayoutParams() {
		return null;
	}
}
