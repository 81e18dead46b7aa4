/*
 * Handles the back button of the set-top box rename page: if the input method is active it hides
 * the soft keyboard, then it pops the fragment back stack to leave the page.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class STBChangeNameBackClickListener implements View.OnClickListener {
    final STBChangeNameFragmentHD fragment;

    STBChangeNameBackClickListener(STBChangeNameFragmentHD fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
        }
        this.fragment.getFragmentManager().popBackStack();
    }
}
