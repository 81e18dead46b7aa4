/*
 * Click handler for share mode 1: when the share fragment is not already sharing, it records
 * shareMode 1 and calls shareToWechatSession with the title, the content and a true flag.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

class ShareModeOneClickListener implements View.OnClickListener {
    final ShareFragment fragment;

    ShareModeOneClickListener(ShareFragment shareFragment) {
        fragment = shareFragment;
    }

    @Override
    public void onClick(View v) {
        if (!fragment.isSharing()) {
            fragment.shareMode = 1;
            fragment.shareManager.shareToWechatSession(fragment.shareTitle, null, fragment.shareContent, true);
        }
    }
}
