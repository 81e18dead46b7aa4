/*
 * Confirm-dialog callback for the download settings page. Confirming calls clearCache on the
 * fragment, cancelling does nothing, and null is returned for the layout params.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.ViewGroup;

import com.talletia.iptvclient.common.uiframe.ConfirmDialog;

class SetPageListener implements ConfirmDialog.DialogCallback {
    final DownloadSetFragmentHD fragment;

    SetPageListener(DownloadSetFragmentHD fragment) {
        this.fragment = fragment;
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        return null;
    }

    @Override
    public void onConfirm() {
        fragment.clearCache();
    }

    @Override
    public void onCancel() {
    }
}
