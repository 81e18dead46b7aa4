/*
 * Requests an SMS code for the entered phone number. The next button state is refreshed first, and
 * only if checkPhoneNum passes is the countdown started and the request sent over HTTP to the IMP
 * address, with SendSmsCodeCallback handling the reply.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

import com.talletia.androidsdk.service.UserMgr;
import com.talletia.androidsdk.service.bean.SMSCodeReq;
import com.talletia.servicesdk.util.SDKUtil;

/**
 * Click listener for send SMS code button.
 */
class SendSmsCodeClickListener implements View.OnClickListener {
    final ForgetPasswordFirstFragment fragment;

    SendSmsCodeClickListener(ForgetPasswordFirstFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.updateNextButton();
        if (fragment.checkPhoneNum()) {
            // The timer starts before the request is sent and does not depend on how the request
            // ends.
            fragment.countDownTimer.start();
            new UserMgr().requestSmsCode("http://" + SDKUtil.getIMPAddress(),
                    new SMSCodeReq(fragment.phoneNum, "2"), new SendSmsCodeCallback(this));
        }
    }
}
