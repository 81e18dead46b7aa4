/*
 * Dialog button handler that opens a download page in an external viewer through an ACTION_VIEW
 * intent, then calls the application's onTerminate.
 */
package com.talletia.iptvclient.android;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.talletia.iptvclient.common.uiframe.LoginHelper;

public class DownloadAppClickListener implements DialogInterface.OnClickListener {
    final Activity mainActivity;

    public DownloadAppClickListener(Activity man) {
        this.mainActivity = man;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        // The address comes from LoginHelper.decryptStatic for this key. A null or empty result
        // falls back to the built-in page below.
        String download_url = LoginHelper.decryptStatic("Android_APP_Mark_DownLoad_URL");
        if (TextUtils.isEmpty(download_url)) {
            download_url = "http://www.download.example/app/index.html";
        }
        intent.setData(Uri.parse(download_url));
        this.mainActivity.startActivity(intent);
        this.mainActivity.getApplication().onTerminate();
    }
}
