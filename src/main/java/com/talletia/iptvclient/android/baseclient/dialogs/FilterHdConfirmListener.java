/*
 * Handles the confirm button of the HD filter popup. It closes the popup, then collects the chosen
 * value names in filter-key order, skipping keys still on "all". It passes that list and the
 * selected-ID map to the popup's callback, if one was given.
 */
package com.talletia.iptvclient.android.baseclient.dialogs;

import android.view.View;

import java.util.ArrayList;

/**
 * 高清筛选菜单弹窗确定按钮点击事件
 */
class FilterHdConfirmListener implements View.OnClickListener {
    final VideoFilterHdPopup owner;

    FilterHdConfirmListener(VideoFilterHdPopup owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.dismiss();
        ArrayList<String> vparam = new ArrayList<>();
        for (int i = 0; i < owner.filterKeys.size(); i++) {
            if (owner.selectedNames.containsKey(owner.filterKeys.get(i))) {
                vparam.add(owner.selectedNames.get(owner.filterKeys.get(i)));
            }
        }
        if (owner.listener != null) {
            owner.listener.onConfirm(owner.selectedIds, vparam);
        }
    }
}
