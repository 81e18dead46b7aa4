/*
 * Click handler that asks the owning download fragment to delete the currently selected items
 * through deleteSelected on every click.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;

class EditClickListener implements View.OnClickListener {
    final DownloadNewFragmentHD fragment;

    EditClickListener(DownloadNewFragmentHD fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.deleteSelected();
    }
}
