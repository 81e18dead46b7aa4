package com.talletia.iptvclient.android.hd.fragment;

import android.view.ViewGroup;

import com.talletia.iptvclient.common.uiframe.ConfirmDialog;

/**
 * Dialog callback where confirming deletes the ticked favourites (the page reloads once they are
 * gone) and cancelling does nothing.
 */
class MyFavoriteRetryListener implements ConfirmDialog.DialogCallback {

    final MyFavoriteFragmentHD favoriteFragment;

    MyFavoriteRetryListener(MyFavoriteFragmentHD fragment) {
        favoriteFragment = fragment;
    }

    @Override
    public void onConfirm() {
        favoriteFragment.deleteSelected();
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        return null;
    }

    @Override
    public void onCancel() {
    }
}
