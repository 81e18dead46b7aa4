package com.talletia.iptvclient.android.fragments;

import android.view.KeyEvent;
import android.widget.TextView;

class StbNameEditorActionListener implements android.widget.TextView.OnEditorActionListener {
    final STBChangeNameFragment fragment;

    StbNameEditorActionListener(STBChangeNameFragment stbchangenamefragment) {
        fragment = stbchangenamefragment;
    }

    @Override
    public boolean onEditorAction(TextView textview, int i, KeyEvent keyevent) {
        boolean flag = true;
        // Action 6 is IME_ACTION_DONE, which saves and consumes the event. Other actions return
        // false so default handling applies.
        if (i == 6) {
            fragment.saveName();
            return flag;
        }else {
        	flag = false;
        }
        return flag;
    }
}
