package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;

/**
 * Click on clear icon in nick name edit text.
 */
class NicknameClearListener implements View.OnClickListener {

    final AccountChangeNicknameFragmentHD fragment;

    NicknameClearListener(AccountChangeNicknameFragmentHD fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.nicknameEdit.setText("");
    }
}
