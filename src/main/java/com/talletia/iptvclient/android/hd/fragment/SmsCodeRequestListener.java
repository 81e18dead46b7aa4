/*
 * Requests an SMS code for the phone number once fragment.checkPhoneNumber passes. It starts the
 * countdown, builds the service URL from LoginManager's host IP and port, and hands the reply to
 * SmsCodeResponseCallback. The next button state is refreshed on every click, whether or not the
 * check passes.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;

import com.talletia.androidsdk.login.LoginManager;
import com.talletia.androidsdk.service.UserMgr;
import com.talletia.androidsdk.service.bean.SMSCodeReq;

/**
 * Click in send code button.
 */
class SmsCodeRequestListener implements View.OnClickListener {

    final ForgetPasswordFirstFragmentHD fragment;

    SmsCodeRequestListener(ForgetPasswordFirstFragmentHD fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.updateNextButtonState();

        if (fragment.checkPhoneNumber()) {
            // Started before the request, so it keeps running even when the request later fails.
            fragment.countDownTimer.start();
            SMSCodeReq req = new SMSCodeReq(fragment.phoneNumber, "2");
            UserMgr userMgr = new UserMgr();
            String ip = LoginManager.getInstance()
                    .getProperty("IMP_Host_IP");
            String port = LoginManager.getInstance()
                    .getProperty("IMP_Host_Port");
            String url = new StringBuilder("http://")
                    .append(ip).append(":")
                    .append(port).toString();

            userMgr.requestSmsCode(url, req,
                    new SmsCodeResponseCallback(this));
        }
    }
}
