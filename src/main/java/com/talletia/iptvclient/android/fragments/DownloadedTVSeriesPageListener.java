/*
 * Confirm-dialog callback for deleting the TV series fragment's selected items. It shows the
 * waiting dialog and sets deleting before calling deleteItems, then unselects every adapter row
 * and clears select-all. Cancel does nothing, and no layout params are supplied.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.ViewGroup;

import com.talletia.iptvclient.common.uiframe.ConfirmDialog.DialogCallback;

class DownloadedTVSeriesPageListener implements DialogCallback {
    DownloadedTVSeriesPageListener(DownloadedTVSeriesFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onConfirm() {
		this.fragment.showWaitingDialog(false);
		this.fragment.deleting = true;
		this.fragment.deleteItems(this.fragment.selectedItems);
		this.fragment.adapter.unselectAll();
		this.fragment.setSelectAll2(false);
	}

	@Override
	public void onCancel() {
	}

	@Override
	public ViewGroup.LayoutParams getLayoutParams() {
		return null;
	}

	final DownloadedTVSeriesFragment fragment;
}
