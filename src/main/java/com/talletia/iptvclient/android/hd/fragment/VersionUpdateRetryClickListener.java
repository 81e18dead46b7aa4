/*
 * Click handler that calls the owner's retryUpdate on each click, with no isOperationLimited
 * check.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;

class VersionUpdateRetryClickListener implements View.OnClickListener {
    final VersionUpdateFragmentHD owner;

    VersionUpdateRetryClickListener(VersionUpdateFragmentHD fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View view) {
        owner.retryUpdate();
    }
}
