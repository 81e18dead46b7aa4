/*
 * Lets the keyboard's done action save the new set-top box name through the rename fragment's
 * saveName.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class STBChangeNameEditorActionListener implements TextView.OnEditorActionListener {
    final STBChangeNameFragmentHD fragment;

    STBChangeNameEditorActionListener(STBChangeNameFragmentHD fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the done action is consumed; returning false for any other action leaves it to the
        // default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            this.fragment.saveName();
            return true;
        }
        return false;
    }
}
