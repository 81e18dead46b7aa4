/*
 * Click handler for share option two. Unless isOperationLimited returns true, it sets the owner's
 * pendingCount to 2 and passes the built text, null and shareIcon to shareHelper.shareToQq.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.text.TextUtils;
import android.view.View;

class ShareOptionTwoClickListener implements View.OnClickListener {
    final ShareFragmentHD owner;

    ShareOptionTwoClickListener(ShareFragmentHD fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View v) {
        if (owner.isOperationLimited()) {
            return;
        }
        owner.pendingCount = 2;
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
        owner.shareHelper.shareToQq(shareText,
                null, owner.shareIcon);
    }
}
