/*
 * On the update dialog's confirm button, closes the dialog if one is given and opens a fixed web
 * address with an ACTION_VIEW intent started from the home fragment.
 */
package com.talletia.iptvclient.android.fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class HomeUpdateDialogOkListener implements DialogInterface.OnClickListener {
    final HomeFragment fragment;

    HomeUpdateDialogOkListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        if (dialog != null) {
            dialog.dismiss();
        }
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse("http://homecloud.example:90/homecloud/test/hc100/tvcloud.html"));
        fragment.startActivity(intent);
    }
}
