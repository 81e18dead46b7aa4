/*
 * Click handler that stages the inverse of the loaded SMS-login flag in smsLoginPending, which the
 * save handler compares with useSmsLogin.
 */
package com.talletia.iptvclient.android.baseclient.ui;

import android.text.TextUtils;
import android.view.View;

class SmsLoginToggle implements View.OnClickListener {
    final ConfigurePopupWindowNew owner;

    SmsLoginToggle(ConfigurePopupWindowNew owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // A null or empty flag stages nothing; "0" stages "1", and any other value, such as "1",
        // stages "0".
        if (!TextUtils.isEmpty(this.owner.useSmsLogin)) {
            if ("0".equals(this.owner.useSmsLogin)) {
                this.owner.smsLoginPending = "1";
            } else {
                this.owner.smsLoginPending = "0";
            }
        }

    }
}
