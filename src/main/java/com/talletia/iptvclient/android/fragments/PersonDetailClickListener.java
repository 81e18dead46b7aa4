/*
 * Forwards every click to the fragment's openNicknameEditor, ignoring which view was clicked.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

class PersonDetailClickListener implements View.OnClickListener {
    PersonDetailClickListener(AccountPersonDetailInfoFragment fragment) {
        this.fragment = fragment;
    }

    final AccountPersonDetailInfoFragment fragment;

    public void onClick(View v) {
        this.fragment.openNicknameEditor();
    }
}
