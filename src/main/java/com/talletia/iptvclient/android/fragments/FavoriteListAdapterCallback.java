/*
 * Dialog callback whose confirm action reloads the favorites through loadData. Cancel does
 * nothing, and getLayoutParams returns null.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.ViewGroup;

import com.talletia.iptvclient.common.uiframe.ConfirmDialog;

/**
 * Frame callback that forwards load events to the fragment.
 */
class FavoriteListAdapterCallback implements ConfirmDialog.DialogCallback {
    private final FavoriteNewFragment fragment;

    FavoriteListAdapterCallback(FavoriteNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        return null;
    }

    @Override
    public void onConfirm() {
        fragment.loadData();
    }
}
