/*
 * Click handler for share mode 3: unless the share fragment reports that it is sharing, it records
 * shareMode 3 and passes the title and content to shareToQZone.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

class ShareModeThreeClickListener implements View.OnClickListener {
    final ShareFragment fragment;

    ShareModeThreeClickListener(ShareFragment shareFragment) {
        fragment = shareFragment;
    }

    @Override
    public void onClick(View v) {
        if (!fragment.isSharing()) {
            fragment.shareMode = 3;
            fragment.shareManager.shareToQZone(fragment.shareTitle, fragment.shareContent, null);
        }
    }
}
