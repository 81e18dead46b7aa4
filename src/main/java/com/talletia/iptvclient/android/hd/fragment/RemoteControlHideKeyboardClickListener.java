/*
 * Hides the soft keyboard using the content edit's window token, not the clicked view's, then
 * removes the input container from layout with GONE, without the slide animation the slide-out
 * listener uses.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

class RemoteControlHideKeyboardClickListener implements View.OnClickListener {
    final RemoteControlFragmentHD owner;

    RemoteControlHideKeyboardClickListener(RemoteControlFragmentHD outer) {
        owner = outer;
    }

    @Override
    public void onClick(View view) {
        InputMethodManager inputManager = (InputMethodManager)view.getContext().getSystemService("input_method");
        inputManager.hideSoftInputFromWindow(owner.contentEdit.getWindowToken(), 0);
        owner.inputContainer.setVisibility(View.GONE);
    }
}
