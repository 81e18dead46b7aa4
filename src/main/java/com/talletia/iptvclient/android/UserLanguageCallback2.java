/*
 * Callback for the user-language reply. It logs the returned code and message and changes no
 * state.
 */
package com.talletia.iptvclient.android;

import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.service.UserMgr;

class UserLanguageCallback2 implements UserMgr.LanguageCallback {

    final UserSession loginManager;
    UserLanguageCallback2(UserSession userSession) {
        this.loginManager = userSession;
    }

    @Override
    public void onUserLanguageReturn(String code, String message) {
        Logger.debug("LoginImp", " onUserLanguageReturn : arg0 = " + code +",arg1 = " + message);
    }
}
