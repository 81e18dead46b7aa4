/*
 * Handles the confirm button of the standard filter popup. It gathers the chosen value names in
 * filter-key order and copies each row's current highlight into pendingViews, so reopening shows
 * the confirmed choice. It then reports to the callback and dismisses.
 */
package com.talletia.iptvclient.android.baseclient.dialogs;

import android.view.View;

import java.util.ArrayList;

/**
 * 筛选菜单弹窗确定按钮点击事件
 */
class FilterPopupConfirmListener implements View.OnClickListener {
    final VideoFilterPopup owner;

    FilterPopupConfirmListener(VideoFilterPopup owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        ArrayList<String> vparam = new ArrayList<>();
        for (int i = 0; i < owner.filterKeys.size(); i++) {
            if (owner.selectedNames.containsKey(owner.filterKeys.get(i))) {
                vparam.add(owner.selectedNames.get(owner.filterKeys.get(i)));
            }
            owner.pendingViews.set(i ,owner.selectedViews.get(i));
        }
        if (owner.listener != null) {
            owner.listener.onConfirm(owner.selectedIds, vparam);
        }
        owner.dismiss();
    }
}
