/*
 * Passes the owner's columnCode, columnName and columnType to onColumnPlayRequested on a click,
 * but only if isRapidClick returns false and a callback is set.
 */
package com.talletia.iptvclient.android.fragments.homeview;

import android.view.View;

class ColumnMoreClickListener implements View.OnClickListener {

    final HomeGeneralColumnView owner;

    ColumnMoreClickListener(HomeGeneralColumnView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (!owner.isRapidClick()) {
            if (owner.callback != null) {
                owner.callback.onColumnPlayRequested(owner.columnCode, owner.columnName, owner.columnType);
            }
        }
    }
}
