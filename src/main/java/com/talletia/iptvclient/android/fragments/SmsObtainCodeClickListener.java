/*
 * Handles the obtain-code click. It marks a code request as pending and, if a phone number was
 * entered, starts the resend timer and sends a GET request to the login server's obtainLoginCode
 * endpoint with a transaction ID, the phone number and the mobile terminal flag.
 * SmsObtainCodeResponseHandler receives the reply and stores the returned token on the fragment.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.login.LoginManager;
import com.talletia.iptvclient.android.baseclient.account.UserSession;
import com.talletia.iptvclient.android.baseclient.constants.TerminalType;
import com.talletia.iptvclient.android.baseclient.epg.ServerConfig;
import com.talletia.iptvclient.common.uiframe.TransactionIdGenerator;

class SmsObtainCodeClickListener implements android.view.View.OnClickListener {
    final SMSValidateLoginFragment fragment;

    SmsObtainCodeClickListener(SMSValidateLoginFragment smsValidateLoginFragment) {
        fragment = smsValidateLoginFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.updateLoginButton();
        // The flag is set even when the phone number is empty and no request is sent, so a later
        // login click skips the request-code prompt.
        fragment.pendingFlag = true;
        if (!fragment.phoneNumber.isEmpty()) {
            fragment.validateCodeTimer.start();
            HttpRequest request = new HttpRequest();
            request.addHeader("Cookie", ServerConfig.getCookie());
            String url = String.format("http://%s:%s/obtainLoginCode", new Object[]{ LoginManager.getInstance().getServerIp(), Integer.valueOf(LoginManager.getInstance().getServerPort()) });
            request.addParam("transactionID", TransactionIdGenerator.getInstance().generate(UserSession.getUserId()));
            request.addParam("userID", fragment.phoneNumber);
            request.addParam("terminalFlag", TerminalType.TYPE_TERMINAL_MOBILE.toString());
            request.send(url, "GET", new SmsObtainCodeResponseHandler(this));
        }
    }
}
