/*
 * Handles the login button of the SMS validation page. A click acts only when the phone and code
 * both pass validation and the remember toggle is checked. If requesting is false, a toast with
 * the get_auth_hint text is shown and nothing else happens. Otherwise the keyboard is hidden.
 * Then, when userId and validateCode are both set and the host is MainActivityHD, the activity
 * records the popup-login mode, saves the login info and requests login with the phone number.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.common.util.StringUtils;
import com.talletia.iptvclient.android.baseclient.download.ToastMessenger;
import com.talletia.iptvclient.android.hd.MainActivityHD;

class SmsValidateLoginClickListener implements View.OnClickListener {
    final SMSValidateLoginFragmentHD fragment;

    SmsValidateLoginClickListener(SMSValidateLoginFragmentHD fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Logger.debug(this.fragment.TAG, "login button clickable");
        if (this.fragment.isPhoneValid() && this.fragment.isCodeValid() && this.fragment.rememberToggle.isChecked()) {
            if (!this.fragment.requesting) {
                ToastMessenger.getInstance().showText(this.fragment.getString(R.string.get_auth_hint));
            } else {
                InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                }
                // If either value is empty, only a warning is logged and no login is attempted.
                if (StringUtils.isEmpty(this.fragment.userId)
                        || StringUtils.isEmpty(this.fragment.validateCode)) {
                    Logger.warn(this.fragment.TAG,
                            "encriptToken or authcode is empty, please retry");
                } else if (this.fragment.activity instanceof MainActivityHD) {
                    ((MainActivityHD) this.fragment.activity).setPopupLogin(((LoginNewFragmentHD) this.fragment.getParentFragment()).isPopLogin);
                    ((MainActivityHD) this.fragment.activity).saveLoginInfo(true, this.fragment.validateCode, this.fragment.userId);
                    ((MainActivityHD) this.fragment.activity).requestLogin(this.fragment.phoneNumber, "");
                }
            }
        }
    }
}
