/*
 * Click handler for share mode 0: when the share fragment is not already sharing, it records
 * shareMode 0 and calls shareToWechat with the title, the content and a true flag.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

class ShareModeDefaultClickListener implements View.OnClickListener {
    final ShareFragment fragment;

    ShareModeDefaultClickListener(ShareFragment shareFragment) {
        fragment = shareFragment;
    }

    @Override
    public void onClick(View v) {
        if (!fragment.isSharing()) {
            fragment.shareMode = 0;
            fragment.shareManager.shareToWechat(fragment.shareTitle, null, fragment.shareContent, true);
        }
    }
}
