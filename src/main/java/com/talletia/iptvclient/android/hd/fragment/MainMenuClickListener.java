package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;

import com.talletia.iptvclient.android.MainActivityNew;

/**
 * Opens the side menu. The cast throws ClassCastException if the host activity is not a
 * MainActivityNew.
 */
class MainMenuClickListener implements View.OnClickListener {
    final DownloadSetFragmentHD fragment;

    MainMenuClickListener(DownloadSetFragmentHD fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ((MainActivityNew) fragment.getActivity()).showMenu();
    }
}
