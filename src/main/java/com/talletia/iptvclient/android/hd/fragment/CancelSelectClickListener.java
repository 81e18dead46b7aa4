/*
 * Click handler that takes the owning download fragment out of edit mode by calling
 * setEditMode(false) on each click.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;

class CancelSelectClickListener implements View.OnClickListener {
    final DownloadNewFragmentHD fragment;

    CancelSelectClickListener(DownloadNewFragmentHD fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.setEditMode(false);
    }
}
