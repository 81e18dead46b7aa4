/*
 * Confirm-dialog callback for the settings page. Confirming calls the owner's clearCache,
 * cancelling does nothing, and getLayoutParams supplies null instead of layout params.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.ViewGroup;

import com.talletia.iptvclient.common.uiframe.ConfirmDialog;

class SettingPageLifecycleListener implements ConfirmDialog.DialogCallback {
    final SettingFragmentHD owner;

    SettingPageLifecycleListener(SettingFragmentHD fragment) {
        owner = fragment;
    }

    @Override
    public void onConfirm() {
        owner.clearCache();
    }

    @Override
    public void onCancel() {
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        return null;
    }
}
