/*
 * Saves the set-top box name when the save button is clicked, then hides the soft keyboard if the
 * input method is active.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class STBChangeNameSaveClickListener implements View.OnClickListener {
    final STBChangeNameFragmentHD fragment;

    STBChangeNameSaveClickListener(STBChangeNameFragmentHD fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Unlike the back listener, this one stays on the page and does not pop the back stack.
        this.fragment.saveName();
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
        }
    }
}
