/*
 * Sends the edit field's whole text as an action:5 command when the keyboard's Done action fires.
 */
package com.talletia.iptvclient.android.remote.remoteclient;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.talletia.androidsdk.log.Logger;

class SearchEditorListener implements TextView.OnEditorActionListener {

    final MainActivity activity;

    SearchEditorListener(MainActivity owner) {
        this.activity = owner;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        Logger.debug("MainActivity", "keycode: " + actionId);

        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // The text is read from the activity's inputEdit, not from the view passed in. Unlike
            // the send button, this path sends empty text and does not clear the field.
            String editText = activity.inputEdit.getText().toString();

            activity.sendCommand(1,
                    "action:5;value:" + editText);
        }
        // Returning false lets the default Done handling run as well.
        return false;
    }
}
