/*
 * Sends a backspace command to the remote side through the activity's sendCommand when the delete
 * key is released. Every other key passes through untouched.
 */
package com.talletia.iptvclient.android.remote.remoteclient;

import android.view.KeyEvent;
import android.view.View;

import com.talletia.androidsdk.log.Logger;

class BackspaceKeyListener implements View.OnKeyListener {

    final MainActivity activity;

    BackspaceKeyListener(MainActivity owner) {
        this.activity = owner;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        Logger.debug("MainActivity", "keycode: " + keyCode);

        if (keyCode == KeyEvent.KEYCODE_DEL) {
            // Only the release sends, so one press gives one command, not one each for down and
            // up.
            if (event.getAction() == KeyEvent.ACTION_UP) {

                activity.sendCommand(1, "action:1;value:backspace");
            }
        }
        // Returning false leaves the event unconsumed, so the view still handles the key itself.
        return false;
    }
}
