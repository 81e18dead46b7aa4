package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;

import com.talletia.iptvclient.android.hd.MainActivityHD;

/**
 * Opens the side menu. The cast throws ClassCastException if the host activity is not a
 * MainActivityHD.
 */
class MainMenuClickListener implements View.OnClickListener {
    final DownloadSetFragmentHD fragment;

    MainMenuClickListener(DownloadSetFragmentHD fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ((MainActivityHD) fragment.getActivity()).showMenu();
    }
}
