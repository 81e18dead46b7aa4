/*
 * Click handler for share mode 4: unless the share fragment reports that it is sharing, it records
 * shareMode 4 and passes the title and content to shareToWeibo.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

class ShareModeFourClickListener implements View.OnClickListener {
    final ShareFragment fragment;

    ShareModeFourClickListener(ShareFragment shareFragment) {
        fragment = shareFragment;
    }

    @Override
    public void onClick(View v) {
        if (!fragment.isSharing()) {
            fragment.shareMode = 4;
            fragment.shareManager.shareToWeibo(fragment.shareTitle, fragment.shareContent, null);
        }
    }
}
