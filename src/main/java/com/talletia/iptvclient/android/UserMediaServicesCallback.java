/*
 * Marks the media-services request as answered on LoginManager and sends empty message 0 to its
 * handler regardless of outcome. Both reply strings are only logged.
 */
package com.talletia.iptvclient.android;

import com.talletia.androidsdk.log.Logger;

class UserMediaServicesCallback implements
        com.talletia.androidsdk.service.UserMgr.UserMediaServicesListener {

    final LoginManager loginManager;
    UserMediaServicesCallback(LoginManager loginManager){this.loginManager = loginManager;}
    @Override
    public void onUserMediaServicesReturn(String arg0, String arg1) {
        loginManager.mediaServicesReturned = true;
        Logger.debug("LoginImp", " onUserMediaServicesReturn : arg0 = " + arg0 + ",arg1 = " + arg1);
        loginManager.handler.sendEmptyMessage(0);
    }

}
