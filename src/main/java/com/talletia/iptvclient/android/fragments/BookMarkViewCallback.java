/*
 * Confirm dialog callback for the bookmark page. onCancel calls the fragment's deleteSelected,
 * onConfirm does nothing, and getLayoutParams returns null.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.ViewGroup;

import com.talletia.iptvclient.common.uiframe.ConfirmDialog;

class BookMarkViewCallback implements ConfirmDialog.DialogCallback {

    final BookMarkNewFragment fragment;
    BookMarkViewCallback(BookMarkNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {

    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        return null;
    }

    @Override
    public void onCancel() {
        fragment.deleteSelected();
    }
}
