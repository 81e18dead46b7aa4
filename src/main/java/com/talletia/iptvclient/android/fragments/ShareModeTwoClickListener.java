/*
 * Click handler for share mode 2: unless the share fragment reports that it is sharing, it records
 * shareMode 2 and passes the title and content to shareToQq.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

class ShareModeTwoClickListener implements View.OnClickListener {
    final ShareFragment fragment;

    ShareModeTwoClickListener(ShareFragment shareFragment) {
        fragment = shareFragment;
    }

    @Override
    public void onClick(View v) {
        if (!fragment.isSharing()) {
            fragment.shareMode = 2;
            fragment.shareManager.shareToQq(fragment.shareTitle, fragment.shareContent, null);
        }
    }
}
