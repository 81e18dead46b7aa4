/*
 * Click handler that forwards each click to the settings fragment as dispatchAction(1).
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;

class SetTabClickListener implements View.OnClickListener {
    final DownloadSetFragmentHD fragment;

    SetTabClickListener(DownloadSetFragmentHD fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.dispatchAction(1);
    }
}
