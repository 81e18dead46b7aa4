/*
 * Submits a password reset for the forgot-password screen. Once every field check passes, it hides
 * the soft keyboard and sends a GET to the IMP server's userPasswordReset endpoint. The request
 * carries the session cookie, a transaction ID and an authenticator built from the phone number,
 * code and new password. The reply goes to ResetPasswordResponseHandler.
 */
package com.talletia.iptvclient.android.fragments;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.iptvclient.android.baseclient.epg.ServerConfig;
import com.talletia.iptvclient.common.uiframe.TransactionIdGenerator;
import com.talletia.servicesdk.util.SDKUtil;

class ForgetPasswordSubmitListener implements View.OnClickListener {
    final ForgetPasswordFirstFragment fragment;

    ForgetPasswordSubmitListener(ForgetPasswordFirstFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The checks run in order and stop at the first that fails, so later fields are not
        // validated until earlier ones pass.
        if (fragment.checkPhoneNum() && fragment.checkAlwaysPass() && fragment.checkNewPassword()
                && fragment.checkConfirmPassword()) {
            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
            }

            HttpRequest httpRequest = new HttpRequest();
            httpRequest.setHeader("Cookie", ServerConfig.getCookie());
            String url = String.format("http://%s/userPasswordReset", SDKUtil.getIMPAddress());
            String info = SDKUtil.generateAuthenticator(fragment.phoneNum, fragment.validateCode, fragment.newPassword, "YOUR_24_CHAR_SECRET_KEY_");
            // The ID uses the current sequence number, which is bumped only after the request
            // call, so the next submit uses the next number.
            httpRequest.addParam("transactionID", TransactionIdGenerator.getInstance().generate(fragment.accountManager.getTransactionSeq()));
            httpRequest.addParam("INFO", info);
            httpRequest.request(url, "GET", new ResetPasswordResponseHandler(this));
            fragment.accountManager.increaseTransactionSeq();
        }
    }
}
