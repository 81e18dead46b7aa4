/*
 * Applies the outcome of a favorite delete request. Result "0" removes the selected items from
 * both favoriteList and the adapter, refreshes the total and selected counts and leaves edit mode.
 * Any other result shows a toast with the returned text.
 */
package com.talletia.iptvclient.android.fragments;

import android.text.TextUtils;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.service.favorite.FavoriteService;
import com.talletia.iptvclient.android.baseclient.download.ToastMessenger;

/**
 * Callback for delete bookmarks request.
 */
class FavoriteDeleteCallback implements FavoriteService.DeleteCallback {
    private final FavoriteNewFragment fragment;

    FavoriteDeleteCallback(FavoriteNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(String result, String userXml) {
        if (TextUtils.equals(result, "0")) {
            // getSelectedItems is read before adapter.deleteSelected, so the selection is still
            // intact when favoriteList drops those items.
            fragment.favoriteList.removeAll(fragment.adapter.getSelectedItems());
            fragment.adapter.deleteSelected();
            fragment.adapter.notifyDataSetChanged();
            fragment.updateTotalCount(fragment.favoriteList.size());
            fragment.updateSelectedCount(fragment.adapter.getSelectedItems().size());
            fragment.editMode = false;
            fragment.refreshEditMode();
        } else {
            // On failure the list, the selection and edit mode are left unchanged.
            ToastMessenger.getInstance().showText(fragment.getString(R.string.del_favourite_msg) + " " + userXml);
        }
    }
}
