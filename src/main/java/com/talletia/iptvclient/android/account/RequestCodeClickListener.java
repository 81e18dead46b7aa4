/*
 * Handles the request-code button: reads the username, starts the countdown that locks the button,
 * and sends a GET to the login server's obtainLoginCode endpoint, with LoginCodeCallback storing
 * the returned token.
 */
package com.talletia.iptvclient.android.account;

import android.view.View;

import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.login.LoginManager;
import com.talletia.iptvclient.android.baseclient.account.UserSession;
import com.talletia.iptvclient.android.baseclient.constants.TerminalType;
import com.talletia.iptvclient.android.baseclient.epg.ServerConfig;
import com.talletia.iptvclient.common.uiframe.TransactionIdGenerator;

class RequestCodeClickListener implements View.OnClickListener
{
    final LoginPopup popup;

    RequestCodeClickListener(LoginPopup popup)
    {
        this.popup = popup;
    }

    @Override
    public void onClick(View v)
    {
        // 将输入的数据读取到变量中
        popup.readInputs();
        // 验证码倒计时
        popup.validateCodeTimer.start();

        HttpRequest request = new HttpRequest();
        // The cookie from ServerConfig is sent as a request header.
        request.addHeader("Cookie", ServerConfig.getCookie());
        // Host and port are read from LoginManager at click time.
        String url = String.format("http://%s:%s/obtainLoginCode",
                LoginManager.getInstance().getServerHost(), LoginManager.getInstance().getServerPort());
        request.addParam(
                "transactionID",
                TransactionIdGenerator.getInstance()
                        .generate(UserSession.getUserId()));
        // popup.username was set by readInputs at the start of this method.
        request.addParam("userID", popup.username);
        request.addParam("terminalFlag", TerminalType.TYPE_TERMINAL_MOBILE.toString());
        request.execute(url, "GET", new LoginCodeCallback(this));
    }
}
