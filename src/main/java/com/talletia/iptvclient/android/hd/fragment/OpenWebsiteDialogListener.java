/*
 * Dialog button listener that dismisses the dialog when one is given, then opens a fixed web page
 * in a browser through an ACTION_VIEW intent started from HomeFragmentHD.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/** HomeFragmentHD 使用系统浏览器打开网址 */
class OpenWebsiteDialogListener implements DialogInterface.OnClickListener {

    final HomeFragmentHD homeFragment;

    OpenWebsiteDialogListener(HomeFragmentHD fragment) {
        this.homeFragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        if (null != dialog) {
            dialog.dismiss();
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(
                "http://tvcloud.example:90/homecloud/test/hc100/tvcloud.html"));
        homeFragment.startActivity(intent);
    }
}
