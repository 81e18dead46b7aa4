/*
 * Send-code action for the second registration step: refreshes the owner's submit state, then, if
 * a phone number is set, starts the countdown and asks the user service for an SMS code, with
 * failures reported by a toast callback.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;

import com.talletia.androidsdk.login.LoginManager;
import com.talletia.androidsdk.service.UserMgr;
import com.talletia.androidsdk.service.bean.SMSCodeReq;

class RegisterSecondSendCodeClickListener implements View.OnClickListener {
    final RegisterNewAccountSecondFragmentHD owner;

    RegisterSecondSendCodeClickListener(RegisterNewAccountSecondFragmentHD outer) {
        owner = outer;
    }

    @Override
    public void onClick(View view) {
        owner.refreshSubmitState();
        // isEmpty is called on phoneNumber directly, so the owner must hold a non-null value
        // before this runs.
        if (!owner.phoneNumber.isEmpty()) {
            owner.countDownTimer.start();
            SMSCodeReq request = new SMSCodeReq(owner.phoneNumber, "2");
            UserMgr userMgr = new UserMgr();
            String url = "http://" + LoginManager.getInstance().getProperty("IMP_Host_IP") + ":" + LoginManager.getInstance().getProperty("IMP_Host_Port");
            userMgr.requestSmsCode(url, request, new RegisterSecondSendCodeCallback(this));
        }

    }
}
