/*
 * Handles a tap on one popup row. It runs the listener of the ButtonItem at its index in the
 * shared list, then starts the popup's dismiss. A null listener throws before dismiss runs.
 */
package com.talletia.iptvclient.android.widget.text;

import android.view.View;

import java.util.List;

class PopupItemClickListener implements View.OnClickListener {
    final HeaderPopupWindow popup;
    final List items;
    final int index;

    PopupItemClickListener(HeaderPopupWindow popup, List items, int index) {
        this.popup = popup;
        this.items = items;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        ((ButtonItem)items.get(index)).listener.onClick(v);
        popup.dismiss();
    }
}
