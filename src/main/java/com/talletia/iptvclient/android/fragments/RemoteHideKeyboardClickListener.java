/*
 * On click, hides the soft keyboard attached to the remote's text field and then calls sendInput,
 * so the keyboard is already closed when the input is sent.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

class RemoteHideKeyboardClickListener implements android.view.View.OnClickListener {
    final RemoteControlFragment fragment;

    RemoteHideKeyboardClickListener(RemoteControlFragment remoteControlFragment) {
        fragment = remoteControlFragment;
    }

    @Override
    public void onClick(View view) {
        ((InputMethodManager) view.getContext().getSystemService("input_method")).hideSoftInputFromWindow(fragment.contentEdit.getWindowToken(), 0);
        fragment.sendInput();
    }
}
