/*
 * Marks the language request as answered on LoginManager and sends empty message 0 to its handler
 * whatever the result. Both reply strings are only logged.
 */
package com.talletia.iptvclient.android;

import com.talletia.androidsdk.log.Logger;

class UserLanguageCallback implements
        com.talletia.androidsdk.service.UserMgr.UserLanguageListener {

    final LoginManager loginManager;
    UserLanguageCallback(LoginManager loginManager){this.loginManager = loginManager;}
    @Override
    public void onUserLanguageReturn(String arg0, String arg1) {
        loginManager.languageReturned = true;
        Logger.debug("LoginImp", " onUserLanguageReturn : arg0 = " + arg0 + ",arg1 = " + arg1);
        loginManager.handler.sendEmptyMessage(0);
    }

}
