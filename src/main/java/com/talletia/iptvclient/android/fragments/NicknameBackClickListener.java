/*
 * On a back click, hides the soft keyboard if the input method is active and then pops the host's
 * back stack, so the keyboard is closed before the nickname page is left.
 */
package com.talletia.iptvclient.android.fragments;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class NicknameBackClickListener implements View.OnClickListener {
    final AccountChangeNicknameFragment host;

    NicknameBackClickListener(AccountChangeNicknameFragment fragment) { this.host = fragment; }

    @Override
    public void onClick(View view) {
        //收键盘
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            // The window token is taken from the clicked view, and 0 passes no extra hide flags.
            imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        }
        //返回
        host.getFragmentManager().popBackStack();
    }
}
