/*
 * Requests an SMS login code: updates the login button, marks the owner as requesting, and if a
 * phone number is set starts the code timer and sends a GET to the login server's obtainLoginCode
 * path with a transaction id, the phone number as userID and the mobile terminal flag. The reply
 * goes to SMSValidateLoginCodeCallback.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;

import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.login.LoginManager;
import com.talletia.iptvclient.android.UserSession;
import com.talletia.iptvclient.android.baseclient.constants.TerminalType;
import com.talletia.iptvclient.android.baseclient.epg.ServerConfig;
import com.talletia.iptvclient.common.uiframe.TransactionIdGenerator;

class SMSValidateSendCodeClickListener implements View.OnClickListener {
    final SMSValidateLoginFragmentHD owner;

    SMSValidateSendCodeClickListener(SMSValidateLoginFragmentHD outer) {
        owner = outer;
    }

    @Override
    public void onClick(View view) {
        owner.updateLoginButton();
        // requesting is set before the empty check, so it is true even when no request is sent.
        owner.requesting = true;
        if (!owner.phoneNumber.isEmpty()) {
            owner.codeTimer.start();
            HttpRequest request = new HttpRequest();
            request.addHeader("Cookie", ServerConfig.getCookie());
            String url = String.format("http://%s:%s/obtainLoginCode", new Object[]{LoginManager.getInstance().getLoginServerHost(), Integer.valueOf(LoginManager.getInstance().getLoginServerPort())});
            // The transaction id is generated from the current session id.
            String transactionId = TransactionIdGenerator.getInstance().generate(UserSession.getSessionId());
            request.addParam("transactionID", transactionId);
            request.addParam("userID", owner.phoneNumber);
            request.addParam("terminalFlag", TerminalType.TYPE_TERMINAL_MOBILE.toString());
            request.send(url, "GET", new SMSValidateLoginCodeCallback(this));
        }

    }
}
