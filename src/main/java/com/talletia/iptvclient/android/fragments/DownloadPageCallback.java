/*
 * Confirm-dialog callback for the download page. Confirming leaves edit mode, marks the host as
 * deleting, applies delete mode, unchecks all items on the visible page and hides the bottom bar.
 * Cancelling does nothing.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.ViewGroup;

import com.talletia.iptvclient.common.uiframe.ConfirmDialog;

class DownloadPageCallback implements ConfirmDialog.DialogCallback {
    final DownloadNewFragment host;

    DownloadPageCallback(DownloadNewFragment fragment) { this.host = fragment; }

    @Override
    public void onConfirm() {
        host.setEditMode(false);
        host.deleting = true;
        host.applyDeleteMode(host.deleteView);
        ((DownloadBaseFragment) host.fragments.get(host.viewPager.getCurrentItem())).setAllChecked(false);
        host.setBottomBarVisible(false);
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        return null;
    }

    @Override
    public void onCancel() {
    }
}
