/*
 * Click handler for share option zero. Unless isOperationLimited returns true, it sets the owner's
 * pendingCount to 0 and passes the built text, shareIcon, null and true to
 * shareHelper.shareToWechat.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.text.TextUtils;
import android.view.View;

class ShareOptionZeroClickListener implements View.OnClickListener {
    final ShareFragmentHD owner;

    ShareOptionZeroClickListener(ShareFragmentHD fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View v) {
        if (owner.isOperationLimited()) {
            return;
        }
        owner.pendingCount = 0;
        String shareText;
        // Example: input "nice" with title "Film" sends "nice#Film", while empty input sends
        // "Film" alone.
        if (!TextUtils.isEmpty(owner.shareMessageInput
                .getText().toString())) {
            shareText = owner.shareMessageInput
                    .getText().toString()
                    + "#"
                    + owner.shareTitle;
        } else {
            shareText = owner.shareTitle;
        }
        owner.shareHelper.shareToWechat(shareText,
                owner.shareIcon, null, true);
    }
}
