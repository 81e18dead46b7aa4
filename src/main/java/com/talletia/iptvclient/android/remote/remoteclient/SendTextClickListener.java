/*
 * Click handler that sends the edit field's text as an action:5 command and then clears the field.
 */
package com.talletia.iptvclient.android.remote.remoteclient;

import android.view.View;

import com.talletia.androidsdk.common.util.StringUtils;

class SendTextClickListener implements View.OnClickListener {

    final MainActivity activity;

    SendTextClickListener(MainActivity owner) {
        this.activity = owner;
    }

    @Override
    public void onClick(View v) {
        // send message to tv

        String editText = activity.inputEdit.getText().toString();

        // Empty text sends nothing and leaves the field as it is.
        if (false == StringUtils.isEmpty(editText)) {
            activity.sendCommand(1,
                    "action:5;value:" + editText);

            // Clearing after sending keeps a second click from sending the same text again.
            activity.inputEdit.setText("");

        }
    }

}
