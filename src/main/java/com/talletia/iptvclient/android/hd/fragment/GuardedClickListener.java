/*
 * Click handler that opens the clear-cache confirmation only while the settings fragment's
 * hasCache flag is true. Otherwise the click does nothing.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;

class GuardedClickListener implements View.OnClickListener {
    final DownloadSetFragmentHD fragment;

    GuardedClickListener(DownloadSetFragmentHD fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.hasCache) {
            fragment.showClearCacheDialog();
        }
    }
}
