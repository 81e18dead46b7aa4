/*
 * Click handler for the update screen's download action. Unless isOperationLimited returns true,
 * it reads the download URL from the owner's updateInfo. When that URL is non-empty, it starts an
 * ACTION_VIEW intent for it from the owner's activity and ends by killing its own process.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.talletia.androidsdk.common.util.StringUtils;
import com.talletia.androidsdk.log.Logger;

class VersionUpdateDownloadClickListener implements View.OnClickListener {
    final VersionUpdateFragmentHD owner;

    VersionUpdateDownloadClickListener(VersionUpdateFragmentHD fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View v) {
        if (owner.isOperationLimited()) {
            return;
        }

        String downloadUrl = owner.updateInfo.getDownloadUrl();
        Logger.debug("VersionUpdateFragment", "strUrl = " + downloadUrl);
        // An empty or missing URL makes the click do nothing, and the process keeps running.
        if (!StringUtils.isEmpty(downloadUrl)) {
            // Open the download page in a browser and quit the app
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl));
            owner.activity.startActivity(intent);
            // startActivity returns after dispatching the intent, so the kill follows at once and
            // no later code of this app runs.
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }
}
