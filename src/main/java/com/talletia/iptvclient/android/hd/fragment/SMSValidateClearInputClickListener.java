/*
 * Clear button for the SMS login screen: empties the owner's code edit, which also fires any text
 * watchers on that edit.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;

class SMSValidateClearInputClickListener implements View.OnClickListener {
    final SMSValidateLoginFragmentHD owner;

    SMSValidateClearInputClickListener(SMSValidateLoginFragmentHD outer) {
        owner = outer;
    }

    @Override
    public void onClick(View view) {
        owner.codeEdit.setText("");
    }
}
