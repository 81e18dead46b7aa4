/*
 * Requests an SMS validation code for the entered phone number. It refreshes the button state,
 * starts the countdown timer and sends an SMSCodeReq to the IMP host and port read from
 * LoginManager. SmsCodeCallback reports failures.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

import com.talletia.androidsdk.login.LoginManager;
import com.talletia.androidsdk.service.UserMgr;
import com.talletia.androidsdk.service.bean.SMSCodeReq;

class SmsCodeClickListener implements View.OnClickListener {
    final RegisterNewAccountSecondFragment owner;
    SmsCodeClickListener(RegisterNewAccountSecondFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        this.owner.updateButtonState();
        //如果已经获得了手机号，则根据IMP的地址和端口获取验证码
        if (!this.owner.phoneNum.isEmpty()) {
            // The timer starts before the request is sent and keeps running even if the request
            // later fails.
            this.owner.countDownTimer.start();
            SMSCodeReq request = new SMSCodeReq(this.owner.phoneNum, "2");
            UserMgr userMgr = new UserMgr();
            String url = "http://" + LoginManager.getInstance().getProperty("IMP_Host_IP") + ":" + LoginManager.getInstance().getProperty("IMP_Host_Port");
            userMgr.requestSmsCode(url, request, new SmsCodeCallback(this));
        }

    }
}
