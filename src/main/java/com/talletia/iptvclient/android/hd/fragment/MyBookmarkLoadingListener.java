/*
 * Dialog callback for the bookmark delete confirmation: confirming deletes the selected bookmarks,
 * cancelling does nothing, and the callback supplies no layout parameters.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.ViewGroup;

import com.talletia.iptvclient.common.uiframe.ConfirmDialog;

class MyBookmarkLoadingListener implements ConfirmDialog.DialogCallback {
    final MyBookmarkFragmentHD fragment;

    MyBookmarkLoadingListener(MyBookmarkFragmentHD fragment) {
        this.fragment = fragment;
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        return null;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        fragment.deleteSelected();
    }
}
