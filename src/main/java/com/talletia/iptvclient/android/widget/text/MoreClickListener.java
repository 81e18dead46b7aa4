/*
 * Opens the manager's overflow popup at the clicked more icon; addButtons creates the popup before
 * attaching this.
 */
package com.talletia.iptvclient.android.widget.text;

import android.view.View;

class MoreClickListener implements View.OnClickListener{

    private final CommonHeaderManager owner;

    MoreClickListener(CommonHeaderManager activity) {
        this.owner = activity;
    }

    @Override
    public void onClick(View v) {
        owner.popupWindow.show(v);
    }
}
