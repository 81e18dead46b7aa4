/*
 * Saves the set-top box name when the keyboard's Done action fires, using the same saveName call
 * as the other save click.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class StbNameEditorActionListener implements android.widget.TextView.OnEditorActionListener {
    final STBChangeNameFragment fragment;

    StbNameEditorActionListener(STBChangeNameFragment stbChangeNameFragment) {
        fragment = stbChangeNameFragment;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // handled starts as true and changes to false only in the non-Done branch; the Done branch
        // returns it unchanged.
        boolean handled = true;
        // IME_ACTION_DONE saves and consumes the event. Other actions return
        // false so default handling applies.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            fragment.saveName();
            return handled;
        }else {
        	handled = false;
        }
        return handled;
    }
}
